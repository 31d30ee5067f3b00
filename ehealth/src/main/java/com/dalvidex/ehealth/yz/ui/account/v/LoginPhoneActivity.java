/*
 * Phone and verification-code login screen. It requests a code for the typed phone, then asks the
 * presenter whether that phone belongs to an existing account. The presenter's answer picks the
 * next screen: the gesture lock screen for a known account, or LoginIdVerifyActivity otherwise,
 * both started with the login request code. When either one returns login_suc, this screen passes
 * the same result up and finishes, so a login completed further down the chain unwinds each screen
 * in turn. The presenter drives the code button's countdown through updateCodeView.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;
import com.dalvidex.ehealth.yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth.yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth.yz.ui.account.p.LoginPhonePresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

import javax.inject.Inject;
import com.dalvidex.ehealth.lib.config.AppConstant;

public class LoginPhoneActivity extends BaseToolBarActivity implements AccountContract.LoginPhoneView {

    private EditText codeEt;
    private EditText phoneEt;
    private TextView getCodeBtn, oldAccountBtn;
    private Button confirmBtn;
    private ImageView clearBtn;
    /**
     * Set by the injection in initInjector; the click handlers and destroy all call through it, so
     * it must be injected before any click arrives.
     */
    @Inject LoginPhonePresenter mPresenter;

    @Override protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override protected void initInjector() {
        super.initInjector();

        // The AccountModule receives this activity, which is how the presenter reaches the
        // LoginPhoneView callbacks below.
        DaggerAccountComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent())
                              .activityModule(activityModule)
                              .accountModule(new AccountModule(this))
                              .build()
                              .inject(this);
    }

    @Override protected void bindView(Bundle bundle) {
        phoneEt = (EditText) findViewById(R.id.login_phone_et);
        codeEt = (EditText) findViewById(R.id.login_phone_verify_code_et);
        getCodeBtn = (TextView) findViewById(R.id.login_phone_verify_code_btn);
        clearBtn = (ImageView) findViewById(R.id.login_phone_clear);
        confirmBtn = (Button) findViewById(R.id.login_phone_confirm_btn);

        bindClickEvent(getCodeBtn);
        bindClickEvent(clearBtn);
        bindClickEvent(confirmBtn);
    }

    @Override protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.login_phone_clear:
                break;
            case R.id.login_phone_confirm_btn:
                // The phone is trimmed as for the code request; the code goes as typed.
                String phoneInput = phoneEt.getText().toString().trim();
                String codeInput = codeEt.getText().toString();
                mPresenter.checkUserStatus(phoneInput, codeInput);
                break;
            case R.id.toolbar_left_tx:
                finish();
                break;
            case R.id.login_phone_verify_code_btn:
                // Only the trimmed phone is sent when requesting a code; the code field is read
                // later, on confirm.
                mPresenter.fetchVerifyCode(phoneEt.getText().toString().trim());
                break;
        }
    }

    @Override public void destroy() {
        mPresenter.detachView();
    }

    @Override public void updateCodeView(int millis) {
        // A value of 0 shows the plain label and enables the button; any other value appends the
        // count and a seconds suffix and disables it. For example, 45 gives the label followed by
        // "45秒" and a disabled button.
        getCodeBtn.setText(millis == 0 ? "获取验证码" : "获取验证码" + millis + "秒");
        getCodeBtn.setEnabled(millis == 0);
    }

    @Override public void updateAccountIsExist(boolean isExist, String phone) {
        // Both branches use the same login request code, so onActivityResult treats the lock
        // screen and the id-verify screen alike.
        if (isExist) LoginLockVerifyActivity.startForResult(this, phone, AppConstant.ActReqCode.login);
        else LoginIdVerifyActivity.startForResult(this, phone, AppConstant.ActReqCode.login);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case AppConstant.ActReqCode.login:
                // Any other result code leaves this screen open, so the user can try again.
                if (resultCode == AppConstant.ActResCode.login_suc) {
                    setResult(resultCode);
                    finish();
                }
                break;
        }
    }

}
