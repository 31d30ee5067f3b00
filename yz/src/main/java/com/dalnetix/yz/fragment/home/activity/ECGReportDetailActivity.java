/*
 * Fetches one ECG report by the reportId intent extra and shows it as a list of label and value
 * rows. The request runs when the screen opens, and its reply is parsed with Gson into
 * ECGReportDetailModel. On the UI thread, the reply is turned into one ECGReportDetailBean per
 * entry of titleArray, and the index chooses which field of the reply fills the value. The rows
 * are collected in listArray, and the detail adapter is then reloaded with it.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.home.adapter.ECGReportListDetailAdapter;
import com.dalnetix.yz.fragment.home.bean.ECGReportDetailBean;
import com.dalnetix.yz.fragment.home.bean.ECGReportDetailModel;
import com.dalnetix.yz.fragment.home.bean.ECGReportModel;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//心电报告详情
public class ECGReportDetailActivity extends AppCompatActivity {

    private ECGReportListDetailAdapter ecgReportListdetailAdapter;
    private ArrayList<ECGReportDetailBean> listArray;
    private ListView listView;
    private RelativeLayout gifLoad;
    /**
     * Key of the report to load. When it is empty, no request is sent and the list stays empty.
     */
    private String reportId;
    private ArrayList<ECGReportModel.DataBean> templistArray;
    /**
     * Row labels in display order. Index i here must match branch i in the loop that fills values,
     * so adding, removing or reordering a label needs the same change there.
     */
    public static String[] titleArray = {"机构", "姓名", "性别", "年龄", "申请科室"
            , "床号", "住院号", "申请医师", "心率", "电轴", "房率", "室率", "P波时限",
            "QRS时限", "P-R间期", "Q-T间期", "心电图特征", "心电图诊断", "诊断医生", "审核医生"};

    /**
     * Fixed-size list view of titleArray, used as the row count of the filling loop.
     */
    private List titlelistArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_c_g_report_detail);
        gifLoad = findViewById(R.id.ecg_detail_hos_gif);
        reportId = getIntent().getStringExtra("reportId");
        templistArray = new ArrayList<>();
        listArray = new ArrayList();
        titlelistArray = Arrays.asList(titleArray);
        // The request is started before initListView. Its reply's Runnable is posted to the main
        // thread's queue and cannot run until onCreate returns, and by then listView and the
        // adapter exist.
        initecgdetaildata();
        initListView();
        initNavi();
    }

    private void initListView() {
        ecgReportListdetailAdapter = new ECGReportListDetailAdapter(this, listArray);
        listView = findViewById(R.id.listView_ecg_report_detail);
        listView.setAdapter(ecgReportListdetailAdapter);
    }

    private void initecgdetaildata() {
        if (TextUtils.isEmpty(reportId)) return;
        // Created in onCreate on the main thread, so the Runnables posted below update views
        // there.
        Handler handler = new Handler();
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        String url = "http://api.health.example/jkyz/xindian/getXinDianReportContent";
        gifLoad.setVisibility(View.VISIBLE);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {

                Gson gson = new Gson();
                final ECGReportDetailModel bean = gson.fromJson(data, ECGReportDetailModel.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        // Read before the code check; the getters below are used only when the
                        // code is 200.
                        ECGReportDetailModel.DataBean mudle = bean.getData();
                        if (bean.getCode() == 200) {
                            // One row per label: the 20 labels give 20 rows, each titled from
                            // titleArray and valued from the reply.
                            for (int i = 0; i < titlelistArray.size(); i++) {
                                ECGReportDetailBean model = new ECGReportDetailBean();
                                model.setTitle(titleArray[i]);
                                if (i == 0) {
                                    model.setValue(mudle.getHospitalName());
                                } else if (i == 1) {
                                    model.setValue(mudle.getPatientName());
                                } else if (i == 2) {
                                    model.setValue(mudle.getSex());
                                } else if (i == 3) {
                                    // Non-text fields go through String.valueOf; for example, an
                                    // age of 28 gives the value "28" under 年龄.
                                    model.setValue(String.valueOf(mudle.getAge()));
                                } else if (i == 4) {
                                    model.setValue(mudle.getDepartmentName());
                                } else if (i == 5) {
                                    model.setValue(mudle.getBedNo());
                                } else if (i == 6) {
                                    model.setValue(mudle.getInHos());
                                } else if (i == 7) {
                                    model.setValue(mudle.getApplyDoctor());
                                } else if (i == 8) {
                                    model.setValue(String.valueOf(mudle.getHeartRate()));
                                } else if (i == 9) {
                                    model.setValue(String.valueOf(mudle.getElectrocar()));
                                } else if (i == 10) {
                                    model.setValue(String.valueOf(mudle.getSv1()));
                                } else if (i == 11) {
                                    model.setValue(String.valueOf(mudle.getSv5()));
                                } else if (i == 12) {
                                    model.setValue(String.valueOf(mudle.getP()));
                                } else if (i == 13) {
                                    model.setValue(String.valueOf(mudle.getQrs()));
                                } else if (i == 14) {
                                    model.setValue(String.valueOf(mudle.getPr()));
                                } else if (i == 15) {
                                    model.setValue(String.valueOf(mudle.getQt()));
                                } else if (i == 16) {
                                    model.setValue(mudle.getDescription());
                                } else if (i == 17) {
                                    model.setValue(mudle.getReportDiagnosis());
                                } else if (i == 18) {
                                    model.setValue(mudle.getDiagnosisDoctor());
                                } else if (i == 19) {
                                    model.setValue(mudle.getAuditDoctor());
                                }
                                // Rows are appended, not replaced. The list starts empty, and this
                                // load runs once per onCreate.
                                listArray.add(model);
                            }
                            // After a 200 reply the loop has added one row per label, so the list
                            // is shown.
                            if (listArray.isEmpty()) {
                                listView.setVisibility(View.GONE);
                            } else {
                                listView.setVisibility(View.VISIBLE);
                            }
                            // The adapter gets the same listArray instance it was built with, now
                            // filled.
                            ecgReportListdetailAdapter.reloadDataSource(listArray);
                        } else {
                            // A non-200 reply adds no rows and shows the server's message.
                            ToastUtil.showToast(bean.getMsg(), ECGReportDetailActivity.this);
                        }
                    }
                });

            }

            @Override
            public void failed(IOException e) {

                // On failure the loader is hidden and a network-error toast is shown.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", ECGReportDetailActivity.this);
                    }
                });

            }
        }, url, "post", map);
    }

    /**
     * Unlike the list screen, no title text is set here. The left button returns RESULT_OK with an
     * empty Intent and finishes.
     */
    private void initNavi() {
        TitlebarView paramView = (TitlebarView) findViewById(R.id.ecg_report_detail_navtitle);
        if (paramView != null) {
            paramView.setTitleSize(20);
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
