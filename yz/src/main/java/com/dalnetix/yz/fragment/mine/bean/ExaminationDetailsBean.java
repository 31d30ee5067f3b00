/*
 * Holds a booking-detail response: an int code, a message and one data object with the package
 * name, status, date, the person's name, card number and phone, a total price and a list of
 * sub-items, each with its own name and price. All values, prices included, are strings, so any
 * sum or comparison needs parsing, and fields left out of the response stay null.
 */
package com.dalnetix.yz.fragment.mine.bean;

import java.util.List;

/**
 * 体检预约详情(getExaminationRecordInfo)
 */
public class ExaminationDetailsBean {
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataDTO getData() { return data; }
    public void setData(DataDTO data) { this.data = data; }

    public static class DataDTO {
        private String itemName;
        private String status;
        private String appointmentDate;
        private String name;
        private String cardNo;
        private String mobile;
        /**
         * Price is text; this total is not computed from the sub-item prices, and nothing checks
         * that they add up.
         */
        private String price;
        /**
         * Null or empty when there are no sub-items; check before iterating.
         */
        private List<TestItemSubsDTO> testItemSubs;

        public String getItemName() { return itemName; }
        public void setItemName(String itemName) { this.itemName = itemName; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public String getAppointmentDate() { return appointmentDate; }
        public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCardNo() { return cardNo; }
        public void setCardNo(String cardNo) { this.cardNo = cardNo; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public List<TestItemSubsDTO> getTestItemSubs() { return testItemSubs; }
        public void setTestItemSubs(List<TestItemSubsDTO> testItemSubs) { this.testItemSubs = testItemSubs; }

        /**
         * Sub-items reuse the names itemName and price from the outer class but are a separate
         * type.
         */
        public static class TestItemSubsDTO {
            private String itemName;
            private String price;

            public String getItemName() { return itemName; }
            public void setItemName(String itemName) { this.itemName = itemName; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
        }
    }
}
