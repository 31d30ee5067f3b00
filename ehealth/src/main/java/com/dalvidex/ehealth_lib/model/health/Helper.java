/*
 * Maps the numbered rows of three personal health record screens to titles, displayed values and
 * edits, all backed by the PersonalInfo the subclass returns from getData(). The create screen
 * uses rows 0–10, the update screen rows 0–20 and the read-only detail screen rows 0–28, and each
 * screen pairs a title method with a content method keyed by the same index. Address entry is a
 * five-level cascade stored as jtdz1–jtdz5 codes with matching mc names: createLocationQP builds
 * the lookup for a level from the code above it, and bindCreateData stores the pick. Free-text
 * edits on the update screen go through bindUpdateData.
 */
package com.dalvidex.ehealth_lib.model.health;

/**
 * 个人健康 数据定义
 */
public abstract class Helper {

    /**
     * This field is separate from PersonalInfo. showCreateContent reads info.getAge(), not this
     * value.
     */
    protected String age = ""; //根据身份证计算出来的年龄

    /**
     * Nothing else in this class reads or writes this value; only setAge changes it.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * 返回个人健康档案数据源
     */
    protected abstract PersonalInfo getData();

    /**
     * 把选择的级联地址写入数据源
     */
    public void bindCreateData(int level, LocationSelector value) {
        // Levels 5–9 are the create-screen rows 省, 市, 区、县, 镇 and 居委会. Choosing a different code at
        // one level clears the code and name of every lower level, because those belonged to the
        // old parent. Re-choosing the same code keeps the lower levels. Other levels are ignored.
        // Unlike the show methods, this has no null check on getData().
        switch (level) {
            case 5:
                // equals is called on the stored code, so that code must not be null. Keep the
                // address fields at "" rather than null.
                if (!getData().getJtdz1().equals(value.getBm())) {
                    // Code and name are written as a pair: showCreateContent row 5 displays
                    // jtdz1mc, while createLocationQP row 6 sends jtdz1 as the parent code, so
                    // both must come from the same picked entry.
                    getData().setJtdz1(value.getBm());
                    getData().setJtdz1mc(value.getMc());
                    // After a new 省 the lower codes are "", so createLocationQP(7) passes "" as
                    // the 区、县 parent until a 市 is picked again, and create rows 6–9 show empty
                    // names.
                    getData().setJtdz2("");
                    getData().setJtdz2mc("");
                    getData().setJtdz3("");
                    getData().setJtdz3mc("");
                    getData().setJtdz4("");
                    getData().setJtdz4mc("");
                    getData().setJtdz5("");
                    getData().setJtdz5mc("");
                }
                // Without this break the switch would fall into case 6 and compare jtdz2 with the
                // 省 code just picked.
                break;
            // For example, picking a new 市 keeps 省 and clears 区、县, 镇 and 居委会.
            case 6:
                if (!getData().getJtdz2().equals(value.getBm())) {
                    getData().setJtdz2(value.getBm());
                    getData().setJtdz2mc(value.getMc());
                    getData().setJtdz3("");
                    getData().setJtdz3mc("");
                    getData().setJtdz4("");
                    getData().setJtdz4mc("");
                    getData().setJtdz5("");
                    getData().setJtdz5mc("");
                }
                break;
            // A new 区、县 code keeps jtdz1 and jtdz2 and empties the two levels below it, jtdz4 and
            // jtdz5, along with their names.
            case 7:
                if (!getData().getJtdz3().equals(value.getBm())) {
                    getData().setJtdz3(value.getBm());
                    getData().setJtdz3mc(value.getMc());
                    getData().setJtdz4("");
                    getData().setJtdz4mc("");
                    getData().setJtdz5("");
                    getData().setJtdz5mc("");
                }
                break;
            // At 镇 only the 居委会 pair below is cleared, so this case touches two fields besides its
            // own.
            case 8:
                if (!getData().getJtdz4().equals(value.getBm())) {
                    getData().setJtdz4(value.getBm());
                    getData().setJtdz4mc(value.getMc());
                    getData().setJtdz5("");
                    getData().setJtdz5mc("");
                }
                break;
            // 居委会 is the last level and has nothing below it, so it is always overwritten with no
            // comparison.
            case 9:
                getData().setJtdz5(value.getBm());
                getData().setJtdz5mc(value.getMc());
                break;
        }
    }

