/*
 * Holds a GXYFollow record as 23 string fields and exposes them two ways. The overridden
 * getTx1..getTx3 feed sfid, sfrq and sffs to code that reads a Helper. showTitle and showContent
 * walk the ITEMS table by index, and the key in column 0 of each row selects the field that
 * showContent returns. Display order, labels and field selection therefore all come from ITEMS.
 */
package com.dalvidex.ehealth_lib.model.health.follow;

import com.dalvidex.ehealth_lib.model.health.disease.helper.Helper;

/**
 * 高血压随访记录：列表行显示 随访编号(tx1)、随访日期(tx2)、随访方式(tx3)，详情逐项显示标题与内容
 */
public class GXYFollow extends Helper {

    /**
     * Each row is {field key, display label}, and row order is display order. Every key must match
     * a case label in showContent, or that row's content falls to default and shows as an empty
     * string.
     */
    private static final String[][] ITEMS = {
            {"sfid", "随访编号"},
            {"sfrq", "随访日期"},
            {"sffs", "随访方式"},
            {"zz", "症状"},
            {"ssy", "收缩压"},
            {"szy", "舒张压"},
            {"tz", "体重"},
            {"tzzs", "体质指数"},
            {"xl", "心率"},
            {"rxyl", "日吸烟量"},
            {"ryjl", "日饮酒量"},
            {"yd", "运动"},
            {"sys", "摄盐情况"},
            {"xltz", "心理调整"},
            {"zyxw", "遵医行为"},
            {"fzjc", "辅助检查"},
            {"fyycx", "服药依从性"},
            {"ywblfy", "药物不良反应"},
            {"sffl", "此次随访分类"},
            {"zz_yy", "转诊原因"},
            {"zz_jg", "转诊机构"},
            {"xcsfrq", "下次随访日期"},
            {"sfys", "随访医生"}
    };

    /**
     * Every field starts as an empty string, so showContent and the getters return "" rather than
     * null for a value never set. A setter given null stores null.
     */
    private String sfid = "";
    private String sfrq = "";
    private String sffs = "";
    private String zz = "";
    private String ssy = "";
    private String szy = "";
    private String tz = "";
    private String tzzs = "";
    private String xl = "";
    private String rxyl = "";
    private String ryjl = "";
    private String yd = "";
    private String sys = "";
    private String xltz = "";
    private String zyxw = "";
    private String fzjc = "";
    private String fyycx = "";
    private String ywblfy = "";
    private String sffl = "";
    private String zz_yy = "";
    private String zz_jg = "";
    private String xcsfrq = "";
    private String sfys = "";

    public String getSfid() {
        return sfid;
    }

    public void setSfid(String sfid) {
        this.sfid = sfid;
    }

    public String getSfrq() {
        return sfrq;
    }

    public void setSfrq(String sfrq) {
        this.sfrq = sfrq;
    }

    public String getSffs() {
        return sffs;
    }

    public void setSffs(String sffs) {
        this.sffs = sffs;
    }

    public String getZz() {
        return zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    public String getSsy() {
        return ssy;
    }

    public void setSsy(String ssy) {
        this.ssy = ssy;
    }

    public String getSzy() {
        return szy;
    }

    public void setSzy(String szy) {
        this.szy = szy;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public String getTzzs() {
        return tzzs;
    }

    public void setTzzs(String tzzs) {
        this.tzzs = tzzs;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getRxyl() {
        return rxyl;
    }

    public void setRxyl(String rxyl) {
        this.rxyl = rxyl;
    }

    public String getRyjl() {
        return ryjl;
    }

    public void setRyjl(String ryjl) {
        this.ryjl = ryjl;
    }

    public String getYd() {
        return yd;
    }

    public void setYd(String yd) {
        this.yd = yd;
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public String getXltz() {
        return xltz;
    }

    public void setXltz(String xltz) {
        this.xltz = xltz;
    }

    public String getZyxw() {
        return zyxw;
    }

    public void setZyxw(String zyxw) {
        this.zyxw = zyxw;
    }

    public String getFzjc() {
        return fzjc;
    }

    public void setFzjc(String fzjc) {
        this.fzjc = fzjc;
    }

    public String getFyycx() {
        return fyycx;
    }

    public void setFyycx(String fyycx) {
        this.fyycx = fyycx;
    }

    public String getYwblfy() {
        return ywblfy;
    }

    public void setYwblfy(String ywblfy) {
        this.ywblfy = ywblfy;
    }

    public String getSffl() {
        return sffl;
    }

    public void setSffl(String sffl) {
        this.sffl = sffl;
    }

    public String getZz_yy() {
        return zz_yy;
    }

    public void setZz_yy(String zz_yy) {
        this.zz_yy = zz_yy;
    }

    public String getZz_jg() {
        return zz_jg;
    }

    public void setZz_jg(String zz_jg) {
        this.zz_jg = zz_jg;
    }

    public String getXcsfrq() {
        return xcsfrq;
    }

    public void setXcsfrq(String xcsfrq) {
        this.xcsfrq = xcsfrq;
    }

    public String getSfys() {
        return sfys;
    }

    public void setSfys(String sfys) {
        this.sfys = sfys;
    }

    @Override
    public String getTx1() {
        // Returns sfid instead of the inherited public tx1 field, so setTx1 or a direct write to
        // tx1 does not change what this getter returns.
        return sfid;
    }

    @Override
    public String getTx2() {
        // Returns sfrq, and the inherited tx2 field is ignored here.
        return sfrq;
    }

    @Override
    public String getTx3() {
        // Returns sffs, and the inherited tx3 field is ignored here.
        return sffs;
    }

    public String showTitle(int i) {
        // Column 1 of the row gives the label. Any index outside 0..22 gives "".
        return i >= 0 && i < ITEMS.length ? ITEMS[i][1] : "";
    }

    public String showContent(int i) {
        // Checks the bounds first because ITEMS[i] would throw ArrayIndexOutOfBoundsException for
        // i < 0 or i >= 23.
        if (i < 0 || i >= ITEMS.length) {
            return "";
        }
        // Selects the field by the row's key rather than by the index, so reordering ITEMS rows
        // also reorders the content without editing the cases. For example, i = 4 reads
        // ITEMS[4][0] = "ssy" and returns ssy, shown under "收缩压".
        switch (ITEMS[i][0]) {
            case "sfid":
                return sfid;
            case "sfrq":
                return sfrq;
            case "sffs":
                return sffs;
            case "zz":
                return zz;
            case "ssy":
                return ssy;
            case "szy":
                return szy;
            case "tz":
                return tz;
            case "tzzs":
                return tzzs;
            case "xl":
                return xl;
            case "rxyl":
                return rxyl;
            case "ryjl":
                return ryjl;
            case "yd":
                return yd;
            case "sys":
                return sys;
            case "xltz":
                return xltz;
            case "zyxw":
                return zyxw;
            case "fzjc":
                return fzjc;
            case "fyycx":
                return fyycx;
            case "ywblfy":
                return ywblfy;
            case "sffl":
                return sffl;
            case "zz_yy":
                return zz_yy;
            case "zz_jg":
                return zz_jg;
            case "xcsfrq":
                return xcsfrq;
            case "sfys":
                return sfys;
            default:
                // Returns "" for a key that has no case, so a row added to ITEMS without a
                // matching case shows empty content instead of failing.
                return "";
        }
    }
}
