/*
 * Carries the result of the user-edit request as a numeric code and a message, with no data
 * payload.
 */
package com.dalnetix.yz.fragment.mine.bean;

/**
 * 修改用户信息(editUser)的返回
 */
public class UpdataUserBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
