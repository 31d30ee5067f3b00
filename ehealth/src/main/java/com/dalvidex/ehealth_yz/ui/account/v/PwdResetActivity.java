/*
 * Runs the password reset screen: the user enters an ID number, asks for a verification code, then
 * enters the code and moves on to LoginLockSetActivity to finish the reset. Clicks arrive in
 * onSingleClick, which checks the fields and then either calls fetchVerifyCode or starts the next
 * screen for a result. fetchVerifyCode runs the code request and a button countdown as two
 * subscriptions kept in the injected TasksRepository, which destroy disposes. When the next screen
 * reports needRefresh, onActivityResult closes this one.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.common.CheckCode;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.TimerTaskUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class PwdResetActivity extends BaseToolBarActivity {

    private TextView confirmBtn;
    private TextView getCodeBtn;
    private EditText idEt;
    private EditText verifyCodeEt;
    @Inject
    Retrofit retrofit;
    @Inject
    TasksRepository tasksRepository;

    /**
     * 获取当前视图对用的layout资源id
     *
     * @return layout资源id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_reset;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "重置密码";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Builds the account component from the application-wide component, this activity's module
        // and a new AccountModule, then injects retrofit and tasksRepository into this instance,
        // which fetchVerifyCode needs.
        DaggerAccountComponent
                .builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(activityModule)
                .accountModule(new AccountModule())
                .build()
                .inject(this);
    }

    /**
     * 获取当前视图的view bind
     */
    @Override
    protected void bindView(Bundle savedInstanceState) {
        confirmBtn = (TextView) findView(R.id.pwd_rest_confirm_btn);
        getCodeBtn = (TextView) findView(R.id.pwd_rest_verify_code_btn);
        idEt = (EditText) findView(R.id.pwd_rest_id_et);
        verifyCodeEt = (EditText) findView(R.id.pwd_rest_verify_code_et);

        bindClickEvent(confirmBtn);
        bindClickEvent(getCodeBtn);
    }

    /**
     * 视图数据初始化
     */
    @Override
    protected void initData() {

    }

    /**
     * 根据id处理点击事件
     *
     * @param v 被点击的控件
     */
    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.pwd_rest_verify_code_btn:
                // Asking for a code needs only the ID field. Confirming needs the ID and the code,
                // checked in that order, so the first empty one is the one reported.
                if (checkInput(idEt)) {
                    fetchVerifyCode();
                }
                break;
            case R.id.pwd_rest_confirm_btn:
                if (checkInput(idEt, verifyCodeEt)) {
                    // Both texts are passed untrimmed, and the empty strings fill the other slots.
                    // The reply comes back to onActivityResult under the refreshData request code.
                    LoginLockSetActivity.startForResult(this,
                            "",
                            idEt.getText().toString(),
                            "",
                            "",
                            verifyCodeEt.getText().toString(),
                            AppConstant.ActReqCode.refreshData,
                            AppConstant.ActStartIntent.LockType.重置密码);
                }
                break;
        }
    }

    /**
     * Returns false at the first field whose trimmed text is empty and shows that field's hint as
     * the message, so a field holding only spaces counts as empty. Returns true when every field
     * has text.
     */
    private boolean checkInput(EditText... ets) {
        for (EditText et : ets) {
            String str = et.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                showMsg(et.getHint());
                return false;
            }
        }
        return true;
    }

    public void fetchVerifyCode() {
        // Taken untrimmed, so leading or trailing spaces that passed checkInput are sent with the
        // request.
        String idNoInput = idEt.getText().toString();
        showProgress();
        Subscription vs = retrofit.create(BaseApi.ServiceApi.class)
                .getCheckCodeByPlt(new CheckCode.QueryParam(idNoInput, "",
                        CheckCode.QueryParam.BisType.重置密码))
                .compose(Async.check(this))

                .subscribe(new AsyncSubscriber<Response<CheckCode>>(this) {
                    @Override
                    public void onNext(Response<CheckCode> response) {
                        super.onNext(response);
                        // Any response code other than 1 is shown to the user as its response
                        // message. Code 1 adds no message here.
                        if (response.getRspCode() != 1) {
                            PwdResetActivity.this.showMsg(response.getRspMsg());
                        }
                    }
                });
        // The countdown starts together with the request, whatever the request's outcome. Each
        // emitted value relabels the button and keeps it disabled until the value is 0. For
        // example, 42 shows the label followed by 42 and the seconds suffix and disables the
        // button, while 0 restores the plain label and enables it again.
        Subscription cs = TimerTaskUtil.countdown(60)
                .subscribe(integer -> {
                    getCodeBtn.setText(integer == 0 ? "获取验证码" : "获取验证码" + integer + "秒");
                    getCodeBtn.setEnabled(integer == 0);
                });
        // Both subscriptions are registered with the repository so that the disposeByLifecycle
        // call in destroy covers them.
        tasksRepository.addLifeCycleTask(vs);
        tasksRepository.addLifeCycleTask(cs);
    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppConstant.ActReqCode.refreshData:
                if (resultCode == AppConstant.ActResCode.needRefresh) {
                    finish();
                }
                break;
        }
    }
}
