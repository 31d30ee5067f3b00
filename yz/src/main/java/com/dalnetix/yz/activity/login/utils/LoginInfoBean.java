/*
 * Holds one logged-in user's data from the login response's data field. It is Serializable, so the
 * whole object can be written to local storage and read back later. Screens such as MineFragment
 * and ThreeModulesAdapter read its fields through UserController.getCurrentUserInfo().
 */
package com.dalnetix.yz.activity.login.utils;

import java.io.Serializable;

/**
 * 登录用户信息(登录接口的 data)，序列化后存在本地；login_password 是本地保存的登录密码(自动登录用)
 */
public class LoginInfoBean implements Serializable {
    /**
     * Kept at 1L so that objects stored earlier still deserialize after the class gains fields.
     * Changing it makes previously stored copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String userName;
    private String login_password;
    private String token;
    private String idCard;
    private String realName;
    private String phone;
    /**
     * An int, so it is 0 when the response omits it. MineFragment shows the _m header icon for 0
     * and the _f icon for any other value.
     */
    private int sex;
    /**
     * ThreeModulesAdapter opens the health record page only when this is non-null, and shows a
     * toast otherwise.
     */
    private String bizNo;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getLogin_password() { return login_password; }
    public void setLogin_password(String login_password) { this.login_password = login_password; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getBizNo() { return bizNo; }
    public void setBizNo(String bizNo) { this.bizNo = bizNo; }
}
