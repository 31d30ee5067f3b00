/*
 * Shows one registration card of a patient: its type name, a number chosen by card type, and the
 * hospitals linked to it, one hospital name per row. When the card allows it, a footer opens
 * hospital selection. The chosen hospital is posted to the server with card, user and patient
 * data; on success it is added to the list and the caller is told to refresh. Card and patient
 * arrive as Intent extras from startFor, the injected objects come from a per-activity patient
 * component, and the request subscription is tied to the activity lifecycle.
 */
package com.dalvidex.ehealth_yz.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.card.AddCardRelatedHos;
import com.dalvidex.ehealth_lib.model.card.RegisterCardData;
import com.dalvidex.ehealth_lib.model.card.helper.RegisterCardKt;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth_yz.ui.patient.di.DaggerPatientComponent;
import com.dalvidex.ehealth_yz.ui.register.v.HosSelectActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * [ CardInfoActivity.java ]
 * 就诊卡信息
 */

public class CardInfoActivity extends BaseListActivity<CardInfoActivity.CardInfoAdapter, RegisterCardData.Hospital>{

    /**
     * Puts the card under "card" and the patient under "data", the keys initData reads back.
     * Starts with refreshData so the caller receives needRefresh once a hospital has been linked.
     */
    public static void startFor(Activity act, RegisterCardData.RegisterCard card, Patient patient) {
        Intent i = new Intent(act, CardInfoActivity.class);
        i.putExtra("card", card);
        i.putExtra("data", patient);
        act.startActivityForResult(i, AppConstant.ActReqCode.refreshData);
    }

    /**
     * Package-visible rather than private because CardInfoActivity_MembersInjector assigns these
     * fields directly. They stay null until initInjector has run.
     */
    @Inject
    AccountPresenter accountPresenter;
    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;

    private TextView cardTypeTv, cardNoTv;
    /**
     * Both are read from the Intent in initData. The patient must be present for the add request
     * to build its parameters.
     */
    private RegisterCardData.RegisterCard card;
    private Patient patient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_info;
    }

    @Override
    protected String getTitleTx() {
        return "就诊卡详情";
    }

    /**
     * Base injection runs first. Then a fresh component is built from the application's
     * AppComponent and this activity's module. inject(this) resolves to the CardInfoActivity
     * overload, the most specific match, so both inherited and own fields are filled.
     */
    @Override
    protected void initInjector() {
        super.initInjector();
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
        this.patient = (Patient) getIntent().getSerializableExtra("data");
        this.card = (RegisterCardData.RegisterCard) getIntent().getSerializableExtra("card");
        initCardView();
    }

    /**
     * Does nothing when no card was passed, so the list stays empty and no footer is added. This
     * also ensures card is non-null whenever the footer can start an add request.
     */
    private void initCardView() {
        if (card != null) {
            String cardNoStr = null;
            // Card type "1" shows the sbNo above the card number when sbNo is non-empty, e.g. sbNo
            // "A" and card number "B" give "A\nB"; otherwise it shows only the card number. Type
            // "5009" shows the patient id, and any other type shows the card number. A null card
            // type throws NullPointerException, as switching on a null String does.
            switch (card.getCardType()) {
                case "1":
                {
                    String sbNo = card.getSbNo();
                    if (!TextUtils.isEmpty(sbNo)) {
                        cardNoStr = sbNo + "\n" + card.getCardNo();
                    } else {
                        cardNoStr = card.getCardNo();
                    }
                }
                break;
                case "5009":
                    cardNoStr = card.getPatientId();
                    break;
                default:
                    cardNoStr = card.getCardNo();
                    break;
            }
            cardNoTv.setText(cardNoStr);
            cardTypeTv.setText(card.getCardName());

            // The list starts from the card's own hospital list. Later additions are appended one
            // at a time after the server accepts them.
            setAdapterData(card.getHosList());
            //增加关联医院
            if (RegisterCardKt.isCanRelated(card)) {
                // The footer starts HosSelectActivity with selectData, and onActivityResult
                // handles the result.
                View addView = View.inflate(this, R.layout.view_item_add, null);
                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(new Intent(CardInfoActivity.this, HosSelectActivity.class), AppConstant.ActReqCode.selectData);
                    }
                });
                listAdapter.addFooterView(addView);
            }
        }
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Handles only selectData, and only when the returned Intent carries "hosInfo". The result
     * code is not examined, so a null Intent simply does nothing. The extra's hCode and hName
     * become a Hospital passed to the save call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case AppConstant.ActReqCode.selectData: {
                //添加结果
                if (data != null && data.hasExtra("hosInfo")) {
                    AppConstant.IntentHosInfo hosData = (AppConstant.IntentHosInfo) data.getSerializableExtra("hosInfo");
                    saveCardRelatedHosAdd(new RegisterCardData.Hospital(hosData.hCode, hosData.hName));
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Sends one add request built from the hospital code, the card's sbNo, patient id, number,
     * type and name, the current user's id number and session id, and the patient's ID. The list
     * and the result code change only when the response code equals 1. Any other code shows the
     * server message and leaves the list unchanged.
     */
    private void saveCardRelatedHosAdd(final RegisterCardData.Hospital hospital) {
        showProgress();
        Subscription addSub = retrofit.create(BaseApi.AccountApi.class)
                .addUserRegisterCardNew(new AddCardRelatedHos.QueryParam(
                        hospital.getHosCode(),
                        card.getSbNo(),
                        card.getPatientId(),
                        card.getCardNo(),
                        card.getCardType(),
                        card.getCardName(),
                        accountPresenter.getCurUser().getIdNo(),//用户身份证
                        patient.getPatientID(),//就诊人ID
                        accountPresenter.getCurUser().getSessionId()//用户sessionID
                ))
                .compose(Async.check(this))
                .subscribe(new AsyncSubscriber<Response>(this) {
                    @Override
                    public void onNext(Response response) {
                        if (response.getRspCode() != 1) {
                            showMsg(response.getRspMsg());
                        } else {
                            listAdapter.addData(hospital);
                            // needRefresh reaches the activity that called startFor, which asked
                            // with refreshData.
                            CardInfoActivity.this.setResult(AppConstant.ActResCode.needRefresh);
                        }
                    }
                });
        // Registering the subscription lets destroy() have the repository dispose of it with the
        // other lifecycle tasks.
        tasksRepository.addLifeCycleTask(addSub);
    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }


    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        };
    }

    /**
     * Each row uses view_item_list, and convert writes only the hospital name into view_item_tx.
     */
    @Override
    public CardInfoAdapter getListAdapter() {
        return new CardInfoAdapter(R.layout.view_item_list);
    }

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
