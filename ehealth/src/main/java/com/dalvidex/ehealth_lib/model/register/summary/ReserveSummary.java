/*
 * Holds a reservation pre-settlement result as two strings, preRegisterFlow and totalFee. Both
 * start empty, so the getters return null only after a setter stores null.
 */
package com.dalvidex.ehealth_lib.model.register.summary;

import java.io.Serializable;

/**
 * 预约预结算结果
 */
public class ReserveSummary implements Serializable {

    private String preRegisterFlow = "";
    private String totalFee = "";

    public String getPreRegisterFlow() {
        return preRegisterFlow;
    }

    public void setPreRegisterFlow(String preRegisterFlow) {
        this.preRegisterFlow = preRegisterFlow;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

}
