/*
 * Maps row positions to the titles and values of a PersonalInfo record for three list layouts: a
 * full view (rows 0 to 28), a create form (rows 0 to 10) and an update form (rows 0 to 20). Every
 * lookup goes through the abstract getData(), and PersonalInfo answers it with itself, so one
 * object both holds the data and feeds the list. Each title method shares its numbering with its
 * content method. In the create form, address rows 5 to 9 form a chain: createLocationQP queries
 * from the level above, and bindCreateData stores the pick and clears deeper levels.
 */
package com.dalvidex.ehealth.lib.model.health;

/**
 * Base of PersonalInfo: holds no record fields of its own apart from age, and reaches the data
 * only through getData().
 */
public abstract class Helper {
    /**
     * 用于本人健康档案创建
     */
    protected String age = "";
    /**
     * 获取年龄
     *
     * @return age
     */
    public String getAge() {
        return age;
    }

    /**
     * 设置年龄
     *
     * @param age 年龄
     */
    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Source of every row value. The show methods and createLocationQP return "" or an empty query
     * when it gives null. bindCreateData and bindUpdateData call it with no null check, so they
     * need a non-null result.
     */
    protected abstract PersonalInfo getData();

    /**
     * 获取相应项的标题
     *
     * @param position 项
     * @return title
     */
    public String showTitle(int position) {
        // Titles for the full view. Each position must match the same case in showContent, so
        // adding a row means shifting both switches together. For example, position 13 gives 身份证
        // here and sfzh from showContent(13). Any position outside 0 to 28 gives "".
        switch (position) {
            case 0:
                return "姓名";
            case 1:
                return "家庭地址";
            case 2:
                return "户籍地址";
            case 3:
                return "联系电话";
            case 4:
                return "街道";
            case 5:
                return "居委会";
            case 6:
                return "建档社区";
            case 7:
                return "建档人员";
            case 8:
                return "责任医生";
            case 9:
                return "建档日期";
            case 10:
                return "服务团队";
            case 11:
                return "性别";
            case 12:
                return "出生日期";
            case 13:
                return "身份证";
            case 14:
                return "民族";
            case 15:
                return "血型";
            case 16:
                return "RH血型";
            case 17:
                return "学历";
            case 18:
                return "职业";
            case 19:
                return "婚姻状况";
            case 20:
                return "工作单位";
            case 21:
                return "常驻类型";
            case 22:
                return "医保编号";
            case 23:
                return "医疗卡支付方式";
            case 24:
                return "身高";
            case 25:
                return "体重";
            case 26:
                return "胸围";
            case 27:
                return "腰围";
            case 28:
                return "臀围";
            default:
                return "";
        }
    }

    /**
     * 获取相应项的内容
     *
     * @param position 项
     * @return 内容
     */
    public String showContent(int position) {
        // Read once, so that all cases below use the same record and the null check covers every
        // one of them.
        PersonalInfo data = getData();
        if (data == null) {
            return "";
        }
        String content;
        // Case numbers mirror showTitle one for one, and the value is returned as stored with no
        // formatting. Unset fields come back as "" because PersonalInfo initialises every string
        // field to "".
        switch (position) {
            case 0:
                content = data.getXm();
                break;
            case 1:
                content = data.getJtdz();
                break;
            case 2:
                content = data.getHjdz();
                break;
            case 3:
                content = data.getLxdh();
                break;
            case 4:
                content = data.getJd();
                break;
            case 5:
                content = data.getJwh();
                break;
            case 6:
                content = data.getJdsq();
                break;
            case 7:
                content = data.getJdrymc();
                break;
            case 8:
                content = data.getZrys();
                break;
            case 9:
                content = data.getJdrq();
                break;
            case 10:
                content = data.getFwtd();
                break;
            case 11:
                content = data.getXb();
                break;
            case 12:
                content = data.getCsrq();
                break;
            case 13:
                content = data.getSfzh();
                break;
            case 14:
                content = data.getMz();
                break;
            case 15:
                content = data.getXx();
                break;
            case 16:
                content = data.getRh();
                break;
            case 17:
                content = data.getXl();
                break;
            case 18:
                content = data.getZy();
                break;
            case 19:
                content = data.getHyzk();
                break;
            case 20:
                content = data.getGzdw();
                break;
            case 21:
                content = data.getCzlx();
                break;
            case 22:
                content = data.getYbbh();
                break;
            case 23:
                content = data.getYlfkfs();
                break;
            case 24:
                content = data.getSg();
                break;
            case 25:
                content = data.getTz();
                break;
            case 26:
                content = data.getXw();
                break;
            case 27:
                content = data.getYw();
                break;
            case 28:
                content = data.getTw();
                break;
            // Positions past 28 or below 0 give an empty value, which matches the empty title
            // showTitle gives for them.
            default:
                content = "";
                break;
        }
        return content;
    }

