/*
 * Groups six public string fields that the single constructor fills in argument order. Nothing
 * checks them, so null or empty values pass through as given.
 */
package com.dalvidex.ehealth_lib.model.family;

public class AddFamilyMemberParm {
    public String householderIdnum;
    public String memberIdNum;
    public String name;
    public String relation;
    public String gender;
    public String phone;

    public AddFamilyMemberParm(String householderIdnum, String memberIdNum, String name, String relation, String gender, String phone) {
        this.householderIdnum = householderIdnum;
        this.memberIdNum = memberIdNum;
        this.name = name;
        this.relation = relation;
        this.gender = gender;
        this.phone = phone;
    }
}
