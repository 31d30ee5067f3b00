/*
 * Carries a report-detail response: an int code, a message and a single data object whose twenty
 * string fields hold the hospital, patient, ordering and reporting details and the measured
 * values. Each field has a plain getter and setter with no conversion, so numeric readings such as
 * heart rate stay text and any missing field stays null. A caller must check that data is not null
 * before reading from it.
 */
package com.dalnetix.yz.fragment.home.bean;

/**
 * 心电报告详情(getXinDianReportContent)
 */
public class ECGReportDetailModel {
    /**
     * As an int this defaults to 0 when never set, so it cannot signal absence the way a null
     * string can.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * The nested class is static, so it can be created on its own without an outer model instance.
     */
    public static class DataBean {
        private String hospitalName;
        private String patientName;
        private String sex;
        /**
         * Age is held as text; code that needs a number must parse it and handle null or
         * non-numeric values.
         */
        private String age;
        private String departmentName;
        private String bedNo;
        private String inHos;
        private String applyDoctor;
        /**
         * Heart rate and the measurement fields that follow are strings, so any arithmetic or
         * comparison on them needs parsing first.
         */
        private String heartRate;
        private String electrocar;
        private String sv1;
        private String sv5;
        private String p;
        private String qrs;
        private String pr;
        private String qt;
        /**
         * Free text kept separate from the diagnosis string below; either may be null on its own.
         */
        private String description;
        private String reportDiagnosis;
        /**
         * Two doctor names, each stored as plain text with nothing linking one to the other.
         */
        private String diagnosisDoctor;
        private String auditDoctor;

        public String getHospitalName() { return hospitalName; }
        public void setHospitalName(String hospitalName) { this.hospitalName = hospitalName; }
        public String getPatientName() { return patientName; }
        public void setPatientName(String patientName) { this.patientName = patientName; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
        public String getAge() { return age; }
        public void setAge(String age) { this.age = age; }
        public String getDepartmentName() { return departmentName; }
        public void setDepartmentName(String departmentName) { this.departmentName = departmentName; }
        public String getBedNo() { return bedNo; }
        public void setBedNo(String bedNo) { this.bedNo = bedNo; }
        public String getInHos() { return inHos; }
        public void setInHos(String inHos) { this.inHos = inHos; }
        public String getApplyDoctor() { return applyDoctor; }
        public void setApplyDoctor(String applyDoctor) { this.applyDoctor = applyDoctor; }
        public String getHeartRate() { return heartRate; }
        public void setHeartRate(String heartRate) { this.heartRate = heartRate; }
        public String getElectrocar() { return electrocar; }
        public void setElectrocar(String electrocar) { this.electrocar = electrocar; }
        public String getSv1() { return sv1; }
        public void setSv1(String sv1) { this.sv1 = sv1; }
        public String getSv5() { return sv5; }
        public void setSv5(String sv5) { this.sv5 = sv5; }
        public String getP() { return p; }
        public void setP(String p) { this.p = p; }
        public String getQrs() { return qrs; }
        public void setQrs(String qrs) { this.qrs = qrs; }
        public String getPr() { return pr; }
        public void setPr(String pr) { this.pr = pr; }
        public String getQt() { return qt; }
        public void setQt(String qt) { this.qt = qt; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public String getReportDiagnosis() { return reportDiagnosis; }
        public void setReportDiagnosis(String reportDiagnosis) { this.reportDiagnosis = reportDiagnosis; }
        public String getDiagnosisDoctor() { return diagnosisDoctor; }
        public void setDiagnosisDoctor(String diagnosisDoctor) { this.diagnosisDoctor = diagnosisDoctor; }
        public String getAuditDoctor() { return auditDoctor; }
        public void setAuditDoctor(String auditDoctor) { this.auditDoctor = auditDoctor; }
    }
}
