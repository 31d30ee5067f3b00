/*
 * Collects the six registration fields, checks them in order, and passes a UserRegister.QueryParam
 * to the injected LoginPresenter. The presenter reports back through the
 * AccountContract.LoginStatusView callbacks. On success the screen returns 2000 to its caller and
 * closes, the same code it forwards when a screen it started with request 1000 finishes a login.
 * mPresenter is only usable after initInjector has run.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_lib.util.ToastUtilKt;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.LoginPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import javax.inject.Inject;
import com.dalvidex.ehealth_lib.config.AppConstant;

/**
 * 账号注册
 *
 *
 */

public class RegisterActivity extends BaseToolBarActivity implements AccountContract.LoginStatusView {

    /**
     * Stays null until the inject call in initInjector; register is its only use in this class.
     */
    @Inject
    LoginPresenter mPresenter;

    private Button confirmBtn;

    private EditText userEt;    // 用户名

    private EditText phoneEt;   // 手机

    private EditText idenEt;    // 身份证

    private EditText nameEt;    // 姓名

    private EditText codeEt;    // 密码

    private EditText confirmEt;   // 确认密码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected String getTitleTx() {
        // The base class asks for the title in changeTitleTx, after the toolbar exists. The
        // centred TextView is created on the first call, and later calls return early, so only one
        // is added.
        setTitleInCenter();
        return "注册";
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        // Passes this activity, which implements AccountContract.LoginStatusView, so the module
        // can hand it to the presenter's side.
        DaggerAccountComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(activityModule)
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

        // Each field is looked up once here, and onSingleClick reads them on every confirm tap.
        userEt = (EditText) findViewById(R.id.login_user_et);
        phoneEt = (EditText) findViewById(R.id.register_phone_et);
        idenEt  = (EditText) findViewById(R.id.register_iden_et);
        nameEt  = (EditText) findViewById(R.id.register_name_et);
        codeEt  = (EditText) findViewById(R.id.register_code_et);
        // The view id says verify code, but this field holds the repeated password that must equal
        // codeEt.
        confirmEt  = (EditText) findViewById(R.id.register_verify_code_et);
        confirmBtn = (Button) findViewById(R.id.register_confirm_btn);

        bindClickEvent(confirmBtn);
    }

    @Override
    protected void onSingleClick(@android.support.annotation.NonNull View v) {

        switch (v.getId()) {

            case R.id.register_confirm_btn:
                // All inputs are trimmed, passwords included. Leading and trailing spaces are
                // dropped before the comparison and before sending.
                String user = userEt.getText().toString().trim();
                String phone= phoneEt.getText().toString().trim();
                String iden = idenEt.getText().toString().trim();
                String name = nameEt.getText().toString().trim();
                String code = codeEt.getText().toString().trim();
                String confirmCode = confirmEt.getText().toString().trim();
                // Checks run in this fixed order, and only the first failing field's toast is
                // shown.
                if(TextUtils.isEmpty(user)){
                    ToastUtilKt.showToast("账号不能为空");
                }else if(TextUtils.isEmpty(phone)){
                    ToastUtilKt.showToast("手机号不能为空");
                }else if(TextUtils.isEmpty(iden)){
                    ToastUtilKt.showToast("身份证号不能为空");
                }else if(TextUtils.isEmpty(name)){
                    ToastUtilKt.showToast("姓名不能为空");
                }else if(TextUtils.isEmpty(code)){
                    ToastUtilKt.showToast("密码不能为空");
                }else if(TextUtils.isEmpty(confirmCode)){
                    ToastUtilKt.showToast("确认密码不能为空");
                }else if(code.equals(confirmCode)){
                    // Argument order is phone, user, name, ID, password. This differs from the
                    // field order, so keep it aligned with the QueryParam constructor.
                    UserRegister.QueryParam param = new UserRegister.QueryParam(phone,user,name,iden,code);
                    mPresenter.register(param);
                }else{
                    ToastUtilKt.showToast("两次密码不一致");
                }
                break;

            // Closes without setting a result, so the caller gets no 2000.
            case R.id.toolbar_left_tx:
                finish();
                break;
        }
    }

    /**
     * Nothing is released here; this screen registers no lifecycle tasks of its own.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 2000 from request 1000 is passed up unchanged before closing. Other results keep
        // this screen open.
        switch (requestCode) {
            case AppConstant.ActReqCode.login:
                if (resultCode == AppConstant.ActResCode.login_suc) {
                    setResult(resultCode);
                    finish();
                }
                break;
        }
    }

    @Override
    public void LoginSuccess() {
        Toast.makeText(RegisterActivity.this,"注册成功",Toast.LENGTH_SHORT).show();
        setResult(AppConstant.ActResCode.login_suc);
        finish();
    }

    @Override
    public void LoginFailed() {
    }
}
