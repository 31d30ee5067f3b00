/*
 * Holds whether a phone number already has an account, as a raw string with a boolean reader, plus
 * request parameters for the phone and verify code.
 */
package com.dalvidex.ehealth_lib.model.account;

import java.io.Serializable;

/**
 * 注册前校验结果（canUserRegisterByPlt）：手机号是否已有账号
 */
public class UserVerify implements Serializable {

    /**
     * 请求参数
     */
    public static class QueryParam {
        public String phoneNumber;
        public String verifyCode;

        public QueryParam(String phoneNumber, String verifyCode) {
            this.phoneNumber = phoneNumber;
            this.verifyCode = verifyCode;
        }
    }


    private String accountExist = "";

    public String getAccountExist() {
        return accountExist;
    }

    public void setAccountExist(String accountExist) {
        this.accountExist = accountExist;
    }

    /**
     * "1" 表示该手机号已有账号
     */
    public boolean isAccountExist() {
        // Accepts "1" or "true" in any letter case; anything else, including null, gives false
        // because equals is called on the literal.
        return "1".equals(accountExist) || "true".equalsIgnoreCase(accountExist);
    }
}
