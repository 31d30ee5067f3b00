/*
 * Holds a status response with a code, a message and one data object carrying a state flag and the
 * person's name, ID card, phone and address, all as strings.
 */
package com.dalnetix.yz.fragment.home.bean;

/**
 * 核酸开单状态(getNat):code 是字符串；natState "1" 可开单
 */
public class CreateNculeicAcidBean {
    /**
     * Being a String, this code must be compared with equals rather than ==, and it is null when
     * the field is absent.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * A string flag compared as text; null when the response omits it, which matches no value.
         */
        private String natState;
        private String name;
        private String idCard;
        private String phone;
        private String address;

        public String getNatState() { return natState; }
        public void setNatState(String natState) { this.natState = natState; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIdCard() { return idCard; }
        public void setIdCard(String idCard) { this.idCard = idCard; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
    }
}
