/*
 * Hosts two report-search tabs, each a ReportSearchCommonFragment, in a ViewPager tied to a
 * TabLayout. Switching tabs looks up the fragment now shown and asks it to reload with the code
 * for that page. The back button returns RESULT_OK and closes the screen.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.ReportSearchCommonFragment;
import com.dalnetix.yz.fragment.mine.adapter.FragmentPagerItemAdapter;
import com.dalnetix.yz.util.TitlebarView;

/**
 * 报告查询
 */
public class HomeReportSearchActivity extends AppCompatActivity {

    private TitlebarView titlebarView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ReportSearchCommonFragment fragment;
    private Context mContext;
    private int selectedPosi;

    private FragmentPagerItemAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_report_search);

        tabLayout = findViewById(R.id.home_ac_report_search_tablayout);
        viewPager = findViewById(R.id.home_ac_report_search_viewPager);
        mContext = HomeReportSearchActivity.this;

        initNavi();
        initAdapter();
    }

    private void initAdapter() {
        // The tab titles are examination reports and lab test reports. Both pages start as new
        // instances of the same fragment class.
        adapter = new FragmentPagerItemAdapter.Builder(mContext, getSupportFragmentManager())
                .add("检查报告", new ReportSearchCommonFragment())
                .add("检验报告", new ReportSearchCommonFragment())
                .build();
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps the neighbour page alive, so both fragments stay
        // created.
        viewPager.setOffscreenPageLimit(1);
        // Tab titles come from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires when the page changes, not for the page shown at start.
                selectedPosi = position;
                // 第一页心电报告(1001)，第二页影像报告(1002)
                fragment = (ReportSearchCommonFragment) adapter.getCurrentFragment(position);
                // Position 0 maps to "1001" and any other position to "1002"; for example, swiping
                // to the second tab reloads it with "1002".
                fragment.reloadDatea(position == 0 ? "1001" : "1002");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // titile
    private void initNavi() {
        // The back button reports RESULT_OK with an empty Intent, then finishes.
        titlebarView = findViewById(R.id.home_report_search_activity_title);
        if (titlebarView != null) {
            titlebarView.setTitleSize(18);
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {
                }
            });
        }
    }
}
