/*
 * Holds one recommended hospital department returned for a symptom's department id. The nested
 * QueryParam carries the area code, the hospital code and that department id. Result fields start
 * as empty strings, so unset ones read as "" rather than null.
 */
package com.dalvidex.ehealth_lib.model.disease;

import java.io.Serializable;

/**
 * 症状对应的推荐科室（searchDeptmentBaidu）
 */
public class BaiduDep implements Serializable {

    /**
     * 请求参数
     */
    public static class QueryParam {
        public String areaCode;
        public String hospitalCode;
        public String baiduDepartmentId;

        /**
         * All three values are stored as given, with no null checks.
         */
        public QueryParam(String areaCode, String hospitalCode, String baiduDepartmentId) {
            this.areaCode = areaCode;
            this.hospitalCode = hospitalCode;
            this.baiduDepartmentId = baiduDepartmentId;
        }
    }


    /**
     * This hospitalCode belongs to the result and is separate from the one in QueryParam.
     */
    private String hospitalCode = "";
    private String hospitalName = "";
    private String departmentId = "";
    private String departmentName = "";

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

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

}
