/*
 * Holds a switch response: an int code, a message and one data object with a single string status
 * flag.
 */
package com.dalnetix.yz.fragment.home.bean;

/**
 * 首页模块开关(getStatus):jqqdStatus "0" 时首页显示 temp 那组模块
 */
public class HomeModulesControlBean {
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
         * A string, so it must be compared with equals; a null value matches no flag.
         */
        private String jqqdStatus;

        public String getJqqdStatus() { return jqqdStatus; }
        public void setJqqdStatus(String jqqdStatus) { this.jqqdStatus = jqqdStatus; }
    }
}
