/*
 * Lists the current user's family members and reloads that list whenever it may have changed.
 * onCreate builds the adapter around an empty list. initDatas then sends the user's ID card number
 * as "houseIdCard" and, on the main thread, hands the returned list to the adapter. The list is
 * reloaded again when the adapter reports a change through its callback, and when the add-member
 * screen returns RESULT_OK for request code 1. The title bar's left button closes the screen with
 * RESULT_OK.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.adapter.FamilyMemberAdapter;
import com.dalnetix.yz.fragment.mine.bean.FamilyMemberBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Title: FamilyMemberActivity
 * @description: 家庭成员
 */
public class FamilyMemberActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ListViewActivity";
    private FamilyMemberAdapter adapter;
    /**
     * Starts as an empty list so the adapter never begins with null. Each successful reply
     * replaces the reference with the server's list.
     */
    private ArrayList<FamilyMemberBean.DataBean> listArray;
    private SwipeMenuListView family_listView;
    private Button addFamilyBtn;
    private RelativeLayout gifLoad; // 网络加载
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        gifLoad = findViewById(R.id.auto_familymember_hos_gif);
        listArray = new ArrayList<>();
        mContext = this;

        // initListViews runs first so that adapter and family_listView exist before any reply's
        // Runnable calls reloadDataSource on them.
        initListViews();
        initDatas();
        initNavi();
    }

    /**
     * 获取家庭成员
     */
    private void initDatas() {
        // 请求参数
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("houseIdCard", UserController.getCurrentUserInfo().getIdCard());

        // 处理UI
        Handler handler = new Handler();
        gifLoad.setVisibility(View.VISIBLE);

        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String json) throws IOException {
                FamilyMemberBean bean = new Gson().fromJson(json, FamilyMemberBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        // 请求成功
                        if (bean.getCode() == 200) {
                            listArray = bean.getData();
                            adapter.reloadDataSource(listArray, family_listView);
                        }
                        // 请求失败
                        else {
                            ToastUtil.showToast(bean.getMsg(), mContext);
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", mContext);
                    }
                });
            }
        }, "https://www.health-portal.example/jkyz/member/getFamilyList", "post", stringObjectMap);
    }

    private void initListViews() {
        addFamilyBtn = (Button) findViewById(R.id.family_add_btn); //添加家庭成员
        addFamilyBtn.setOnClickListener(this);

        // 成员列表
        adapter = new FamilyMemberAdapter(this, listArray);
        // 回调监听
        adapter.setCallBack(new FamilyMemberAdapter.CallBack() {
            // Whatever position the adapter reports, the whole list is fetched again from the
            // server.
            @Override
            public void getResult(int position) {
                // 刷新数据
                initDatas();
            }
        });

        // 初始化 ListView 列表
        family_listView = findViewById(R.id.family_member_listview);

        family_listView.setAdapter(adapter);
        // The adapter is also the item click listener, so row taps are handled there as well.
        family_listView.setOnItemClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.family_add_btn:

                Intent intent = new Intent(this, AddFamilyMemberActivity.class);
                // Request code 1 is the value onActivityResult checks before reloading the list.
                startActivityForResult(intent, 1);

                break;
            default:
                break;
        }
    }

    /**
     * dp 转 px
     */
    private int dp2px(int dp) {
        // Scales by the current display density and truncates to an int. For example, 10 dp at
        // density 2.0 gives 20 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * NAVI BAR 导航条
     */
    private void initNavi() {
        TitlebarView titlebarView = (TitlebarView) findViewById(R.id.family_member_activity_title);
        if (titlebarView != null) {
            titlebarView.setTitleSize(18);
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    // An empty intent with RESULT_OK means the launching screen always receives an
                    // OK result when the back button is used.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }

    /**
     * 添加成员回调
     *
     * @param requestCode 返回的请求码
     * @param resultCode  响应码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("name====" + requestCode + "====" + data);
        // Any other request code, or a cancelled result, leaves the current list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            LogUtil.e("name====" + data.getStringExtra("name"));
            initDatas();
        }
    }
}
