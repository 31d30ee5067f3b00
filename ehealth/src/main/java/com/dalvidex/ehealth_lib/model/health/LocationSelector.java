/*
 * Serializable item holding bm and mc, both starting as empty strings, with a nested QueryParam
 * that only carries the sjbm and lx values passed to the lookup.
 */
package com.dalvidex.ehealth_lib.model.health;

import java.io.Serializable;

/**
 * 行政区划（getWgdzListByLx）：编码 bm、名称 mc；查询参数为上级编码 sjbm 与级别 lx
 */
public class LocationSelector implements Serializable {

    /**
     * 请求参数
     */
    public static class QueryParam {
        public String sjbm;
        public String lx;

        public QueryParam(String sjbm, String lx) {
            this.sjbm = sjbm;
            this.lx = lx;
        }
    }


    private String bm = "";
    private String mc = "";

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    @Override
    public String toString() {
        // Returns mc, so anything that shows the object through toString shows mc rather than bm.
        // It returns null if setMc was given null.
        return mc;
    }
}
