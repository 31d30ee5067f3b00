/*
 * Shows the details of one past examination appointment, identified by the "taskId" intent extra.
 * onCreate binds the views, starts the detail request in initData, then creates the list adapter
 * and wires the back button. A successful reply fills the package name, the status label, the
 * date, the personal fields and the price, and hands the test items to the adapter through
 * reloadDataSource. A checkbox shows or hides the item list.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.mine.adapter.ExaminationDetailsAdapter;
import com.dalnetix.yz.fragment.mine.bean.ExaminationDetailsBean;
import com.dalnetix.yz.util.BaseListView;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.ToastUtil;
import com.dalnetix.yz.util.TitlebarView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//预约订单记录 历史预约详情
public class TrearmentHistoreDetialActivity extends AppCompatActivity {

    private CheckBox examinationCheck;
    private TextView examinationMeal;
    private TextView examinationStatus;
    private TextView examinationTime;
    private TextView examinationIdCard;
    private TextView examinationName;
    private TextView examinationPhone;
    private TextView examinationPrice;
    private TitlebarView  examinationBack;
    private BaseListView  examinationList;
    private Context mContext;
    private List<ExaminationDetailsBean.DataDTO.TestItemSubsDTO> testItemSubs;
    private ExaminationDetailsAdapter examinationDetailsAdapter;
    /**
     * Initialised along with the activity on the main thread, so result handling posted here
     * updates views on that thread.
     */
    Handler handler=new Handler();
    /**
     * Read from the "taskId" extra and sent unchanged; it is null if the extra is absent.
     */
    private String taskId;
    /**
     * Compared against the checkbox state: unchecked (false) hides the item list, checked shows
     * it.
     */
    private boolean  meal=false;
    private RelativeLayout  treatGlod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trearment_histore_detial);
        mContext=TrearmentHistoreDetialActivity.this;
        taskId = getIntent().getStringExtra("taskId");
        examinationMeal=findViewById(R.id.trearment_meal);
        examinationStatus=findViewById(R.id.trearment_status);

        examinationCheck=findViewById(R.id.trearment_check);
        examinationTime=findViewById(R.id.trearment_time);
        examinationName=findViewById(R.id.trearment_name);
        examinationIdCard=findViewById(R.id.trearment_idCard);
        examinationPhone=findViewById(R.id.trearment_phone);
        examinationPrice=findViewById(R.id.trearment_price);
        examinationList=findViewById(R.id.trearment_list);
        examinationBack=findViewById(R.id.trearment_back);
        treatGlod=findViewById(R.id.auto_history_treatment_hos_gif);
        // Must run after the findViewById calls because it uses treatGlod and examinationCheck.
        initData();
        // The success runnable is posted to the main thread and runs only after onCreate returns,
        // so this adapter already exists when reloadDataSource is called on it.
        examinationDetailsAdapter = new ExaminationDetailsAdapter(mContext, testItemSubs);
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
    private  void  initData(){
        Map<String, Object> param = new HashMap<>();
        param.put("taskId",taskId);
        treatGlod.setVisibility(View.VISIBLE);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                Gson gson = new Gson();
                ExaminationDetailsBean examinationDetailsBean = gson.fromJson(data, ExaminationDetailsBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        treatGlod.setVisibility(View.GONE);
                        LogUtil.e(data+"详情");
                        // A null bean or a code other than 200 leaves every field untouched and
                        // only hides the loading view.
                        if(examinationDetailsBean!=null&&examinationDetailsBean.getCode()==200){
                            examinationMeal.setText(examinationDetailsBean.getData().getItemName());
                            // The status string must be numeric or parseInt throws; codes 0 to 5
                            // map to labels, and any other number leaves the status text
                            // unchanged.
                            int aInt = Integer.parseInt(examinationDetailsBean.getData().getStatus());
                            switch (aInt) {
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
                                case 4:
                                    examinationStatus.setText("已退约");
                                    break;
                                case 5:
                                    examinationStatus.setText("已逾期");
                                    break;
                            }
                            // Keeps the first 10 characters of the appointment date; a shorter
                            // string throws StringIndexOutOfBoundsException.
                            String substring = examinationDetailsBean.getData().getAppointmentDate().substring(0, 10);
                            examinationTime.setText(substring);
                            // String concatenation means a null name is shown as the text "null".
                            examinationName.setText(""+examinationDetailsBean.getData().getName());
                            examinationIdCard.setText(examinationDetailsBean.getData().getCardNo());
                            examinationPhone.setText(examinationDetailsBean.getData().getMobile());
                            // The price is prefixed with the yuan sign, so a price of 120 displays
                            // as ¥120.
                            examinationPrice.setText("¥"+examinationDetailsBean.getData().getPrice());
                            // Also stored in the field, then pushed into the adapter that was
                            // created in onCreate.
                            testItemSubs = examinationDetailsBean.getData().getTestItemSubs();
                            examinationDetailsAdapter.reloadDataSource(testItemSubs);
                        }

                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    // On failure, hides the loading view and shows a network error toast, leaving
                    // the detail fields empty.
                    treatGlod.setVisibility(View.GONE);
                    ToastUtil.showToast("网络错误", mContext);
                    LogUtil.e(e.toString()+"详情错误");
                    }
                });

            }
        }, "http://api.health-portal.example/jkyz/examination/getExaminationRecordInfo", "post", param);
        // Registered right after the request starts, so the toggle works while details are still
        // loading.
        examinationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b==meal){
                    examinationList.setVisibility(View.GONE);
                }else {
                    examinationList.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
