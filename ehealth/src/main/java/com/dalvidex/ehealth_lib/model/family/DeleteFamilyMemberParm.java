/*
 * Wraps a single member id string, set by the constructor in a public, mutable field.
 */
package com.dalvidex.ehealth_lib.model.family;

public class DeleteFamilyMemberParm {
    public String memberId;

    public DeleteFamilyMemberParm(String memberId) {
        this.memberId = memberId;
    }
}
