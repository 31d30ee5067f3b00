/*
 * Hosts the "my registrations" screen: a TabLayout over a ViewPager with two fragment tabs. Tab 0
 * lists upcoming visits (RegIngFragment) and tab 1 lists past registrations (RegHisFragment).
 * bindView creates both fragments, and initInjector then builds a separate HistoryComponent for
 * each one. The two components differ only in the HistoryModule, which is given the fragment and a
 * type code ("7" for upcoming, "6" for history).
 */
package com.dalvidex.ehealth_yz.ui.history.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.viewpager.FragVPAdapter;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.history.di.DaggerHistoryComponent;
import com.dalvidex.ehealth_yz.ui.history.di.HistoryComponent;
import com.dalvidex.ehealth_yz.ui.history.di.HistoryModule;

import java.util.ArrayList;
import java.util.List;

public class RegHisActivity extends BaseToolBarActivity {
    /**
     * Kept as fields so initInjector can reach the same fragment instances that the pager shows.
     */
    private RegIngFragment regIngFrag;
    private RegHisFragment regHisFrag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_his;
    }

    @Override protected String getTitleTx() {
        setTitleInCenter();
        return "我的挂号";
    }

    @Override protected void bindView(final Bundle savedInstanceState) {
        initTabFrags();
    }


    private void initTabFrags() {
        ViewPager viewPager = findView(R.id.register_his_vp);
        TabLayout tabLayout = findView(R.id.register_his_tab);
        List<Fragment> mFragments = new ArrayList<>();
        regIngFrag = RegIngFragment.newInstance();
        regHisFrag = RegHisFragment.newInstance();
        mFragments.add(regIngFrag);
        mFragments.add(regHisFrag);
        // The titles array is sized from the list, and titles are placed by index, so titles[i]
        // must match the order in which fragments were added (upcoming first, then history).
        String[] fragmentNames = new String[mFragments.size()];
        fragmentNames[0] = "待就诊";
        fragmentNames[1] = "历史挂号";
        FragVPAdapter vpAdapter = new FragVPAdapter(this.getSupportFragmentManager(),
                fragmentNames, mFragments);
        viewPager.setAdapter(vpAdapter);
        // With the limit set to the page count (2), both fragments stay alive when you switch
        // tabs, so neither is torn down or reloaded.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Both fragments must already exist when this runs, because they are passed into HistoryModule
     * and injected here.
     */
    @Override protected void initInjector() {
        super.initInjector();
        // One builder is reused: the app and activity modules are set once, and only historyModule
        // is replaced before each build().
        DaggerHistoryComponent.Builder builder = DaggerHistoryComponent.builder()
                .appComponent(((EhApplication) getApplication())
                        .getAppComponent())
                .activityModule(super.getActivityModule());
        //注意此处每个Fragment单独进行注入过程
        //针对待就诊注入器赋值
        HistoryComponent regIngComponent = builder
                .historyModule(new HistoryModule(regIngFrag, regIngFrag, "7")).build();
        regIngComponent.inject(regIngFrag);
        //针对历史挂号注入器赋值
        HistoryComponent regHisComponent = builder
                .historyModule(new HistoryModule(regHisFrag, regHisFrag, "6"))
                .build();
        regHisComponent.inject(regHisFrag);
    }

    @Override protected void onSingleClick(@NonNull final View v) {

    }


    @Override public void destroy() {

    }
}
