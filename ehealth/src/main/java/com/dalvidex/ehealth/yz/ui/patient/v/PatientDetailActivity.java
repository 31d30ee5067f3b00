/*
 * Shows one patient's name, ID and phone number and lists that patient's registered cards.
 * startFor passes the Patient in the "data" extra. initData reads it back, fills the header and
 * then requests the card list. The card list is requested only when that extra is present. The
 * base list activity builds the RecyclerView from getListLayoutMgt and getListAdapter. The request
 * result fills the adapter through setAdapterData, and tapping a row opens CardInfoActivity for
 * that card.
 */
package com.dalvidex.ehealth.yz.ui.patient.v;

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

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.base.BaseView;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.card.RegisterCardData;
import com.dalvidex.ehealth.lib.model.patient.Patient;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth.yz.ui.patient.di.DaggerPatientComponent;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class PatientDetailActivity extends BaseListActivity<PatientDetailActivity.CardAdapter, RegisterCardData.RegisterCard> {

    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    AccountPresenter accountPresenter;

    /**
     * Set once in initData from the intent. It is null when the extra was missing, and then the
     * header stays empty and no request is made.
     */
    private Patient patient;

    private TextView nameTv;
    private TextView idNoTv;
    private TextView phoneTv;

    /**
     * Only an Activity or a support Fragment can start this screen. Any other BaseView falls
     * through both branches and nothing is launched. ReqCode comes back to the caller in
     * onActivityResult.
     */
    public static <V extends BaseView> void startFor(V view, Patient patient, int ReqCode) {
        Intent intent = new Intent();

        // The "data" key must match the one read in initData, or the screen opens with no patient.
        intent.putExtra("data", patient);

        if (view instanceof Activity) {
            intent.setClass((Activity) view, PatientDetailActivity.class);
            ((Activity) view).startActivityForResult(intent, ReqCode);
        } else if (view instanceof Fragment) {
            intent.setClass(((Fragment) view).getActivity(), PatientDetailActivity.class);
            ((Fragment) view).startActivityForResult(intent, ReqCode);
        }
    }

    @Override
    protected String getTitleTx() {
        // Centers the toolbar title as a side effect of supplying the title text.
        setTitleInCenter();
        return "就诊人详情";
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        // Both the app-wide component and this activity's module are needed before inject fills
        // retrofit, tasksRepository and accountPresenter. The injection has to run before initData
        // uses those fields.
        DaggerPatientComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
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
                // Passes the tapped card, looked up by adapter position, together with the patient
                // whose cards are shown.
                CardInfoActivity.startFor(PatientDetailActivity.this,
                        listAdapter.getItem(position),
                        patient);
            }
        };
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The super call must run first so the base list views exist before this screen's own
        // views are looked up.
        super.bindView(savedInstanceState);

        nameTv = findView(R.id.patient_detail_name_tv);
        idNoTv = findView(R.id.patient_detail_id_tv);
        phoneTv = findView(R.id.patient_detail_phone_tv);

        bindClickEvent(findView(R.id.patient_detail_add_card));
    }

    @Override
    protected void initData() {
        patient = (Patient) getIntent().getSerializableExtra("data");

        if (patient != null) {
            // The header is filled before the request starts, so the patient's details show while
            // the card list loads.
            initPatientView();

            fetchCardListData();
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onLoadMore() {
        //do nothing
    }

    private void initPatientView() {
        nameTv.setText(patient.getPatientName());
        idNoTv.setText(patient.getPatientID());
        phoneTv.setText(patient.getPatientPhoneNum());
    }

    private void fetchCardListData() {
        showProgress();

        // Builds the query from the patient's ID and the logged-in user's ID number, with the
        // other two fields left empty. Async.check then wraps the call with this view before the
        // subscription starts.
        Subscription editSub = retrofit.create(BaseApi.AccountApi.class)
                .getUserRegisterCardNewList(new RegisterCardData.QueryParamV3("", patient.getPatientID(), accountPresenter.getCurUser().getIdNo(), ""))
                .compose(Async.<Response<TBody<List<RegisterCardData.RegisterCard>>>>check(this))
                .subscribe(new AsyncSubscriber<Response<TBody<List<RegisterCardData.RegisterCard>>>>(this) {
                    @Override
                    public void onNext(Response<TBody<List<RegisterCardData.RegisterCard>>> response) {
                        // A response code of 1 counts as success. The body list then replaces the
                        // adapter data. Any other code only shows the server's message, and the
                        // list is left as it was.
                        if (response.getRspCode() == 1) {
                            setAdapterData(response.getRspData().getBody());
                        } else {
                            showMsg(response.getRspMsg());
                        }
                    }
                });

        // The subscription is handed to tasksRepository as a lifecycle task instead of being kept
        // in a field here.
        tasksRepository.addLifeCycleTask(editSub);
    }

    @Override
    protected void onSingleClick(@NonNull View view) {
        view.getId();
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
     * Binds one RegisterCard to a swipe row. It picks the card-number text and the background from
     * the card type.
     */
    public class CardAdapter extends BaseQuickAdapter<RegisterCardData.RegisterCard, BaseViewHolder> {

        CardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, RegisterCardData.RegisterCard item) {
            // Switching on a String throws NullPointerException when getCardType returns null, so
            // every card needs a type.
            String cardType = item.getCardType();
            switch (cardType) {
                // Cards of type "5009" hide the prefix field and show the patient ID in place of a
                // card number.
                case "5009":
                    holder.setVisible(R.id.item_card_no_pre, false);
                    holder.setText(R.id.item_card_no_aft, item.getPatientId());
                    break;

                default:
                    // For other types the prefix shows only when SbNo is non-empty, followed by
                    // the card number.
                    holder.setVisible(R.id.item_card_no_pre, !TextUtils.isEmpty(item.getSbNo()));
                    holder.setText(R.id.item_card_no_pre, item.getSbNo());
                    holder.setText(R.id.item_card_no_aft, item.getCardNo());
            }


            // For example, type "1" gets ic_card_yibao_bg and "0" gets ic_card_yiliao_bg. "5009"
            // and any other type get ic_card_other_bg.
            int resId = "1".equals(cardType) ? R.mipmap.ic_card_yibao_bg : "0".equals(cardType) ? R.mipmap.ic_card_yiliao_bg : R.mipmap.ic_card_other_bg;
            holder.getView(R.id.smContentView).setBackgroundResource(resId);

            holder.setText(R.id.item_card_type, item.getCardName());
            holder.setText(R.id.item_hos_num, item.getHosNum());
        }
    }
}
