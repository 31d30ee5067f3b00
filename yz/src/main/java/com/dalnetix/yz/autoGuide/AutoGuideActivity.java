/*
 * Screen listing hospitals for guided triage: on every start it requests the hospital list, shows
 * a loading view and fills the ListView from the parsed reply. The network callback parses the
 * JSON with Gson and posts the UI work through a Handler created in loadData, so list and toast
 * updates run on the thread that started the request. The adapter also serves as the item-click
 * listener. Tapping the top banner opens the hospital search page, and the title bar's left button
 * closes this screen with RESULT_OK.
 */
package com.dalnetix.yz.autoGuide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.autoGuide.adapter.AutoHospAdapter;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 智能导诊医院选择列表类
 */

public class AutoGuideActivity extends AppCompatActivity {
    /**
     * Loading overlay, shown when a request starts and hidden on both success and failure.
     */
    private RelativeLayout gifLoad ;
    private ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_guide);
        // Title bar setup only needs the content view, so it can run before the other views are
        // looked up.
        init();
        listView = (ListView) findViewById(R.id.auto_guide_hop_listView);
        gifLoad = (RelativeLayout)findViewById(R.id.auto_guide_hos_gif);
        //点击跳转到医院搜索页面
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.auto_guide_topbg);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("点击====123");
                Intent intent = new Intent();
                intent.setClass(AutoGuideActivity.this,AutoGuideResultHosActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("加载");
        // Loading here rather than in onCreate refreshes the list each time the screen becomes
        // visible again, such as after returning from the search page.
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("重新加载123");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("重新加载");

    }

    //初始化标题栏
    private void init() {
        TitlebarView viewById = (TitlebarView) findViewById(R.id.auto_guide_hos_nav);
        if (viewById != null) {
            viewById.setTitleSize(20);
            viewById.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    // Returns an empty Intent with RESULT_OK to whichever screen started this one
                    // for a result.
                    setResult(RESULT_OK,intent);
                    AutoGuideActivity.this.finish();
                }

                @Override
                public void rightClick() {
                }
            });
        }
    }
    //初始化数据
    public void loadData() {
        gifLoad.setVisibility(View.VISIBLE);
        // Created here because loadData is called from onStart on the main thread, so the Handler
        // binds to that thread's Looper.
        final Handler handler = new Handler();
        // Sent empty, so the request carries no parameters.
        HashMap<String ,Object> map = new HashMap<String, Object>();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String s) throws IOException {
                LogUtil.e("医院列表"+s);
                Gson gson = new Gson();
                final AutoGuideHosModel model = gson.fromJson(s,AutoGuideHosModel.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        // Only code 200 fills the list; any other code shows the server's message
                        // and leaves the previous list in place.
                        if (model.getCode() == 200){
                            List<AutoGuideHosModel.DataBean> list = model.getData();
                            AutoHospAdapter autoHospAdapter = new AutoHospAdapter(AutoGuideActivity.this,list);
                            listView.setAdapter(autoHospAdapter);
                            //设置监听
                            listView.setOnItemClickListener(autoHospAdapter);
                        }else {
                            ToastUtil.showToast(model.getMsg(),AutoGuideActivity.this);
                        }
                    }
                });
                LogUtil.e("====="+s);
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误",AutoGuideActivity.this);
                    }
                });

            }
        },"http://www.health-guide.example/jkyz/guide/queryHospital","post",map);
    }


}
