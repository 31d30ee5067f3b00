/*
 * Shows two lists of medical records for either the logged-in user or a chosen family member, with
 * a checkbox pair acting as tabs between them. The registered tab posts the person's phone, id
 * card and name to the getRecord endpoint and fills a ListView. The examination tab posts only the
 * id card to the examination-record endpoint and fills a RecyclerView. Both queries share
 * dataBean, the person being viewed, and selectBean, whose id card the hospital-selection button
 * puts in its URL. Network callbacks hand their UI work to the fragment's Handler, and a null
 * member stands for the current user throughout.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.app.Activity;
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
import com.dalnetix.yz.fragment.home.activity.MedicalAppointmentActivity;
import com.dalnetix.yz.fragment.mine.adapter.TreatmentListViewAdapter;
import com.dalnetix.yz.fragment.mine.adapter.WillTreatmentAdapter;
import com.dalnetix.yz.fragment.mine.adapter.WillTreatmentRecyAdapter;
import com.dalnetix.yz.fragment.mine.bean.PatientFamilyBean;
import com.dalnetix.yz.fragment.mine.bean.TreatmentInfoBean;
import com.dalnetix.yz.fragment.mine.bean.WillTreatmentBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clicks from the buttons and from both tab checkboxes all go to onClick, dispatched by view id.
 */
public class WillTreatmentFragment extends BaseFragment implements View.OnClickListener {
    private View treatmentView;
    private ListView lisrView;
    private TreatmentListViewAdapter mineListViewAdapter;
    private Context mComtext;
    private CheckBox registered, examination;
    private LoginInfoBean currentUserInfo;
    private RelativeLayout noExamintion;
    /**
     * Rows of the last successful examination query; each reply replaces this list and builds a
     * fresh adapter for it.
     */
    private List<WillTreatmentBean.DataDTO> data;
    private WillTreatmentAdapter willTreatmentAdapter;
    private RecyclerView willListView;
    private WillTreatmentRecyAdapter willTreatmentRecyAdapter;
    private WillTreatmentBean willTreatmentBean;
    private RelativeLayout gifLoad;
    private RelativeLayout noDataView;
    /**
     * Starts empty so initViews can build the ListView adapter before any reply, and is then
     * replaced by each successful registered query.
     */
    private ArrayList<TreatmentInfoBean.DataBean> listArray;
    private ArrayList<WillTreatmentBean.DataDTO> dataDTOS;
    private Button idd_btn_history_one;
    /**
     * Person whose records are shown; null means the logged-in user. Tab clicks, onResume and the
     * adapter callback all read it, so setting it here or in initWithData carries over to later
     * reloads.
     */
    private PatientFamilyBean.DataBean dataBean;
    PatientFamilyBean.DataBean bean;
    /**
     * Set by every query, so the hospital-selection click has an id card even when dataBean is
     * null.
     */
    private PatientFamilyBean.DataBean selectBean;
    /**
     * No-argument Handler, bound to the looper of the thread that builds the fragment; both
     * request callbacks post through it before touching views.
     */
    Handler handler = new Handler();
    private boolean firstG = false;
/**
 * Records the family member, then reloads the current tab once.
 */
public void reloadDatea(PatientFamilyBean.DataBean bean, boolean isSwi, String position) {
    // Stored first so that onResume and later tab clicks keep querying this member even though
    // initData does not save it itself.
    dataBean = bean;
    LogUtil.e("" + registered.isChecked());
    // An unchecked registered box means the examination tab is active, the same test onResume
    // uses.
    if (!registered.isChecked()) {
         initData(bean);
            lisrView.setVisibility(View.GONE);
            willListView.setVisibility(View.VISIBLE);
        }else {
            initWithData(bean);
    }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        treatmentView = inflater.inflate(R.layout.fragment_will_treatment, container, false);
        mComtext = getActivity();
        lisrView = treatmentView.findViewById(R.id.treatment_listview);
        registered = treatmentView.findViewById(R.id.treatment_registered);
        examination = treatmentView.findViewById(R.id.treatment_examination);
        willListView = treatmentView.findViewById(R.id.will_listview);
        noExamintion = treatmentView.findViewById(R.id.auto_examination_treatment_no_data);
        // Starting checked makes the first onResume take the registered branch and call
        // initWithData.
        registered.setChecked(true);
        Button examinationButton = treatmentView.findViewById(R.id.idd_examination_one);
        examinationButton.setOnClickListener(this);
        // Read once here; initData uses this copy for a null member, while initWithData calls
        // UserController again.
        currentUserInfo = UserController.getCurrentUserInfo();
        registered.setOnClickListener(this);
        examination.setOnClickListener(this);
        gifLoad = treatmentView.findViewById(R.id.auto_will_treatment_hos_gif);
        noDataView = treatmentView.findViewById(R.id.auto_will_treatment_no_data);
        listArray = new ArrayList<>();
        dataDTOS = new ArrayList<>();
        idd_btn_history_one = treatmentView.findViewById(R.id.idd_btn_one);
        idd_btn_history_one.setOnClickListener(this);
        // Both calls must follow the findViewById lines above, since they configure lisrView and
        // willListView directly.
        initViews();
        initTreat();
        // the first request is onResume's
        return treatmentView;
    }

