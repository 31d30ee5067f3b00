/*
 * Shows one patient's name, ID number and phone, and below them a list of that patient's
 * registered cards fetched from the server. Callers open it through startFor, which stores the
 * Patient in the intent under "data". initData reads the patient back, fills the three text views
 * and calls fetchCardListData. That method queries the account API and passes the returned cards
 * to the list through setAdapterData. The request's subscription is registered with
 * tasksRepository so that destroy can dispose it, and tapping a card opens CardInfoActivity with
 * that card and the patient.
 */
package com.dalvidex.ehealth_yz.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.api.BaseApi.AccountApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.card.RegisterCardData.QueryParamV3;
import com.dalvidex.ehealth_lib.model.card.RegisterCardData.RegisterCard;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth_yz.ui.patient.di.DaggerPatientComponent;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class PatientDetailActivity extends BaseListActivity<PatientDetailActivity.CardAdapter, RegisterCard> {

    // 展示对象
    private Patient patient;

    // patient info view
    private TextView nameTv;
    private TextView idNoTv;
    private TextView phoneTv;

    @Inject
    Retrofit retrofit;

    @Inject
    TasksRepository tasksRepository;

    @Inject
    AccountPresenter accountPresenter;

    /**
     * Accepts either an Activity or a support Fragment as the caller; for any other BaseView
     * nothing is started. reqCode is returned to the starting Activity's or Fragment's
     * onActivityResult. The Patient is stored as a Serializable extra under "data", the key
     * initData reads back.
     */
    public static <V extends BaseView> void startFor(V curActivity, Patient data, int reqCode){
        Intent  intent = new Intent();
        intent.putExtra("data", data);

        if(curActivity instanceof Activity){
            intent.setClass((Activity) curActivity, PatientDetailActivity.class);
            ((Activity) curActivity).startActivityForResult(intent, reqCode);
        }else if(curActivity instanceof Fragment){
            intent.setClass(((Fragment) curActivity).getActivity(), PatientDetailActivity.class);
            ((Fragment) curActivity).startActivityForResult(intent, reqCode);
        }
    }

    /**
     * Besides returning the title text, this centres the title, so the layout change happens
     * whenever the title is requested.
     */
    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "就诊人详情";
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        DaggerPatientComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_detail;
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is looked up in listAdapter, so it indexes the cards set by the last
                // successful fetch.
                CardInfoActivity.startFor(PatientDetailActivity.this, listAdapter.getItem(position), patient);
            }
        };
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);

        nameTv = (TextView) findView(R.id.patient_detail_name_tv);
        idNoTv = (TextView) findView(R.id.patient_detail_id_tv);
        phoneTv = (TextView) findView(R.id.patient_detail_phone_tv);

        bindClickEvent(findView(R.id.patient_detail_add_card));
    }

    @Override
    protected void initData() {
        patient = (Patient) getIntent().getSerializableExtra("data");

        // If the intent carries no patient, the views stay empty and no card request is sent.
        if(null != patient){
            initPatientView();

            fetchCardListData();
        }
    }

    private void initPatientView() {
        nameTv.setText(patient.getPatientName());
        idNoTv.setText(patient.getPatientID());
        phoneTv.setText(patient.getPatientPhoneNum());
    }

    private void fetchCardListData(){
        showProgress();

        AccountApi accountApi = retrofit.create(BaseApi.AccountApi.class);

        // The query passes empty strings in the first and last positions, the patient's ID, and
        // the ID number of the current user. This requires a logged-in user, because getCurUser()
        // is dereferenced directly.
        Subscription editSub = accountApi.getUserRegisterCardNewList(new QueryParamV3("", patient.getPatientID(), accountPresenter.getCurUser().getIdNo(), ""))
                .compose(Async.<Response<TBody<List<RegisterCard>>>>check(this))
                .subscribe(new AsyncSubscriber<Response<TBody<List<RegisterCard>>>>(this) {
                    @Override
                    public void onNext(Response<TBody<List<RegisterCard>>> response) {
                        // Response code 1 is treated as success and the body's card list replaces
                        // the adapter data. Any other code, for example 0, leaves the list
                        // untouched and shows rspMsg to the user.
                        if(1 == response.getRspCode()){
                            setAdapterData(response.getRspData().getBody());
                        }else{
                            showMsg(response.getRspMsg());
                        }
                    }
                });

        // The subscription is handed to tasksRepository as a lifecycle task, which destroy
        // disposes.
        tasksRepository.addLifeCycleTask(editSub);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()){
        }
    }

    /**
     * Delegates to tasksRepository to dispose the lifecycle tasks, which include the card-list
     * subscription added in fetchCardListData.
     */
    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    /**
     * The card list is fetched in one request with no paging parameter, so there is nothing
     * further to load.
     */
    @Override
    public void onLoadMore() {

    }


    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public CardAdapter getListAdapter() {
        return new CardAdapter(R.layout.view_item_patient_card_swipe);
    }

    /**
     * Binds each RegisterCard into a row of view_item_patient_card_swipe, setting the card number
     * text, the background by card type, the card name and the hospital number.
     */
    public class CardAdapter extends BaseQuickAdapter<RegisterCard, BaseViewHolder> {
        CardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegisterCard item) {
            int bgRes;
            final String cardType = item.getCardType();

            // cardType must not be null here, because a switch on a null String throws
            // NullPointerException.
            switch (cardType){
                // For type "5009" the prefix view is hidden and the patient ID is shown in place
                // of a card number. Every other type shows sbNo as a prefix only when it is
                // non-empty, followed by cardNo.
                case "5009":
                    helper.setVisible(R.id.item_card_no_pre, false);
                    helper.setText(R.id.item_card_no_aft, item.getPatientId());
                    break;
                default:
                    helper.setVisible(R.id.item_card_no_pre, !TextUtils.isEmpty(item.getSbNo()));
                    helper.setText(R.id.item_card_no_pre, item.getSbNo());
                    helper.setText(R.id.item_card_no_aft, item.getCardNo());
                    break;
            }

            // The background is chosen separately from the switch: "1" and "0" each get their own
            // image, and every other type, including "5009", falls through to the generic
            // background.
            if("1".equals(cardType)){
                bgRes = R.mipmap.ic_card_yibao_bg;
            }else if("0".equals(cardType)){
                bgRes = R.mipmap.ic_card_yiliao_bg;
            }else{
                bgRes = R.mipmap.ic_card_other_bg;
            }

            helper.getView(R.id.smContentView).setBackgroundResource(bgRes);

            helper.setText(R.id.item_card_type, item.getCardName());
            helper.setText(R.id.item_hos_num, item.getHosNum());

        }
    }
}
