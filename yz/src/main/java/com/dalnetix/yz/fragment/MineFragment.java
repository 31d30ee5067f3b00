/*
 * Builds the "mine" tab: a header with the user's name, phone and a sex-dependent icon, plus a
 * grid of modules and a list of entries. The header is refreshed from UserController in onResume
 * and again in onActivityResult. When no user is logged in, it is reset to fixed prompt texts.
 * Every screen started here for a result uses request code 1, so returning from login, settings or
 * the feedback page all leads to the same header refresh.
 */
package com.dalnetix.yz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.CheckUtils;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.AccountInfoActivity;
import com.dalnetix.yz.fragment.mine.Activity.SettingActivity;
import com.dalnetix.yz.fragment.mine.adapter.MineItemModulesAdapter;
import com.dalnetix.yz.fragment.mine.adapter.MineListViewAdapter;
import com.dalnetix.yz.fragment.mine.bean.MineItemBean;
import com.dalnetix.yz.fragment.mine.bean.MineListViewBean;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.TitlebarView;

import java.util.ArrayList;

public class MineFragment extends BaseFragment {
    private TextView nameTextView;
    private TextView phoneTextView;
    private View mineHome;
    private GridView gridview;
    private ImageView headerImagV;
    /**
     * Context of the inflated root view, taken in onCreateView; every Intent in this class is
     * built from it.
     */
    private Context mComtext;


    public MineFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mineHome = inflater.inflate(R.layout.fragment_mine, container, false);
        // Taken before init() and initFragmentView() run, because the click handlers they install
        // build their Intents from mComtext.
        mComtext = mineHome.getContext();
        init();
        LogUtil.e(UserController.isLogin() + "====");
        // Binds the header views. This must happen in onCreateView, which runs before onResume,
        // because onResume writes to these fields.
        initFragmentView();

