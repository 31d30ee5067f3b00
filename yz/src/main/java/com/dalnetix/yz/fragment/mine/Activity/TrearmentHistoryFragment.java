/*
 * Shows the visit history of the signed-in user or a chosen family member in two tabs. One tab
 * uses a ListView filled from a visit-record request, and the other uses a RecyclerView filled
 * from an examination-history request. The checked state of the registered CheckBox decides which
 * request runs, both in onResume and in reloadDatea, while the two CheckBox click handlers restyle
 * the tabs and reload. Each request builds its parameters from the selected patient, or from the
 * current user when none is given. Its callback then posts the view updates to a Handler. dataBean
 * carries the chosen patient between these calls.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.BaseFragment;
import com.dalnetix.yz.fragment.mine.adapter.TrearmentHistoreAdapter;
import com.dalnetix.yz.fragment.mine.adapter.TrearmentRecyAdapter;
import com.dalnetix.yz.fragment.mine.adapter.TreatmentHistoryAdapter;
import com.dalnetix.yz.fragment.mine.bean.PatientFamilyBean;
import com.dalnetix.yz.fragment.mine.bean.TrearmentHistoreBean;
import com.dalnetix.yz.fragment.mine.bean.TreatmentInfoBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 描述：我的就诊历史
 */
public class TrearmentHistoryFragment  extends BaseFragment implements View.OnClickListener{
    /**
     * Root view inflated in onCreateView; its context is kept in mComtext for adapters, intents
     * and toasts.
     */
    private View historyView;
    private TreatmentHistoryAdapter mineListViewAdapter;
    private Context mComtext;
    private LoginInfoBean currentUserInfo;
    private ListView lisrView;

