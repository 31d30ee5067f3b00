/*
 * Hosts three tabs, home, discovery and mine, in a ViewPager that cannot be swiped and is driven
 * by a RadioGroup. bindView finds the views and creates the three fragments, and initInjector
 * injects each fragment and then the activity, so bindView must run first or the fragments are
 * still null. initData then needs both the discoveryFragment and the injected webUrlsCfg to pass
 * the discovery URL into that fragment before the pager adapter is built. Page changes update the
 * title and the settings menu item, and two back presses within two seconds finish the activity.
 */
package com.dalvidex.ehealth_yz.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvidex.ehealth.yz.ui.home.SettingActivity;
import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.viewpager.FragVPAdapter;
import com.dalvidex.ehealth_lib.view.widget.NoScrollViewPager;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.home.di.DaggerMainComponent;
import com.dalvidex.ehealth_yz.ui.home.di.MainComponent;
import com.dalvidex.ehealth_yz.ui.home.di.MainModule;
import com.dalvidex.ehealth_yz.ui.home.v.DiscoveryFragment;
import com.dalvidex.ehealth_yz.ui.home.v.HomeFragment;
import com.dalvidex.ehealth_yz.ui.home.v.MineFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 *
 * hos主界面
 * @class  MainTabActivity
 */
public class MainTabActivity extends BaseToolBarActivity implements MainContract.MainView{

    /** 退出时间间隔 **/
    private static final int INTERVAL = 2000;
    private RadioGroup tabGroup;
    private NoScrollViewPager viewPager;
    private FragVPAdapter vpAdapter;
    private ArrayList<Fragment> mFragments;
    private HomeFragment homeFragment;
    private DiscoveryFragment discoveryFragment;
    private MineFragment mineFragment;
    /**
     * Time of the last back press that showed the hint; it starts at 0, so the first press always
     * shows the hint, because the current time minus 0 exceeds 2000.
     */
    private long mExitTime;
    private RadioButton homeTab;
    private RadioButton discoveryTab;
    private RadioButton mineTab;
    /**
     * Page titles for the adapter, in the same order as mFragments: index 0 home, 1 discovery, 2
     * mine.
     */
    private String[] fragmentNames = new String[3];

    /**
     * Filled by the MainComponent built in initInjector; initData reads it.
     */
    @Inject
    WebUrlsCfg webUrlsCfg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        tabGroup      = (RadioGroup)    findView(R.id.main_tab_group);
        homeTab       = (RadioButton)   findView(R.id.main_tab_home);
        discoveryTab  = (RadioButton)   findView(R.id.main_tab_discovery);
        mineTab       = (RadioButton)   findView(R.id.main_tab_mine);
        viewPager     = (NoScrollViewPager) findView(R.id.main_tab_viewpager);

        initFragments();
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        // Titles are read from the tab labels, so the adapter's page titles match the radio
        // buttons.
        fragmentNames[0] = homeTab .getText().toString();
        fragmentNames[1] = discoveryTab.getText().toString();
        fragmentNames[2] = mineTab .getText().toString();

        homeFragment      = HomeFragment.newInstance();
        discoveryFragment = DiscoveryFragment.newInstance();
        mineFragment      = MineFragment.newInstance();

        // The order of insertion sets the page indices that the radio switch, switchTab and
        // getTitleTx rely on, with 2 meaning the mine tab.
        mFragments.add(homeFragment);
        mFragments.add(discoveryFragment);
        mFragments.add(mineFragment);
    }

    @Override
    protected void initData() {
        Bundle bundle = new Bundle();
        // Arguments are set before initTabs hands the fragment to the adapter, which is before the
        // fragment is added to the fragment manager.
        bundle.putString("url", webUrlsCfg.getDiscoveryUrl());
        discoveryFragment.setArguments(bundle);

        initTabs();
    }

    private void initTabs() {
        vpAdapter = new FragVPAdapter(getSupportFragmentManager(), fragmentNames, mFragments);
        viewPager.setAdapter(vpAdapter);
        // 禁止左右拖动
        viewPager.setNoScroll(true);

        // Any page selection, including those caused by setCurrentItem from the radio group, goes
        // through switchTab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                MainTabActivity.this.switchTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With only three pages, this keeps every fragment alive instead of destroying pages away
        // from the current one.
        viewPager.setOffscreenPageLimit(3);
        // Maps the checked radio id to a page index; an unmatched id falls back to 0, the home
        // page.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int curIndex = 0;
            switch (checkedId) {
                case R.id.main_tab_home:
                    curIndex = 0;
                    break;
                case R.id.main_tab_discovery:
                    curIndex = 1;
                    break;
                case R.id.main_tab_mine:
                    curIndex = 2;
                    break;
            }
            viewPager.setCurrentItem(curIndex);
        });
    }

    @Override
    public void switchTab(int position) {
        // changeTitleTx comes from the base class; getTitleTx reads the pager's current item, and
        // the settings item is visible only on page 2, the mine tab.
        changeTitleTx();
        mToolbar.getMenu().findItem(R.id.setting_btn).setVisible(position==2);
    }

    @Override
    protected int getTitleMenu() {
        return R.menu.setting;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.setting_btn:
                // Started from mineFragment, so the result for request code 1000 is delivered to
                // that fragment's onActivityResult rather than to this activity.
                mineFragment.startActivityForResult(new Intent(this, SettingActivity.class),1000);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getTitleTx() {
        // Called for every title refresh; it also centres the title and hides the up arrow, and
        // returns an empty title on the mine page (index 2) and the app name on the others.
        setTitleInCenter();
        hideHomeAsUp();
        return viewPager.getCurrentItem()==2?"":getString(R.string.app_name);
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        // One builder serves all four components; each mainModule call replaces the module set
        // before, so every fragment gets a MainModule built around itself, and the final build
        // uses the builder as the discovery step left it.
        DaggerMainComponent.Builder builder = DaggerMainComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule());

        // homeFragment, mineFragment and discoveryFragment must already exist here, which is why
        // bindView has to run before this method.
        MainComponent HomeComponent = builder.mainModule(new MainModule(homeFragment)).build();
        HomeComponent.inject(homeFragment);

        MainComponent MineComponent = builder.mainModule(new MainModule(mineFragment)).build();
        MineComponent.inject(mineFragment);

        MainComponent discoveryComponent = builder.mainModule(new MainModule(discoveryFragment)).build();
        discoveryComponent.inject(discoveryFragment);

        MainComponent mainComponent = builder.build();
        mainComponent.inject(this);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    /**
     * 按两次退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Presses at t=10000 and t=11500 ms finish, because 1500 is not over 2000; a press at
        // t=12500 would instead show the hint again and reset mExitTime. The key is consumed in
        // both branches.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > INTERVAL) {
                showMsg("再按一次返回键,可直接退出程序");
                mExitTime = System.currentTimeMillis();

            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void destroy() {
        ((EhApplication)getApplication()).exit();
    }

}
