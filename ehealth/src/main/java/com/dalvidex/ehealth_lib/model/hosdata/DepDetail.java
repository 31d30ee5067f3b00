/*
 * Serializable holder for a department's detail text, keyed by hospitalCode and departmentId, with
 * all four fields defaulting to empty strings. The nested QueryParam carries the same two keys for
 * the request.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import java.io.Serializable;

/**
 * 科室详情（searchDeptmentDetailNew）
 */
public class DepDetail implements Serializable {

    /**
     * 请求参数
     */
    public static class QueryParam {
        public String hospitalCode;
        public String departmentId;

        /**
         * Stores both values as given with no checks, so either may be null.
         */
        public QueryParam(String hospitalCode, String departmentId) {
            this.hospitalCode = hospitalCode;
            this.departmentId = departmentId;
        }
    }


    private String hospitalCode = "";
    private String departmentId = "";
    private String departmentName = "";
    /**
     * Plain string with no parsing or formatting applied. It starts as "" until setDepartmentDesc
     * is called.
     */
    private String departmentDesc = "";

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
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

    public String getDepartmentDesc() {
        return departmentDesc;
    }

    public void setDepartmentDesc(String departmentDesc) {
        this.departmentDesc = departmentDesc;
    }

}
