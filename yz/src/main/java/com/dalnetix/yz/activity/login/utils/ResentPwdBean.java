/*
 * Maps the password-reset response. The code and msg give the outcome, and the nested DataBean
 * holds a single string.
 */
package com.dalnetix.yz.activity.login.utils;

/**
 * 重置密码接口的返回，data 里是新密码
 */
public class ResentPwdBean {
    private int code;
    private String msg;
    /**
     * Null when the response has no data object, so check it before reading newPassword.
     */
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String newPassword;

        public String getNewPassword() { return newPassword; }
        public void setNewPassword(String newPassword) { this.newPassword = newPassword; }
    }
}
