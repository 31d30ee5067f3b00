/*
 * Login, code-login and register responses share this shape. The code and msg report the outcome,
 * and data carries the user as a LoginInfoBean.
 */
package com.dalnetix.yz.activity.login.utils;

/**
 * 登录 / 验证码登录 / 注册接口的返回
 */
public class RegisterModel {
    private int code;
    private String msg;
    private LoginInfoBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public LoginInfoBean getData() { return data; }
    public void setData(LoginInfoBean data) { this.data = data; }
}
