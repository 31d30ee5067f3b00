/*
 * Shows one examination appointment, identified by the "taskId" extra, and lets the user cancel
 * it. onCreate binds the views, then initData sends the detail request and wires up the check box
 * and cancel button. The adapter is created only after that, which works because every server
 * reply is applied through a Runnable posted to the shared main-thread handler, so it runs after
 * onCreate has returned. A successful detail reply fills the text views and gives the sub-item
 * list to the adapter. A confirmed cancel sends the same taskId to a second endpoint and closes
 * the screen when the server answers code 200.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.adapter.ExaminationDetailsAdapter;
import com.dalnetix.yz.fragment.mine.bean.ExaminationDetailsBean;
import com.dalnetix.yz.fragment.mine.bean.ResultBean;
import com.dalnetix.yz.util.BaseListView;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExaminationDetailsActivity extends AppCompatActivity {
    private CheckBox examinationCheck;
    private TextView examinationName, examinationIdCard, examinationPhone, examinationStatus, examinationPrice, examinationCan, examinationMeal, examinationTime;
    private BaseListView examinationList;
    private TitlebarView examinationBack;
    private Context mContext;
    private ExaminationDetailsAdapter examinationDetailsAdapter;
    private RelativeLayout examGlod;
    /**
     * Sub-items of the booked package. This stays null until a successful detail reply replaces
     * it, and it is kept equal to what the adapter was last given.
     */
    private List<ExaminationDetailsBean.DataDTO.TestItemSubsDTO> testItemSubs;
    /**
     * Created with no Looper argument while the activity is constructed on the main thread.
     * Runnables posted from network callbacks therefore run on the UI thread, where views may be
     * touched.
     */
    Handler handler = new Handler();
    /**
     * Only read by the check box listener and never reassigned in this class, so that listener
     * always compares against false.
     */
    private boolean meal = false;
    /**
     * Read once from the launching intent. Both the detail request and the cancel request send it
     * as their only body field.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_examination_details);
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");

        examinationMeal = findViewById(R.id.examination_meal);
        examinationStatus = findViewById(R.id.examination_status);
        examinationCheck = findViewById(R.id.examination_check);
        examinationTime = findViewById(R.id.examination_time);
        examinationName = findViewById(R.id.examination_name);
        examinationIdCard = findViewById(R.id.examination_idCard);
        examinationPhone = findViewById(R.id.examination_phone);
        examinationPrice = findViewById(R.id.examination_price);
        examinationList = findViewById(R.id.examination_list);
        examinationCan = findViewById(R.id.examination_can);
        examinationBack = findViewById(R.id.examination_back);
        examGlod = findViewById(R.id.auto_history_treatment_hos_gif);

        // Must come after the findViewById calls, because initData immediately uses examGlod,
        // examinationCheck and examinationCan.
        initData();
        // testItemSubs is still null here, because the reply is applied later by a posted
        // Runnable. The adapter starts with that null list and is refilled through
        // reloadDataSource when the reply arrives.
        examinationDetailsAdapter = new ExaminationDetailsAdapter(mContext,testItemSubs);
        examinationList.setAdapter(examinationDetailsAdapter);

        examinationBack.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    private void initData() {
        Map<String, Object> data = new HashMap<>();
        data.put("taskId", taskId);
        // Both the success and the failure path hide the loading overlay again.
        examGlod.setVisibility(View.VISIBLE);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(final String json) throws IOException {
                // Parsing runs on whatever thread delivers the callback. Only the view updates are
                // moved to the main thread through the handler.
                ExaminationDetailsBean examinationDetailsBean = new Gson().fromJson(json, ExaminationDetailsBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        examGlod.setVisibility(View.GONE);
                        LogUtil.e(json + "详情");
                        // A null bean or any code other than 200 leaves every field with its
                        // layout text. The loading overlay has already been hidden at that point.
                        if (examinationDetailsBean != null &&
                                examinationDetailsBean.getCode() == 200) {
                            examinationMeal.setText(examinationDetailsBean.getData().getItemName());
                            // The status arrives as a numeric string. Values other than 0 to 3
                            // match no case and leave the status view unchanged.
                            int status = Integer.parseInt(examinationDetailsBean.getData().getStatus());
                            switch (status) {
                                case 0:
                                    examinationStatus.setText("进行中");
                                    break;
                                case 1:
                                    examinationStatus.setText("未检");
                                    break;
                                case 2:
                                    examinationStatus.setText("在检");
                                    break;
                                case 3:
                                    examinationStatus.setText("已完成");
                                    break;
                            }
                            // Keeps only the first ten characters, the date portion of a longer
                            // date-time string. The value therefore has to be at least ten
                            // characters long.
                            String time = examinationDetailsBean.getData().getAppointmentDate().substring(0, 10);
                            examinationTime.setText(time);
                            // Concatenating with an empty string turns a null name into the text
                            // "null" instead of passing null to setText.
                            examinationName.setText("" + examinationDetailsBean.getData().getName());
                            examinationIdCard.setText(examinationDetailsBean.getData().getCardNo());
                            examinationPhone.setText(examinationDetailsBean.getData().getMobile());
                            examinationPrice.setText("¥" + examinationDetailsBean.getData().getPrice());
                            testItemSubs = examinationDetailsBean.getData().getTestItemSubs();
                            examinationDetailsAdapter.reloadDataSource(testItemSubs);
                        }
                    }
                });
            }

            @Override
            public void failed(final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        examGlod.setVisibility(View.GONE);
                        LogUtil.e(e.toString() + "详情错误");
                        ToastUtil.showToast("加载失败，请检查网络后重试", ExaminationDetailsActivity.this);
                    }
                });
            }
        }, "https://www.health-portal.example/jkyz/examination/getExaminationRecordInfo", "post", data);
        examinationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Because meal is false, an unchecked box hides the item list and a checked box
                // shows it.
                if (isChecked == meal) {
                    examinationList.setVisibility(View.GONE);
                } else {
                    examinationList.setVisibility(View.VISIBLE);
                }
            }
        });
        examinationCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e(taskId + "taskid");
                // A new map is built on each click, carrying the same taskId as the detail
                // request.
                Map<String, Object> data = new HashMap<>();
                data.put("taskId", taskId);
                // The buttons are listed as cancel, then confirm, so position 1 is the confirm
                // button. Position 0 sends nothing.
                new AlertView("温馨提示", "您确定要取消本次预约？操作成功后可在历史预约记录里查看", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            RequstCenter.commantData(new CommanfListener() {
                                @Override
                                public void success(final String json) throws IOException {
                                    final ResultBean resultBean = new Gson().fromJson(json, ResultBean.class);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.e(json + "返参");
                                            // A null parse result shows nothing. Any code other
                                            // than 200 shows the server's message and keeps the
                                            // screen open so the user can try again.
                                            if (resultBean != null) {
                                                if (resultBean.getCode() == 200) {
                                                    ToastUtil.showToast(resultBean.getMsg(), ExaminationDetailsActivity.this);
                                                    examinationDetailsAdapter.notifyDataSetChanged();
                                                    // Closing only after code 200 means the user sees
                                                    // the screen disappear only when the server accepted
                                                    // the cancellation.
                                                    finish();
                                                } else {
                                                    ToastUtil.showToast(resultBean.getMsg(), ExaminationDetailsActivity.this);
                                                }
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void failed(final IOException e) {
                                    // No loading overlay is shown for the cancel request, so
                                    // unlike the detail failure path, this one only logs and shows
                                    // a toast.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.e(e.toString() + "取消错误");
                                            ToastUtil.showToast("取消预约失败，请检查网络后重试", ExaminationDetailsActivity.this);
                                        }
                                    });
                                }
                            }, "https://www.health-portal.example/jkyz/examination/cancelExaminationOrder", "post", data);

                        }
                    }
                }).show();

            }
        });

    }
}
