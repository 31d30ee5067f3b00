/*
 * Holds a verification result response: an int code, a message and one data object with a single
 * string flag.
 */
package com.dalnetix.yz.fragment.home.bean;

/**
 * 实名认证结果(queryUserCertify):passed "T" 为通过
 */
public class RealNameQueryBean {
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
         * Compared as text, so equals is needed; any other value, including null, is not the
         * passing value.
         */
        private String passed;

        public String getPassed() { return passed; }
        public void setPassed(String passed) { this.passed = passed; }
    }
}
