/*
 * Holds one record of string values plus a list of GXYFollow entries. Plain setters fill it and
 * getters read it back, with no checks or conversion. It extends GXYFileHelper and overrides
 * getData to return this object, so any getData call, including one made from the helper's code,
 * reaches the same instance the caller filled in. Because it is Serializable, serializing it also
 * writes sfList and its elements. The nested QueryParam carries only an idNo string and does not
 * depend on any GXYFile instance.
 */
package com.dalvidex.ehealth_lib.model.health.files;

import com.dalvidex.ehealth_lib.model.health.files.helper.GXYFileHelper;
import com.dalvidex.ehealth_lib.model.health.follow.GXYFollow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GXYFile extends GXYFileHelper implements Serializable {

    /**
     * This is a fixed version id for Java serialization. Changing it makes data serialized under
     * the old id fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 737254251962231307L;

    /**
     * Every value field is a String, so numbers and dates are kept in whatever text form the
     * caller supplies. Setters store null or empty strings unchanged.
     */
    private String empi;

    private String daid;

    private String xm;

    private String xb;

    private String csrq;

    private String sfzh;

    private String jdrq;

    private String jdrymc;

    private String zrysmc;

    private String sg;

    private String tz;

    private String yw;

    private String tw;

    /**
     * bmi is stored as given; nothing in this class computes it or checks it against sg, tz or any
     * other field.
     */
    private String bmi;

    private String xy;

    private String qzrq;

    private String qzdw;

    private String qdbjht;

    private String fxtj;

    private String jtbc;

    private String yhk;

    private String ljbq;

    private String shzl;

    private String gwys;

    private String gxybfz;

    private String bqgsh;

    private String jjdf;

    /**
     * The list starts as an empty ArrayList, so getSfList returns a non-null list until setSfList
     * is called with null.
     */
    private List<GXYFollow> sfList = new ArrayList<>();

    public String getEmpi() {
        return empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getDaid() {
        return daid;
    }

    public void setDaid(String daid) {
        this.daid = daid;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getJdrq() {
        return jdrq;
    }

    public void setJdrq(String jdrq) {
        this.jdrq = jdrq;
    }

    public String getJdrymc() {
        return jdrymc;
    }

    public void setJdrymc(String jdrymc) {
        this.jdrymc = jdrymc;
    }

    public String getZrysmc() {
        return zrysmc;
    }

    public void setZrysmc(String zrysmc) {
        this.zrysmc = zrysmc;
    }

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public String getYw() {
        return yw;
    }

    public void setYw(String yw) {
        this.yw = yw;
    }

    public String getTw() {
        return tw;
    }

    public void setTw(String tw) {
        this.tw = tw;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getXy() {
        return xy;
    }

    public void setXy(String xy) {
        this.xy = xy;
    }

    public String getQzrq() {
        return qzrq;
    }

    public void setQzrq(String qzrq) {
        this.qzrq = qzrq;
    }

    public String getQzdw() {
        return qzdw;
    }

    public void setQzdw(String qzdw) {
        this.qzdw = qzdw;
    }

    public String getQdbjht() {
        return qdbjht;
    }

    public void setQdbjht(String qdbjht) {
        this.qdbjht = qdbjht;
    }

    public String getFxtj() {
        return fxtj;
    }

    public void setFxtj(String fxtj) {
        this.fxtj = fxtj;
    }

    public String getJtbc() {
        return jtbc;
    }

    public void setJtbc(String jtbc) {
        this.jtbc = jtbc;
    }

    public String getYhk() {
        return yhk;
    }

    public void setYhk(String yhk) {
        this.yhk = yhk;
    }

    public String getLjbq() {
        return ljbq;
    }

    public void setLjbq(String ljbq) {
        this.ljbq = ljbq;
    }

    public String getShzl() {
        return shzl;
    }

    public void setShzl(String shzl) {
        this.shzl = shzl;
    }

    public String getGwys() {
        return gwys;
    }

    public void setGwys(String gwys) {
        this.gwys = gwys;
    }

    public String getGxybfz() {
        return gxybfz;
    }

    public void setGxybfz(String gxybfz) {
        this.gxybfz = gxybfz;
    }

    public String getBqgsh() {
        return bqgsh;
    }

    public void setBqgsh(String bqgsh) {
        this.bqgsh = bqgsh;
    }

    public String getJjdf() {
        return jjdf;
    }

    public void setJjdf(String jjdf) {
        this.jjdf = jjdf;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's list.
     */
    public List<GXYFollow> getSfList() {
        return sfList;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show up here. Passing null
     * replaces the empty-list default.
     */
    public void setSfList(List<GXYFollow> sfList) {
        this.sfList = sfList;
    }

    @Override
    protected GXYFile getData() {
        return this;
    }

    /**
     * Because it is static, it can be built without a GXYFile. idNo is a public field with no
     * getter and is read directly.
     */
    public static class QueryParam {

        public String idNo;



        /**
         * idNo is stored without checks, so null or empty values pass through.
         */
        public QueryParam(String idNo) {
            this.idNo = idNo;
        }

    }

}
