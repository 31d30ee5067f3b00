/*
 * Lets the user pick a start and end date and fetch a list of their ECG or imaging reports, chosen
 * by the "type" intent extra. The date buttons open a SelectDateDialog, and the picked value is
 * kept in start_time or end_time and shown on the button. The search button checks that both dates
 * are set, then posts them with the user's ID card number to the endpoint that matches type. The
 * reply is parsed with Gson and applied on the UI thread through a Handler, which puts the new
 * listArray into the shared adapter and switches between the list and the no-data view.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.adapter.ECGReportListAdapter;
import com.dalnetix.yz.fragment.home.bean.ECGReportModel;
import com.dalnetix.yz.guidance.SelectDateDialog;
import com.dalnetix.yz.pregtool.DateUtil;
import com.dalnetix.yz.util.BaseListView;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//心电报告查询
public class ECGReportActivity extends AppCompatActivity implements View.OnClickListener {
    private Button startDataBtn;
    private Button endDataBtn;
    private Button confirmBtn;
    /**
     * Selected dates as text from the dialog. They are empty until picked, and the search refuses
     * to send while either one is empty.
     */
    private String start_time;
    private String end_time;
    private BaseListView listView;
    private ECGReportListAdapter ecgReportListAdapter;
    private RelativeLayout gifLoad;
    private RelativeLayout noDataView;
    /**
     * Chooses both the title and the endpoint: "ecgactivity" for ECG reports and "shadomacitvity"
     * for imaging reports. Any other value leaves the title unset and makes the search button do
     * nothing.
     */
    private String type;
    /**
     * Rows shown by the list; replaced by the server's list after each successful search.
     */
    private ArrayList<ECGReportModel.DataBean> listArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_report);
        // Read before initNavi, which picks the title from it.
        type = getIntent().getStringExtra("type");
        gifLoad = findViewById(R.id.ecg_report_hos_gif);
        noDataView = findViewById(R.id.auto_history_treatment_no_data);
        listArray = new ArrayList<>();
        // Start as empty strings so the TextUtils.isEmpty checks in the request methods catch a
        // date that has not been chosen.
        start_time = "";
        end_time = "";
        initNavi();
        initViews();
        // Runs after listArray exists, because the adapter is built around that list.
        initListView();
    }

    private void initViews() {
        startDataBtn = findViewById(R.id.ecg_starttime_btn);
        endDataBtn = findViewById(R.id.ecg_endtime_btn);
        confirmBtn = findViewById(R.id.btn_ecg_search_btn);
        startDataBtn.setOnClickListener(this);
        endDataBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    private void initListView() {
        // The adapter also serves as the row click listener. It takes a mode string, the same kind
        // that is passed again to reloadDataSource after each search.
        ecgReportListAdapter = new ECGReportListAdapter(this, listArray, "ecgactivity");
        listView = findViewById(R.id.listView_ecg_report);
        listView.setAdapter(ecgReportListAdapter);
        listView.setOnItemClickListener(ecgReportListAdapter);
    }

    @Override
    public void onClick(View v) {

        //心电报告查询记录时间
        if (v.getId() == R.id.ecg_starttime_btn | v.getId() == R.id.ecg_endtime_btn) {
            // Preset for the dialog: the date already on the tapped button, or today's date in
            // yyyy-MM-dd when the button is still blank. For example, a fresh screen opens the
            // picker at the current day.
            String birthText = "";
            if (v.getId() == R.id.ecg_starttime_btn) {
                birthText = startDataBtn.getText().toString();
            } else if (v.getId() == R.id.ecg_endtime_btn) {
                birthText = endDataBtn.getText().toString();
            }
            SelectDateDialog datedialog = SelectDateDialog.newInstance("心电报告", TextUtils.isEmpty(birthText) ? DateUtil.getCurrentDate("yyyy-MM-dd") : birthText, 2);
            datedialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View dateView) {
                    // The picked date arrives as the clicked view's tag. The outer v, captured
                    // from the enclosing click, decides which field and button receive it.
                    String name = (String) dateView.getTag();
                    if (v.getId() == R.id.ecg_starttime_btn) {
                        startDataBtn.setText(name);
                        start_time = name;
                    } else if (v.getId() == R.id.ecg_endtime_btn) {
                        endDataBtn.setText(name);
                        end_time = name;
                    }
                }
            }).show(getSupportFragmentManager());
        } else if (v.getId() == R.id.btn_ecg_search_btn) {
            // type must be non-null here, since equals is called on it.
            if (type.equals("ecgactivity")) {
                getEcgDataFromServer();
            } else if (type.equals("shadomacitvity")) {
                getPacesDataFromServer();
            }
        }

    }

    //请求服务器

    private void getPacesDataFromServer() {
        // Both dates must be chosen. The first missing one is reported by a toast and nothing is
        // sent.
        if (TextUtils.isEmpty(start_time)) {
            ToastUtil.showToast("请选择开始时间", ECGReportActivity.this);
            return;
        }
        if (TextUtils.isEmpty(end_time)) {
            ToastUtil.showToast("请选择结束时间", ECGReportActivity.this);
            return;
        }
        // Identifies the patient to the server by the current user's ID card number, sent as idNo.
        String userid = UserController.getCurrentUserInfo().getIdCard();
        // Created here on the main thread, so the Runnables posted below run there and may touch
        // views.
        Handler handler = new Handler();
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", start_time);
        map.put("endTime", end_time);
        map.put("idNo", userid);
        String url = "http://api.health.example/jkyz/pacs/getPacsReportList";
        // The loader is shown before the call, and every path in both callbacks hides it again.
        gifLoad.setVisibility(View.VISIBLE);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                Gson gson = new Gson();
                // Parsed with the same ECGReportModel as the ECG search, so both endpoints must
                // reply in that shape.
                final ECGReportModel bean = gson.fromJson(data, ECGReportModel.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        if (bean.getCode() == 200) {

                            // The field now points to the server's list rather than the one the
                            // adapter was built with, so it is passed back through
                            // reloadDataSource.
                            listArray = bean.getData();
                            // Example: a range with no reports gives size 0, which hides the list
                            // and shows the no-data view; one or more entries do the reverse.
                            if (listArray.size() == 0) {
                                listView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            } else {
                                listView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            // The "shadomactivity" mode string is passed to the adapter for
                            // imaging rows.
                            ecgReportListAdapter.reloadDataSource(listArray, "shadomactivity");
                        } else {
                            // Any code other than 200 keeps the old rows and shows the server's
                            // message.
                            ToastUtil.showToast(bean.getMsg(), ECGReportActivity.this);
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {

                // On a network failure the list is left as it was; the loader is hidden and a
                // network-error toast is shown.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", ECGReportActivity.this);
                    }
                });

            }
        }, url, "post", map);
    }


    /**
     * Same validation, request and reply handling as getPacesDataFromServer. Only the endpoint and
     * the "ecgactivity" mode passed to the adapter differ.
     */
    private void getEcgDataFromServer() {
        if (TextUtils.isEmpty(start_time)) {
            ToastUtil.showToast("请选择开始时间", ECGReportActivity.this);
            return;
        }
        if (TextUtils.isEmpty(end_time)) {
            ToastUtil.showToast("请选择结束时间", ECGReportActivity.this);
            return;
        }
        String userid = UserController.getCurrentUserInfo().getIdCard();
        Handler handler = new Handler();
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", start_time);
        map.put("endTime", end_time);
        map.put("idNo", userid);
        String url = "http://api.health.example/jkyz/xindian/getXinDianReportList";
        gifLoad.setVisibility(View.VISIBLE);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                Gson gson = new Gson();
                final ECGReportModel bean = gson.fromJson(data, ECGReportModel.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        if (bean.getCode() == 200) {

                            listArray = bean.getData();
                            if (listArray.size() == 0) {
                                listView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            } else {
                                listView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            ecgReportListAdapter.reloadDataSource(listArray, "ecgactivity");
                        } else {
                            ToastUtil.showToast(bean.getMsg(), ECGReportActivity.this);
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
                        ToastUtil.showToast("网络错误", ECGReportActivity.this);
                    }
                });

            }
        }, url, "post", map);
    }

    /**
     * Sets the title from type. The left bar button returns RESULT_OK with an empty Intent before
     * finishing.
     */
    private void initNavi() {
        TitlebarView paramView = (TitlebarView) findViewById(R.id.ecg_report_navtitle);
        if (paramView != null) {
            paramView.setTitleSize(20);
            if (type.equals("ecgactivity")) {
                paramView.setTitle("心电报告");
            } else if (type.equals("shadomacitvity")) {
                paramView.setTitle("影像报告");
            }

            paramView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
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
}
