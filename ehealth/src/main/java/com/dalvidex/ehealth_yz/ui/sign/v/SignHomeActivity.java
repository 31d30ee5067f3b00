/*
 * Builds a two-tab package screen: a radio group switches between a package list page and a "mine"
 * page held in a pager that cannot be swiped. bindView finds the views and then calls
 * initTabFrags, which reads the tab labels, so the buttons must be bound before it runs. Checking
 * a tab moves the pager and enlarges that tab's text, and a page change refreshes the title from
 * the current tab's label. initInjector pushes dependencies from one sign component into both page
 * fragments, including ones the fragment manager restored.
 */
package com.dalvidex.ehealth_yz.ui.sign.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.viewpager.FragVPAdapter;
import com.dalvidex.ehealth_lib.view.widget.NoScrollViewPager;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.sign.di.DaggerSignComponent;
import com.dalvidex.ehealth_yz.ui.sign.di.SignComponent;
import com.dalvidex.ehealth_yz.ui.sign.di.SignModule;

import java.util.ArrayList;

/**
 * 签约家庭首页界面
 */
@Deprecated
public class SignHomeActivity extends BaseToolBarActivity{

    private RadioGroup tabGroup;
    private RadioButton pkgListTab;
    private RadioButton pkgMineTab;

    private NoScrollViewPager viewPager;
    private FragVPAdapter vpAdapter;
    private PackageListFragment pkgListFragment;
    private PackageMineFragment pkgMineFragment;
    private ArrayList<Fragment> mFragments;

    /**
     * Titles for the adapter, copied from the radio button labels in initTabFrags; index 0 is the
     * list page and 1 the mine page.
     */
    private String[] fragmentNames = new String[2];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_home;
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        SignComponent signComponent = DaggerSignComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                // the component requires its module; the package pages take no sign view from it
                .signModule(new SignModule(null))
                .build();

        signComponent.inject(pkgListFragment);
        signComponent.inject(pkgMineFragment);
        // After a rotation the pager shows the fragments the manager restored, so those are filled
        // too.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof PackageListFragment) {
                signComponent.inject((PackageListFragment) restored);
            } else {
                signComponent.inject((PackageMineFragment) restored);
            }
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        tabGroup = (RadioGroup)findView(R.id.sign_home_tab_group);
        pkgListTab = (RadioButton)findView(R.id.sign_home_tab_list);
        pkgMineTab = (RadioButton)findView(R.id.sign_home_tab_mine);
        viewPager = (NoScrollViewPager)findView(R.id.sign_home_viewpager);
        // getDimension returns pixels, so setTextSize below uses COMPLEX_UNIT_PX to keep these
        // sizes from being scaled again.
        final float sTx = getResources().getDimension(R.dimen.tx_huge_size);//大
        final float unSTx = getResources().getDimension(R.dimen.tx_normal_size);//小

        initTabFrags();

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the list tab selects page 1.
                if (checkedId == R.id.sign_home_tab_list) {
                    viewPager.setCurrentItem(0);
                    pkgListTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,sTx);
                    pkgMineTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,unSTx);
                }else{
                    viewPager.setCurrentItem(1);
                    pkgListTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,unSTx);
                    pkgMineTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,sTx);
                }
            }
        });
    }

    private void initTabFrags(){
        mFragments = new ArrayList<>();

        // Labels come from the tab buttons, so pkgListTab and pkgMineTab must already be found.
        fragmentNames[0] = pkgListTab.getText().toString();
        fragmentNames[1] = pkgMineTab.getText().toString();

        pkgListFragment = PackageListFragment.newInstance();
        pkgMineFragment = PackageMineFragment.newInstance();
        // Add order fixes the page indexes, list at 0 and mine at 1, which the tab listener and
        // getTitleTx rely on.
        mFragments.add(pkgListFragment);
        mFragments.add(pkgMineFragment);

        //初始化adapter
        vpAdapter = new FragVPAdapter(getSupportFragmentManager(), fragmentNames, mFragments);

        //viewpager 加载adapter
        viewPager.setAdapter(vpAdapter);

        //禁止滑动
        viewPager.setNoScroll(true);

        // Only page selection is handled: it refreshes the toolbar title so it follows the shown
        // page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            changeTitleTx();
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
        });

        // A limit of 2 covers both pages, so neither page is destroyed while the other is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        // Page 0 gives the list tab label and any other page the mine tab label, so the title
        // follows the pager rather than the checked button.
        return viewPager.getCurrentItem() == 0 ? pkgListTab.getText().toString() : pkgMineTab.getText().toString();
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void destroy() {

    }
}
