/*
 * Holds extra report fields as strings that default to empty, each with a plain getter and setter;
 * Report extends this class.
 */
package com.dalvidex.ehealth_lib.model.report;

import java.io.Serializable;

public class TJReport implements Serializable {

    private static final long serialVersionUID = 5373278804519186006L;

    //体检专用
    private String zjqk = "";
    private String ysjy = "";
    private String id = "";
    private String tjbh = "";
    private String tcmc = "";//套餐名称
    /**
     * Separate from Report's hospitalCode field; neither is copied to the other.
     */
    private String hosCode = "";
    private String orgName = "";
    /**
     * Report overrides getPatientName and setPatientName with its own field, so on a Report this
     * field is not reached through those accessors.
     */
    private String patientName = "";//患者姓名
    private String zjrq = "";
    /**
     * Kept as a free-form string; no allowed values are checked here.
     */
    private String collectionFlag = "";//是否加入收藏

    public String getZjqk() {
        return zjqk;
    }

    public void setZjqk(String zjqk) {
        this.zjqk = zjqk;
    }

    public String getYsjy() {
        return ysjy;
    }

    public void setYsjy(String ysjy) {
        this.ysjy = ysjy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTjbh() {
        return tjbh;
    }

    public void setTjbh(String tjbh) {
        this.tjbh = tjbh;
    }

    public String getTcmc() {
        return tcmc;
    }

    public void setTcmc(String tcmc) {
        this.tcmc = tcmc;
    }

    public String getHosCode() {
        return hosCode;
    }

    public void setHosCode(String hosCode) {
        this.hosCode = hosCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Overridden in Report, so on a Report instance this method and the setter below do not run.
     */
    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getZjrq() {
        return zjrq;
    }

    public void setZjrq(String zjrq) {
        this.zjrq = zjrq;
    }

    public String getCollectionFlag() {
        return collectionFlag;
    }

    public void setCollectionFlag(String collectionFlag) {
        this.collectionFlag = collectionFlag;
    }
}
