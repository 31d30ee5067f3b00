/*
 * Holds one signed-in account as an entity that UserLoginDao maps to the UserLogin table, keyed by
 * idNo. It also nests three parameter holders: phone-and-password login, username-and-password
 * login, and changing the phone number. The DAO fills entities through the ten-argument
 * constructor or the setters and writes them back through the getters, so field order and accessor
 * names are shared with it. isMale takes gender from sex first and falls back to the ID number.
 */
package com.dalvidex.ehealth_lib.model.account;

import com.dalvidex.ehealth_lib.util.IDCardUtil;

import java.io.Serializable;

/**
 * 登录用户（greenDAO实体，表 UserLogin，主键 idNo）；isOnline 为 true 的一行是当前用户
 */

public class UserLogin implements Serializable {

    /**
     * 手机号+密码登录参数
     */
    public static class QueryParam {
        public String phoneNumber;
        public String userPassword;

        /**
         * Leaves userPassword null; pair it with setPwd when the password is only known later.
         */
        public QueryParam(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public QueryParam(String phoneNumber, String userPassword) {
            this.phoneNumber = phoneNumber;
            this.userPassword = userPassword;
        }

        /**
         * Returns the same instance so calls chain, e.g. new QueryParam(phone).setPwd(pwd) yields
         * an object with both fields set.
         */
        public QueryParam setPwd(String pwd) {
            this.userPassword = pwd;
            return this;
        }
    }

    /**
     * 账号+密码登录参数
     */
    public static class OldQueryParam {
        public String username;
        public String password;

        public OldQueryParam(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /**
     * 修改手机号参数
     */
    public static class ChangePhoneQueryParam {
        public String userId;
        public String phoneNumber;
        public String verifyCode;
        public String sessionId;

        public ChangePhoneQueryParam(String userId, String phoneNumber, String verifyCode, String sessionId) {
            this.userId = userId;
            this.phoneNumber = phoneNumber;
            this.verifyCode = verifyCode;
            this.sessionId = sessionId;
        }
    }

    /**
     * Fields start as empty strings, so a new entity binds "" rather than NULL for each unset
     * column; values read back from NULL columns become null instead.
     */
    private String idNo = "";
    private String accountNo = "";
    private String name = "";
    private String phoneNumber = "";
    private String sessionId = "";
    private String pltUserId = "";
    private String sex = "";
    private String loginTime = "";
    private String accountVersion = "";
    private boolean isOnline;

    public UserLogin() {
    }

    /**
     * Parameter order matches columns 0 to 9 as read by UserLoginDao.readEntity; because nine
     * parameters are Strings, swapping two would still compile and put data in the wrong field.
     */
    public UserLogin(String idNo, String accountNo, String name, String phoneNumber, String sessionId, String pltUserId, String sex, String loginTime, String accountVersion, boolean isOnline) {
        this.idNo = idNo;
        this.accountNo = accountNo;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.sessionId = sessionId;
        this.pltUserId = pltUserId;
        this.sex = sex;
        this.loginTime = loginTime;
        this.accountVersion = accountVersion;
        this.isOnline = isOnline;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPltUserId() {
        return pltUserId;
    }

    public void setPltUserId(String pltUserId) {
        this.pltUserId = pltUserId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getAccountVersion() {
        return accountVersion;
    }

    public void setAccountVersion(String accountVersion) {
        this.accountVersion = accountVersion;
    }

    /**
     * The DAO calls getIsOnline and setIsOnline by these exact names to store the flag as 1 or 0.
     */
    public boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * 性别：sex 为 "1"/"男" 为男，"2"/"女" 为女，未给出时按身份证号判断
     */
    public boolean isMale() {
        // An explicit sex value wins, whether it is given as a code or as the character.
        if ("1".equals(sex) || "男".equals(sex)) {
            return true;
        }
        if ("2".equals(sex) || "女".equals(sex)) {
            return false;
        }
        // Any other sex value, including null or empty, falls back to IDCardUtil.checkGender on
        // idNo, and only a result of 0 counts as male; e.g. sex "" with an ID whose check returns
        // 1 gives false.
        return IDCardUtil.checkGender(idNo) == 0;
    }
}