    private Button idd_btn_history_one;
    /**
     * Rows shown by the ListView adapter; each successful visit-record response replaces this list
     * as a whole.
     */
    private ArrayList<TreatmentInfoBean.DataBean> listArray;
    /**
     * Patient used by the latest request. Once a request has started it is not null, because a
     * null argument is replaced by a new bean holding the current user's ID card. The
     * hospital-selection button reads that ID card.
     */
    private  PatientFamilyBean.DataBean selectBean ;
    private RelativeLayout gifLoad;
    private RelativeLayout noDataView;
    /**
     * Built with no looper argument, so it posts to the thread that constructs the fragment. The
     * network callbacks use it to run their view changes there.
     */
    Handler handler = new Handler();
    private ArrayList<TrearmentHistoreBean.DataDTO> dataDTOS;
    /**
     * Rows for the RecyclerView; a new TrearmentRecyAdapter is built around it on every
     * examination response.
     */
    private List<TrearmentHistoreBean.DataDTO> data;
    private TrearmentHistoreAdapter trearmentHistoreAdapter;
    private RecyclerView treatmentList;
    /**
     * Checked means the visit-record tab is active; unchecked, the default, means the examination
     * tab.
     */
    private CheckBox historyRegistered;
    private CheckBox historyExamination;
    private RelativeLayout viewById;
    private TrearmentRecyAdapter trearmentRecyAdapter;
    private boolean firstG = false;
    private List<TrearmentHistoreBean.DataDTO> dataDTOS1;
    /**
     * Patient last passed to reloadDatea, reused by onResume and by both tab clicks; null means
     * the current user.
     */
    private PatientFamilyBean.DataBean dataBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("什么嘛玩意");
    }
    /**
     * Stores the patient so later resumes and tab clicks keep it, then reloads whichever tab is
     * active. It dereferences historyRegistered, so it needs onCreateView to have run first.
     */
    public void reloadDatea(PatientFamilyBean.DataBean item ,boolean data) {
        this.dataBean = item;
        LogUtil.e(historyRegistered.isChecked()+"");
        // On the examination tab the RecyclerView is shown and the ListView hidden right away,
        // before the response arrives.
        if (!historyRegistered.isChecked()) {
            initData(item);
            treatmentList.setVisibility(View.VISIBLE);
            lisrView.setVisibility(View.GONE);

        }else {
            initWithData (item);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        historyView = inflater. inflate( R.layout.fragment_trearment_history, container,false);
        mComtext = historyView.getContext();
        // Snapshot of the user read once here. initData's fallback and the examination booking
        // link use it, whereas initWithData reads UserController again on each call.
        currentUserInfo = UserController.getCurrentUserInfo();
        lisrView = historyView.findViewById( R.id.treatment_history_listview);
        treatmentList = historyView.findViewById( R.id.trearment_listview);
        gifLoad = historyView.findViewById( R.id.auto_history_treatment_hos_gif);
        noDataView = historyView.findViewById( R.id.auto_history_treatment_no_data);
        historyRegistered = historyView.findViewById( R.id.treatment_history_registered);
        historyExamination = historyView.findViewById( R.id.treatment_history_examination);
        viewById = historyView.findViewById( R.id.auto_history_examination_no_data);
       Button idd_btn_examination_one = historyView.findViewById( R.id.idd_btn_examination_one);
        idd_btn_examination_one.setOnClickListener(this);
        historyRegistered.setOnClickListener(this);
        historyExamination.setOnClickListener(this);
        listArray = new ArrayList<>();
        dataDTOS = new ArrayList<>();
        idd_btn_history_one = historyView.findViewById(R.id.idd_btn_history_one);
        idd_btn_history_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mComtext, WebListActivity.class);
                // Appends the ID card of selectBean, so it relies on a load having set selectBean
                // first. The page is started with request code 1.
                intent.putExtra("webUrl", "http://www.health-records.example/jkyz/static/yz/selectHospital.html" + "?userId=" + selectBean.getIdCard());
                intent.putExtra("type", "选择医院");
                startActivityForResult(intent,1);
            }
        });
        initViews();
        initTreat();
        // the first request is onResume's
        return historyView;
    }

    private void initTreat() {
        // Vertical, non-reversed layout; the adapter is attached later, when the first examination
        // response arrives.
        treatmentList.setLayoutManager(new LinearLayoutManager(mComtext,RecyclerView.VERTICAL,false));
    }


    /**
     * 初始化
     */
    private void initViews() {
        //1.2 初始化listView适配器
        mineListViewAdapter = new TreatmentHistoryAdapter(mComtext,listArray);
        // The same adapter object serves as the item click listener, so row taps are handled by
        // the adapter.
        lisrView.setAdapter(mineListViewAdapter);
        //1.3 设置listView的点击监听
        lisrView.setOnItemClickListener(mineListViewAdapter);
    }
    /**
     * Loads visit records for the given patient into the ListView. The request sends phone, idNum
     * and name, and sends state blank in both branches.
     */
    private void initWithData(PatientFamilyBean.DataBean item) {
        Map<String,Object> map = new HashMap<String, Object>();

        selectBean = item;
        // With no patient, the fields come from a fresh read of UserController. A new bean with
        // only the ID card is then stored, so later reads of selectBean's ID card have a value.
        if (selectBean ==null) {
            String phone = UserController.getCurrentUserInfo().getPhone();
            String idCard = UserController.getCurrentUserInfo().getIdCard();
            String name = UserController.getCurrentUserInfo().getRealName() ;
            map.put("phone", phone);
            map.put("state", "");
            map.put("idNum",idCard);
            map.put("name",name);
            selectBean = new PatientFamilyBean.DataBean();
            selectBean.setIdCard(idCard);
        }else {
            map.put("phone", selectBean.getPhone());
            map.put("state", "");
            map.put("idNum",selectBean.getIdCard());
            map.put("name",selectBean.getName());
        }

        // The loading indicator stays visible until the success or failure callback hides it.
        gifLoad.setVisibility(View.VISIBLE);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(final String responseString) throws IOException {
                Gson gson = new Gson();
                // JSON parsing runs on the callback's thread; only the view work below is posted
                // to the handler.
                final TreatmentInfoBean netBean = gson.fromJson(responseString,TreatmentInfoBean.class);
                handler.post(new Runnable() {
                    public void run() {
                        gifLoad.setVisibility(View.GONE);

                        // A code of 200 counts as success. Any other code shows the no-data view
                        // and leaves the current rows unchanged.
                        if (netBean.getCode() == 200) {
                            listArray = netBean.getData();
                            // Both branches hide the examination empty view, so only one empty
                            // state is visible while this tab is active.
                            if (listArray.size() == 0) {
                                lisrView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                                viewById.setVisibility(View.GONE);
                            }else {
                                lisrView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                                viewById.setVisibility(View.GONE);

                            }

                            // listArray now points to the new response list, so it is passed to
                            // the adapter explicitly rather than relying on the list given at
                            // construction.
                            mineListViewAdapter.reloadDataSource(listArray);
                        }else {
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", mComtext);

                    }
                });
            }
        } ,"http://www.health-records.example/jkyz/12320/getRecord","post",map);
    }

    /**
     * Loads examination history for the given patient into the RecyclerView, sending only the ID
     * card as cardNo. It falls back to the currentUserInfo snapshot when the argument is null.
     */
    public  void initData(PatientFamilyBean.DataBean item) {

        selectBean =item;
        Map<String,Object> map = new HashMap<String, Object>();
        if (selectBean ==null) {
            map. put("cardNo", currentUserInfo.getIdCard());
            selectBean = new PatientFamilyBean.DataBean();
            selectBean.setIdCard(currentUserInfo.getIdCard());
        }else {
            map. put("cardNo", selectBean.getIdCard());
        }
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(final String responseString) throws IOException {
                Gson gson = new Gson();
                final TrearmentHistoreBean trearmentHistoreBean = gson.fromJson(responseString, TrearmentHistoreBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(responseString+"历史记录");
                        data = trearmentHistoreBean.getData();
                        // A missing data array is treated as an empty list, so the size check and
                        // the adapter always get a list.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // A new adapter is created and set on each response instead of updating
                        // the old one.
                        trearmentRecyAdapter = new TrearmentRecyAdapter(mComtext, data);
                        treatmentList.setAdapter(trearmentRecyAdapter);
                        gifLoad.setVisibility(View.GONE);
                        // Zero rows hides the list and shows the examination empty view. For
                        // example, an empty data array takes this branch, while three rows show
                        // the list and hide both empty views.
                        if (data.size()==0){
                            treatmentList.setVisibility(View.GONE);
                            viewById.setVisibility(View.VISIBLE);
                            noDataView.setVisibility(View.GONE);
                        }else {
                            treatmentList.setVisibility(View.VISIBLE);
                            viewById.setVisibility(View.GONE);
                            noDataView.setVisibility(View.GONE);
                        }
                    }
                });
            }
            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    public void run() {
                        // Hides the loading indicator, which may have been shown by an earlier
                        // visit-record request.
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", mComtext);
                    }
                });
            }
        }, "http://www.health-records.example/jkyz/examination/myExaminationHistoryRecord4APP", "post", map);
    }

    @Override
    public void onClick(View view) {
        // Three views route here: the examination booking button and the two tab CheckBoxes.
        switch (view.getId()) {
            case R.id.idd_btn_examination_one:
                Intent intent = new Intent( mComtext, WebListActivity.class);
                // The token is URL-encoded before being appended as a query parameter. The other
                // values come from the signed-in user, not the selected patient.
                String encode = URLEncoder.encode(currentUserInfo.getToken());
                intent.putExtra( "webUrl",  "http://www.health-records.example/yytj#/appointmentHome?userId="+currentUserInfo.getIdCard()+"&name="+currentUserInfo.getRealName()+
                        "&phone="+currentUserInfo.getPhone()+"&idCard="+currentUserInfo.getIdCard()+"&token="+encode);
                intent.putExtra( "type", "预约体检");
                // Started from the context with no result expected, unlike the hospital-selection
                // page.
                mComtext.startActivity(intent);
                break;
            // Selecting the registered tab swaps the two tabs' backgrounds and text colours, shows
            // the ListView and requests visit records.
            case R.id.treatment_history_registered:
                firstG = false;
                historyRegistered.setBackground(getResources().getDrawable(R.drawable.shape_btn_sub));
                historyRegistered.setTextColor(Color.WHITE);
                historyExamination.setBackground(getResources().getDrawable(R.drawable.shape_btn_can));
                historyExamination.setTextColor(Color.BLACK);
                lisrView.setVisibility(View.VISIBLE);
                treatmentList.setVisibility(View.GONE);
                viewById.setVisibility(View.GONE);
                initWithData(dataBean);
                // A CheckBox toggles itself before its click listener runs, so both states are set
                // explicitly here. Without this, tapping the already active tab would uncheck it
                // and the next resume would load the wrong tab.
                historyRegistered.setChecked(true);
                historyExamination.setChecked(false);
                break;
            case R.id.treatment_history_examination:
                // Mirrors the registered case, showing the RecyclerView and hiding the visit empty
                // view before the examination request.
                firstG = true;
                historyRegistered.setBackground(getResources().getDrawable(R.drawable.shape_btn_can));
                historyExamination.setBackground(getResources().getDrawable(R.drawable.shape_btn_sub));
                historyRegistered.setTextColor(Color.BLACK);
                historyExamination.setTextColor(Color.WHITE);
                lisrView.setVisibility(View.GONE);
                treatmentList.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                initData(dataBean);
                // Forces the examination tab on and the registered tab off, whatever the tap
                // toggled.
                historyExamination.setChecked(true);
                historyRegistered.setChecked(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onCreateView, so it also makes the first request. At that point dataBean
        // is still null unless reloadDatea ran earlier, so the current user's data loads.
        if (!historyRegistered.isChecked()) {
            initData(dataBean);
            treatmentList.setVisibility(View.VISIBLE);
            lisrView.setVisibility(View.GONE);
        }else {
            initWithData (dataBean);
        }

    }
}