    /**
     * 创建个人健康档案 - title Layout
     */
    public String showCreateTitle(int type) {
        // An index outside 0–10 yields "".
        String result = "";
        // Rows 0–4 are personal fields, 5–9 are the cascade levels that bindCreateData and
        // createLocationQP take by the same number, and 10 is the free-text 家庭地址.
        switch (type) {
            case 0:
                result = "姓名";
                break;
            case 1:
                result = "性别";
                break;
            case 2:
                result = "身份证号";
                break;
            case 3:
                result = "年龄";
                break;
            case 4:
                result = "联系电话";
                break;
            case 5:
                result = "省";
                break;
            case 6:
                result = "市";
                break;
            case 7:
                result = "区、县";
                break;
            case 8:
                result = "镇";
                break;
            case 9:
                result = "居委会";
                break;
            case 10:
                result = "家庭地址";
                break;
        }
        return result;
    }

    /**
     * 创建个人健康档案 - content Layout
     */
    public String showCreateContent(int type) {
        String result = "";
        // getData() is read once here, so every lookup for this row uses the same PersonalInfo
        // instance.
        PersonalInfo info = getData();
        // With no data, every row shows "" instead of throwing.
        if (info == null) {
            return result;
        }

        // Indices must match showCreateTitle. For example, row 3 shows 年龄 with info.getAge().
        switch (type) {
            case 0:
                result = info.getXm();
                break;
            case 1:
                result = info.getXb();
                break;
            case 2:
                result = info.getSfzh();
                break;
            case 3:
                result = info.getAge();
                break;
            case 4:
                result = info.getLxdh();
                break;
            case 5:
                // Address rows show the mc names, not the bm codes, so the text shown is what
                // bindCreateData stored from value.getMc().
                result = info.getJtdz1mc();
                break;
            case 6:
                result = info.getJtdz2mc();
                break;
            case 7:
                result = info.getJtdz3mc();
                break;
            case 8:
                result = info.getJtdz4mc();
                break;
            case 9:
                result = info.getJtdz5mc();
                break;
            case 10:
                // Row 10 reads jtdz, the free-text address, which bindCreateData never writes;
                // bindUpdateData writes it as update row 1.
                result = info.getJtdz();
                break;
        }
        return result;
    }

    /**
     * 创建个人健康档案 - 获取地址查询参数（省-市-区-镇-居委会）
     */
    public LocationSelector.QueryParam createLocationQP(int type) {
        // Builds the lookup for a cascade level from the code chosen at the level above and the
        // level number as a string. For example, row 7 (区、县) passes jtdz2 with "3". 省 has no level
        // above, so its code is "". With no data or a non-address row, both values are "".
        PersonalInfo info = getData();
        if (info == null) {
            return new LocationSelector.QueryParam("", "");
        }

        switch (type) {
            case 5://省
                // The level string is the row minus four: 省 at row 5 asks for level "1", and 居委会
                // at row 9 asks for "5" under the 镇 code jtdz4.
                return new LocationSelector.QueryParam("", "1");
            case 6://市
                return new LocationSelector.QueryParam(info.getJtdz1(), "2");
            case 7://区、县
                return new LocationSelector.QueryParam(info.getJtdz2(), "3");
            case 8://镇
                return new LocationSelector.QueryParam(info.getJtdz3(), "4");
            case 9://居委会
                return new LocationSelector.QueryParam(info.getJtdz4(), "5");
            default:
                return new LocationSelector.QueryParam("", "");
        }
    }

