/*
 * Describes one service package with four string fields and a list of DetailList items, and
 * classifies packages by code prefix through PackageType. checkType scans the constants in
 * declaration order and returns the first one whose code is a prefix of tcbm, or null.
 */
package com.dalvidex.ehealth_lib.model.sign;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 签约服务套餐（getTcList）：编码 tcbm、名称 mc、单价 dj、单位 dw 与服务项目
 */
public class PackageList implements Serializable {

    /**
     * 套餐服务项目：项目名 xm、说明 sm
     */
    public static class DetailList implements Serializable {
        private String xm = "";
        private String sm = "";

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getSm() {
            return sm;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }

    }

    /**
     * 套餐类型，由套餐编码 tcbm 的前两位确定（01 健康管理、02 儿童保健、03 医护介入、04 医护需求）
     */
    public enum PackageType {
        健康管理("01", "以健康评估、指导为主的基础服务"),
        儿童保健("02", "面向0-6岁儿童的保健服务"),
        医护介入("03", "需要医护人员上门或随访的服务"),
        医护需求("04", "按个人需要选择的医护服务");

        /**
         * Only checkType reads code, and code has no getter.
         */
        private final String code;
        private final String descStr;

        PackageType(String code, String descStr) {
            this.code = code;
            this.descStr = descStr;
        }

        public String getDescStr() {
            return descStr;
        }

        /**
         * Example: "0203" matches "02" and gives 儿童保健, while "05", an empty string or null give
         * null, so callers must check the result before calling getDescStr. The four codes are
         * distinct and all two characters long, so at most one constant can match.
         */
        public static PackageType checkType(String tcbm) {
            if (tcbm != null) {
                for (PackageType type : values()) {
                    if (tcbm.startsWith(type.code)) {
                        return type;
                    }
                }
            }
            return null;
        }
    }


    private String tcbm = "";
    private String mc = "";
    private String dj = "";
    private String dw = "";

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

    /**
     * Starts empty, so a package with no items iterates zero times.
     */
    private List<DetailList> detailList = new ArrayList<>();

    public List<DetailList> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailList> detailList) {
        this.detailList = detailList;
    }
}
