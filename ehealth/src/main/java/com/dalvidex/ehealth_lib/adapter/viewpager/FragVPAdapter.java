/*
 * Supplies a ViewPager with fragments from a fixed list and titles from a parallel array.
 */
package com.dalvidex.ehealth_lib.adapter.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 碎片分页适配器：标题与碎片按下标对应
 */
public class FragVPAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<? extends Fragment> fragments;

    public FragVPAdapter(FragmentManager fm, String[] titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, not the titles.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null when no titles were given or the array is shorter than the list; two titles for
        // three pages leaves page 2 untitled.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
