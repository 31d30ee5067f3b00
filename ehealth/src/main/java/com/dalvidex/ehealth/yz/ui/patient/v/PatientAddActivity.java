/*
 * Collects a new patient's name, ID number, phone and verification code, and submits them as a 新增
 * edit on the account API. The code button first checks that name, ID and phone are filled, then
 * asks the service API for a code and starts a 60 count timer that keeps the button disabled. Save
 * checks all four fields and sends the request. On code 1 it returns needRefresh and finishes; any
 * other reply goes to AccountPresenter.checkIdNoUnderAge, which may call back with a guardian ID
 * number that triggers a resubmit. Request and timer subscriptions go to the tasks repository,
 * which destroy asks to dispose them.
 */
package com.dalvidex.ehealth.yz.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.common.CheckCode;
import com.dalvidex.ehealth.lib.model.patient.Patient;
import com.dalvidex.ehealth.lib.model.patient.PatientEdit;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.util.TimerTaskUtil;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.patient.di.DaggerPatientComponent;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import com.dalvidex.ehealth.lib.config.AppConstant;

/**
 * 新增常用就诊人页面
 */
public class PatientAddActivity extends BaseToolBarActivity {

    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    AccountPresenter accountPresenter;

    /**
     * These fields are assigned in bindView; the save and code handlers read their text directly,
     * so bindView must have run first.
     */
    private EditText nameEt, idNoEt, phoneEt, codeEt;
    private TextView getCodeBtn;

    /**
     * Uses request code refreshData, so PatientActivity.onActivityResult reloads when this screen
     * returns needRefresh.
     */
    public static void startFor(Activity act) {
        Intent intent = new Intent(act, PatientAddActivity.class);
        act.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_add;
    }

    @Override
    protected int getTitleMenu() {
        return R.menu.save;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "增加就诊人";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerPatientComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule()).build().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The typed code is read at send time; nothing from fetchCheckCode's reply is stored
            // in this class.
            case R.id.save_btn:
                if(checkInput(nameEt, idNoEt, phoneEt, codeEt))
                    savePatient(bindPatientData(""), codeEt.getText().toString());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the request Patient from the current field text. The first save passes an empty
     * guardian ID; a retry passes the one supplied through checkIdNoUnderAge.
     */
    private Patient bindPatientData(String guarderIdNo) {
        Patient patient = new Patient();
        patient.setPatientName(nameEt.getText().toString());
        patient.setPatientID(idNoEt.getText().toString());
        patient.setPatientPhoneNum(phoneEt.getText().toString());
        patient.setGuarderIdNo(guarderIdNo);

        return patient;
    }

    /**
     * Stops at the first empty field in argument order and shows that field's hint as the message.
     * For example, a blank ID and a blank phone report only the ID field's hint. Whitespace-only
     * text counts as empty.
     */
    private boolean checkInput(EditText... ets){
        for(EditText et : ets) {
            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                showMsg(et.getHint().toString());
                return false;
            }
        }
        return true;
    }

    private void savePatient(Patient patient, String checkCode) {
        showProgress();
        Subscription editSub = retrofit.create(BaseApi.AccountApi.class).modifyCommonlyUser(new PatientEdit.QueryParam(accountPresenter.getCurUser().getIdNo(), patient.getPatientName(), patient.getPatientID(),
                patient.getPatientPhoneNum(), patient.getGuarderIdNo(), PatientEdit.QueryParam.EditType.新增, checkCode, accountPresenter.getCurUser().getSessionId())).compose(Async.check(this)).subscribe(new AsyncSubscriber<Response<TBody<List<Patient>>>>(this) {
            @Override
            public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
                if (tBodyResponse.getRspCode() == 1) {
                    setResult(AppConstant.ActResCode.needRefresh);
                    finish();
                } else
                    accountPresenter.checkIdNoUnderAge(PatientAddActivity.this, tBodyResponse, guarderIdNo -> savePatient(bindPatientData(guarderIdNo), codeEt.getText().toString()));

            }
        });
        tasksRepository.addLifeCycleTask(editSub);
    }


    @Override
    protected void bindView(Bundle savedInstanceState) {
        nameEt = (EditText) findView(R.id.patient_name_et);
        idNoEt = (EditText) findView(R.id.patient_id_et);
        phoneEt = (EditText) findView(R.id.patient_phone_et);
        codeEt = (EditText) findView(R.id.patient_verify_code_et);
        getCodeBtn = (TextView) findViewById(R.id.patient_verify_code_btn);

        // Routes taps on the code button to onSingleClick.
        bindClickEvent(getCodeBtn);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.patient_verify_code_btn:
                // Only the phone number is sent, but name and ID must also be filled before a code
                // is requested.
                if (checkInput(nameEt, idNoEt, phoneEt)) {
                    fetchCheckCode(phoneEt.getText().toString());
                }
                break;
        }
    }

    private void fetchCheckCode(String phoneInput) {
        showProgress();
        // Requests a code of the 注册 type for the phone. Only a reply whose code is not 1 is shown;
        // success stays silent.
        Subscription verifyCodeSub = retrofit.create(BaseApi.ServiceApi.class).getCheckCode(new CheckCode.QueryParam("", phoneInput, CheckCode.QueryParam.BisType.注册)).compose(Async.check(this)).subscribe(new AsyncSubscriber<Response<CheckCode>>(this) {

            @Override
            public void onNext(Response<CheckCode> response) {
                if (response.getRspCode() != 1)
                    showMsg(response.getRspMsg());

            }
        });
        // The timer starts when the request is sent, independently of its reply. Each tick shows
        // the remaining count, for example 30 gives 获取验证码30秒. The button is re-enabled only when
        // the count reaches 0, at which point the plain label returns.
        Subscription countSub = TimerTaskUtil.countdown(60).subscribe(integer -> {
            getCodeBtn.setText(integer == 0 ? "获取验证码" : "获取验证码" + integer + "秒");
            getCodeBtn.setEnabled(integer == 0);
        });
        // Both subscriptions are registered so that destroy can dispose them, which keeps ticks
        // from reaching the button after the screen is gone.
        tasksRepository.addLifeCycleTask(countSub);
        tasksRepository.addLifeCycleTask(verifyCodeSub);
    }

    @Override
    public void destroy() {
        // Asks the repository to dispose the timer, code and save subscriptions registered in this
        // activity.
        tasksRepository.disposeByLifecycle();
    }

}
