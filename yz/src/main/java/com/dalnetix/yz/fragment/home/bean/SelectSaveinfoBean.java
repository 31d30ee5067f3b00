/*
 * Holds just an int code and a message, with no data object, for responses where only the outcome
 * matters.
 */
package com.dalnetix.yz.fragment.home.bean;

/**
 * 保存核酸检测人信息(editorUser / updateFamily)的返回
 */
public class SelectSaveinfoBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