    /**
     * 更新个人健康 - title Layout
     */
    public String showUpdateTitle(int type) {
        // The update screen numbers its rows differently from the create screen. Address levels
        // sit at 2–6 here, not 5–9, so bindCreateData and createLocationQP still expect the
        // create-screen numbers.
        String result = "";
        switch (type) {
            case 0:
                result = "姓名";
                break;
            case 1:
                result = "家庭地址";
                break;
            case 2:
                // Update rows 2–6 show the same five levels as create rows 5–9, so update row r
                // corresponds to create level r + 3; for example 镇 is 5 here and 8 there.
                result = "省";
                break;
            case 3:
                result = "市";
                break;
            case 4:
                result = "区、县";
                break;
            case 5:
                result = "镇";
                break;
            case 6:
                result = "居委会";
                break;
            case 7:
                result = "联系电话";
                break;
            case 8:
                result = "性别";
                break;
            case 9:
                // Rows 9–20, 民族 through 臀围, have no create-screen row; bindUpdateData writes each
                // of them under this same index.
                result = "民族";
                break;
            case 10:
                result = "血型";
                break;
            case 11:
                result = "RH血型";
                break;
            case 12:
                result = "学历";
                break;
            case 13:
                result = "职业";
                break;
            case 14:
                result = "婚姻状况";
                break;
            case 15:
                result = "工作单位";
                break;
            case 16:
                result = "身高";
                break;
            case 17:
                result = "体重";
                break;
            case 18:
                result = "胸围";
                break;
            case 19:
                result = "腰围";
                break;
            case 20:
                result = "臀围";
                break;
        }
        return result;
    }

    /**
     * 更新个人健康 - content Layout
     */
    public String showUpdateContent(int type) {
        // Indices must match showUpdateTitle. With no data, every row shows "".
        String result = "";
        PersonalInfo info = getData();
        if (info == null) {
            return result;
        }

        switch (type) {
            case 0:
                result = info.getXm();
                break;
            case 1:
                // Row 1 reads the free-text jtdz, which bindUpdateData writes under index 1; rows
                // 2–6 then read the level names rather than the codes.
                result = info.getJtdz();
                break;
            case 2:
                result = info.getJtdz1mc();
                break;
            case 3:
                result = info.getJtdz2mc();
                break;
            case 4:
                result = info.getJtdz3mc();
                break;
            case 5:
                result = info.getJtdz4mc();
                break;
            case 6:
                result = info.getJtdz5mc();
                break;
            case 7:
                result = info.getLxdh();
                break;
            case 8:
                // 性别 is row 8 here, row 1 on the create screen and row 11 on the detail screen;
                // all three read getXb().
                result = info.getXb();
                break;
            case 9:
                result = info.getMz();
                break;
            case 10:
                result = info.getXx();
                break;
            case 11:
                result = info.getRh();
                break;
            case 12:
                result = info.getXl();
                break;
            case 13:
                result = info.getZy();
                break;
            case 14:
                result = info.getHyzk();
                break;
            case 15:
                result = info.getGzdw();
                break;
            case 16:
                result = info.getSg();
                break;
            case 17:
                result = info.getTz();
                break;
            case 18:
                result = info.getXw();
                break;
            case 19:
                result = info.getYw();
                break;
            case 20:
                result = info.getTw();
                break;
        }
        return result;
    }

    /**
     * 修改个人健康档案的某个项
     */
    public void bindUpdateData(int type, String value) {
        // Only row 1 and rows 8–20 are written. Name (0), the address levels (2–6) and phone (7)
        // are ignored here; the address levels go through bindCreateData. getData() must not be
        // null.
        switch (type) {
            // Index 1 writes jtdz, the free-text address, not one of the cascade levels; the value
            // goes to the setter with no checks in this method.
            case 1:
                getData().setJtdz(value);
                break;
            case 8:
                getData().setXb(value);
                break;
            case 9:
                getData().setMz(value);
                break;
            case 10:
                getData().setXx(value);
                break;
            case 11:
                getData().setRh(value);
                break;
            case 12:
                getData().setXl(value);
                break;
            case 13:
                getData().setZy(value);
                break;
            case 14:
                getData().setHyzk(value);
                break;
            case 15:
                getData().setGzdw(value);
                break;
            // Rows 16–20 take height, weight and three girths as text; this method parses no
            // numbers or units.
            case 16:
                getData().setSg(value);
                break;
            case 17:
                getData().setTz(value);
                break;
            case 18:
                getData().setXw(value);
                break;
            case 19:
                getData().setYw(value);
                break;
            case 20:
                getData().setTw(value);
                break;
        }
    }

