/*
 * Supplies the pages of a tabbed pager: each position maps to a newly created fragment, and the
 * page count and tab titles both come from the title list passed in.
 */
package com.dalnetix.yz.fragment.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnetix.yz.fragment.home.AcidResultsFragment;
import com.dalnetix.yz.fragment.home.AcidSamplesFragment;

import java.util.ArrayList;

/**
 * @功能: 核酸检测页面适配器
 */
public class AcidPageAdapter extends FragmentPagerAdapter {
    /**
     * Tab titles in page order; its size sets how many pages exist, and getPageTitle reads it by
     * position.
     */
    private ArrayList<String> tits;//定义要季传过来的标题对象名称


    //传过来的值类型跟数量跟你接收的必须一样
    public AcidPageAdapter(@NonNull FragmentManager fm, ArrayList<String> tits) {
        super(fm);
        this.tits = tits;
    }


    //切换到页面时
    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            //去检测结果详情页面
            fragment = new AcidResultsFragment();
        } else if (position == 1) {
            //去采样点
            fragment = new AcidSamplesFragment();
        } else {
            // Any position past 1 falls back to the results page, so with three titles page 2 is a
            // second AcidResultsFragment.
            fragment = new AcidResultsFragment();
        }
        return fragment;
    }


    //获取个数
    @Override
    public int getCount() {
        return tits.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tits.get(position);
    }
}
