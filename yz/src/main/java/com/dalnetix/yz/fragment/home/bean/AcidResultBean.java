/*
 * Mirrors a nested response: the outer object holds one data object, which holds a list of report
 * entries, each a group of string fields read and written through plain accessors. No field is
 * validated or defaulted, so data, reportList and every entry field stay null when the response
 * leaves them out.
 */
package com.dalnetix.yz.fragment.home.bean;

import java.util.List;

/**
 * 核酸检测结果(hssjcx 返回的 data)
 */
public class AcidResultBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * A caller must null-check this list before iterating; an absent list stays null and an
         * empty one yields no entries.
         */
        private List<ReportListBean> reportList;

        public List<ReportListBean> getReportList() { return reportList; }
        public void setReportList(List<ReportListBean> reportList) { this.reportList = reportList; }

        public static class ReportListBean {
            private String name;
            private String collectUnit;
            /**
             * Kept as a string, so any date parsing or ordering is left to the caller.
             */
            private String collectTime;
            private String checkUnit;
            private String checkResult;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getCollectUnit() { return collectUnit; }
            public void setCollectUnit(String collectUnit) { this.collectUnit = collectUnit; }
            public String getCollectTime() { return collectTime; }
            public void setCollectTime(String collectTime) { this.collectTime = collectTime; }
            public String getCheckUnit() { return checkUnit; }
            public void setCheckUnit(String checkUnit) { this.checkUnit = checkUnit; }
            public String getCheckResult() { return checkResult; }
            public void setCheckResult(String checkResult) { this.checkResult = checkResult; }
        }
    }
}