        return mineHome;
    }

    /**
     * Re-reads the login state each time the tab becomes visible, so a login or logout done on
     * another screen shows up here. This includes AccountInfoActivity, which is not started for a
     * result.
     */
    public void onResume() {
        super.onResume();

        LogUtil.e(UserController.isLogin() + "====");
        if (UserController.isLogin()) {
            LoginInfoBean currentUserInfo = UserController.getCurrentUserInfo();
            nameTextView.setText(currentUserInfo.getRealName());
            phoneTextView.setText(CheckUtils.phoneNumberHiddenMethod(currentUserInfo.getPhone()));
            // Example: a sex of 0 shows ic_mine_family_m, while 1 or any other value shows
            // ic_mine_family_f.
            if (currentUserInfo.getSex() == 0) {
                headerImagV.setImageResource(R.mipmap.ic_mine_family_m);
            } else {
                headerImagV.setImageResource(R.mipmap.ic_mine_family_f);

            }
        } else {
            // Logged out: the fixed prompt texts and the default header icon replace whatever the
            // previous user's data showed.
            nameTextView.setText("您还未登录");
            phoneTextView.setText("登录健康扬州,享受健康之旅");
            headerImagV.setImageResource(R.mipmap.ic_mine_header);
        }
    }


    private void initFragmentView() {
        LogUtil.e(UserController.isLogin() + "====");
        headerImagV = (ImageView) mineHome.findViewById(R.id.img_mine_header);
        nameTextView = (TextView) mineHome.findViewById(R.id.tv_mine_name);
        phoneTextView = (TextView) mineHome.findViewById(R.id.tv_mine_phone);
        // When logged in, tapping the header opens account info. Otherwise it starts login for
        // result code 1, so onActivityResult refreshes the header.
        mineHome.findViewById(R.id.mine_userinfo_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否已登录
                if (UserController.isLogin()) {
                    Intent intent = new Intent(mComtext, AccountInfoActivity.class);
                    mComtext.startActivity(intent);
                } else {
                    //未登录跳转到登录界面
                    Intent intent = new Intent(mComtext, LoginActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });
        //Gridview
        gridview = (GridView) mineHome.findViewById(R.id.mine_item_gridview);
        // Module grid: the adapter is both the data source and the item click listener. Its
        // callback always opens login for a result, whatever index it receives.
        ArrayList<MineItemBean> list = MineItemBean.getmineItemModulesList();
        final MineItemModulesAdapter adapter = new MineItemModulesAdapter(mComtext, list);
        adapter.setCallBack(new MineItemModulesAdapter.CallBack() {
            @Override
            public void getResult(int i) {
                //登录界面
                Intent intent = new Intent(mComtext, LoginActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(adapter);
        //ListView
        ArrayList<MineListViewBean> list1 = MineListViewBean.getmineItemModulesList();
        final MineListViewAdapter adapter1 = new MineListViewAdapter(mComtext, list1);
        adapter1.setCallBack(new MineListViewAdapter.CallBack() {
            @Override
            public void getResult(int i) {
                LogUtil.e("=====i");
                if (UserController.isLogin()) {
                    LoginInfoBean currentUserInfo = UserController.getCurrentUserInfo();
                    nameTextView.setText(currentUserInfo.getRealName());
                    phoneTextView.setText(CheckUtils.phoneNumberHiddenMethod(currentUserInfo.getPhone()));
                    headerImagV.setImageResource(R.mipmap.ic_mine_family_m);

                } else {
                    nameTextView.setText("您还未登录");
                    phoneTextView.setText("登录健康扬州,享受健康之旅");
                    headerImagV.setImageResource(R.mipmap.ic_mine_header);
                }


            }
        });
        ListView listView = (ListView) mineHome.findViewById(R.id.mine_listview);
        listView.setAdapter(adapter1);
        // When logged in, index 0 opens the feedback page and other indexes do nothing. When
        // logged out, any index opens login for result code 1.
        adapter1.setCallBack(new MineListViewAdapter.CallBack() {
            @Override
            public void getResult(int i) {
                Log.e("+=======", i + "");
                if (UserController.isLogin()) {
                    switch (i) {
                        case 0:
                            if (i == 0) {
                                Intent wphoto = new Intent(mComtext, WebListActivity.class);
                                LoginInfoBean currentUserInfo = UserController.getCurrentUserInfo();
                                // The page address carries the user's idCard as userId and the
                                // session token as query values, appended as they are.
                                wphoto.putExtra("webUrl", "http://www.health-portal.example/jkyz/static/yz/feedBack.html?userId=" + currentUserInfo.getIdCard() + "&token=" + currentUserInfo.getToken());
                                System.out.println("意见反馈http://www.health-portal.example/jkyz/static/yz/feedBack.html");
                                wphoto.putExtra("type", "慢病管理");
                                // Started for result code 1, so returning from the page runs the
                                // header refresh in onActivityResult.
                                startActivityForResult(wphoto, 1);
                            }

                            break;

                    }
                } else {
                    //登录界面
                    Intent intent = new Intent(mComtext, LoginActivity.class);
                    startActivityForResult(intent, 1);
                }

            }
        });
        listView.setOnItemClickListener(adapter1);


    }

    /**
     * Handles request code 1 whatever resultCode is. For example, a cancelled login still runs
     * this branch and simply shows the logged-out prompts again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data can be null, for instance when the started screen finishes without setting a
        // result, hence the check before reading the name extra.
        LogUtil.e("name====" + (data != null ? data.getStringExtra("name") : ""));
        if (requestCode == 1) {
            if (UserController.isLogin()) {
                LoginInfoBean currentUserInfo = UserController.getCurrentUserInfo();
                nameTextView.setText(currentUserInfo.getRealName());
                phoneTextView.setText(CheckUtils.phoneNumberHiddenMethod(currentUserInfo.getPhone()));
                // Same rule as onResume: a sex of 0 gives the _m icon, anything else the _f icon.
                headerImagV.setImageResource(currentUserInfo.getSex() == 0 ? R.mipmap.ic_mine_family_m : R.mipmap.ic_mine_family_f);

            } else {
                nameTextView.setText("您还未登录");
                phoneTextView.setText("登录健康扬州,享受健康之旅");
                headerImagV.setImageResource(R.mipmap.ic_mine_header);
            }
        }
    }

    private void init() {
        TitlebarView mine_titlebar = (TitlebarView) mineHome.findViewById(R.id.mine_title);
        // The title bar may be absent from the layout, so it is null-checked. Only its right
        // button acts, opening settings for result code 1.
        if (null != mine_titlebar) {
            mine_titlebar.setTitleSize(18);
            mine_titlebar.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    //打开设置界面
                    Intent intent = new Intent(mComtext, SettingActivity.class);
                    startActivityForResult(intent, 1);
                }
            });
        }
    }


}
