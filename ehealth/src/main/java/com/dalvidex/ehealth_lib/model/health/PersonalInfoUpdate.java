/*
 * Builds the object for updating or adding a person's health-check record: an UpdateType picks the
 * code "1" or "2", and QueryParam copies a fixed subset of a PersonalInfo's fields into a new
 * PersonalInfo subclass that also carries that code in lx.
 */
package com.dalvidex.ehealth_lib.model.health;

/**
 * 健康检查－更新／新增个人信息
 */

public class PersonalInfoUpdate {

    /**
     * Each constant maps to the string stored in lx: 修改 gives "1", 新增 gives "2".
     */
    public enum UpdateType {
        修改("1"), 新增("2");
        String updateType;

        UpdateType(String s) {
            this.updateType = s;
        }

        public String getUpdateType() {
            return updateType;
        }
    }

    public static class QueryParam extends PersonalInfo {
        private static final long serialVersionUID = 5102414676741398418L;

        public String lx = "";

        /**
         * Copies values rather than keeping the reference, so later edits to health do not reach
         * this object; unlisted fields such as hjdz, xb, bz and the three lists keep their "" or
         * empty defaults. A null updateType or health throws NullPointerException at its first
         * dereference.
         */
        public QueryParam(PersonalInfo health, UpdateType updateType) {
            this.lx = updateType.getUpdateType();
            super.setEmpi(health.getEmpi());
            super.setXm(health.getXm());
            super.setSfzh(health.getSfzh());
            super.setCsrq(health.getCsrq());
            super.setLxdh(health.getLxdh());
            super.setMz(health.getMz());
            super.setXx(health.getXx());
            super.setRh(health.getRh());
            super.setXl(health.getXl());
            super.setZy(health.getZy());
            super.setHyzk(health.getHyzk());
            super.setSg(health.getSg());
            super.setTz(health.getTz());
            super.setXw(health.getXw());
            super.setYw(health.getYw());
            super.setTw(health.getTw());
            super.setGzdw(health.getGzdw());
            super.setJtdz1(health.getJtdz1());
            super.setJtdz2(health.getJtdz2());
            super.setJtdz3(health.getJtdz3());
            super.setJtdz4(health.getJtdz4());
            super.setJtdz5(health.getJtdz5());
            super.setJtdz(health.getJtdz());
            super.setJdsq(health.getJdsq());
            super.setJdsqbm(health.getJdsqbm());
        }
        public String getLx(){return this.lx;}
        public void setLx(String lx){this.lx = lx;}
    }

}
