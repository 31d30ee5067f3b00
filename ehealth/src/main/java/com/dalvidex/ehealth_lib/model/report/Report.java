/*
 * Holds one report record as string fields that all default to empty, plus three nested holders of
 * query arguments and an enum of report kinds with display labels. Helper subclasses it and
 * switches on ReportType to choose between these fields and the ones it inherits from TJReport.
 * Every field is set through plain setters with no checks, so a null passed in is stored and
 * returned as is.
 */
package com.dalvidex.ehealth_lib.model.report;

import java.io.Serializable;

public class Report extends TJReport implements Serializable{

    /**
     * Fixed so that instances serialized earlier still deserialize. Changing it makes older
     * serialized data fail to load.
     */
    private static final long serialVersionUID = 6087695338304079638L;

    /**
     * 检查报告数据结构
     */
	
    private String flow = "";
    /**
     * Each field starts as an empty string, so a getter returns "" rather than null until a setter
     * stores something else.
     */
    private String reportFlow = "";
    private String hospitalCode = "";
	private String hospitalName = "";
    private String reportId = "";
    private String reportCheckMore = "";
    private String reportDate = "";
    private String reportTime = "";
    private String patientName = "";
    private String reportType = "";
    private String reportClass = "";
    private String printFlag = "";
    private String showUrl = "";
    private String queryType = "";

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
     * Overrides the inherited accessor so the patient name is read from this class's own field.
     * Helper.detailUrl reads it through this getter for every report kind.
     */
    @Override
    public String getPatientName() {
        return patientName;
    }

    /**
     * Paired with the getter above, so writes and reads use the same field.
     */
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

    /**
    * 查询检查类型报告条件
    * 
    * */
    public static class QueryParam_JC{
    	/**
    	 * Public mutable fields filled once by the constructor. Arguments are stored unchanged,
    	 * including null.
    	 */
    	public String patientId;
    	public String sessionId;
    	public String hospitalCode;
    	   	  	
    	public QueryParam_JC(String patientId,String sessionId,String hospitalCode){
    		this.patientId = patientId;
    		this.sessionId = sessionId;
    		this.hospitalCode = hospitalCode;
    	}
    }
    
    public static class QueryParam_TJ{
    	public String userId;
    	public String sessionId;
    	public String orgId;
    	public String tjbh;
    	public String patientName;
    	public String type;
    	/**
    	 * Arguments are stored in the same order as the parameters, with no checks.
    	 */
    	public QueryParam_TJ(String userId,String sessionId,String orgId, String tjbh, String   patientName,String type){
    		this.userId = userId;
    		this.sessionId = sessionId;
    		this.orgId = orgId;
    		this.tjbh = tjbh;
    		this.patientName = patientName;
    		this.type = type;
    	}
    }
    
    public static class QueryParam_JY{
    	public String userId;
    	public String sessionId;
    	public String hospitalCode;
    	/**
    	 * Paging values are kept as strings and stored without any numeric check.
    	 */
    	public String currentPage;
    	public String pageRows;
    	public String verifyCode;
    	public String month;
    	
    	public QueryParam_JY(String userId, String sessionId,String   hospitalCode,String currentPage,String pageRows,String verifyCode,String month){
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
     * Helper's switch statements use these constants as case labels, so renaming a constant breaks
     * them. getName returns the label passed to each constant, for example "检验报告" for 检验.
     */
    public enum ReportType {
        检查("检查报告"),
        检验("检验报告"),
        体检("体检报告");

        /**
         * Set only by the constructor, one value per constant.
         */
        String name;

        ReportType(String name){
            this.name = name;
        }

        public String getName(){
            return name;
        }
    }
}
