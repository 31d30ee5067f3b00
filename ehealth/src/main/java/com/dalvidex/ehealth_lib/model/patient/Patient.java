/*
 * Carries one patient entry and the request fields used to look patients up. QueryParam is a plain
 * holder with public userId, sessionId and patientID. The outer class keeps four string fields
 * that start as empty strings, and toString returns the name so list widgets can show the object
 * directly.
 */
package com.dalvidex.ehealth_lib.model.patient;

import java.io.Serializable;

/**
 * 常用就诊人（searchCommonlyUsers）
 */
public class Patient implements Serializable {

    /**
     * 请求参数
     */
    public static class QueryParam {
        public String userId;
        public String sessionId;
        public String patientID;

        public QueryParam(String userId, String sessionId, String patientID) {
            this.userId = userId;
            this.sessionId = sessionId;
            this.patientID = patientID;
        }
    }


    private String patientName = "";
    private String patientID = "";
    private String patientPhoneNum = "";
    private String guarderIdNo = "";

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientID() {
        return patientID;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public String getPatientPhoneNum() {
        return patientPhoneNum;
    }

    public void setPatientPhoneNum(String patientPhoneNum) {
        this.patientPhoneNum = patientPhoneNum;
    }

    public String getGuarderIdNo() {
        return guarderIdNo;
    }

    public void setGuarderIdNo(String guarderIdNo) {
        this.guarderIdNo = guarderIdNo;
    }

    /**
     * 就诊人列表（ListDialog）显示的文字
     */
    @Override
    public String toString() {
        // If the name was set to null this returns null, and an entry whose name was never set
        // shows as an empty row.
        return patientName;
    }

}
