/*
 * Holds the response of the registration-record request: an int code, a text msg and a list of
 * records, each record carrying doctor, department, hospital, appointment slot, patient and status
 * fields as plain strings. Only the nested record type is Serializable, so single records rather
 * than the whole response can be put into an Intent or Bundle. Nothing here parses or checks
 * values; callers read them through the getters once the response has been filled in.
 */
package com.dalnetix.yz.fragment.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 挂号预约记录(getRecord)
 */
public class TreatmentInfoBean {
    /**
     * Defaults to 0 when never set, so a missing code reads the same as an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check for null before iterating; an
     * empty list and a missing list are different states here.
     */
    private ArrayList<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ArrayList<DataBean> getData() { return data; }
    public void setData(ArrayList<DataBean> data) { this.data = data; }

    /**
     * Static, so records exist without an outer response object; with no serialVersionUID
     * declared, Java derives one from the class shape, so adding or removing fields changes it and
     * earlier serialized records stop reading back.
     */
    public static class DataBean implements Serializable {
        private String docName;
        private String docId;
        private String depName;
        private String depId;
        private String hosName;
        private String hosCode;
        private String reservedDate;
        private String weekDay;
        private String reservedTime;
        private String verifyCode;
        private String patientName;
        private String patientIdCard;
        private String patientPhone;
        /**
         * Kept as a String like every other field, so any sum or comparison of amounts needs
         * parsing first and must handle null or non-numeric text.
         */
        private String charge;
        private String cancel;
        private String state;
        private String stateStr;
        private String reservCode;
        private String fetchTime;

        public String getDocName() { return docName; }
        public void setDocName(String docName) { this.docName = docName; }
        public String getDocId() { return docId; }
        public void setDocId(String docId) { this.docId = docId; }
        public String getDepName() { return depName; }
        public void setDepName(String depName) { this.depName = depName; }
        public String getDepId() { return depId; }
        public void setDepId(String depId) { this.depId = depId; }
        public String getHosName() { return hosName; }
        public void setHosName(String hosName) { this.hosName = hosName; }
        public String getHosCode() { return hosCode; }
        public void setHosCode(String hosCode) { this.hosCode = hosCode; }
        public String getReservedDate() { return reservedDate; }
        public void setReservedDate(String reservedDate) { this.reservedDate = reservedDate; }
        public String getWeekDay() { return weekDay; }
        public void setWeekDay(String weekDay) { this.weekDay = weekDay; }
        public String getReservedTime() { return reservedTime; }
        public void setReservedTime(String reservedTime) { this.reservedTime = reservedTime; }
        public String getVerifyCode() { return verifyCode; }
        public void setVerifyCode(String verifyCode) { this.verifyCode = verifyCode; }
        public String getPatientName() { return patientName; }
        public void setPatientName(String patientName) { this.patientName = patientName; }
        public String getPatientIdCard() { return patientIdCard; }
        public void setPatientIdCard(String patientIdCard) { this.patientIdCard = patientIdCard; }
        public String getPatientPhone() { return patientPhone; }
        public void setPatientPhone(String patientPhone) { this.patientPhone = patientPhone; }
        public String getCharge() { return charge; }
        public void setCharge(String charge) { this.charge = charge; }
        public String getCancel() { return cancel; }
        public void setCancel(String cancel) { this.cancel = cancel; }
        public String getState() { return state; }
        public void setState(String state) { this.state = state; }
        public String getStateStr() { return stateStr; }
        public void setStateStr(String stateStr) { this.stateStr = stateStr; }
        public String getReservCode() { return reservCode; }
        public void setReservCode(String reservCode) { this.reservCode = reservCode; }
        public String getFetchTime() { return fetchTime; }
        public void setFetchTime(String fetchTime) { this.fetchTime = fetchTime; }
    }
}
