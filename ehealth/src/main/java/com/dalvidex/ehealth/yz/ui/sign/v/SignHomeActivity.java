/*
 * Shows two package pages, a list and "mine", in a non-swipeable ViewPager that is switched by a
 * two-button RadioGroup. bindView looks up the views and calls initTabFrags, which creates both
 * fragments, takes the page titles from the tab labels and attaches the adapter. initInjector
 * builds a SignComponent and injects the two fragments held in pkgListFragment and
 * pkgMineFragment. Checking a tab moves the pager and enlarges that tab's text. Each page change
 * calls changeTitleTx, and getTitleTx returns the label of the current tab.
 */
package com.dalvidex.ehealth.yz.ui.sign.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.viewpager.FragVPAdapter;
import com.dalvidex.ehealth.lib.view.widget.NoScrollViewPager;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.sign.di.DaggerSignComponent;
import com.dalvidex.ehealth.yz.ui.sign.di.SignComponent;

import java.util.ArrayList;

/**
 * Still usable, but marked deprecated.
 */
@Deprecated
public class SignHomeActivity extends BaseToolBarActivity {

    private NoScrollViewPager viewPager;
    private RadioGroup tabGroup;
    private RadioButton pkgListTab;
    private RadioButton pkgMineTab;

    /**
     * Holds exactly two titles, filled in initTabFrags from the tab labels: index 0 is the list
     * tab and index 1 is the mine tab.
     */
    private String[] fragmentNames = new String[2];
    private ArrayList<Fragment> mFragments;

    private FragVPAdapter vpAdapter;
    private PackageListFragment pkgListFragment;
    private PackageMineFragment pkgMineFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_home;
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        //Fragment的依赖注入
        SignComponent component = DaggerSignComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build();

        // Injects the fragment objects currently stored in the fields, which initTabFrags creates.
        component.inject(pkgListFragment);
        component.inject(pkgMineFragment);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        this.tabGroup = (RadioGroup)findView(R.id.sign_home_tab_group);
        this.pkgListTab = (RadioButton)findView(R.id.sign_home_tab_list);
        this.pkgMineTab = (RadioButton)findView(R.id.sign_home_tab_mine);
        this.viewPager = (NoScrollViewPager)findView(R.id.sign_home_viewpager);

        // getDimension returns pixels, which is why the listener below sets text sizes with
        // COMPLEX_UNIT_PX.
        float selectedTx = getResources().getDimension(R.dimen.tx_huge_size);
        float unSelectTx = getResources().getDimension(R.dimen.tx_normal_size);

        initTabFrags();

        //设置监听
        this.tabGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId)->{
            if (checkedId == R.id.sign_home_tab_list) {
                this.viewPager.setCurrentItem(0);
                this.pkgListTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTx);
                this.pkgMineTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectTx);
            } else {
                this.viewPager.setCurrentItem(1);
                this.pkgListTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectTx);
                this.pkgMineTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTx);
            }
        });
    }

    private void initTabFrags() {
        mFragments = new ArrayList<>();

        // The page titles come from the tab text, so a label in the layout is also the adapter's
        // title for that page.
        fragmentNames[0] = pkgListTab.getText().toString();
        fragmentNames[1] = pkgMineTab.getText().toString();

        pkgListFragment = PackageListFragment.newInstance();
        pkgMineFragment = PackageMineFragment.newInstance();

        // Add order decides the page index: list is 0 and mine is 1, matching the indexes in the
        // tab listener and in getTitleTx.
        mFragments.add(pkgListFragment);
        mFragments.add(pkgMineFragment);

        vpAdapter = new FragVPAdapter(getSupportFragmentManager(), fragmentNames, mFragments);

        this.viewPager.setAdapter(vpAdapter);
        // Swiping is turned off, so a page only changes through the RadioGroup listener.
        this.viewPager.setNoScroll(true);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override public void onPageSelected(int position) {
                // Each page change calls changeTitleTx; getTitleTx below picks the title from the
                // current item.
                changeTitleTx();
            }

            @Override public void onPageScrollStateChanged(int state) {}
        });
        // With a limit of 2, both fragments stay alive while the other one is shown.
        this.viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {}

    @Override
    protected String getTitleTx() {
        //为标题居中做处理
        setTitleInCenter();
        // Item 0 returns the list tab's text, and any other item returns the mine tab's text.
        return viewPager.getCurrentItem() == 0 ? pkgListTab.getText().toString() : pkgMineTab.getText().toString();
    }

    @Override
    public void destroy() {

    }
}
