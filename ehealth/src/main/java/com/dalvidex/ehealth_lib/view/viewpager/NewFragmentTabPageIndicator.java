/*
 * Turns a set of TextViews in an inflated layout into a tab strip that follows a ViewPager.
 * initIndicator must run first because it builds the tab list that every other method indexes.
 * Taps move the pager and re-highlight tabs. Pager page changes come back through onPageSelected,
 * which does the same, and the scroll and selection events are then passed to an optional external
 * listener. The selected index is kept in one field so that notifyDataSetChanged can restore it
 * after the adapter's contents change.
 */
package com.dalvidex.ehealth_lib.view.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NewFragmentTabPageIndicator extends LinearLayout implements PageIndicator {

    /**
     * Last index handed to pageSelected; notifyDataSetChanged reuses it, clamped to the adapter
     * count.
     */
    private int mSelectedTabIndex;

    private static final CharSequence EMPTY_TITLE = "";

    /**
     * Tabs in the order of the id array given to initIndicator; a tab's position here is the pager
     * page it stands for.
     */
    private List<TextView> mTvItemList;
    private ViewPager.OnPageChangeListener mListener;
    private ViewPager mViewPager;

    private OnTabReselectedListener mTabReselectedListener;
    private OnTabSelectedListener mTabSelectedListener;

    private View topDividView;
    private View bottomDividView;

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mTabSelectedListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(View tab);

        void onTabUnselected(View tab);
    }

    public interface OnTabReselectedListener {
        void onTabReselected(int position);

        void onTabClicked(int position);
    }

    public NewFragmentTabPageIndicator(Context context) {
        this(context, null);
    }

    public NewFragmentTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each id must name a TextView in the inflated layout, or the cast fails. Until this runs, the
     * tab list is null and setItems, pageSelected and notifyDataSetChanged cannot work.
     */
    public void initIndicator(int id, int[] list) {
        LayoutInflater.from(getContext()).inflate(id, this, true);

        mTvItemList = new ArrayList<>(list.length);

        for (int aList : list) {
            TextView tv = (TextView) findViewById(aList);
            tv.setOnClickListener(mTabClickListener);
            mTvItemList.add(tv);
        }
    }

    /**
     * Only this overload sets the divider views, so setDividView needs it to have run.
     */
    public void initIndicator(int id, int[] list, int topDividViewId, int bottomDividViewId) {
        initIndicator(id, list);

        topDividView = findViewById(topDividViewId);
        bottomDividView = findViewById(bottomDividViewId);
    }

    /**
     * strings needs at least as many entries as there are tabs, or indexing it throws.
     */
    public void setItems(String[] strings) {
        for (int i = 0; i < mTvItemList.size(); i++) {
            mTvItemList.get(i).setText(strings[i]);
        }
    }

    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView tv = (TextView) v;
            // Position of the tapped tab, and so the page to show.
            final int oldSelected = mTvItemList.indexOf(tv);
            int newSelected;

            if (mViewPager != null) {
                // The pager's page is read before it is changed, so a tap on the tab already shown
                // can be told apart from a tap on another tab.
                newSelected = mViewPager.getCurrentItem();

                mViewPager.setCurrentItem(oldSelected);
                pageSelected(oldSelected);
            } else {
                // With no pager bound, -1 never matches a tab index, so the listener always gets
                // onTabClicked.
                newSelected = -1;
                pageSelected(oldSelected);
            }

            if (mTabReselectedListener != null) {
                if (newSelected == oldSelected) {
                    mTabReselectedListener.onTabReselected(oldSelected);
                } else {
                    mTabReselectedListener.onTabClicked(oldSelected);
                }
            }
        }
    };

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager is ignored, so its listener and selection are not reset.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Unhooks this indicator from the previous pager so that pager stops driving the tabs.
            mViewPager.setOnPageChangeListener(null);
        }
        PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        // Must be set before notifyDataSetChanged, which reads the adapter through this field.
        mViewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }

        mViewPager.setCurrentItem(item);

        pageSelected(item);
    }

    /**
     * Clears every tab and fires onTabUnselected for each of them, including the one about to be
     * selected, before onTabSelected fires for item. item must be a valid index into the tab list.
     */
    private void pageSelected(int item) {
        for (int i = 0; i < mTvItemList.size(); i++) {
            mTvItemList.get(i).setSelected(false);
            if (mTabSelectedListener != null) {
                mTabSelectedListener.onTabUnselected(mTvItemList.get(i));
            }
        }

        if (mTabSelectedListener != null) {
            mTabSelectedListener.onTabSelected(mTvItemList.get(item));
        }
        mTvItemList.get(item).setSelected(true);

        mSelectedTabIndex = item;
    }

    public int getmSelectedTabIndex() {
        return mSelectedTabIndex;
    }

    @Override
    public void notifyDataSetChanged() {
        // The adapter count drives the loop, so the tab list must hold at least count entries. A
        // page with an empty title keeps whatever text its tab already had.
        final PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();

        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (!TextUtils.isEmpty(title)) {
                mTvItemList.get(i).setText(adapter.getPageTitle(i));
            }
        }

        // Example: selected index 4 and count 3 gives 2. With count 0 the index is left as it is.
        if (mSelectedTabIndex >= count && count > 0) {
            mSelectedTabIndex = count - 1;
        }
        setCurrentItem(mSelectedTabIndex);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (mListener != null) {
            mListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    /**
     * Page changes made by swiping arrive here; the tabs are synced first and the event is then
     * forwarded.
     */
    @Override
    public void onPageSelected(int arg0) {
        setCurrentItem(arg0);
        if (mListener != null) {
            mListener.onPageSelected(arg0);
        }
    }

    /**
     * Takes a View visibility constant and applies it to both dividers.
     */
    public void setDividView(int visiable) {
        topDividView.setVisibility(visiable);
        bottomDividView.setVisibility(visiable);
    }

    public View getBottomDividView() {
        return bottomDividView;
    }
}
