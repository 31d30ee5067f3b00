/*
 * Wraps one householder id number string, set by the constructor and left public and mutable.
 */
package com.dalvidex.ehealth_lib.model.family;

public class SearchFamilyMemberParm {
    public String householderIdnum;

    public SearchFamilyMemberParm(String householderIdnum) {
        this.householderIdnum = householderIdnum;
    }
}
