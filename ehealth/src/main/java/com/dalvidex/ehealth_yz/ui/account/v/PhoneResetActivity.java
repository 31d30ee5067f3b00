/*
 * Changes the phone number stored on a patient record. The caller supplies the Patient through
 * startFor, and initData reads it back. On confirm, empty input shows the field's hint, and any
 * other input sends a modifyCommonlyUser edit request built from the current user's ID number and
 * session, the patient's fields and the new phone. A response code of 1 shows "修改成功", returns
 * needRefresh and finishes; any other code shows the server message. The request's Subscription is
 * registered with tasksRepository so that destroy disposes it.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.patient.PatientEdit;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import com.dalvidex.ehealth_lib.config.AppConstant;

/**
 * 手机号码变更界面
 */
public class PhoneResetActivity extends BaseToolBarActivity {

    /**
     * Used to create the account API that sends the edit request.
     */
    @Inject Retrofit retrofit;
    /**
     * Tracks the running request so that destroy can dispose it.
     */
    @Inject TasksRepository tasksRepository;
    /**
     * Source of the current user's ID number and session ID for the request.
     */
    @Inject AccountPresenter accountPresenter;

    private EditText et;

    /**
     * Read from the "data" extra; it is null unless the screen was opened through startFor or an
     * equivalent intent.
     */
    private Patient patient;

    public static void startFor(Activity act, Patient patient) {
        Intent intent = new Intent(act, PhoneResetActivity.class);
        intent.putExtra("data", patient);
        // Opened under ActReqCode.refreshData, and the caller gets needRefresh back after a
        // successful change.
        act.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_phone_reset;
    }

    @Override protected String getTitleTx() {
        return "修改手机号码";
    }

    @Override protected void initInjector() {
        super.initInjector();
        // Unlike the login screens, this uses an AccountModule built without a view argument.
        DaggerAccountComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent()).activityModule(activityModule)
                .accountModule(new AccountModule()).build().inject(this);
    }

    @Override protected void bindView(Bundle savedInstanceState) {
        et = findView(R.id.phone_rest_new_et);
        ((TextView) findView(R.id.view_reminder_tips_content)).setText("若遇医生临时停诊或发布重要通知时,请保证我们可以通过手机号码联系到您。");
        bindClickEvent(findView(R.id.phone_rest_confirm_btn));
    }

    @Override protected void initData() {
        patient = (Patient) getIntent().getSerializableExtra("data");
    }

    @Override protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
        case R.id.phone_rest_confirm_btn:
            fetchPhoneReset();
            break;
        }
    }

    private void fetchPhoneReset() {
        String newPhoneStr = et.getText().toString().trim();
        // Input is checked after trimming, so whitespace alone counts as empty, and the field's
        // hint is reused as the message.
        if (TextUtils.isEmpty(newPhoneStr)) {
            showMsg(et.getHint().toString());
        } else {
            showProgress();
            // The request carries the current user's ID number and session ID, the patient's name,
            // patient ID and guarder ID number, the trimmed new phone, and EditType 编辑.
            Subscription phoneResetSub = retrofit.create(BaseApi.AccountApi.class).modifyCommonlyUser(new PatientEdit.QueryParam(accountPresenter.getCurUser().getIdNo(),
                    patient.getPatientName(), patient.getPatientID(), newPhoneStr, patient.getGuarderIdNo(), PatientEdit.QueryParam.EditType.编辑,
                    "", accountPresenter.getCurUser().getSessionId()))
                    .compose(Async.check(this)).subscribe(new AsyncSubscriber<Response<TBody<List<Patient>>>>(this) {
                        @Override public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
                            // A response code of 1 means success; the caller refreshes on
                            // needRefresh.
                            if (tBodyResponse.getRspCode() == 1) {
                                PhoneResetActivity.this.showMsg("修改成功");
                                PhoneResetActivity.this.setResult(AppConstant.ActResCode.needRefresh);
                                PhoneResetActivity.this.finish();
                            } else
                                PhoneResetActivity.this.showMsg(tBodyResponse.getRspMsg());
                        }
                    });
            // Registering the subscription lets disposeByLifecycle in destroy cancel it if the
            // screen closes while the request is still running.
            tasksRepository.addLifeCycleTask(phoneResetSub);
        }
    }

    @Override public void destroy() {
        // Disposes every task added with addLifeCycleTask.
        tasksRepository.disposeByLifecycle();
    }
}
