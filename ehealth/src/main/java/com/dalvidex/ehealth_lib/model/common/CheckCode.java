/*
 * Models an SMS verification-code request and its reply. QueryParam carries the user, phone
 * number, business type and, optionally, card details. The nested Result is the type argument
 * given to TBody and holds the id of the code that was sent. The constructors turn a BisType
 * constant into its code string, so every request field is a plain String.
 */
package com.dalvidex.ehealth_lib.model.common;

import com.dalvidex.ehealth_lib.model.TBody;

/**
 * 验证码bean
 */
public class CheckCode extends TBody<CheckCode.Result> {
    public String phoneNumber; //接收验证码的手机号

    /**
     * 返回参数
     */
    public static class Result {
        /**
         * Starts as an empty string rather than null, so reading it before a value is set yields
         * "".
         */
        public String validateId = ""; //短信验证码的Id

        public String getValidateId() {
            return validateId;
        }

        public void setValidateId(String validateId) {
            this.validateId = validateId;
        }
    }

    /**
     * 请求参数
     */
    public static class QueryParam {
        public String userId;
        public String phoneNumber;
        public String businessType;//业务类型，取值见BisType

        /**
         * 验证码附加参数
         */
        public String cardNo;//支付卡号
        public String cardNoType;//支付卡类型

        /**
         * Calls getValue() on bisType, so it must not be null. This form leaves cardNo and
         * cardNoType null; the five-argument form also sets them.
         */
        public QueryParam(String userId, String phoneNumber, BisType bisType) {
            this.userId = userId;
            this.phoneNumber = phoneNumber;
            businessType = bisType.getValue();
        }

        public QueryParam(String userId, String phoneNumber, BisType bisType, String cardNo, String cardNoType) {
            this.userId = userId;
            this.phoneNumber = phoneNumber;
            businessType = bisType.getValue();
            this.cardNo = cardNo;
            this.cardNoType = cardNoType;
        }

        /**
         * Each constant carries a code string from "1" to "8". For example, 支付验证码 sets
         * businessType to "8" in QueryParam.
         */
        public enum BisType {
            注册("1")
            ,重置密码("2")
            ,历史病历查看("3")
            ,预约记录查看("4")
            ,医检报告查看("5")
            ,开通医保线上支付("6")
            ,修改医保线上支("7")
            ,支付验证码("8");

            private String value;
            BisType(String value){
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

}
