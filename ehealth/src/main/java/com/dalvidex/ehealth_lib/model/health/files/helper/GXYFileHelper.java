/*
 * Maps a row index to a label and a value so a GXYFile can be shown one line per index. showTitle
 * reads the fixed TITLES array. showContent switches on the same index and calls the matching
 * getter on the GXYFile that the subclass returns from getData(). The two methods share nothing
 * but the index, so the order of TITLES and the order of the cases must stay aligned.
 */
package com.dalvidex.ehealth_lib.model.health.files.helper;

import com.dalvidex.ehealth_lib.model.health.files.GXYFile;

/**
 * 高血压档案的显示帮助类：第 i 项的标题与内容，供档案界面逐行显示
 */
public abstract class GXYFileHelper {

    /**
     * Holds 26 labels for indices 0 to 25, where entry i names the value that case i of
     * showContent returns. Inserting a label here without moving the cases shifts every later row
     * onto the wrong value.
     */
    private static final String[] TITLES = {
            "姓名",
            "性别",
            "出生日期",
            "身份证号",
            "建档日期",
            "建档人员",
            "责任医生",
            "身高",
            "体重",
            "腰围",
            "臀围",
            "体质指数",
            "血压",
            "确诊日期",
            "确诊单位",
            "签订保健合同",
            "分型条件",
            "家庭病床",
            "医患卡",
            "列入规范管理",
            "生活自理",
            "高危因素",
            "并发症",
            "病情概述",
            "家庭医生",
            "档案编号"
    };

    /**
     * 返回档案数据源
     */
    protected abstract GXYFile getData();

    public String showTitle(int i) {
        // Returns an empty string for any index outside 0..TITLES.length-1, for example -1 or 26,
        // instead of throwing.
        return i >= 0 && i < TITLES.length ? TITLES[i] : "";
    }

    public String showContent(int i) {
        // Calls getData() again in each case, so it must return a non-null GXYFile for indices 0
        // to 25. For example, i = 12 returns getXy() beside the label "血压". Indices outside that
        // range reach default and return "" without calling getData().
        switch (i) {
            case 0:
                return getData().getXm();
            case 1:
                return getData().getXb();
            case 2:
                return getData().getCsrq();
            case 3:
                return getData().getSfzh();
            case 4:
                return getData().getJdrq();
            case 5:
                return getData().getJdrymc();
            case 6:
                return getData().getZrysmc();
            case 7:
                return getData().getSg();
            case 8:
                return getData().getTz();
            case 9:
                return getData().getYw();
            case 10:
                return getData().getTw();
            case 11:
                return getData().getBmi();
            case 12:
                return getData().getXy();
            case 13:
                return getData().getQzrq();
            case 14:
                return getData().getQzdw();
            case 15:
                return getData().getQdbjht();
            case 16:
                return getData().getFxtj();
            case 17:
                return getData().getJtbc();
            case 18:
                return getData().getYhk();
            case 19:
                return getData().getLjbq();
            case 20:
                return getData().getShzl();
            case 21:
                return getData().getGwys();
            case 22:
                return getData().getGxybfz();
            case 23:
                return getData().getBqgsh();
            case 24:
                return getData().getJjdf();
            case 25:
                return getData().getDaid();
            default:
                return "";
        }
    }
}
