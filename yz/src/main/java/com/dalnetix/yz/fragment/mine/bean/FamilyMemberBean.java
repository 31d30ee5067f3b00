/*
 * Holds a list response of people: an int code, a message and an ArrayList of entries with
 * identity, contact and relation strings plus one boolean flag. Entries are Serializable, so a
 * single one can travel in a Bundle or Intent between screens. The order of the list comes
 * straight from the response.
 */
package com.dalnetix.yz.fragment.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 家庭成员列表(getFamilyList)；第一条是本人
 */
public class FamilyMemberBean {
    private int code;
    private String msg;
    /**
     * Null when absent and possibly empty, so reading index 0 needs a null and size check first.
     */
    private ArrayList<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ArrayList<DataBean> getData() { return data; }
    public void setData(ArrayList<DataBean> data) { this.data = data; }

    /**
     * Every field must stay serializable for an entry to pass through a Bundle; all of them are
     * strings or a boolean.
     */
    public static class DataBean implements Serializable {
        private String gender;
        /**
         * Kept apart from idCard below; nothing here links the two.
         */
        private String houseIdCard;
        private String idCard;
        private String memberId;
        private String name;
        private String phone;
        private String relation;
        private String updateTime;
        private String address;
        /**
         * A primitive boolean, so it reads false when never set and is never null.
         */
        private boolean sub;

        public String getGender() { return gender; }
        public void setGender(String gender) { this.gender = gender; }
        public String getHouseIdCard() { return houseIdCard; }
        public void setHouseIdCard(String houseIdCard) { this.houseIdCard = houseIdCard; }
        public String getIdCard() { return idCard; }
        public void setIdCard(String idCard) { this.idCard = idCard; }
        public String getMemberId() { return memberId; }
        public void setMemberId(String memberId) { this.memberId = memberId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getRelation() { return relation; }
        public void setRelation(String relation) { this.relation = relation; }
        public String getUpdateTime() { return updateTime; }
        public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public boolean isSub() { return sub; }
        public void setSub(boolean sub) { this.sub = sub; }
    }
}
