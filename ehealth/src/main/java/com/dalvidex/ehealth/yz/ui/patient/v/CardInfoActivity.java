/*
 * Shows one registered card for a patient: the card number and card name at the top and a list of
 * its related hospitals below, all taken from the card passed in through startFor. initInjector
 * builds a PatientComponent for this activity, bindView finds the two text views, and initData
 * reads the intent extras and fills the screen. When a hospital comes back with the selectData
 * request code, the activity sends an add request. On success it appends the hospital to the list
 * and sets the needRefresh result for its caller.
 */
package com.dalvidex.ehealth.yz.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.card.AddCardRelatedHos;
import com.dalvidex.ehealth.lib.model.card.RegisterCardData;
import com.dalvidex.ehealth.lib.model.card.helper.RegisterCardKt;
import com.dalvidex.ehealth.lib.model.patient.Patient;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth.yz.ui.patient.di.DaggerPatientComponent;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * Rows are RegisterCardData.Hospital items, and the base list activity gets its layout manager and
 * adapter from getListLayoutMgt and getListAdapter.
 */
public class CardInfoActivity extends BaseListActivity<CardInfoActivity.CardInfoAdapter
        , RegisterCardData.Hospital> {

    /**
     * Package-private so CardInfoActivity_MembersInjector, in the same package, can assign it
     * directly; it supplies the current user's id number and session id for the add request.
     */
    @Inject
    AccountPresenter accountPresenter;
    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;
    private TextView cardTypeTv;
    private TextView cardNoTv;

    /**
     * Both fields are set from intent extras in initData. A null card makes initCardView do
     * nothing, and saveCardRelatedHosAdd reads both fields.
     */
    private RegisterCardData.RegisterCard card;
    private Patient patient;

    /**
     * The extra keys must match the ones initData reads, "card" and "data". The refreshData
     * request code lets the caller match the needRefresh result this screen may set.
     */
    public static void startFor(Activity act, RegisterCardData.RegisterCard card
            , Patient patient) {
        Intent intent = new Intent(act, CardInfoActivity.class);
        intent.putExtra("card", card);
        intent.putExtra("data", patient);
        act.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {

        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        };
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_info;
    }

    @Override
    protected String getTitleTx() {
        return "就诊卡详情";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // A new component is built on every call, so the Toast, Activity and TasksRepository it
        // caches belong to this activity alone.
        DaggerPatientComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule()).build().inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        cardTypeTv = (TextView) findView(R.id.card_info_type);
        cardNoTv = (TextView) findView(R.id.card_info_no);
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null for a missing key, which leaves the field null.
        this.patient = (Patient) getIntent().getSerializableExtra("data");
        this.card = (RegisterCardData.RegisterCard) getIntent().getSerializableExtra("card");

        initCardView();
    }

    private void initCardView() {

        if (card != null) {

            String cardNoStr;
            String sbNo;
            // The card type must not be null, because switching on a null String throws
            // NullPointerException. For type "1" with sbNo "A1" and card number "B2", the text is
            // "A1\nB2" on two lines; with an empty sbNo it is just "B2".
            switch (card.getCardType()){
                case "1" :
                    sbNo = card.getSbNo();
                    if (!TextUtils.isEmpty(sbNo)){
                        cardNoStr = sbNo +"\n"+card.getCardNo();
                    }else {
                        cardNoStr = card.getCardNo();
                    }
                    break;
                // For this type the patient id is shown where the card number would go.
                case "5009" :
                    cardNoStr = card.getPatientId();
                    break;
                default :
                    cardNoStr = card.getCardNo();
                    break;
            }

            cardNoTv.setText(cardNoStr);
            cardTypeTv.setText(card.getCardName());

            // Fills the list with the card's related hospitals through the base class.
            super.setAdapterData(card.getHosList());

            // The add footer is shown only when RegisterCardKt.isCanRelated allows it for this
            // card.
            if (RegisterCardKt.isCanRelated(card)) {
                View addView = View.inflate(this, R.layout.view_item_add, null);
                addView.setOnClickListener(v -> {
                });
                listAdapter.addFooterView(addView);
            }
        }
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only selectData is handled. Other request codes, and results with no data or no
        // "hosInfo" extra, are ignored.
        switch (requestCode) {
            case AppConstant.ActReqCode.selectData:
                if (data != null && data.hasExtra("hosInfo")) {
                    AppConstant.IntentHosInfo hosData = data.getParcelableExtra("hosInfo");
                    saveCardRelatedHosAdd(new RegisterCardData.Hospital(hosData.hCode,
                            hosData.hName));
                }
                break;
            default:
        }
    }

    private void saveCardRelatedHosAdd(RegisterCardData.Hospital hospital) {

        showProgress();

        // The request carries the hospital code, the card's fields, the current user's id number
        // and session id, and the patient id, so card, patient and a current user must all be
        // present before this runs.
        Subscription addSub = retrofit.create(BaseApi.AccountApi.class)
                .addUserRegisterCardNew(new AddCardRelatedHos.QueryParam(hospital.getHosCode()
                        , card.getSbNo(), card.getPatientId(), card.getCardNo(), card.getCardType()
                        , card.getCardName(), accountPresenter.getCurUser().getIdNo()
                        , patient.getPatientID(), accountPresenter.getCurUser().getSessionId())
                )
                .compose(Async.check(this))
                .subscribe(new AsyncSubscriber<Response>(this) {
                    @Override
                    public void onNext(Response response) {

                        // Any response code other than 1 shows the server message and leaves both
                        // the list and the activity result unchanged.
                        if (response.getRspCode() != 1) {
                            showMsg(response.getRspMsg());
                            return;
                        }
                        listAdapter.addData(hospital);
                        // Tells the screen that called startFor to reload. The result stays set
                        // even if a later add fails.
                        setResult(AppConstant.ActResCode.needRefresh);
                    }
                });

        // Registering the subscription lets destroy dispose of it together with the other
        // lifecycle tasks.
        tasksRepository.addLifeCycleTask(addSub);
    }

    @Override
    public void destroy() {
        // Disposes of the lifecycle tasks in the injected repository, which include any add
        // request registered above.
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public CardInfoAdapter getListAdapter() {
        // Each row uses view_item_list and shows only the hospital name, as set in convert.
        return new CardInfoAdapter(R.layout.view_item_list);
    }

    /**
     * Binds each hospital's name into view_item_tx; it keeps no state of its own beyond the base
     * adapter's data.
     */
    class CardInfoAdapter extends BaseQuickAdapter<RegisterCardData.Hospital, BaseViewHolder> {

        CardInfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegisterCardData.Hospital item) {

            helper.setText(R.id.view_item_tx, item.getHosName());
        }
    }
}
