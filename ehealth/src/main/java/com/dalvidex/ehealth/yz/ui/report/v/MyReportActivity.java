/*
 * Shows a report screen with three tabs, one MyReportFragment per report type, paged by a
 * ViewPager linked to a TabLayout. bindView creates the fragments and the adapter. initInjector
 * builds a ReportComponent from the application's AppComponent and this activity's module, then
 * injects each fragment field with it.
 */
package com.dalvidex.ehealth.yz.ui.report.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.viewpager.FragVPAdapter;
import com.dalvidex.ehealth.lib.model.report.Report;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.report.di.DaggerReportComponent;
import com.dalvidex.ehealth.yz.ui.report.di.ReportComponent;

import java.util.ArrayList;
import java.util.List;

public class MyReportActivity extends BaseToolBarActivity {

    /**
     * Assigned in initTabFrags and null until it runs.
     */
    MyReportFragment JYFragment;
    MyReportFragment JCFragment;
    MyReportFragment TJFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_report;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        ReportComponent build = DaggerReportComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build();

        // injectMembers throws NullPointerException for a null fragment, so these three fields
        // must already hold the instances from initTabFrags when this runs; one component injects
        // all three, so they share its memoized Activity, Toast and TasksRepository.
        build.inject(JYFragment);
        build.inject(JCFragment);
        build.inject(TJFragment);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        initTabFrags();
    }

    private void initTabFrags() {
        ViewPager viewPager = (ViewPager) findView(R.id.my_report_vp);
        TabLayout tabLayout = (TabLayout) findView(R.id.my_report_tab);

        List<Fragment> mFragments = new ArrayList<>();

        JYFragment = MyReportFragment.newInstance(Report.ReportType.检验);
        JCFragment = MyReportFragment.newInstance(Report.ReportType.检查);
        TJFragment = MyReportFragment.newInstance(Report.ReportType.体检);

        mFragments.add(JYFragment);
        mFragments.add(JCFragment);
        mFragments.add(TJFragment);

        // The array length comes from the list (3), but indices 0 to 2 are fixed below, so adding
        // or removing a tab means changing both the list and these assignments together.
        String[] fragmentNames = new String[mFragments.size()];
        fragmentNames[0] = JYFragment.getReportType().getName();
        fragmentNames[1] = JCFragment.getReportType().getName();
        fragmentNames[2] = TJFragment.getReportType().getName();

        FragVPAdapter vpAdapter = new FragVPAdapter(getSupportFragmentManager(), fragmentNames, mFragments);
        viewPager.setAdapter(vpAdapter);
        // The limit equals the page count, 3, so from any tab the other two stay within the
        // retained range.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void destroy() {

    }

    @Override
    protected String getTitleTx() {
        // setTitleInCenter runs as a side effect each time the title is requested.
        setTitleInCenter();
        return "我的报告单";
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }
}
