/*
 * Models a family-member list result. The class extends TBody with a List of BodyBean as its type
 * argument, and each BodyBean holds one member's identifiers, name, gender, relation, phone and
 * update time as plain strings, with a getter and setter pair per field and no logic linking them.
 */
package com.dalvidex.ehealth_lib.model.family;

import com.dalvidex.ehealth_lib.model.TBody;

import java.io.Serializable;
import java.util.List;

/**
 * 家庭成员列表（searchFamilyMembers）：body 为户主名下的成员
 */
public class SearchFamilyMemberBean extends TBody<List<SearchFamilyMemberBean.BodyBean>> {

    /**
     * Implements Serializable, so any field added here must also be serializable; all current
     * fields are String.
     */
    public static class BodyBean implements Serializable {
        /**
         * Every field starts as "", so a getter returns "" until its setter runs; the setters
         * store the argument unchanged.
         */
        private String memberId = "";
        private String householderIdnum = "";
        private String memberIdNum = "";
        private String name = "";
        private String gender = "";
        private String relation = "";
        private String phone = "";
        private String updateTime = "";

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getHouseholderIdnum() {
            return householderIdnum;
        }

        public void setHouseholderIdnum(String householderIdnum) {
            this.householderIdnum = householderIdnum;
        }

        public String getMemberIdNum() {
            return memberIdNum;
        }

        public void setMemberIdNum(String memberIdNum) {
            this.memberIdNum = memberIdNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
