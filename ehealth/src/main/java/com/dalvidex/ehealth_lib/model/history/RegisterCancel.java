/*
 * Carries hospital code, registerFlow and session ID as one query-parameter object; the
 * constructor copies them unchanged into public fields.
 */
package com.dalvidex.ehealth_lib.model.history;

public class RegisterCancel {
    public static class QueryParam {
        public String hospitalCode;
        public String registerFlow;//挂号流水号
        public String sessionId;

        public QueryParam(String hospitalCode, String registerFlow, String sessionId) {
            this.hospitalCode = hospitalCode;
            this.registerFlow = registerFlow;
            this.sessionId = sessionId;
        }
    }
}
