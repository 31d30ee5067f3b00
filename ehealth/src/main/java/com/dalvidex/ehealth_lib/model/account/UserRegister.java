/*
 * Carries the two values returned by registration, idNo and pltUserId, plus a nested QueryParam
 * that holds registration input. QueryParam has two constructors for two registration forms. Each
 * constructor fills a different subset of its public fields and leaves the rest null.
 */
package com.dalvidex.ehealth_lib.model.account;

import java.io.Serializable;

/**
 * 注册结果（userRegisterByPlt）
 */
public class UserRegister implements Serializable {

    /**
     * 注册参数；密码由 setPwd 设置
     */
    public static class QueryParam {
        public String phoneNumber;
        public String userPassword;
        public String name;
        public String idNo;
        public String verifyCode;
        public String email;
        public String guarderIdNo;
        /* 账号注册（createPatient）：账号名与密码*/
        public String username;
        public String password;

        /**
         * Phone registration: fills seven fields and leaves username and password null.
         */
        public QueryParam(String phoneNumber, String userPassword, String name, String idNo, String verifyCode,
                          String email, String guarderIdNo) {
            this.phoneNumber = phoneNumber;
            this.userPassword = userPassword;
            this.name = name;
            this.idNo = idNo;
            this.verifyCode = verifyCode;
            this.email = email;
            this.guarderIdNo = guarderIdNo;
        }

        /**
         * Account registration: fills username and password, and leaves userPassword, verifyCode,
         * email and guarderIdNo null.
         */
        public QueryParam(String phoneNumber, String username, String name, String idNo, String password) {
            this.phoneNumber = phoneNumber;
            this.username = username;
            this.name = name;
            this.idNo = idNo;
            this.password = password;
        }

        /**
         * Sets userPassword only, never password, and returns this for chaining.
         */
        public QueryParam setPwd(String pwd) {
            this.userPassword = pwd;
            return this;
        }
    }


    /**
     * Result fields start empty, so unset ones read as "" rather than null.
     */
    private String idNo = "";
    private String pltUserId = "";

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPltUserId() {
        return pltUserId;
    }

    public void setPltUserId(String pltUserId) {
        this.pltUserId = pltUserId;
    }

}
