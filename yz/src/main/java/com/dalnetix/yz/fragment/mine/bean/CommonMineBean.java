/*
 * Supplies the rows of the settings list as title/value pairs built from parallel static arrays.
 * getSettingDataList returns all three entries, and getUnLoginSettingDataList returns two entries:
 * the same titles without the first one.
 */
package com.dalnetix.yz.fragment.mine.bean;

import java.util.ArrayList;

public class CommonMineBean {
    //修改密码 关于我们  联系客服
    private static String[] titleArray = {"修改密码","关于我们","联系客服"};
    private static String[] valueArray = {" "," ","10000000000"};
    private static String[] unLoginTitleArray = {"关于我们","联系客服"};
    private static String[] unLoginValueArray = {" ","10000000000"};
    
    public String titleStr;
    public String valueStr;
    
    public CommonMineBean(String titleStr,String valueStr){
        this.titleStr = titleStr;
        this.valueStr = valueStr;
    }
    public static ArrayList<CommonMineBean> getSettingDataList(){
        ArrayList<CommonMineBean> items = new ArrayList<>();
        // Each title is paired with the value at the same index, so the title and value arrays
        // must stay the same length; a shorter value array makes the lookup throw.
        for(int i = 0; i < titleArray.length; i++){
            CommonMineBean common = new CommonMineBean(titleArray[i],valueArray[i]);
            items.add(common);
        }
        return items;
    }
    public static ArrayList<CommonMineBean> getUnLoginSettingDataList(){
        ArrayList<CommonMineBean> items = new ArrayList<>();
        for(int i = 0; i < unLoginTitleArray.length; i++){
            CommonMineBean common = new CommonMineBean(unLoginTitleArray[i],unLoginValueArray[i]);
            items.add(common);
        }
        return items;
    }
}
