/*
 * Lists internet hospitals fetched from a server, lets the user search them by name, and opens a
 * hospital or platform page. The full list is requested in onResume and again whenever the search
 * box becomes empty. Pressing Enter in the box sends the trimmed text as hospitalName to the same
 * endpoint. Each callback parses the JSON with Gson and posts the UI work to handler, where a code
 * of 200 installs a new layout manager and adapter. Tapping a row or the platform image opens
 * WebListActivity with a URL and a title.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.adapter.InternetHospitalAdapter;
import com.dalnetix.yz.fragment.home.bean.InternetHospitalBean;
import com.dalnetix.yz.util.AES256Util;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//互联网医院界面
public class InternetHospitalActivity extends BaseActivity {


    @BindView(R.id.more_modules_title)
    TitlebarView moreModulesTitle;
    @BindView(R.id.hospital_platform)
    ImageView hospitalPlatform;
    @BindView(R.id.inter_hos_recy)
    RecyclerView interHosRecy;
    @BindView(R.id.inter_hos_search)
    EditText interHosSearch;
    /**
     * The logged-in user's info, or an empty LoginInfoBean when nobody is logged in, so the field
     * is never null though its values may be empty.
     */
    private LoginInfoBean bean;
    /**
     * Created while the activity is being constructed on the main thread, so runnables posted to
     * it run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_hospital);
        ButterKnife.bind(this);
        bean = UserController.isLogin() ? UserController.getCurrentUserInfo() : new LoginInfoBean();
        moreModulesTitle.setTitleSize(18);
        moreModulesTitle.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        interHosSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int KeyCode, KeyEvent event) {
                // Enter sends both a down and an up event, so checking ACTION_UP runs search once
                // per key press.
                if (KeyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//关闭软键盘
                    search();
                }
                // Returning false lets the EditText handle the key as well.
                return false;
            }
        });
        interHosSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings back the full list. Any non-empty edit does nothing
                // until Enter is pressed.
                if (interHosSearch.getText().toString().trim().length() == 0) {
                    getHospital();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first showing after onCreate, so
        // the list is reloaded each time.
        getHospital();
    }

    //获取数据
    public void getHospital() {
        // An empty parameter map asks the endpoint for every hospital, while search() sends a
        // hospitalName filter.
        HashMap<String, Object> paramterMap = new HashMap<>();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String result) throws IOException {
                Log.e("ceshi", result);
                // Parsing happens in the callback before the post, and when the code is not 200
                // the screen keeps its current list with no message.
                InternetHospitalBean internetHospitalBean = new Gson().fromJson(result, InternetHospitalBean.class);
                // The click listener below captures this list, so a tapped position indexes the
                // same data the adapter shows.
                List<InternetHospitalBean.DataBean> data = internetHospitalBean.getData();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (internetHospitalBean.getCode() == 200) {
                            // Each response gets a new layout manager and adapter rather than
                            // refreshing the old ones.
                            LinearLayoutManager manager = new LinearLayoutManager(InternetHospitalActivity.this);
                            InternetHospitalAdapter adapter = new InternetHospitalAdapter(R.layout.item_palm_hos, data, InternetHospitalActivity.this);
                            interHosRecy.setLayoutManager(manager);
                            interHosRecy.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(InternetHospitalActivity.this, WebListActivity.class);
                                    String userId = AES256Util.aesEncrypt(bean.getIdCard());
                                    // WebListActivity receives the page as "webUrl" and its title
                                    // as "type", here the hospital's URL and name.
                                    intent.putExtra("webUrl", data.get(position).getHospitalUrl());
                                    intent.putExtra("type", data.get(position).getHospitalName());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request only shows a toast; the list already on screen stays as
                        // it was.
                        ToastUtil.showToast("网络请求失败，请稍后重试", InternetHospitalActivity.this);
                    }
                });
            }
        }, "http://www.health-portal.example/app/version/getInternetHospital", "post", paramterMap);
    }

    /**
     * Searches by the trimmed text in the box. Empty text shows a prompt asking for a hospital
     * name and sends no request.
     */
    public void search() {
        String id = interHosSearch.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showToast("请输入医院名称", InternetHospitalActivity.this);
        } else {
            Map<String, Object> param = new HashMap<>();
            // Same endpoint as getHospital, narrowed by the hospitalName parameter.
            param.put("hospitalName", id);
            RequstCenter.commantData(new CommanfListener() {
                @Override
                public void success(String result) throws IOException {
                    Log.e("ceshi", result);
                    InternetHospitalBean internetHospitalBean = new Gson().fromJson(result, InternetHospitalBean.class);
                    List<InternetHospitalBean.DataBean> data = internetHospitalBean.getData();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On a code of 200 the results replace the list in the same way as
                            // getHospital does.
                            if (internetHospitalBean.getCode() == 200) {
                                LinearLayoutManager manager = new LinearLayoutManager(InternetHospitalActivity.this);
                                InternetHospitalAdapter adapter = new InternetHospitalAdapter(R.layout.item_palm_hos, data, InternetHospitalActivity.this);
                                interHosRecy.setLayoutManager(manager);
                                interHosRecy.setAdapter(adapter);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent(InternetHospitalActivity.this, WebListActivity.class);
                                        String userId = AES256Util.aesEncrypt(bean.getIdCard());
                                        intent.putExtra("webUrl", data.get(position).getHospitalUrl());
                                        intent.putExtra("type", data.get(position).getHospitalName());
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    });
                }

                @Override
                public void failed(IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("网络请求失败，请稍后重试", InternetHospitalActivity.this);
                        }
                    });
                }
            }, "http://www.health-portal.example/app/version/getInternetHospital", "post", param);
        }

    }

    /**
     * Bound to the platform image by the generated binding, so the id check always matches there.
     */
    @OnClick(R.id.hospital_platform)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.hospital_platform) {
            Intent intent = new Intent(InternetHospitalActivity.this, WebListActivity.class);
            // The user's id card is encrypted with AES256Util and added to the platform URL as
            // idNo, with encryption=1 sent alongside.
            String userId = AES256Util.aesEncrypt(bean.getIdCard());
            intent.putExtra("webUrl", "https://telemed.example:7443/mobile/#/platMain?thirdParty=01&idNo=" + userId + "&encryption=1");
            intent.putExtra("type", "互联网医院平台");
            startActivity(intent);
        }
    }
}
