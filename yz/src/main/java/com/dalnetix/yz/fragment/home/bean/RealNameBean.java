/*
 * Holds the response that starts a verification: an int code, a message and one data object with
 * two strings.
 */
package com.dalnetix.yz.fragment.home.bean;

/**
 * 实名认证发起(goUserCertify):bizNo 认证单号，zmrzQRCodeUrl 认证页地址
 */
public class RealNameBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Both strings stay null when the response leaves them out, so check getData() and then
         * each value before use.
         */
        private String bizNo;
        private String zmrzQRCodeUrl;

        public String getBizNo() { return bizNo; }
        public void setBizNo(String bizNo) { this.bizNo = bizNo; }
        public String getZmrzQRCodeUrl() { return zmrzQRCodeUrl; }
        public void setZmrzQRCodeUrl(String zmrzQRCodeUrl) { this.zmrzQRCodeUrl = zmrzQRCodeUrl; }
    }
}
