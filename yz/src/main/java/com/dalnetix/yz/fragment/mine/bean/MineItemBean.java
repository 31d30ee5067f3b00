/*
 * Builds the grid of profile entries by pairing each icon resource in threeIconArray with the
 * title at the same index, giving five entries in array order.
 */
package com.dalnetix.yz.fragment.mine.bean;

import com.dalnetix.yz.R;

import java.util.ArrayList;

public class MineItemBean {
    public static int[] threeIconArray = {R.mipmap.ic_mine_record_list,R.mipmap.ic_mine_home_member,
        R.mipmap.ic_mine_healthy_manager,R.mipmap.ic_mine_question_history,R.mipmap.ic_home_real_name};
    public static String[] threeTitleArray = {"预约记录","家庭成员","健康档案","历史问卷","实名认证"};
    
    
    public int image;
    public String titleStr;
    
    public MineItemBean(int image,String titleStr){
        this.image = image;
        this.titleStr = titleStr;
    }
    
    public static ArrayList<MineItemBean> getmineItemModulesList(){
        ArrayList<MineItemBean> items = new ArrayList<>();
        // The loop runs over the icon array, so threeTitleArray needs at least as many entries or
        // the lookup throws.
        for(int i = 0;i < threeIconArray.length;i++){
            MineItemBean iTem = new MineItemBean(threeIconArray[i],threeTitleArray[i]);
            items.add(iTem);
        }
        return items;
    }
}