    /**
     * With a null member the current user's id card is sent, and selectBean is filled from the
     * current user, as initWithData(null) does.
     */
    private void initData(PatientFamilyBean.DataBean dataBean) {
        selectBean = dataBean;
        Map<String, Object> map = new HashMap<>();
        // Null member example: the current user's id card becomes cardNo and a new bean carrying
        // only that id card becomes selectBean.
        if (dataBean == null) {
            map.put("cardNo", currentUserInfo.getIdCard());
            selectBean = new PatientFamilyBean.DataBean();
            selectBean.setIdCard(currentUserInfo.getIdCard());
        } else {
            map.put("cardNo", dataBean.getIdCard());
        }
        // Loading view shown before the request; every success and failure path below hides it
        // again.
        gifLoad.setVisibility(View.VISIBLE);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String result) throws IOException {
                // Parsed inside the callback, then all view work is posted to the handler.
                willTreatmentBean = new Gson().fromJson(result, WillTreatmentBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(result + "");
                        gifLoad.setVisibility(View.GONE);
                        // Any code other than 200 only hides the loading view; the list and empty
                        // views keep their previous state.
                        if (willTreatmentBean.getCode() == 200) {
                            data = willTreatmentBean.getData();
                            // A new adapter per reply, so the RecyclerView shows exactly this
                            // reply's rows.
                            willTreatmentRecyAdapter = new WillTreatmentRecyAdapter(mComtext, data);
                            willListView.setAdapter(willTreatmentRecyAdapter);
                            // An empty reply shows noExamintion, not noDataView, so each tab has
                            // its own empty state.
                            if (willTreatmentBean.getData().size() == 0) {
                                willListView.setVisibility(View.GONE);
                                noExamintion.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            } else {
                                willListView.setVisibility(View.VISIBLE);
                                noExamintion.setVisibility(View.GONE);
                                noDataView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {

                // Failure only hides the loading view and shows a toast; the old list stays on
                // screen.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", mComtext);
                    }
                });
            }
        }, "https://www.clinic-portal.example/jkyz/examination/myExaminationRecord4APP", "POST",map);
    }

    private void initTreat() {

        // Vertical, non-reversed layout; without a layout manager the RecyclerView would draw no
        // rows.
        willListView.setLayoutManager(new LinearLayoutManager(mComtext, LinearLayoutManager.VERTICAL, false));

    }

    private void initViews() {
        mineListViewAdapter = new TreatmentListViewAdapter(mComtext, listArray);
        // Whatever position the adapter reports, the callback re-runs the registered query for the
        // current dataBean.
        mineListViewAdapter.setCallBack(new TreatmentListViewAdapter.CallBack() {
            @Override
            public void getResult(int point) {
                initWithData(dataBean);
            }
        });
        lisrView.setAdapter(mineListViewAdapter);
        // The adapter is also the item-click listener, so row clicks are handled inside it.
        lisrView.setOnItemClickListener(mineListViewAdapter);
    }


    /**
     * Stores the member in this.dataBean, so later tab switches, onResume and the reload after a
     * cancel query the same person. Null stands for the logged-in user.
     */
    private void initWithData(PatientFamilyBean.DataBean dataBean) {
        String phone = "";
        String idCard = "";
        String realName = "";
        Map<String, Object> map = new HashMap<>();
        // Saved before building the request, even when null, so switching back to the current user
        // sticks.
        this.dataBean = dataBean;
        if (dataBean == null) {
            phone = UserController.getCurrentUserInfo().getPhone();
            idCard = UserController.getCurrentUserInfo().getIdCard();
            realName = UserController.getCurrentUserInfo().getRealName();
            map.put("phone", phone);
            // The same fixed state value is sent for both the user and a family member.
            map.put("state", "2");
            map.put("idNum", idCard);
            map.put("name", realName);
            selectBean=new PatientFamilyBean.DataBean();
            selectBean.setIdCard(idCard);
        } else {
            selectBean = dataBean;
            map.put("phone", dataBean.getPhone());
            map.put("state", "2");
            map.put("idNum", dataBean.getIdCard());
            map.put("name", dataBean.getName());
        }

        // The two tabs share this loading view, so a reply for one tab hides it while the other
        // may still be loading.
        gifLoad.setVisibility(View.VISIBLE);
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String result) throws IOException {
                TreatmentInfoBean netBean = new Gson().fromJson(result, TreatmentInfoBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        // A non-200 code shows noDataView but leaves lisrView visible with its old
                        // rows.
                        if (netBean.getCode() == 200) {
                            LogUtil.e("count=====" + netBean.getData().size());
                            LogUtil.e("data=====" + result);
                            // The field is replaced, and reloadDataSource then hands the same list
                            // to the adapter, keeping both in step.
                            listArray = netBean.getData();
                            if (listArray.size() == 0) {
                                lisrView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                                noExamintion.setVisibility(View.GONE);
                            } else {
                                lisrView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                                noExamintion.setVisibility(View.GONE);
                            }
                            // Called for the empty case too, so stale rows are cleared from the
                            // adapter.
                            mineListViewAdapter.reloadDataSource(listArray);
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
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
                        ToastUtil.showToast("网络错误", mComtext);
                    }
                });
            }
        }, "https://www.clinic-portal.example/jkyz/12320/getRecord", "post",map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.idd_btn_one:
                Intent intent = new Intent(mComtext, WebListActivity.class);
                // The id card comes from selectBean, set by the latest query; with no query yet
                // run it would still be null.
                intent.putExtra("webUrl", "https://www.clinic-portal.example/jkyz/static/yz/selectHospital.html?userId=" + selectBean.getIdCard());
                intent.putExtra("type", "选择医院");
                ((Activity) mComtext).startActivityForResult(intent, 1);
                break;
            case R.id.idd_examination_one:
                // Opens the appointment screen; the tab state and lists are left unchanged.
                MedicalAppointmentActivity.startExamination(mComtext);
                break;
            case R.id.treatment_examination:
                // Set to true here and false on the registered tab; nothing in this class reads
                // it.
                firstG = true;
                registered.setBackground(mComtext.getResources().getDrawable(R.drawable.shape_btn_can));
                registered.setTextColor(Color.BLACK);
                examination.setBackground(mComtext.getResources().getDrawable(R.drawable.shape_btn_sub));
                examination.setTextColor(Color.WHITE);
                willListView.setVisibility(View.VISIBLE);
                lisrView.setVisibility(View.GONE);
                // Queries the person stored in dataBean, so the member chosen via reloadDatea
                // carries across the tab switch.
                initData(dataBean);
                registered.setChecked(false);
                examination.setChecked(true);
                break;
            case R.id.treatment_registered:
                firstG = false;
                examination.setChecked(false);
                registered.setChecked(true);
                registered.setBackground(mComtext.getResources().getDrawable(R.drawable.shape_btn_sub));
                registered.setTextColor(Color.WHITE);
                examination.setBackground(mComtext.getResources().getDrawable(R.drawable.shape_btn_can));
                examination.setTextColor(Color.BLACK);
                lisrView.setVisibility(View.VISIBLE);
                willListView.setVisibility(View.GONE);
                // Re-runs the registered query, which also writes dataBean back with the same
                // value.
                initWithData(dataBean);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes whichever tab is active on each resume, so returning from the appointment or
        // hospital screens reloads the lists.
        if (!registered.isChecked()) {
            initData(dataBean);
            lisrView.setVisibility(View.GONE);
            willListView.setVisibility(View.VISIBLE);
        } else {
            // Unlike the examination branch, visibility is left to initWithData's reply handler.
            initWithData(dataBean);
        }
    }

}
