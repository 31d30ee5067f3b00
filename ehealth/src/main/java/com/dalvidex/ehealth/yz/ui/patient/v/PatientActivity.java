/*
 * Shows the current user's saved patients in a swipeable list, loaded from the account API with
 * the user's ID number and session ID. Each row's swipe menu either opens PhoneResetActivity for
 * that patient or sends a 删除 edit request; a successful edit reloads the list. The toolbar add
 * button opens PatientAddActivity unless five or more patients are already listed. After a change
 * made here, or when a started screen returns needRefresh, the activity sets needRefresh as its
 * own result so its caller can reload too. Every request subscription is handed to the tasks
 * repository, which destroy asks to dispose them.
 */
package com.dalvidex.ehealth.yz.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth.lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth.lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.patient.Patient;
import com.dalvidex.ehealth.lib.model.patient.PatientEdit;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.view.recyclerview.itemdecoration.ItemDecorationV1;
import com.dalvidex.ehealth.lib.view.recyclerview.swipe.SwipeHorizontalMenuLayout;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.v.PhoneResetActivity;
import com.dalvidex.ehealth.yz.ui.base.BaseListActivity;
import com.dalvidex.ehealth.yz.ui.patient.di.DaggerPatientComponent;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import com.dalvidex.ehealth.lib.config.AppConstant;

/**
 * 常用就诊人页面
 */
public class PatientActivity extends BaseListActivity<PatientActivity.PatientAdapter, Patient> {

    /**
     * Set by PatientActivity_MembersInjector during initInjector and used to build the account API
     * for both the list request and the edit request.
     */
    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    AccountPresenter accountPresenter;

