/*
 * Models the response of the guided-triage request: code, msg and a list of recommended
 * departments, each naming a hospital and department with their codes. Values are stored exactly
 * as received with no checks.
 */
package com.dalnetix.yz.guidance;

import java.util.List;

/**
 * 智能导诊推荐科室(searchDeptmentBaidu)
 */
public class GuideResultModel {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Unlike the record types in the mine package, this entry does not implement Serializable, so
     * passing one through an Intent needs its fields copied out individually.
     */
    public static class DataBean {
        private String hospitalName;
        private String departmentName;
        private String departmentId;
        private String hospitalCode;

        public String getHospitalName() { return hospitalName; }
        public void setHospitalName(String hospitalName) { this.hospitalName = hospitalName; }
        public String getDepartmentName() { return departmentName; }
        public void setDepartmentName(String departmentName) { this.departmentName = departmentName; }
        public String getDepartmentId() { return departmentId; }
        public void setDepartmentId(String departmentId) { this.departmentId = departmentId; }
        public String getHospitalCode() { return hospitalCode; }
        public void setHospitalCode(String hospitalCode) { this.hospitalCode = hospitalCode; }
    }
}
