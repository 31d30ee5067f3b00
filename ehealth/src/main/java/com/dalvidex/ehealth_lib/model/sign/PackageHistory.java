/*
 * Holds the result of a purchased-package query as a list of PackageInfo rows, plus the QueryParam
 * request holder with idNo and teamCode. PackageInfo and the outer class are both Serializable, so
 * the whole result can be serialized as one object.
 */
package com.dalvidex.ehealth_lib.model.sign;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的签约套餐（getMyPackageInfo）
 */
public class PackageHistory implements Serializable {

    /**
     * 已购套餐
     */
    public static class PackageInfo implements Serializable {
        /**
         * All five fields start as empty strings, so the getters return null only after a setter
         * stores null.
         */
        private String tcbm = "";
        private String mc = "";
        private String dj = "";
        private String dw = "";
        private String gmrq = "";

        public String getTcbm() {
            return tcbm;
        }

        public void setTcbm(String tcbm) {
            this.tcbm = tcbm;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public String getDj() {
            return dj;
        }

        public void setDj(String dj) {
            this.dj = dj;
        }

        public String getDw() {
            return dw;
        }

        public void setDw(String dw) {
            this.dw = dw;
        }

        public String getGmrq() {
            return gmrq;
        }

        public void setGmrq(String gmrq) {
            this.gmrq = gmrq;
        }

    }

    /**
     * 请求参数
     */
    public static class QueryParam {
        /**
         * The fields are public and mutable, and whoever builds the request reads them directly.
         */
        public String idNo;
        public String teamCode;

        public QueryParam(String idNo, String teamCode) {
            this.idNo = idNo;
            this.teamCode = teamCode;
        }
    }



    /**
     * Starts as an empty list so callers can iterate without a null check. The setter can still
     * replace it with null.
     */
    private List<PackageInfo> fpmsPurchaseInformation = new ArrayList<>();

    public List<PackageInfo> getFpmsPurchaseInformation() {
        return fpmsPurchaseInformation;
    }

    public void setFpmsPurchaseInformation(List<PackageInfo> fpmsPurchaseInformation) {
        this.fpmsPurchaseInformation = fpmsPurchaseInformation;
    }
}