    /**
     * Uses request code refreshData, so the caller's onActivityResult can match the needRefresh
     * result this screen sets after any change.
     */
    public static void startFor(Activity act) {
        Intent intent = new Intent(act, PatientActivity.class);
        act.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public PatientAdapter getListAdapter() {
        return new PatientAdapter(R.layout.view_item_patient_swipe);
    }

    /**
     * Plain row taps do nothing; only child clicks act. The two child ids handled here are the
     * ones registered with addOnClickListener in PatientAdapter.convert.
     */
    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.swipe_menu_edit_btn:
                        // Passes the tapped Patient, looked up by adapter position, to
                        // PhoneResetActivity.
                        PhoneResetActivity.startFor(PatientActivity.this, listAdapter.getItem(position));
                        break;
                    case R.id.swipe_menu_delete_btn:
                        // Deletes with an empty check code; on success fetchPatientModify reloads
                        // the list.
                        fetchPatientModify(PatientEdit.QueryParam.EditType.删除, listAdapter.getItem(position), "");
                        break;
                }

            }
        };
    }

    @Override
    protected void initData() {
        fetchPatientData();
    }

    /**
     * Queries the patients tied to the current user. A response code of 1 puts the body list into
     * the adapter. Any other code, or an error, passes null instead, which is the same value
     * bindSwipeView uses for the initial list.
     */
    private void fetchPatientData() {
        Subscription pSub = retrofit.create(BaseApi.AccountApi.class).searchCommonlyUsers(new Patient.QueryParam(accountPresenter.getCurUser().getIdNo(),
                accountPresenter.getCurUser().getSessionId(), "")).compose(Async.check(this)).subscribe(new AsyncSubscriber<Response<TBody<List<Patient>>>>(this) {
            @Override
            public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
                if (tBodyResponse.getRspCode() == 1) {
                    setAdapterData(tBodyResponse.getRspData().getBody());
                } else {
                    setAdapterData(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError runs first, so whatever the base subscriber does with the error
                // still happens before the list is reset.
                super.onError(throwable);
                setAdapterData(null);
            }
        });

        // Registering the subscription lets destroy dispose it along with the activity.
        tasksRepository.addLifeCycleTask(pSub);
    }

    /**
     * Sends one edit request built from the patient's name, ID and phone, an empty guardian ID,
     * and the current user's ID number and session. A code of 1 reloads through initData and marks
     * the result needRefresh; any other code shows the server's message.
     */
    private void fetchPatientModify(PatientEdit.QueryParam.EditType editType, Patient patient, String checkCode) {
        Subscription editSub = retrofit.create(BaseApi.AccountApi.class).modifyCommonlyUser(new PatientEdit.QueryParam(accountPresenter.getCurUser().getIdNo(), patient.getPatientName(), patient.getPatientID(),
                patient.getPatientPhoneNum(), "", editType, checkCode, accountPresenter.getCurUser().getSessionId())).compose(Async.check(this)).subscribe(new AsyncSubscriber<Response<TBody<List<Patient>>>>(this) {
            @Override
            public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
                if (tBodyResponse.getRspCode() == 1) {
                    initData();
                    setResult(AppConstant.ActResCode.needRefresh);
                } else
                    showMsg(tBodyResponse.getRspMsg());
            }
        });

        tasksRepository.addLifeCycleTask(editSub);
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();

        // The same normal_blank size is given to the row decoration and used as the list's top
        // padding.
        int padding = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new ItemDecorationV1(LinearLayoutManager.VERTICAL, padding));
        recyclerView.setPadding(0, padding, 0, 0);

        // Tapping the tip text hides it until the screen is recreated.
        findView(R.id.patient_tips_tx).setOnClickListener((v) -> v.setVisibility(View.GONE));
        // Sets null data before the footer is added, which is the same value a failed load uses.
        setAdapterData(null);
        listAdapter.addFooterView(getTipsLayout());

    }

    /**
     * The view is inflated with a null parent, so the layout params on its root are not resolved
     * against any container.
     */
    private View getTipsLayout() {
        View tipsView = getLayoutInflater().inflate(R.layout.view_reminder_tips, null);

        TextView tipsContent = (TextView) tipsView.findViewById(R.id.view_reminder_tips_content);

        tipsContent.setText(getString(R.string.add_patient_tips));
        return tipsView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient;
    }

    @Override
    protected int getTitleMenu() {
        return R.menu.add;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_btn:
                // The list is capped at five entries. With 5 listed the limit message is shown;
                // with 4 the add screen opens. Null data counts as room to add.
                if (listAdapter.getData() != null && listAdapter.getData().size() >= 5)
                    showMsg("已超过可添加人数");
                else
                    PatientAddActivity.startFor(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "常用就诊人";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerPatientComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule()).build().inject(this);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Asks the repository to dispose the subscriptions that the list and edit requests registered.
     */
    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    /**
     * Binds each Patient's name, ID and phone to a swipe row. It also registers the edit and
     * delete buttons as child clicks so that onItemChildClick in setItemListener receives them.
     */
    class PatientAdapter extends BaseQuickAdapter<Patient, BaseViewHolder> {

        PatientAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Patient item) {
            helper.setText(R.id.item_patient_name_tv, item.getPatientName());
            helper.setText(R.id.item_patient_id_tv, item.getPatientID());
            helper.setText(R.id.item_patient_phone_tv, item.getPatientPhoneNum());
            helper.addOnClickListener(R.id.swipe_menu_edit_btn);
            helper.addOnClickListener(R.id.swipe_menu_delete_btn);
            SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) helper.getView(R.id.item_patient_swipe_layout);
            // Because swiping is what exposes the menu, the first patient's edit and delete
            // buttons cannot be reached from this list.
            swipeLayout.setSwipeEnable(helper.getLayoutPosition() != 0); //第一项不可侧滑

        }
    }

    /**
     * Only refreshData requests are handled. A needRefresh result, such as the one
     * PatientAddActivity sets after a save, reloads the list and passes needRefresh on to this
     * screen's own caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppConstant.ActReqCode.refreshData:
                if (resultCode == AppConstant.ActResCode.needRefresh) {
                    initData();
                    setResult(AppConstant.ActResCode.needRefresh);
                }
                break;

        }
    }
}
