/*
 * Carries the result of turning a prenatal check reminder on or off: a numeric code and a message.
 */
package com.dalnetix.yz.pregtool.bean;

/**
 * 产检提醒开关(addRemind / closeRemind)的返回
 */
public class AntenatalModelBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
