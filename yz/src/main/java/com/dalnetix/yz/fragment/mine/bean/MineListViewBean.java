/*
 * Builds the one-entry feedback list by combining the icon, title and subtitle arrays index by
 * index into MineListViewBean objects.
 */
package com.dalnetix.yz.fragment.mine.bean;

import com.dalnetix.yz.R;

import java.util.ArrayList;

public class MineListViewBean {
    public static int[] mineIconArray = {R.mipmap.ic_mine_suggestion};
    public static String[] mimeTitleArray = {"用户反馈"};
    public static String[] mineValueArray = {"让我们变得更好"};
    
    public int image;
    public String titleStr;
    public String valueStr;
    
    public MineListViewBean(int image,String titleStr,String valueStr){
        this.image = image;
        this.titleStr = titleStr;
        this.valueStr = valueStr;
    }
    
    public static ArrayList<MineListViewBean> getmineItemModulesList(){
        ArrayList<MineListViewBean> items = new ArrayList<>();
        // The icon array sets the count; the title and value arrays must have at least as many
        // elements, so adding an entry means extending all three.
        for(int i = 0;i < mineIconArray.length;i++){
            MineListViewBean iTem = new MineListViewBean(mineIconArray[i],mimeTitleArray[i],mineValueArray[i]);
            items.add(iTem);
        }
        return items;
    }
}
