/*
 * Carries the fields of a reservation-cancel request as public strings that the constructors fill
 * once and callers may still overwrite. The shorter constructor delegates to the full one, so both
 * paths assign every field in one place. Only the full constructor lets the caller set the
 * operator name and the shcedueFlow value.
 */
package com.dalvidex.ehealth_lib.model.history;

public class ReserveCancel {
    public static class QueryParam {
        public String hospitalCode;
        public String cardNo;//就诊卡号
        public String cardNoType;//就诊卡号类型
        public String cardPassword;//就诊卡密码
        public String userId;//用户身份证号
        public String preRegisterFlow;//预约流水号
        public String reservationFrom;//预约来源
        public String sessionId;//sessionID
        public String name;//操作者用户姓名
        public String shcedueFlow;//就诊凭证


        /**
         * The last argument, verifyCode, is stored in shcedueFlow. No field is named verifyCode,
         * so its value travels under the shcedueFlow name.
         */
        public QueryParam(String hospitalCode, String cardNo, String cardNoType, String cardPassword, String userId, String preRegisterFlow, String reservationFrom, String sessionId) {
            // Passes empty strings for name and the last value, so requests built here carry ""
            // rather than null in name and shcedueFlow.
            this(hospitalCode, cardNo, cardNoType, cardPassword, userId, preRegisterFlow, reservationFrom, sessionId, "", "");
        }

        public QueryParam(String hospitalCode, String cardNo, String cardNoType, String cardPassword, String userId, String preRegisterFlow, String reservationFrom, String sessionId, String name, String verifyCode) {
            this.hospitalCode = hospitalCode;
            this.cardNo = cardNo;
            this.cardNoType = cardNoType;
            this.cardPassword = cardPassword;
            this.userId = userId;
            this.preRegisterFlow = preRegisterFlow;
            this.reservationFrom = reservationFrom;
            this.sessionId = sessionId;
            this.name = name;
            this.shcedueFlow = verifyCode;
        }
    }
}
