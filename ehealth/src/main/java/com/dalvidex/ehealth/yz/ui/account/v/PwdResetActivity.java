/*
 * Lets a user request a password-reset verification code for an ID number, then passes the ID and
 * the entered code to LoginLockSetActivity to set the new password. initInjector fills retrofit
 * and tasksRepository from the account component. Clicks on the two buttons are checked by
 * checkInput before acting. Requesting a code starts a network call and a 60-step button countdown
 * together, and both subscriptions go into tasksRepository so destroy can dispose them. The screen
 * closes itself once the started activity reports that data needs refreshing.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.common.CheckCode;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.util.TimerTaskUtil;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth.yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 重置密码
 *
 */

public class PwdResetActivity extends BaseToolBarActivity {


    private EditText idEt;
    private EditText verifyCodeEt;
    private TextView confirmBtn;
    private TextView getCodeBtn;
    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_reset;
    }

    @Override
    protected String getTitleTx() {
        // The title is centred as a side effect of supplying the title text.
        setTitleInCenter();
        return "重置密码";
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        // The component is built on the application-wide app component and the activityModule
        // field that the base activity holds, then injects this instance's @Inject fields.
        DaggerAccountComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(activityModule)
                .accountModule(new AccountModule())
                .build()
                .inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

        confirmBtn = (TextView) findView(R.id.pwd_rest_confirm_btn);
        getCodeBtn = (TextView) findView(R.id.pwd_rest_verify_code_btn);
        idEt = (EditText) findView(R.id.pwd_rest_id_et);
        verifyCodeEt = (EditText) findView(R.id.pwd_rest_verify_code_et);

        bindClickEvent(confirmBtn);
        bindClickEvent(getCodeBtn);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onSingleClick(@android.support.annotation.NonNull View v) {


        switch (v.getId()) {
            case R.id.pwd_rest_verify_code_btn:
                // Only the ID is required to ask for a code; the code field may still be empty
                // here.
                if (checkInput(idEt)) {
                    fetchVerifyCode();
                }
                break;

            case R.id.pwd_rest_confirm_btn:
                // Both fields must be non-blank to continue. The other arguments are passed as
                // empty strings. The refreshData request code is what onActivityResult later
                // matches on.
                if (checkInput(idEt, verifyCodeEt)) {
                    LoginLockSetActivity.startForResult(this, "", idEt.getText().toString(), "", "", verifyCodeEt.getText().toString(), AppConstant.ActReqCode.refreshData, AppConstant.ActStartIntent.LockType.重置密码);
                }

                break;
        }
    }

    /**
     * Checks the fields in argument order and stops at the first one that is blank after trimming,
     * showing that field's hint as the message. For example, with idEt "123" and verifyCodeEt "
     * ", it shows verifyCodeEt's hint and returns false. With no arguments it returns true.
     */
    private boolean checkInput(EditText... ets) {

        for (EditText et : ets) {
            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                showMsg(et.getHint());
                return false;
            }
        }
        return true;
    }

    public void fetchVerifyCode() {

        // The raw, untrimmed text is sent. Trimming in checkInput only decides whether the field
        // counts as empty.
        String idNoInput = idEt.getText().toString();

        showProgress();

        Subscription verifyCodeSub = retrofit
                .create(BaseApi.ServiceApi.class)
                .getCheckCodeByPlt(new CheckCode.QueryParam(idNoInput, "", CheckCode.QueryParam.BisType.重置密码))
                .compose(Async.check(this))
                .subscribe(new AsyncSubscriber<Response<CheckCode>>(this) {
                    @Override
                    public void onNext(Response<CheckCode> response) {
                        super.onNext(response);
                        // Any rspCode other than 1 shows the server's message. A code of 1 adds
                        // nothing beyond the base subscriber's handling.
                        if (response.getRspCode() != 1) {
                            PwdResetActivity.this.showMsg(response.getRspMsg());
                        }
                    }
                });

        // The countdown starts at once, whatever the request's outcome. Each emitted value n > 0
        // shows, for example, "获取验证码30秒" and keeps the button disabled. Only 0 restores the plain
        // label and re-enables it, so no second request can start mid-count.
        Subscription countSub = TimerTaskUtil.countdown(60)
                .subscribe((Integer integer) -> {
                    getCodeBtn.setText((integer==0)? "获取验证码":"获取验证码"+integer+"秒");
                    getCodeBtn.setEnabled((integer==0));
                });

        // Registering both subscriptions ties them to the lifecycle, so a pending request or
        // countdown cannot update views after destroy disposes them.
        tasksRepository.addLifeCycleTask(verifyCodeSub);
        tasksRepository.addLifeCycleTask(countSub);
    }

    @Override
    public void destroy() {
        // Disposes every subscription added through addLifeCycleTask, including those from each
        // code request.
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppConstant.ActReqCode.refreshData:
                // Any other result code for this request leaves the reset screen open.
                if (resultCode == AppConstant.ActResCode.needRefresh) {
                    finish();
                }
                break;
        }
    }
}
