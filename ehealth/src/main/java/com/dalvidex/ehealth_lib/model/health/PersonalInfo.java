/*
 * Holds one person's record for a health-check node as a serializable bean: flat String fields
 * plus three lists of JWS, GMS and JZS entries, each read and replaced through plain getters and
 * setters. Every String starts as "" and every list as an empty ArrayList, so a fresh instance
 * returns no null until a setter is given null. getData hands the instance itself to its Helper
 * parent. The nested QueryParam carries a single idNo. PersonalInfoUpdate.QueryParam extends this
 * class and copies only part of these fields into a new instance.
 */
package com.dalvidex.ehealth_lib.model.health;

import com.dalvidex.ehealth_lib.model.health.disease.GMS;
import com.dalvidex.ehealth_lib.model.health.disease.JWS;
import com.dalvidex.ehealth_lib.model.health.disease.JZS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 健康检查－节点－个人信息
 */

public class PersonalInfo extends Helper implements Serializable{

    /**
     * Fixed serialVersionUID, so changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2326011090303752534L;
    /**
     * Defaults to "" like every String field here, so a getter result can be used without a null
     * check unless a setter stored null.
     */
    private String empi = "";
    private String xm = "";
    private String jtdz = "";
    private String jdsqbm = "";
    /**
     * The numbered jtdz fields and jdsqbm are copied into PersonalInfoUpdate.QueryParam, while
     * jtdz1mc to jtdz5mc below are not and stay "" there.
     */
    private String jtdz1 = "";
    private String jtdz2 = "";
    private String jtdz3 = "";
    private String jtdz4 = "";
    private String jtdz5 = "";
    private String jtdz1mc = "";
    private String jtdz2mc = "";
    private String jtdz3mc = "";
    private String jtdz4mc = "";
    private String jtdz5mc = "";
    /**
     * hjdz, jd, jwh, jdrymc, zrys, jdrq, fwtd and xb are not copied by
     * PersonalInfoUpdate.QueryParam, so an update object built from this one leaves them at "".
     */
    private String hjdz = "";
    private String lxdh = "";
    private String jd = "";
    private String jwh = "";
    private String jdsq = "";
    private String jdrymc = "";
    private String zrys = "";
    private String jdrq = "";
    private String fwtd = "";
    private String xb = "";
    private String csrq = "";
    private String sfzh = "";
    /**
     * ybbh and czlx are likewise left out of the update copy, while sfzh and gzdw around them are
     * copied.
     */
    private String ybbh = "";
    private String gzdw = "";
    private String czlx = "";
    private String mz = "";
    private String xx = "";
    private String rh = "";
    private String xl = "";
    private String zy = "";
    private String hyzk = "";

    /**
     * ylfkfs and bz are not copied into an update QueryParam; sg through tw are.
     */
    private String ylfkfs = "";
    private String sg = "";
    private String tz = "";
    private String xw = "";
    private String yw = "";
    private String tw = "";
    private String bz = "";

    /**
     * Each instance gets its own empty list; Java serialization also writes the list elements, so
     * JWS, GMS and JZS objects must be serializable for writing this object to succeed.
     */
    private List<JWS> jws = new ArrayList<>();
    private List<GMS> gms = new ArrayList<>();
    private List<JZS> jzs = new ArrayList<>();

    @Override
    protected PersonalInfo getData() {
        return this;
    }

    public String getEmpi() {
        return empi;
    }

    /**
     * Setters store the argument unchanged with no validation; passing null replaces the ""
     * default with null.
     */
    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getJtdz() {
        return jtdz;
    }

    public void setJtdz(String jtdz) {
        this.jtdz = jtdz;
    }

    public String getHjdz() {
        return hjdz;
    }

