/*
 * Loads a list of hospitals from the server when the screen opens and shows it in a RecyclerView.
 * Tapping a row opens a WeChat mini program through the WeChat open SDK, using the row's
 * hospaitalId as the mini program user name. Network results are handed to the main thread through
 * a Handler before any view is touched. A single launch request object is reused for every tap.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.fragment.home.adapter.PalmHospitalAdapter;
import com.dalnetix.yz.fragment.home.bean.PalmHospitalBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;

public class HospitalListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so null until then.
     */
    @BindView(R.id.more_modules_title)
    TitlebarView moreModulesTitle;
    @BindView(R.id.palm_recView)
    RecyclerView palmRecView;

    private IWXAPI wxapi;

    /**
     * Shared launch request; each tap overwrites its target fields before sending.
     */
    private WXLaunchMiniProgram.Req req;
    private String appId;

    /**
     * Built as the activity is constructed on the main thread, so posted Runnables run there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list);
        // appId must be set before createWXAPI, which receives it.
        appId = "YOUR_WECHAT_APP_ID";
        // Bind after setContentView so the views exist, and before the title bar is used below.
        ButterKnife.bind(this);
        wxapi = WXAPIFactory.createWXAPI(HospitalListActivity.this, appId);
        req = new WXLaunchMiniProgram.Req();
        moreModulesTitle.setTitleSize(18);
        moreModulesTitle.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Closes the screen without setting a result.
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        getHospital();

    }

    /**
     * Posts an empty parameter map. The reply is a PalmHospitalBean whose data list backs the
     * adapter.
     */
    public void getHospital() {
        HashMap<String, Object> map = new HashMap<>();
        String url = "http://api.health.example/jkyz/version/getPalmHospital";
        RequstCenter.commantData(new CommanfListener() {

            @Override
            public void success(String data) throws IOException {
                // Logs the raw reply body at error level under the tag "ceshi".
                Log.e("ceshi", data);
                Gson gson = new Gson();
                PalmHospitalBean palmHospitalBean = gson.fromJson(data, PalmHospitalBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any non-200 code shows the server message and builds no list, leaving
                        // the RecyclerView without an adapter.
                        if (palmHospitalBean.getCode() != 200) {
                            ToastUtil.showToast(palmHospitalBean.getMsg(), HospitalListActivity.this);
                            return;
                        }
                        // A new layout manager and adapter are built on each successful reply.
                        LinearLayoutManager manager = new LinearLayoutManager(HospitalListActivity.this);
                        PalmHospitalAdapter adapter = new PalmHospitalAdapter(R.layout.item_palm_hos, palmHospitalBean.getData(), HospitalListActivity.this);
                        palmRecView.setLayoutManager(manager);
                        palmRecView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Checked on each tap, so installing WeChat later takes effect
                                // without reopening the screen.
                                if (!wxapi.isWXAppInstalled()) {
                                    ToastUtil.showToast("未安装微信", HospitalListActivity.this);
                                } else {
                                    // position indexes the same data list handed to the adapter,
                                    // so the tapped row's id is sent.
                                    req.userName = palmHospitalBean.getData().get(position).getHospaitalId();
                                    req.miniprogramType = 0;
                                    wxapi.sendReq(req);
                                }
                            }
                        });
                    }
                });

            }

            @Override
            public void failed(IOException e) {
                // A transport failure shows a toast and leaves the list empty.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("网络请求失败", HospitalListActivity.this);
                    }
                });
            }
        }, url, "post", map);
    }
}
