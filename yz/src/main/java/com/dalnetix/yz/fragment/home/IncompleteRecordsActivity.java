/*
 * Lists a resident's vaccination records fetched by ID number and opens a detail screen for a
 * tapped record. onCreate binds views, sets up the title bar, reads the current user and the
 * "idNo" extra. onStart then calls initData, so the list is fetched again each time the activity
 * becomes visible, including on return from the detail screen. initData shows a loading overlay
 * and issues a GET through OkHttpUtils with the user's token. The callback reads the body on its
 * own thread, then posts to a Handler that hides the overlay and either fills the RecyclerView or
 * shows a toast.
 */
package com.dalnetix.yz.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.activity.IncompleteDetailActivity;
import com.dalnetix.yz.fragment.home.adapter.IncompleteRecordesAdapter;
import com.dalnetix.yz.fragment.home.bean.IncompletRecordsBean;
import com.dalnetix.yz.util.OkHttpUtils;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 接种信息
 */
public class IncompleteRecordsActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class. It is the
     * loading overlay shown while initData's request is running.
     */
    @BindView(R.id.auto_familymember_hos_gif)
    RelativeLayout autoFamilymemberHosGif;
    private RecyclerView recordsListView;  //不完全接种信息列表

    private String idNo;
    private LoginInfoBean currentUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomplete_records);
        ButterKnife.bind(this);
        initNavi();
        // Must be non-null, because initData reads the token from it on every load.
        currentUserInfo = UserController.getCurrentUserInfo();
        currentUserInfo.getToken();
        recordsListView  = findViewById(R.id.recordsListView);
        // Appended unchanged to the query as residentNo.
        idNo = getIntent().getStringExtra("idNo");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart always follows onCreate, so idNo and currentUserInfo are set before initData
        // uses them.
        initData();
    }

    private void initNavi() {
        TitlebarView titlebarView = (TitlebarView) findViewById(R.id.more_modules_title);
        if (titlebarView != null) {
            titlebarView.setTitleSize(18);
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    // Returns RESULT_OK with an empty intent.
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

    private void initData() {
        autoFamilymemberHosGif.setVisibility(View.VISIBLE);
        // initData runs from onStart on the main thread, so this Handler posts callback work back
        // to that thread.
        final Handler handler = new Handler();
        // residentDt is fixed at 01 and residentNo comes from idNo. The user's token is handed to
        // OkHttpUtils alongside the URL.
        OkHttpUtils.getInstance().Get("http://www.health-portal.example/jkyz/vaccinationInformation?residentDt=01&residentNo="+idNo, currentUserInfo.getToken(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        autoFamilymemberHosGif.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", IncompleteRecordsActivity.this);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread before posting, because string() blocks
                // and can be called only once.
                final String result = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The overlay is hidden first, so every response path clears it, including
                        // an empty body and parse failures.
                        autoFamilymemberHosGif.setVisibility(View.GONE);
                        Log.d("测试", result);
                        // An empty body only hides the overlay, with no toast, and the list keeps
                        // its earlier contents.
                        if (!result.equals("")) {
                            IncompletRecordsBean incompletRecordsBean;
                            try {
                                // Malformed JSON is caught and reported as a network error; the
                                // method returns without touching the list.
                                incompletRecordsBean = new Gson().fromJson(result, IncompletRecordsBean.class);
                            } catch (JsonSyntaxException e) {
                                ToastUtil.showToast("网络错误", IncompleteRecordsActivity.this);
                                return;
                            }
                            if (incompletRecordsBean.getCode() == 200) {
                                // Final so the click listener can index it. A position maps
                                // straight to a list index because the adapter was built on this
                                // same list.
                                final List<IncompletRecordsBean.DataBean.DataListBean> dataList = incompletRecordsBean.getData().getDataList();

                                // Each load builds a new layout manager and adapter and replaces
                                // the old ones. That is how the onStart refresh swaps in fresh
                                // data.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(IncompleteRecordsActivity.this,LinearLayoutManager.VERTICAL,false);
                                IncompleteRecordesAdapter incompleteRecordesAdapter = new IncompleteRecordesAdapter(R.layout.incomplete_records_layout,dataList);
                                recordsListView.setLayoutManager(linearLayoutManager);
                                recordsListView.setAdapter(incompleteRecordesAdapter);
                                incompleteRecordesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        IncompletRecordsBean.DataBean.DataListBean dataListBean = dataList.get(position);
                                        Intent intent = new Intent(IncompleteRecordsActivity.this, IncompleteDetailActivity.class);
                                        // The record travels as the "dataBean" extra. putExtra
                                        // accepts an object only if it is Serializable or
                                        // Parcelable, so DataListBean must be one of these.
                                        intent.putExtra("dataBean",dataListBean);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // A non-200 code shows the server's msg field.
                                ToastUtil.showToast(incompletRecordsBean.getMsg(), IncompleteRecordsActivity.this);
                            }
                        }
                    }
                });
            }
        });
    }
}
