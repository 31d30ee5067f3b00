/*
 * Holds a list response of report summaries: an int code, a message and an ArrayList of entries,
 * each with hospital, doctor names, a check date and a report id. Entries implement Serializable,
 * so a single one can be put into an Intent or Bundle and passed to another screen whole.
 */
package com.dalnetix.yz.fragment.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 心电 / 影像报告列表(getXinDianReportList、getPacsReportList)
 */
public class ECGReportModel {
    private int code;
    private String msg;
    private ArrayList<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ArrayList<DataBean> getData() { return data; }
    public void setData(ArrayList<DataBean> data) { this.data = data; }

    /**
     * Serializable requires every field to be serializable too; all five are strings, so a new
     * field of a non-serializable type would break passing an entry.
     */
    public static class DataBean implements Serializable {
        private String hospitalName;
        private String diagnosisDoctor;
        private String reportDoctor;
        private String checkDate;
        /**
         * A string id, passed on as text; null when the entry has none.
         */
        private String reportId;

        public String getHospitalName() { return hospitalName; }
        public void setHospitalName(String hospitalName) { this.hospitalName = hospitalName; }
        public String getDiagnosisDoctor() { return diagnosisDoctor; }
        public void setDiagnosisDoctor(String diagnosisDoctor) { this.diagnosisDoctor = diagnosisDoctor; }
        public String getReportDoctor() { return reportDoctor; }
        public void setReportDoctor(String reportDoctor) { this.reportDoctor = reportDoctor; }
        public String getCheckDate() { return checkDate; }
        public void setCheckDate(String checkDate) { this.checkDate = checkDate; }
        public String getReportId() { return reportId; }
        public void setReportId(String reportId) { this.reportId = reportId; }
    }
}
