/*
 * Shows a list of hospitals loaded once from the server when the screen is created, with a loading
 * view visible while the request runs. The adapter is built over an empty list and also serves as
 * the list's item click listener. The server response is then handed to reloadDataSource on the
 * main thread. A code other than 200 shows the server's message, a network failure shows a generic
 * error, and in every case the loading view is hidden. The title bar's back button returns
 * RESULT_OK.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.adapter.MetropolisListAdapter;
import com.dalnetix.yz.fragment.home.bean.MetropoListBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 列表界面
 */
public class MetropolisRegisListActivity extends AppCompatActivity {

    /**
     * Loading view shown in getMetropolistDataFromServer and hidden again in both the success and
     * failure paths.
     */
    private RelativeLayout gifLoad;

    /**
     * Starts empty so the adapter has a list before any data arrives, and is later replaced by the
     * list from the response.
     */
    private ArrayList<MetropoListBean.DataBean.ListBean> listArray;
    private ListView lisrView;
    private MetropolisListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metropolis_regis_list);
        gifLoad = ((RelativeLayout) findViewById(R.id.metropolis_regis_hos_gif));
        listArray = new ArrayList<MetropoListBean.DataBean.ListBean>();
        initNavi();
        // The adapter must exist before the request starts, because the success callback calls
        // reloadDataSource on it.
        adapter = new MetropolisListAdapter(MetropolisRegisListActivity.this, listArray);
        lisrView = ((ListView) findViewById(R.id.metropolis_regis_listview));
        lisrView.setAdapter(adapter);
        // The adapter itself handles row taps.
        lisrView.setOnItemClickListener(adapter);

        // The request is made only here, so the list is not refreshed when the user comes back to
        // this screen.
        getMetropolistDataFromServer();
    }

    /**
     * 从服务器中获取医院列表
     */
    private void getMetropolistDataFromServer() {
        gifLoad.setVisibility(View.VISIBLE);
        // Created on the main thread during onCreate, so runnables posted from the callbacks
        // update views on the UI thread.
        final Handler handler = new Handler();
        // No parameters are sent; the endpoint returns its full list.
        HashMap<String, Object> paramterMap = new HashMap<String, Object>();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String result) throws IOException {
                // Declared final so the posted Runnable can read it.
                final MetropoListBean bean = new Gson().fromJson(result, MetropoListBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Hidden before the code is checked, so the loading view goes away on both
                        // success and error codes.
                        gifLoad.setVisibility(View.GONE);
                        if (bean.getCode() == 200) {

                            // Replaces the field with the server's list, which is then passed to
                            // the adapter as its new source.
                            listArray = bean.getData().getList();

                            adapter.reloadDataSource(listArray);
                        } else {
                            // Any code other than 200 shows the message text returned by the
                            // server.
                            ToastUtil.showToast(bean.getMsg(), MetropolisRegisListActivity.this);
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
                        // A network failure shows a generic error, and the list keeps whatever it
                        // already held.
                        ToastUtil.showToast("网络错误", MetropolisRegisListActivity.this);
                    }
                });
            }
        }, "http://www.health-portal.example/app/cityRound/getCityRound", "post", paramterMap);
    }

    /**
     * 初始化标题栏
     */
    private void initNavi() {
        // Looked up by id, with a null check that skips the title bar setup when the layout has no
        // such view.
        TitlebarView bar = (TitlebarView) findViewById(R.id.metropolis_regis_list_titleview);
        if (bar != null) {
            bar.setTitleSize(18);
            bar.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }
}
