/*
 * Same shape as MessageCodeBean: a response reduced to its result code and message text.
 */
package com.dalnetix.yz.activity.login.utils;

/**
 * 只看结果码和提示的接口返回
 */
public class ResentMessagePwdBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
