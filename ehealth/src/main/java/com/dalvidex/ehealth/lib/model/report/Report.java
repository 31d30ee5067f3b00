/*
 * Holds one report record together with the parameter objects used to query reports. It extends
 * TJReport, inheriting its fields, but keeps its own patientName, which both overridden
 * patientName accessors use. Each query-parameter class only copies its constructor arguments into
 * public fields, so null arguments stay null. ReportType maps each constant to a display label.
 */
package com.dalvidex.ehealth.lib.model.report;

import java.io.Serializable;

public class Report extends TJReport implements Serializable {
    /**
     * Fixed value, so serialized instances stay readable across builds as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 6087695338304079638L;

    public enum ReportType implements Serializable {
        检查("检查报告"),
        检验("检验报告"),
        体检("体检报告");
        /**
         * Package-private and set only by the constructor; it is separate from Enum.name().
         */
        String name;

        ReportType(String n) {
            name = n;
        }

        /**
         * Returns the label passed to the constructor, not the constant name: 检验.getName() gives
         * "检验报告" while 检验.name() gives "检验".
         */
        public String getName() {
            return name;
        }
    }

    /**
     * Patient, session and hospital identifiers as public fields, stored exactly as passed.
     */
    public static class QueryParam_JC {
        public String patientId;                //患者的ID号
        public String sessionId;                //会话的ID
        public String hospitalCode;             //医院的编码

        public QueryParam_JC(String patientId, String sessionId, String hospitalCode) {
            this.patientId = patientId;
            this.sessionId = sessionId;
            this.hospitalCode = hospitalCode;
        }
    }

    /**
     * Adds paging and filtering to the patient, session and hospital fields. Page number, page
     * size and month range are carried as strings, so any numeric formatting is up to the caller.
     */
    public static class QueryParam_JY {
        public String userId;                 //患者的ID号
        public String sessionId;             //会话的ID
        public String hospitalCode;         //医院的编码
        public String currentPage;             //当前页码
        public String pageRows;                //分页查询每页行数
        public String verifyCode;             //已验证查询的验证码
        public String month;                //查询时间范围

        public QueryParam_JY(String userId, String sessionId, String hospitalCode, String currentPage, String pageRows, String verifyCode, String month) {
            this.userId = userId;
            this.sessionId = sessionId;
            this.hospitalCode = hospitalCode;
            this.currentPage = currentPage;
            this.pageRows = pageRows;
            this.verifyCode = verifyCode;
            this.month = month;
        }
    }

    /**
     * Unlike the other parameter classes it has no hospitalCode and identifies the source through
     * orgId instead.
     */
    public static class QueryParam_TJ {
        public String userId;    // 用户ID(身份证号)
        public String sessionId; // 会话ID
        public String orgId;     // 体检机构标识
        public String tjbh;      // 体检编号(体检的流水号)
        public String patientName;
        public String type;

        public QueryParam_TJ(String userId, String sessionId, String orgId, String tjbh, String patientName, String type) {
            this.userId = userId;
            this.sessionId = sessionId;
            this.orgId = orgId;
            this.tjbh = tjbh;
            this.patientName = patientName;
            this.type = type;
        }
    }

    /**
     * 通过条形码查询报告单
     */
    public static class QueryParam_BarCode {
        public String patientName;//就诊卡所属人
        public String sessionId;//sessionID
        public String hospitalCode;//医院编码
        public String barCodeNo;//条形码

        /**
         * The hosCode argument is stored in the hospitalCode field.
         */
        public QueryParam_BarCode(String patientName, String sessionId, String hosCode, String barCodeNo) {
            this.patientName = patientName;
            this.sessionId = sessionId;
            this.hospitalCode = hosCode;
            this.barCodeNo = barCodeNo;
        }
    }


    /**
     * Every string field starts as an empty string, so getters return "" rather than null until a
     * setter stores null.
     */
    private String flow = "";
    private String reportFlow = "";
    private String hospitalCode = "";
    private String hospitalName = "";
    private String reportId = "";
    private String reportCheckMore = "";
    private String reportDate = "";
    private String reportTime = "";
    private String patientName = "";
    /**
     * Plain string, not a ReportType constant; nothing here converts between the two.
     */
    private String reportType = "";
    private String reportClass = "";//检查和检验项目名称
    private String printFlag = "";
    private String showUrl = "";
    private String queryType = "";//查询类型

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getReportFlow() {
        return reportFlow;
    }

    public void setReportFlow(String reportFlow) {
        this.reportFlow = reportFlow;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportCheckMore() {
        return reportCheckMore;
    }

    public void setReportCheckMore(String reportCheckMore) {
        this.reportCheckMore = reportCheckMore;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Overrides TJReport's accessor to use this class's own field. On a Report, the inherited
     * private patientName is therefore neither read nor written through either accessor, whichever
     * declared type the caller uses.
     */
    @Override
    public String getPatientName() {
        return patientName;
    }

    @Override
    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportClass() {
        return reportClass;
    }

    public void setReportClass(String reportClass) {
        this.reportClass = reportClass;
    }

    public String getPrintFlag() {
        return printFlag;
    }

    public void setPrintFlag(String printFlag) {
        this.printFlag = printFlag;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
