/*
 * Holds two request-parameter objects. One has hospital code, receipt stream number, session ID
 * and a fixed business type; the other has only an order number.
 */
package com.dalvidex.ehealth_lib.model.register;

import java.io.Serializable;

public class RegConfirm implements Serializable {
    private static final long serialVersionUID = -264108589045495163L;

    public static class RegisterQueryParamZJ {
        public String hospitalCode;//医院编码
        public String rcptStreamNo;//订单号
        public String bizType;//订单类型：1:挂号，2预约挂号，3门急诊缴费C:住院押金D:住院缴费
        public String sessionId;//sessionID


        /**
         * Arguments come as sessionId, streamNo, hospitalCode rather than field order. The
         * empty-string assignments are overwritten at once, and bizType is always "1", the first
         * type in the field's own list.
         */
        public RegisterQueryParamZJ(String sessionId, String streamNo, String hospitalCode) {
            this.hospitalCode = "";
            this.rcptStreamNo = "";
            this.bizType = "";
            this.sessionId = "";
            this.sessionId = sessionId;
            this.rcptStreamNo = streamNo;
            this.hospitalCode = hospitalCode;
            this.bizType = "1";
        }


    }

    public static class ReserveQueryParamZJ {
        public String orderNumber;

        /**
         * The empty default is replaced at once, so a null argument leaves orderNumber null.
         */
        public ReserveQueryParamZJ(String orderNumber) {
            this.orderNumber = "";
            this.orderNumber = orderNumber;
        }


    }


}
