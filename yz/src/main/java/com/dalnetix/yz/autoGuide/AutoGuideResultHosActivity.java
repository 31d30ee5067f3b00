/*
 * Searches hospitals by name as the user types. Each edit of the text field sends the field's full
 * text as "hosName" to the queryHospital endpoint. The reply is parsed with Gson off the view
 * thread, then applied to the list, the loading overlay and the empty-result placeholder through a
 * Handler on the main thread. A shared counter, latestRequestId, tags every request so that only
 * the newest request's reply or failure updates the screen. The cancel button returns RESULT_OK
 * and closes the screen.
 */
package com.dalnetix.yz.autoGuide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.autoGuide.adapter.AutoHospAdapter;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智能导诊医院搜索类
 */

public class AutoGuideResultHosActivity extends AppCompatActivity {

    private RelativeLayout placerOut;
    private RelativeLayout gifLoad;
    private ListView listView;
    private EditText editText;
    private TextView cancleBtn;
    /**
     * Counter of searches started, beginning at 0, so the first request gets id 1. It is only
     * written in loadData and only read in Runnables posted back to the same thread, so no locking
     * is needed.
     */
    private int latestRequestId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_guide_result_hos);
        placerOut = (RelativeLayout)findViewById(R.id.placer_out);
        gifLoad = (RelativeLayout)findViewById(R.id.auto_guide_hos_gif);
        listView = (ListView) findViewById(R.id.auto_guide_hop_listView);
        editText = (EditText)findViewById(R.id.edite_text);
        cancleBtn = (TextView)findViewById(R.id.auto_result_cancle);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Cancelling returns RESULT_OK with an empty Intent to the caller before closing.
                setResult(RESULT_OK,intent);
                AutoGuideResultHosActivity.this.finish();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole field is read rather than the changed range. Every edit, including
                // deleting down to an empty string, sends a new search, so an empty name is also
                // sent.
                String name = editText.getText().toString();
                loadData(name);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //初始化数据
    public void loadData(String name) {
        gifLoad.setVisibility(View.VISIBLE);
        // Example: typing "a" then "ab" starts requests 1 and 2. If reply 1 arrives after reply 2,
        // its check finds 1 != 2 and drops it, so the older results never overwrite the newer
        // ones.
        final int requestId = ++latestRequestId;
        // Created on the calling thread, the main thread from the text watcher, so the posted
        // Runnables update views there.
        final Handler handler = new Handler();
        Map<String , Object> params = new HashMap<>();
        // The search term goes under the key "hosName". An empty string is sent as is, not left
        // out.
        params.put("hosName",name);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String s) throws IOException {
                Gson gson = new Gson();
                // Parsing happens on whatever thread RequstCenter calls back on. Only the finished
                // model is handed to the Runnable.
                final AutoGuideHosModel model = gson.fromJson(s,AutoGuideHosModel.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A stale reply returns before hiding the overlay, because a newer request
                        // is still pending and will hide it itself.
                        if (requestId != latestRequestId) {
                            return;
                        }
                        gifLoad.setVisibility(View.GONE);
                        // Codes other than 200 leave the previous results and placeholder state in
                        // place and only show the server message.
                        if (model.getCode() == 200){
                            List<AutoGuideHosModel.DataBean> list = model.getData();
                            //判断结果是否为空
                            if (list.size() == 0){
                                placerOut.setVisibility(View.VISIBLE);
                            }else {
                                placerOut.setVisibility(View.GONE);
                            }
                            // A new adapter is built for each successful reply and replaces the
                            // old list. The same adapter also serves as the item click listener.
                            AutoHospAdapter autoHospAdapter = new AutoHospAdapter(AutoGuideResultHosActivity.this,list);
                            listView.setAdapter(autoHospAdapter);
                            //设置监听
                            listView.setOnItemClickListener(autoHospAdapter);
                        }else {
                            ToastUtil.showToast(model.getMsg(),AutoGuideResultHosActivity.this);
                        }
                    }
                });
                LogUtil.d("====="+s);
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The same staleness check applies to failures, so an error from an old
                        // request neither toasts nor hides the overlay while a newer search is
                        // still running.
                        if (requestId != latestRequestId) {
                            return;
                        }
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误",AutoGuideResultHosActivity.this);
                    }
                });

            }
        },"http://www.health-guide.example/jkyz/guide/queryHospital","post",params);
    }
}
