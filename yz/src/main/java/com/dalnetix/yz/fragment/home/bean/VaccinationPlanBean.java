/*
 * Holds a plan response: an int code, a message and one data object with a date string, a weekday
 * string and a list of entries, each pairing a vaccine type with a vaccine name. Every value is
 * plain text with no parsing, and nested objects stay null when absent.
 */
package com.dalnetix.yz.fragment.home.bean;

import java.util.List;

/**
 * 接种计划(vaccinationPlan)
 */
public class VaccinationPlanBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Date and weekday are separate strings, so nothing here keeps them consistent with each
         * other.
         */
        private String planDate;
        private String weekDay;
        /**
         * May be null or empty; check before iterating.
         */
        private List<DataListBean> dataList;

        public String getPlanDate() { return planDate; }
        public void setPlanDate(String planDate) { this.planDate = planDate; }
        public String getWeekDay() { return weekDay; }
        public void setWeekDay(String weekDay) { this.weekDay = weekDay; }
        public List<DataListBean> getDataList() { return dataList; }
        public void setDataList(List<DataListBean> dataList) { this.dataList = dataList; }

        public static class DataListBean {
            private String vaccinesType;
            private String vaccinesName;

            public String getVaccinesType() { return vaccinesType; }
            public void setVaccinesType(String vaccinesType) { this.vaccinesType = vaccinesType; }
            public String getVaccinesName() { return vaccinesName; }
            public void setVaccinesName(String vaccinesName) { this.vaccinesName = vaccinesName; }
        }
    }
}
