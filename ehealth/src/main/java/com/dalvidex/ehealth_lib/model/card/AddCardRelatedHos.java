/*
 * Bundles the nine public fields sent when linking a card to a hospital; the outer class holds no
 * state of its own.
 */
package com.dalvidex.ehealth_lib.model.card;

import java.io.Serializable;

/**
 * 就诊卡关联医院（addUserRegisterCardNew）
 */
public class AddCardRelatedHos implements Serializable {

    /**
     * 请求参数
     */
    public static class QueryParam {
        public String hospitalCode;
        public String sbNo;
        public String patientId;
        public String cardNo;
        public String cardType;
        public String cardName;
        public String userId;
        /**
         * patientId and patientID are separate fields, filled from the third and eighth
         * constructor arguments; Java names are case-sensitive, so they never alias.
         */
        public String patientID;
        public String sessionId;

        public QueryParam(String hospitalCode, String sbNo, String patientId, String cardNo, String cardType, String cardName, String userId, String patientID, String sessionId) {
            this.hospitalCode = hospitalCode;
            this.sbNo = sbNo;
            this.patientId = patientId;
            this.cardNo = cardNo;
            this.cardType = cardType;
            this.cardName = cardName;
            this.userId = userId;
            this.patientID = patientID;
            this.sessionId = sessionId;
        }
    }



}
