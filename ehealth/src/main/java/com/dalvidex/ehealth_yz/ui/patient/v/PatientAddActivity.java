/*
 * Form for adding a common patient: name, id number, phone and verification code. The code button
 * checks the first three fields, requests a code for the phone and starts a 60-step countdown that
 * keeps the button disabled. Save checks all four fields and sends an add request. On success it
 * sets needRefresh and finishes. On failure it hands the response to
 * AccountPresenter.checkIdNoUnderAge with a callback that resends the request with a guarder id
 * number.
 */
package com.dalvidex.ehealth_yz.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.common.CheckCode;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.patient.PatientEdit;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.TimerTaskUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.patient.di.DaggerPatientComponent;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import com.dalvidex.ehealth_lib.config.AppConstant;

public class PatientAddActivity extends BaseToolBarActivity {

    /**
     * Package-private and read again inside the retry callback, so the code in the field at retry
     * time is the one sent.
     */
    EditText codeEt;
    private TextView getCodeBtn;
    private EditText nameEt,idNoEt,phoneEt;

    @Inject Retrofit retrofit;
    @Inject TasksRepository tasksRepository;
    @Inject AccountPresenter accountPresenter;

    /**
     * Started with refreshData so the caller reloads when this screen returns needRefresh.
     */
    public static void startFor (Activity act) {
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

        DaggerPatientComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.save_btn:
                // All four fields must be non-blank; the first empty one, in this order, stops the
                // save.
                if(checkInput(nameEt, idNoEt, phoneEt, codeEt)){
                    // The first attempt sends an empty guarder id number; a non-empty one comes
                    // only from the retry callback.
                    savePatient(bindPatientData(""), codeEt.getText().toString());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 不管数据合法性
     */
    final Patient bindPatientData(String guarderIdNo){
        // Copies the text as entered, without trimming or format checks.
        Patient patient = new Patient();
        patient.setPatientName(nameEt.getText().toString());
        patient.setPatientID(idNoEt.getText().toString());
        patient.setPatientPhoneNum(phoneEt.getText().toString());
        patient.setGuarderIdNo(guarderIdNo);
        return patient;
    }

    /**
     * Whitespace-only counts as empty, and the field's hint is shown as the message. Example: name
     * filled and id "  " shows the id field's hint and returns false before the phone is checked.
     */
    private boolean checkInput(EditText ... ets){
        for(EditText et : ets){
            if(TextUtils.isEmpty(et.getText().toString().trim())){
                showMsg(et.getHint().toString());
                return false;
            }
        }
        return true;
    }

    /**
     * 增加常用就医人
     */
    final void savePatient(final Patient patient, String checkCode){
        // Uses the same modify endpoint as deletion, with the 新增 edit type.
        showProgress();
        Subscription editSub =  retrofit
                .create(BaseApi.AccountApi.class)
                .modifyCommonlyUser(new PatientEdit.QueryParam(accountPresenter.getCurUser().getIdNo(),
                        patient.getPatientName(),
                        patient.getPatientID(),
                        patient.getPatientPhoneNum(),
                        patient.getGuarderIdNo(),
                        PatientEdit.QueryParam.EditType.新增,
                        checkCode,
                        accountPresenter.getCurUser().getSessionId()))
                .compose(Async.<Response<TBody<List<Patient>>>>check(this))
                .subscribe(new AsyncSubscriber<Response<TBody<List<Patient>>>>(this){
                    @Override
                    public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
                        // rspCode 1 means the patient was added; needRefresh makes PatientActivity
                        // reload its list.
                        if(tBodyResponse.getRspCode() == 1){
                            setResult(AppConstant.ActResCode.needRefresh);
                            finish();
                        }
                        else accountPresenter.checkIdNoUnderAge(PatientAddActivity.this, tBodyResponse, guarderIdNo -> savePatient(bindPatientData(guarderIdNo), codeEt.getText().toString()));
                    }
                });

        tasksRepository.addLifeCycleTask(editSub);
    }

    @Override
    protected void bindView(Bundle bundle) {
        nameEt = (EditText)findView(R.id.patient_name_et);
        idNoEt = (EditText)findView(R.id.patient_id_et);
        phoneEt = (EditText)findView(R.id.patient_phone_et);
        codeEt = (EditText)findView(R.id.patient_verify_code_et);
        getCodeBtn = (TextView)findViewById(R.id.patient_verify_code_btn);
        // Routes taps on the code button to onSingleClick.
        bindClickEvent(getCodeBtn);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()){
            case R.id.patient_verify_code_btn:
                // A code can be requested without filling the code field, but name, id and phone
                // must all be non-blank.
                if(checkInput(nameEt, idNoEt, phoneEt)){
                    fetchCheckCode(phoneEt.getText().toString());
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void fetchCheckCode(String phoneInput){
        showProgress();
        Subscription verifyCodeSub = retrofit
                .create(BaseApi.ServiceApi.class)
                .getCheckCode(new CheckCode.QueryParam("", phoneInput, CheckCode.QueryParam.BisType.注册))
                .compose(Async.<Response<CheckCode>>check(this))
                .subscribe(new AsyncSubscriber<Response<CheckCode>>(this) {
                    @Override
                    public void onNext(Response<CheckCode> response) {
                        // Only a failure is reported; a successful send shows nothing.
                        if(response.getRspCode() != 1)
                            showMsg(response.getRspMsg());
                    }
                });

        // Starts right away, whatever the code request returns. For each emitted value n, the
        // button shows its label with n appended and stays disabled; at 0 it shows the plain label
        // and is enabled again.
        Subscription countSub = TimerTaskUtil.countdown(60).subscribe(integer -> {
                    getCodeBtn.setText(integer == 0 ? "获取验证码" : "获取验证码" + integer + "秒");
                    getCodeBtn.setEnabled(integer == 0);
                }
        );

        // Both the countdown and the request are disposed in destroy, so neither touches the
        // button after the screen is gone.
        tasksRepository.addLifeCycleTask(countSub);
        tasksRepository.addLifeCycleTask(verifyCodeSub);
    }

    @Override
    public void destroy() {
        // Disposes of every subscription registered with addLifeCycleTask by this screen.
        tasksRepository.disposeByLifecycle();
    }
}
