/*
 * Feeds a ViewPager from two parallel lists, titles and pages, which Builder fills step by step
 * and hands to the private constructor. getItem and getPageTitle index both lists by the same
 * position, so the lists must stay the same length. The adapter also tracks the fragments the
 * pager has actually instantiated, adding them in instantiateItem and dropping them in
 * destroyItem, so getCurrentFragment returns the live instance for a position or null.
 */
package com.dalnetix.yz.fragment.mine.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页面适配器:Builder 按顺序添加 (标题, 页面)，标题给 TabLayout 显示
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;
    /**
     * Maps position to the live fragment; after the FragmentManager restores a saved fragment,
     * this can be a different instance from the one in the list.
     */
    private final SparseArray<Fragment> holder = new SparseArray<>();

    private FragmentPagerItemAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        // With this behavior only the visible page is moved to resumed; the others are held at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            holder.put(position, (Fragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        holder.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for a position the pager has not instantiated or has already destroyed, so
     * callers must null-check.
     */
    public Fragment getCurrentFragment(int position) {
        return holder.get(position);
    }

    public static class Builder {
        private final FragmentManager fm;
        private final List<String> titles = new ArrayList<>();
        private final List<Fragment> fragments = new ArrayList<>();

        public Builder(Context context, FragmentManager fm) {
            this.fm = fm;
        }

        public Builder add(String title, Fragment fragment) {
            titles.add(title);
            fragments.add(fragment);
            return this;
        }

        public FragmentPagerItemAdapter build() {
            return new FragmentPagerItemAdapter(fm, titles, fragments);
        }
    }
}
