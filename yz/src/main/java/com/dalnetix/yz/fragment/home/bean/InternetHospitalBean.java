/*
 * Holds a list response of hospitals, each entry holding a state string, a display name, an image
 * address and a page address, alongside an int code and a message.
 */
package com.dalnetix.yz.fragment.home.bean;

import java.util.List;

/**
 * 互联网医院列表(getInternetHospital)
 */
public class InternetHospitalBean {
    /**
     * Like the other list beans, the entry list may be null or empty and needs a check before
     * iterating.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * A per-entry state flag kept as text; null when absent.
         */
        private String states;
        private String hospitalName;
        /**
         * Image and page addresses are raw strings; nothing here checks that they are well formed
         * before use.
         */
        private String hospitalImg;
        private String hospitalUrl;

        public String getStates() { return states; }
        public void setStates(String states) { this.states = states; }
        public String getHospitalName() { return hospitalName; }
        public void setHospitalName(String hospitalName) { this.hospitalName = hospitalName; }
        public String getHospitalImg() { return hospitalImg; }
        public void setHospitalImg(String hospitalImg) { this.hospitalImg = hospitalImg; }
        public String getHospitalUrl() { return hospitalUrl; }
        public void setHospitalUrl(String hospitalUrl) { this.hospitalUrl = hospitalUrl; }
    }
}