    public void setHjdz(String hjdz) {
        this.hjdz = hjdz;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getJwh() {
        return jwh;
    }

    public void setJwh(String jwh) {
        this.jwh = jwh;
    }

    public String getJdsq() {
        return jdsq;
    }

    public void setJdsq(String jdsq) {
        this.jdsq = jdsq;
    }

    public String getJdrymc() {
        return jdrymc;
    }

    public void setJdrymc(String jdrymc) {
        this.jdrymc = jdrymc;
    }

    public String getZrys() {
        return zrys;
    }

    public void setZrys(String zrys) {
        this.zrys = zrys;
    }

    public String getJdrq() {
        return jdrq;
    }

    public void setJdrq(String jdrq) {
        this.jdrq = jdrq;
    }

    public String getFwtd() {
        return fwtd;
    }

    public void setFwtd(String fwtd) {
        this.fwtd = fwtd;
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

    public String getYbbh() {
        return ybbh;
    }

    public void setYbbh(String ybbh) {
        this.ybbh = ybbh;
    }

    public String getGzdw() {
        return gzdw;
    }

    public void setGzdw(String gzdw) {
        this.gzdw = gzdw;
    }

    public String getCzlx() {
        return czlx;
    }

    public void setCzlx(String czlx) {
        this.czlx = czlx;
    }

    public String getMz() {
        return mz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public String getXx() {
        return xx;
    }

    public void setXx(String xx) {
        this.xx = xx;
    }

    public String getRh() {
        return rh;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getHyzk() {
        return hyzk;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public String getYlfkfs() {
        return ylfkfs;
    }

    public void setYlfkfs(String ylfkfs) {
        this.ylfkfs = ylfkfs;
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

    public String getXw() {
        return xw;
    }

    public void setXw(String xw) {
        this.xw = xw;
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

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Returns the live list, so adding to the result changes this object's data.
     */
    public List<JWS> getJws() {
        return jws;
    }

    /**
     * Stores the given reference as is: later changes to the caller's list show here, and passing
     * null makes getJws return null.
     */
    public void setJws(List<JWS> jws) {
        this.jws = jws;
    }

    public List<GMS> getGms() {
        return gms;
    }

    public void setGms(List<GMS> gms) {
        this.gms = gms;
    }

    public List<JZS> getJzs() {
        return jzs;
    }

    public void setJzs(List<JZS> jzs) {
        this.jzs = jzs;
    }

    /**
     * jtdz1 to jtdz5 are separate from jtdz; setting one does not update the others.
     */
    public String getJtdz1() {
        return jtdz1;
    }

    public void setJtdz1(String jtdz1) {
        this.jtdz1 = jtdz1;
    }

    public String getJtdz2() {
        return jtdz2;
    }

    public void setJtdz2(String jtdz2) {
        this.jtdz2 = jtdz2;
    }

    public String getJtdz3() {
        return jtdz3;
    }

    public void setJtdz3(String jtdz3) {
        this.jtdz3 = jtdz3;
    }

    public String getJtdz4() {
        return jtdz4;
    }

    public void setJtdz4(String jtdz4) {
        this.jtdz4 = jtdz4;
    }

    public String getJtdz5() {
        return jtdz5;
    }

    public void setJtdz5(String jtdz5) {
        this.jtdz5 = jtdz5;
    }

    public String getJdsqbm() {
        return jdsqbm;
    }

    public void setJdsqbm(String jdsqbm) {
        this.jdsqbm = jdsqbm;
    }

    /**
     * The mc fields are read and written only through their own accessors; nothing here derives
     * them from jtdz1 to jtdz5.
     */
    public String getJtdz1mc() {
        return jtdz1mc;
    }

    public void setJtdz1mc(String jtdz1mc) {
        this.jtdz1mc = jtdz1mc;
    }

    public String getJtdz2mc() {
        return jtdz2mc;
    }

    public void setJtdz2mc(String jtdz2mc) {
        this.jtdz2mc = jtdz2mc;
    }

    public String getJtdz3mc() {
        return jtdz3mc;
    }

    public void setJtdz3mc(String jtdz3mc) {
        this.jtdz3mc = jtdz3mc;
    }

    public String getJtdz4mc() {
        return jtdz4mc;
    }

    public void setJtdz4mc(String jtdz4mc) {
        this.jtdz4mc = jtdz4mc;
    }

    public String getJtdz5mc() {
        return jtdz5mc;
    }

    public void setJtdz5mc(String jtdz5mc) {
        this.jtdz5mc = jtdz5mc;
    }

    /**
     * Carries only idNo; unlike the outer class it has no default, so idNo is whatever the
     * constructor received, including null.
     */
    public static class QueryParam {
        public String idNo;

        public QueryParam(String idNo) {
            this.idNo = idNo;
        }
    }


}
