/*
 * Signs a user in with a user name and password, or sends them to registration. The confirm button
 * rejects empty fields with a toast; otherwise it builds a UserLogin.OldQueryParam and asks
 * LoginPresenter to log in. The presenter reports back through LoginSuccess or LoginFailed. A
 * login success, whether from this screen or from a registration that returns login_suc, becomes
 * this screen's result and closes it.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.util.ToastUtilKt;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.LoginPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import javax.inject.Inject;
import com.dalvidex.ehealth_lib.config.AppConstant;

public class LoginActivity extends BaseToolBarActivity implements AccountContract.LoginStatusView {

    @Inject
    LoginPresenter loginPresenter;

    private EditText userEt;
    private EditText pwdEt;
    private TextView register;

    private ImageView clearBtn;
    private Button confirmBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();//设置标题居中显示
        return "登录";
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        DaggerAccountComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(activityModule)
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void bindView(Bundle savedInstanceState) {

        userEt= (EditText) findViewById(R.id.login_user_et);
        pwdEt= (EditText) findViewById(R.id.login_pwd_et);

        register = (TextView) findViewById(R.id.login_register_btn);

        clearBtn=(ImageView) findViewById(R.id.login_phone_clear);
        confirmBtn=(Button) findViewById(R.id.login_phone_confirm_btn);

        bindClickEvent(register);
        bindClickEvent(clearBtn);
        bindClickEvent(confirmBtn);

    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()){
            case R.id.login_phone_confirm_btn:
                String userInput = userEt.getText().toString();
                String pwdInput = pwdEt.getText().toString();

                // Only fully empty fields are rejected, because the input is not trimmed; a name
                // made only of spaces still reaches the presenter.
                if(TextUtils.isEmpty(userInput) || TextUtils.isEmpty(pwdInput)){
                    ToastUtilKt.showToast("用户名或密码不能为空!");
                }else {

                    UserLogin.OldQueryParam queryParam=new UserLogin.OldQueryParam(userInput,pwdInput);

                    // With no injected presenter, the tap does nothing beyond reading the fields.
                    if(loginPresenter != null){
                        loginPresenter.login(queryParam);
                    }
                }
                break;
            case R.id.login_register_btn:
                // Registration is started with ActReqCode.login so its result comes back to the
                // login case in onActivityResult.
                startActivityForResult(new Intent(this,RegisterActivity.class),AppConstant.ActReqCode.login);
                break;
            // A click on the toolbar's left text view closes the screen without setting a result.
            case R.id.toolbar_left_tx:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //如果是注册返回进入，需要通知上级页面的
            case AppConstant.ActReqCode.login:
                // Unlike LoginIdVerifyActivity, this drops the result data from registration and
                // passes up only the code; any other result leaves the login screen open.
                if (resultCode == AppConstant.ActResCode.login_suc) {
                    setResult(AppConstant.ActResCode.login_suc);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void LoginSuccess() {
        // The toast is created with this activity's context before finish, so it is still shown
        // after the activity closes.
        Toast.makeText(this,"登录成功",Toast.LENGTH_SHORT).show();
        setResult(AppConstant.ActResCode.login_suc);
        finish();
    }

    /**
     * A failed login keeps the screen open with the entered text untouched.
     */
    @Override
    public void LoginFailed() {

    }
}
