/*
 * Holds the request parameters for resetting a password: user id, verification code and new
 * password.
 */
package com.dalvidex.ehealth_lib.model.account;

import com.dalvidex.ehealth_lib.util.DigestUtil;

public class RetrievePwd {

    public static class QueryParam {
        public String userId;
        public String verifyCode;
        public String newUserPassword;

        public QueryParam(String userId, String newUserPassword, String verifyCode) {
            this.userId = userId;
            this.newUserPassword = newUserPassword;
            this.verifyCode = verifyCode;
        }

        public QueryParam(String userId, String verifyCode) {
            this.userId = userId;
            this.verifyCode = verifyCode;
        }


        /**
         * Stores the result of DigestUtil.md5Just rather than the raw text, unlike the
         * three-argument constructor. Returns this so it can be chained after the two-argument
         * constructor.
         */
        public QueryParam setPwd(String newUserPassword) {
            this.newUserPassword = DigestUtil.md5Just(newUserPassword);
            return this;
        }

    }

}
