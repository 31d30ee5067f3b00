/*
 * Shows the current user's reports in three tabs, one MyReportFragment per report type (检验, 检查,
 * 体检), paged by a ViewPager tied to a TabLayout. bindView creates the fragments and the adapter.
 * initInjector builds a ReportComponent from the application's AppComponent and this activity's
 * module, then fills the fields of those fragments and of any the fragment manager restored. Each
 * fragment then loads its own list with the injected services.
 */
package com.dalvidex.ehealth_yz.ui.report.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.viewpager.FragVPAdapter;
import com.dalvidex.ehealth_lib.model.report.Report;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.report.di.DaggerReportComponent;
import com.dalvidex.ehealth_yz.ui.report.di.ReportComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报告单
 */

public class MyReportActivity extends BaseToolBarActivity {

    /**
     * Set in initTabFrags. initInjector passes these same objects to inject, which throws
     * NullPointerException on a null target, so the tab fragments must exist before it runs.
     */
    MyReportFragment JYFragment, JCFragment, TJFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_report;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // The component reads the app-wide graph from the application object, so getApplication()
        // must return an EhApplication for the cast to hold.
        ReportComponent reportComponent = DaggerReportComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule()).build();
        reportComponent.inject(JYFragment);
        reportComponent.inject(JCFragment);
        reportComponent.inject(TJFragment);
        // After a rotation the pager shows the fragments the manager restored, so those are filled
        // too.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // The cast requires every fragment held by the support fragment manager to be a
            // MyReportFragment.
            reportComponent.inject((MyReportFragment) restored);
        }
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        initTabFrags();
    }

    private void initTabFrags() {

        ViewPager viewPager = findView(R.id.my_report_vp);
        TabLayout tabLayout = findView(R.id.my_report_tab);

        List<Fragment> mFragments = new ArrayList<>();

        JYFragment = MyReportFragment.newInstance(Report.ReportType.检验);
        JCFragment = MyReportFragment.newInstance(Report.ReportType.检查);
        TJFragment = MyReportFragment.newInstance(Report.ReportType.体检);

        mFragments.add(JYFragment);
        mFragments.add(JCFragment);
        mFragments.add(TJFragment);

        // Titles are filled by index in the same order the fragments were added, so tab 0 reads
        // the 检验 name, tab 1 the 检查 name and tab 2 the 体检 name. Adding a tab means extending the
        // list and this array together.
        String[] fragmentNames = new String[mFragments.size()];
        fragmentNames[0] = JYFragment.getReportType().getName();
        fragmentNames[1] = JCFragment.getReportType().getName();
        fragmentNames[2] = TJFragment.getReportType().getName();

        FragVPAdapter vpAdapter =
                new FragVPAdapter(getSupportFragmentManager(), fragmentNames, mFragments);
        viewPager.setAdapter(vpAdapter);

        // With three pages and a limit of three, the pager keeps every page it has built rather
        // than destroying off-screen ones. A fragment's list is therefore not rebuilt on each
        // swipe.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void destroy() {
    }

    @Override
    protected String getTitleTx() {
        // Called for its side effect of centering the toolbar title before the text is returned.
        setTitleInCenter();
        return "我的报告单";
    }
}