    /**
     * title Layout
     */
    public String showTitle(int type) {
        // Read-only detail screen, rows 0–28. An unknown index yields "".
        String result = "";
        // Several detail rows, such as 户籍地址 (2), 建档日期 (9), 出生日期 (12) and 医保编号 (22), are written by
        // no method in this class, so they only show what getData() already holds.
        switch (type) {
            case 0:
                result = "姓名";
                break;
            case 1:
                result = "家庭地址";
                break;
            case 2:
                result = "户籍地址";
                break;
            case 3:
                result = "联系电话";
                break;
            case 4:
                result = "街道";
                break;
            case 5:
                result = "居委会";
                break;
            case 6:
                result = "建档社区";
                break;
            case 7:
                result = "建档人员";
                break;
            case 8:
                result = "责任医生";
                break;
            case 9:
                result = "建档日期";
                break;
            case 10:
                result = "服务团队";
                break;
            case 11:
                result = "性别";
                break;
            case 12:
                // 出生日期 is its own field, csrq; showContent returns it as stored and derives
                // nothing from sfzh.
                result = "出生日期";
                break;
            case 13:
                result = "身份证";
                break;
            case 14:
                result = "民族";
                break;
            case 15:
                result = "血型";
                break;
            case 16:
                result = "RH血型";
                break;
            case 17:
                result = "学历";
                break;
            case 18:
                result = "职业";
                break;
            case 19:
                result = "婚姻状况";
                break;
            case 20:
                result = "工作单位";
                break;
            case 21:
                result = "常驻类型";
                break;
            case 22:
                result = "医保编号";
                break;
            case 23:
                result = "医疗卡支付方式";
                break;
            case 24:
                result = "身高";
                break;
            case 25:
                result = "体重";
                break;
            case 26:
                result = "胸围";
                break;
            case 27:
                result = "腰围";
                break;
            case 28:
                result = "臀围";
                break;
        }
        return result;
    }

    /**
     * content Layout
     */
    public String showContent(int type) {
        // Indices must match showTitle. With no data, every row shows "".
        String result = "";
        PersonalInfo info = getData();
        if (info == null) {
            return result;
        }

        switch (type) {
            case 0:
                result = info.getXm();
                break;
            case 1:
                result = info.getJtdz();
                break;
            case 2:
                result = info.getHjdz();
                break;
            case 3:
                result = info.getLxdh();
                break;
            case 4:
                // 街道 and 居委会 here read getJd and getJwh, not the jtdz4mc and jtdz5mc names that
                // the create and update screens show for their 镇 and 居委会 rows.
                result = info.getJd();
                break;
            case 5:
                result = info.getJwh();
                break;
            case 6:
                result = info.getJdsq();
                break;
            case 7:
                result = info.getJdrymc();
                break;
            case 8:
                result = info.getZrys();
                break;
            case 9:
                result = info.getJdrq();
                break;
            case 10:
                result = info.getFwtd();
                break;
            case 11:
                result = info.getXb();
                break;
            case 12:
                result = info.getCsrq();
                break;
            case 13:
                // Row 13 shows sfzh, the same field as create row 2; neither bindCreateData nor
                // bindUpdateData writes it.
                result = info.getSfzh();
                break;
            case 14:
                result = info.getMz();
                break;
            case 15:
                result = info.getXx();
                break;
            case 16:
                result = info.getRh();
                break;
            case 17:
                result = info.getXl();
                break;
            case 18:
                result = info.getZy();
                break;
            case 19:
                result = info.getHyzk();
                break;
            case 20:
                result = info.getGzdw();
                break;
            case 21:
                result = info.getCzlx();
                break;
            case 22:
                result = info.getYbbh();
                break;
            case 23:
                result = info.getYlfkfs();
                break;
            case 24:
                // Body measurements sit at rows 24–28 here and 16–20 on the update screen, so
                // detail row r uses the same getter as update row r − 8; for example 腰围 is 27 here
                // and 19 there.
                result = info.getSg();
                break;
            case 25:
                result = info.getTz();
                break;
            case 26:
                result = info.getXw();
                break;
            case 27:
                result = info.getYw();
                break;
            case 28:
                result = info.getTw();
                break;
        }
        // Any index below 0 or above 28 matches no case and returns "", the same as showTitle.
        return result;
    }
}