    /**
     * 获取创建健康档案相应项的标题
     *
     * @param position 项
     * @return title
     */
    public String showCreateTitle(int position) {
        // Titles for the create form. Rows 5 to 9 are the five address levels, the same numbers
        // that createLocationQP and bindCreateData switch on. Row 3 is the only row backed by
        // Helper's own age field.
        switch (position) {
            case 0:
                return "姓名";
            case 1:
                return "性别";
            case 2:
                return "身份证号";
            case 3:
                return "年龄";
            case 4:
                return "联系电话";
            case 5:
                return "省";
            case 6:
                return "市";
            case 7:
                return "区、县";
            case 8:
                return "镇";
            case 9:
                return "居委会";
            case 10:
                return "家庭地址";
            default:
                return "";
        }
    }

    /**
     * 获取创建健康档案相应项的内容
     *
     * @param position 项
     * @return 内容
     */
    public String showCreateContent(int position) {
        PersonalInfo data = getData();
        if (data == null) {
            return "";
        }
        String content;
        switch (position) {
            case 0:
                content = data.getXm();
                break;
            case 1:
                content = data.getXb();
                break;
            case 2:
                content = data.getSfzh();
                break;
            case 3:
                // Reads Helper.age through the record, not a PersonalInfo field, so this row is
                // filled by setAge, not by any of the record's setters.
                content = data.getAge();
                break;
            case 4:
                content = data.getLxdh();
                break;
            // Rows 5 to 9 show the stored names jtdz1mc to jtdz5mc, which bindCreateData writes.
            // The codes next to them stay hidden and are only used to build queries.
            case 5:
                content = data.getJtdz1mc();
                break;
            case 6:
                content = data.getJtdz2mc();
                break;
            case 7:
                content = data.getJtdz3mc();
                break;
            case 8:
                content = data.getJtdz4mc();
                break;
            case 9:
                content = data.getJtdz5mc();
                break;
            case 10:
                content = data.getJtdz();
                break;
            default:
                content = "";
                break;
        }
        return content;
    }

    /**
     * 为地区选择器构造查询参数
     *
     * @param position 项
     * @return 查询参数包装类
     */
    public LocationSelector.QueryParam createLocationQP(int position) {
        // Builds the query for address row N (5 to 9) from the code of the level above and the
        // level number N minus 4 as a string. For example, row 7 gives QueryParam(jtdz2, "3"), so
        // the list of the third level is narrowed by the second level's current code. Rows outside
        // 5 to 9, or a null record, give ("", "").
        PersonalInfo data = getData();
        LocationSelector.QueryParam queryParam;
        if (data == null) {
            queryParam = new LocationSelector.QueryParam("", "");
            return queryParam;
        }
        switch (position) {
            case 5:
                // The first level has no parent, so its parent code is empty and only the level
                // number "1" is passed.
                queryParam = new LocationSelector.QueryParam("", "1");
                break;
            case 6:
                queryParam = new LocationSelector.QueryParam(data.getJtdz1(), "2");
                break;
            case 7:
                queryParam = new LocationSelector.QueryParam(data.getJtdz2(), "3");
                break;
            case 8:
                queryParam = new LocationSelector.QueryParam(data.getJtdz3(), "4");
                break;
            case 9:
                queryParam = new LocationSelector.QueryParam(data.getJtdz4(), "5");
                break;
            default:
                queryParam = new LocationSelector.QueryParam("", "");
                break;
        }
        return queryParam;
    }

    /**
     * 为相关项绑定创建健康档案所需数据
     *
     * @param position 项
     * @param data     数据
     */
    public void bindCreateData(int position, LocationSelector data) {
        // Writes the picked entry's bm into jtdzN and its mc into jtdzNmc for row N, 5 to 9. When
        // the code differs from the one stored, every deeper level's code and name is reset to "".
        // This keeps a child picked under the old parent from staying attached to a new one.
        // Re-picking the same code changes nothing, not even the name. For example, changing the
        // row 6 pick resets jtdz3 to jtdz5 and their names, so rows 7 to 9 show "" again. Other
        // positions are ignored.
        switch (position) {
            case 5:
                // The comparison uses the current stored code, which starts as "", so a first pick
                // always takes this branch unless its bm is also "".
                if (!getData().getJtdz1().equals(data.getBm())) {
                    getData().setJtdz1(data.getBm());
                    getData().setJtdz1mc(data.getMc());
                    getData().setJtdz2("");
                    getData().setJtdz2mc("");
                    getData().setJtdz3("");
                    getData().setJtdz3mc("");
                    getData().setJtdz4("");
                    getData().setJtdz4mc("");
                    getData().setJtdz5("");
                    getData().setJtdz5mc("");
                }
                break;
            case 6:
                if (!getData().getJtdz2().equals(data.getBm())) {
                    getData().setJtdz2(data.getBm());
                    getData().setJtdz2mc(data.getMc());
                    getData().setJtdz3("");
                    getData().setJtdz3mc("");
                    getData().setJtdz4("");
                    getData().setJtdz4mc("");
                    getData().setJtdz5("");
                    getData().setJtdz5mc("");
                }
                break;
            case 7:
                if (!getData().getJtdz3().equals(data.getBm())) {
                    getData().setJtdz3(data.getBm());
                    getData().setJtdz3mc(data.getMc());
                    getData().setJtdz4("");
                    getData().setJtdz4mc("");
                    getData().setJtdz5("");
                    getData().setJtdz5mc("");
                }
                break;
            case 8:
                if (!getData().getJtdz4().equals(data.getBm())) {
                    getData().setJtdz4(data.getBm());
                    getData().setJtdz4mc(data.getMc());
                    getData().setJtdz5("");
                    getData().setJtdz5mc("");
                }
                break;
            case 9:
                // The last level has nothing below it to clear, so it is written without comparing
                // the old code.
                getData().setJtdz5(data.getBm());
                getData().setJtdz5mc(data.getMc());
                break;
            default:
                break;
        }
    }

