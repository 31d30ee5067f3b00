/*
 * Holds a list response of hospitals, each entry with a status string, a name, an image address
 * and an id string, alongside an int code and a message.
 */
package com.dalnetix.yz.fragment.home.bean;

import java.util.List;

/**
 * 掌上医院列表(getPalmHospital):hospaitalStatus "1" 显示，hospaitalId 为小程序原始 id
 */
public class PalmHospitalBean {
    private int code;
    private String msg;
    /**
     * Null or empty when the response has no entries, so check before iterating.
     */
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * Status is text; comparing it needs equals, and a null status matches no value.
         */
        private String hospaitalStatus;
        private String hospaitalName;
        private String hospaitalImg;
        /**
         * An id string handed on as is; no format is checked here.
         */
        private String hospaitalId;

        public String getHospaitalStatus() { return hospaitalStatus; }
        public void setHospaitalStatus(String hospaitalStatus) { this.hospaitalStatus = hospaitalStatus; }
        public String getHospaitalName() { return hospaitalName; }
        public void setHospaitalName(String hospaitalName) { this.hospaitalName = hospaitalName; }
        public String getHospaitalImg() { return hospaitalImg; }
        public void setHospaitalImg(String hospaitalImg) { this.hospaitalImg = hospaitalImg; }
        public String getHospaitalId() { return hospaitalId; }
        public void setHospaitalId(String hospaitalId) { this.hospaitalId = hospaitalId; }
    }
}
