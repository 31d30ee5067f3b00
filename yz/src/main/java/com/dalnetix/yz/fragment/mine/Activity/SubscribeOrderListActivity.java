/*
 * Lists the user's appointment orders in two swipeable tabs, ongoing and history, and lets the
 * user pick which family member's orders to show. onCreate sets up the title bar, requests the
 * family member list for the logged-in user's ID card number, and builds the pager. The response
 * fills a list of names for the selection popup and a matching list of member beans, in the same
 * order. Switching tabs or picking a member calls reloadDatea on the tab's fragment with the
 * chosen member and firstGo. selectedPosi records the current tab so the popup knows which
 * fragment to reload.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.adapter.FragmentPagerItemAdapter;
import com.dalnetix.yz.fragment.mine.bean.PatientFamilyBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//预约订单记录
public class SubscribeOrderListActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerItemAdapter adapter;
    /**
     * Starts false and is not reassigned in this class; it is passed through to every reloadDatea
     * call.
     */
    private  boolean firstGo=false;
    private TitlebarView titlebarView;
    private Context mContext;
    /**
     * Names for the popup, filled in the same order as familyBeanList so that a popup position
     * indexes both lists.
     */
    private ArrayList<String> familyStrArray;
    private List<PatientFamilyBean.DataBean> familyBeanList;
    private RelativeLayout gifLoad;

    private WillTreatmentFragment fragment;
    private TrearmentHistoryFragment historyFragment;
    /**
     * The member picked in the popup; it stays null until the first pick, even though the title
     * bar already shows the first member's name.
     */
    private PatientFamilyBean.DataBean familyModel;
    /**
     * Starts at 0, matching the pager's initial page, because onPageSelected does not fire for the
     * page shown first.
     */
    private int selectedPosi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_order_list);
        tabLayout=findViewById(R.id.ac_oeder_tablayout);
        viewPager=findViewById(R.id.ac_order_viewPager);
        gifLoad=findViewById(R.id.auto_sunscribe_order_hos_gif);
        familyStrArray = new ArrayList<>();
        mContext=this;
        initNavi();
        // The list result is applied later through the handler, so the pager is built before any
        // family names arrive.
        getFamilyPatientData();
        initAdapter();

    }
    /**
     * Shows the loading view, posts the ID card number and hides the view again on every outcome:
     * parsed data, an empty body or a network failure.
     */
    private void getFamilyPatientData() {
        gifLoad.setVisibility(View.VISIBLE);
        Map<String, Object> paMap = new HashMap<>();
        paMap.put("houseIdCard", UserController.getCurrentUserInfo().getIdCard());
        // Created on the main thread because this runs from onCreate, so the runnables posted to
        // it can safely touch views.
        Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                // An empty body skips parsing entirely and only hides the loading view.
                if (!"".equals(data)) {
                    Gson gson = new Gson();
                    PatientFamilyBean patientFamilyBean = gson.fromJson(data, PatientFamilyBean.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            gifLoad.setVisibility(View.GONE);
                            if (patientFamilyBean.getCode() == 200) {
                                familyBeanList = patientFamilyBean.getData();
                                // Names are appended to the list, and only index 0 updates the
                                // title, so the first member becomes the default label.
                                if (familyBeanList.size() > 0) {
                                    for (int i = 0; i < familyBeanList.size(); i++) {
                                        PatientFamilyBean.DataBean dataBean = familyBeanList.get(i);
                                        familyStrArray.add(dataBean.getName());
                                        if (i==0){
                                            titlebarView.setRightText("切换就诊人:"+dataBean.getName());
                                        }
                                    }
                                }
                            } else {
                                // A non-200 code shows the server's own message.
                                ToastUtil.showToast(patientFamilyBean.getMsg(), mContext);
                            }
                        }
                    });
                } else {
                    handler.post(() -> gifLoad.setVisibility(View.GONE));
                }
            }
            @Override
            public void failed(IOException e) {
                handler.post(() -> {
                    gifLoad.setVisibility(View.GONE);
                    ToastUtil.showToast("网络错误", mContext);
                });
            }
        }, "http://api.health-portal.example/jkyz/member/getFamilyList", "post", paMap);
    }

    /**
     * Tab order matters: index 0 must be WillTreatmentFragment and index 1
     * TrearmentHistoryFragment, because onPageSelected casts by index.
     */
    private void initAdapter() {
        adapter = new FragmentPagerItemAdapter.Builder(this, getSupportFragmentManager())
                .add("进行中", new WillTreatmentFragment())
                .add("历史预约", new TrearmentHistoryFragment())
                .build();
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both fragments alive, so the cast lookups by
        // index find an existing instance.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Stored before the branches so that the popup reloads whichever tab the user is
                // currently on.
                selectedPosi=i;
                if(i==0) {
                    LogUtil.i("进行中");
                    selectedPosi=0;
                    fragment =(WillTreatmentFragment) adapter.getCurrentFragment(0);
                    fragment.reloadDatea(familyModel, firstGo, "大力");
                }else if (i==1) {
                    LogUtil.i("历史预约");
                    selectedPosi=1;
                    historyFragment =(TrearmentHistoryFragment) adapter.getCurrentFragment(1);
                    historyFragment.reloadDatea(familyModel, firstGo);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    /**
     * The left button returns RESULT_OK with an empty intent; the right button opens a list of
     * family names anchored to the right title text.
     */
    private void initNavi() {
        titlebarView = findViewById(R.id.setting_activity_title);
        if (titlebarView != null) {
            titlebarView.setTitleSize(18);
            // Placeholder label until the family list loads.
            titlebarView.setRightText("切换就诊人: - -");
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent newIntend = new Intent();
                    setResult(RESULT_OK, newIntend);
                    finish();
                }
                @Override
                public void rightClick() {
                    // XPopup needs an array; the empty int array below means the entries have no
                    // icons.
                    String[] dfdStr = new String[familyStrArray.size()];
                    String[] stringArray = familyStrArray.toArray(dfdStr);
                    new XPopup.Builder(mContext)
                            .hasShadowBg(false)
                            .isDestroyOnDismiss(true)
                            .atView(titlebarView.tv_right)
                            .asAttachList(stringArray, new int[]{},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            // The position indexes familyBeanList directly, which
                                            // relies on familyStrArray having been filled in the
                                            // same order.
                                            PatientFamilyBean.DataBean dataBean = familyBeanList.get(position);
                                            PatientFamilyBean.DataBean defaultBean = familyBeanList.get(position);
                                            familyModel=dataBean;
                                            titlebarView.setRightText("切换就诊人:"+text);
                                            LogUtil.i("待就诊 ===="+position+"===="+familyBeanList.size());
                                            // Only the visible tab reloads now; the other tab
                                            // receives familyModel the next time onPageSelected
                                            // fires for it.
                                            switch (selectedPosi){
                                                case 0:
                                                    LogUtil.i("待就诊");
                                                    if(dataBean==null){
                                                        LogUtil.e("为空");
                                                    }else {
                                                        LogUtil.e("不为空");
                                                    }
                                                        // Fetched from the adapter again instead of trusting
                                                        // the field, which is set only when page 0 is
                                                        // selected.
                                                        fragment=(WillTreatmentFragment)adapter.getCurrentFragment(0);
                                                    if(fragment==null){
                                                        LogUtil.e("fragment为空");
                                                    }else {
                                                        fragment.reloadDatea(dataBean, firstGo, "大力");
                                                    }
                                                    break;
                                                case 1:
                                                    LogUtil.i("历史预约");
                                                    // Uses the historyFragment field, which
                                                    // onPageSelected assigns in the same step that sets
                                                    // selectedPosi to 1.
                                                    historyFragment.reloadDatea(dataBean, firstGo);
                                                    break;

                                            }
                                        }
                                    }
                            )
                            .show();
                }
            });
        }
    }
}