    /**
     * 获取相应项的标题
     *
     * @param position 项
     * @return title
     */
    public String showUpdateTitle(int position) {
        // Titles for the update form. The address names sit at rows 2 to 6 here, not at rows 5 to
        // 9, so createLocationQP and bindCreateData, which key on the create numbering, do not
        // line up with these rows.
        switch (position) {
            case 0:
                return "姓名";
            case 1:
                return "家庭地址";
            case 2:
                return "省";
            case 3:
                return "市";
            case 4:
                return "区、县";
            case 5:
                return "镇";
            case 6:
                return "居委会";
            case 7:
                return "联系电话";
            case 8:
                return "性别";
            case 9:
                return "民族";
            case 10:
                return "血型";
            case 11:
                return "RH血型";
            case 12:
                return "学历";
            case 13:
                return "职业";
            case 14:
                return "婚姻状况";
            case 15:
                return "工作单位";
            case 16:
                return "身高";
            case 17:
                return "体重";
            case 18:
                return "胸围";
            case 19:
                return "腰围";
            case 20:
                return "臀围";
            default:
                return "";
        }
    }

    /**
     * 获取相应项的内容
     *
     * @param position 项
     * @return 内容
     */
    public String showUpdateContent(int position) {
        // Same pattern as showContent, with a different order: rows 2 to 6 give the five address
        // names, and the rest follow this form's own numbering.
        PersonalInfo data = getData();
        if (data == null) {
            return "";
        }
        String content;
        switch (position) {
            case 0:
                content = data.getXm();
                break;
            case 1:
                content = data.getJtdz();
                break;
            case 2:
                content = data.getJtdz1mc();
                break;
            case 3:
                content = data.getJtdz2mc();
                break;
            case 4:
                content = data.getJtdz3mc();
                break;
            case 5:
                content = data.getJtdz4mc();
                break;
            case 6:
                content = data.getJtdz5mc();
                break;
            case 7:
                content = data.getLxdh();
                break;
            case 8:
                content = data.getXb();
                break;
            case 9:
                content = data.getMz();
                break;
            case 10:
                content = data.getXx();
                break;
            case 11:
                content = data.getRh();
                break;
            case 12:
                content = data.getXl();
                break;
            case 13:
                content = data.getZy();
                break;
            case 14:
                content = data.getHyzk();
                break;
            case 15:
                content = data.getGzdw();
                break;
            case 16:
                content = data.getSg();
                break;
            case 17:
                content = data.getTz();
                break;
            case 18:
                content = data.getXw();
                break;
            case 19:
                content = data.getYw();
                break;
            case 20:
                content = data.getTw();
                break;
            default:
                content = "";
                break;
        }
        return content;
    }

    /**
     * 为相关项绑定更新健康档案所需数据
     *
     * @param position 项
     * @param data     数据
     */
    public void bindUpdateData(int position, String data) {
        // Stores the string as given into the field that showUpdateContent shows at the same row.
        // For example, row 16 sets sg, and no number conversion is done. Rows with no case, namely
        // 0, 2 to 7 and anything past 20, leave the record unchanged.
        switch (position) {
            case 1:
                getData().setJtdz(data);
                break;
            case 8:
                getData().setXb(data);
                break;
            case 9:
                getData().setMz(data);
                break;
            case 10:
                getData().setXx(data);
                break;
            case 11:
                getData().setRh(data);
                break;
            case 12:
                getData().setXl(data);
                break;
            case 13:
                getData().setZy(data);
                break;
            case 14:
                getData().setHyzk(data);
                break;
            case 15:
                getData().setGzdw(data);
                break;
            case 16:
                getData().setSg(data);
                break;
            case 17:
                getData().setTz(data);
                break;
            case 18:
                getData().setXw(data);
                break;
            case 19:
                getData().setYw(data);
                break;
            case 20:
                getData().setTw(data);
                break;
            default:
                break;
        }
    }
}
