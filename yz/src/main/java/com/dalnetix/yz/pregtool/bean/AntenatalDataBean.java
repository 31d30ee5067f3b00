/*
 * Holds one title/value row for the antenatal list. getSettingDataList builds these rows from two
 * parallel static arrays. The first pair acts as a header (visit count, time), followed by ten
 * visits at pregnancy weeks 12 through 38.
 */
package com.dalnetix.yz.pregtool.bean;

import java.util.ArrayList;

public class AntenatalDataBean {

    public String titleStr;
    public String valueStr;

    private static String[] titleArray = new String[]{
            "产检次数", "第1次产检", "第2次产检", "第3次产检", "第4次产检", "第5次产检", "第6次产检", "第7次产检","第8次产检", "第9次产检", "第10次产检"
    };

    private static String[] valueArray = new String[]{
            "时间", "怀孕12周", "怀孕16周", "怀孕20周", "怀孕24周", "怀孕28周", "怀孕32周", "怀孕35周","怀孕36周", "怀孕37周", "怀孕38周"
    };

    public AntenatalDataBean(String title, String value) {
        this.titleStr = title;
        this.valueStr = value;
    }

    public static ArrayList<AntenatalDataBean> getSettingDataList() {
        ArrayList<AntenatalDataBean> list = new ArrayList<AntenatalDataBean>();
        // Each call returns a new list of 11 beans. valueArray must be at least as long as
        // titleArray.
        for (int i = 0; i < titleArray.length; i++) {
            AntenatalDataBean bean = new AntenatalDataBean(titleArray[i], valueArray[i]);
            list.add(bean);
        }
        return list;
    }
}
