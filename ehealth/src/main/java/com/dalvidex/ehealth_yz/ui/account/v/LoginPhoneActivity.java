/*
 * Phone-number login screen where the user enters a phone, asks for a verification code and then
 * confirms. The get-code button sends the trimmed phone to the presenter, which drives the
 * button's countdown through updateCodeView. Confirm sends the phone and code to checkUserStatus,
 * and its answer in updateAccountIsExist opens either the gesture-lock screen or the
 * ID-verification screen. Both are started for result under ActReqCode.login, and a login_suc
 * result is forwarded to this screen's caller before it finishes.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.LoginPhonePresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import javax.inject.Inject;
import com.dalvidex.ehealth_lib.config.AppConstant;

/**
 * 登陆界面
 */
public class LoginPhoneActivity extends BaseToolBarActivity implements AccountContract.LoginPhoneView {

    /**
     * Injected in initInjector and detached in destroy.
     */
    @Inject LoginPhonePresenter mPresenter;

    private EditText phoneEt, codeEt;
    private TextView getCodeBtn, oldAccountBtn;
    private ImageView clearBtn;
    private Button confirmBtn;

    @Override protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override protected void initInjector() {
        super.initInjector();
        // Builds the account component with an AccountModule holding this activity, then injects
        // mPresenter.
        DaggerAccountComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent()).activityModule(activityModule)
                .accountModule(new AccountModule(this)).build().inject(this);

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        phoneEt = findViewById(R.id.login_phone_et);
        codeEt = findViewById(R.id.login_phone_verify_code_et);
        getCodeBtn = findViewById(R.id.login_phone_verify_code_btn);
        clearBtn = findViewById(R.id.login_phone_clear);
        confirmBtn = findViewById(R.id.login_phone_confirm_btn);
        bindClickEvent(getCodeBtn);
        bindClickEvent(clearBtn);
        bindClickEvent(confirmBtn);
    }

    @Override protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
        case R.id.login_phone_verify_code_btn:
            // The phone is trimmed before the request; an empty or invalid value is left to the
            // presenter to handle.
            mPresenter.fetchVerifyCode(phoneEt.getText().toString().trim());
            break;
        case R.id.login_phone_confirm_btn:
            String phoneInput = phoneEt.getText().toString().trim();
            // Unlike the phone, the code is passed without trimming.
            String codeInput = codeEt.getText().toString();
            mPresenter.checkUserStatus(phoneInput, codeInput);
            break;
        case R.id.toolbar_left_tx:
            // Closes the screen without setting a result.
            finish();
            break;
        }
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
    }

    @Override
    public void updateCodeView(int millis) {
        // For example, millis = 60 shows "获取验证码60秒" with the button disabled, and millis = 0
        // restores the plain label and enables it again.
        getCodeBtn.setText(millis == 0 ? "获取验证码" : "获取验证码" + millis + "秒");
        getCodeBtn.setEnabled(millis == 0);
    }

    @Override
    public void updateAccountIsExist(boolean isExist, String phone) {
        // Known accounts go to the gesture-lock check; any other account goes to ID verification.
        // In both cases the phone is passed along and the result returns under ActReqCode.login.
        if (isExist)
            LoginLockVerifyActivity.startForResult(this, phone, AppConstant.ActReqCode.login);
        else
            LoginIdVerifyActivity.startForResult(this, phone, AppConstant.ActReqCode.login);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case AppConstant.ActReqCode.login:
            if (resultCode == AppConstant.ActResCode.login_suc) {
                // Forwarding the same code lets the chain of login screens close back to the
                // screen that first opened this one.
                setResult(resultCode);
                finish();
            }
            break;
        }
    }
}
