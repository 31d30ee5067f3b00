/*
 * A password login screen. initViews binds every clickable view to the single onClick, which
 * dispatches by view id to cancel, password reset, registration, login, web pages or SMS-code
 * login. initViews also prefills the account from the current user and then from saved
 * preferences. A login posts account and password through RequstCenter, and the callback parses
 * the JSON reply. It then posts the view work to a Handler. On code 200 it saves the account to
 * preferences, stores the user info through UserController and finishes with RESULT_OK.
 */
package com.dalnetix.yz.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.CheckUtils;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.RegisterModel;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText accountEdit;
    private EditText passWorldEdit;

    private Button resentBtn;
    private Button registerBtn;
    private Button loginBtn;
    private boolean isLog;
    private SharedPreferences mShared;
    private RelativeLayout gifLoad;
    private TextView mLoginUser;
    private TextView mLoginUser2;
    private TextView mLoginPriveta;
    private TextView mLoginPriveta2;
    private Button cancleBtn;
    private Button messageCodeLoginBtn;
    private CheckBox isSub;
    /**
     * The order matters: onSelect treats position 0 as SMS reset and position 1 as reset by bound
     * user info. Position 2, "取消", matches no branch, so choosing it only dismisses the popup.
     */
    private String[] methodArray = new String[]{"通过手机验证码重置密码", "通过用户绑定的用户信息重置密码", "取消"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }

    private void initViews() {
        // The same preferences file is written on a successful login, so the "account" read below
        // is the last account that logged in here.
        mShared = getSharedPreferences("USERINFO_ACCOUNT", Context.MODE_PRIVATE);

        gifLoad = findViewById(R.id.auto_register_hos_gif);

        accountEdit = findViewById(R.id.ev_account_value);
        passWorldEdit = findViewById(R.id.ev_passworld_value);
        resentBtn = findViewById(R.id.btn_resent_Passworld);
        resentBtn.setOnClickListener(this);
        registerBtn = findViewById(R.id.btn_register);
        registerBtn.setOnClickListener(this);
        loginBtn = findViewById(R.id.btn_loginBtn);
        loginBtn.setOnClickListener(this);
        mLoginUser = findViewById(R.id.login_tip_user1);
        mLoginUser.setOnClickListener(this);
        mLoginUser2 = findViewById(R.id.login_tip_user2);
        mLoginUser2.setOnClickListener(this);
        mLoginPriveta = findViewById(R.id.tv_private1);
        mLoginPriveta.setOnClickListener(this);
        mLoginPriveta2 = findViewById(R.id.tv_private2);
        mLoginPriveta2.setOnClickListener(this);
        cancleBtn = findViewById(R.id.login_cancle_button);
        cancleBtn.setOnClickListener(this);
        messageCodeLoginBtn = findViewById(R.id.login_messageloginbtn);
        messageCodeLoginBtn.setOnClickListener(this);
        isSub = findViewById(R.id.isSub);
        isSub.setOnClickListener(this);
        // The stored account is applied after the current user name and overwrites it when
        // non-empty. For example, current user "a" and stored "b" leave the field showing "b".
        if (UserController.isLogin()) {
            LoginInfoBean loginInfoBean = UserController.getCurrentUserInfo();
            accountEdit.setText(loginInfoBean.getUserName());
        }
        String accountStr = mShared.getString("account", "");
        if (!TextUtils.isEmpty(accountStr)) {
            accountEdit.setText(accountStr);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel returns the same RESULT_OK and "name" extra as a successful login.
            case R.id.login_cancle_button: {//取消登录
                Intent intent = new Intent();
                intent.putExtra("name", "name");
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.btn_resent_Passworld: {
                LogUtil.e("选中了" + v.getId() + "===" + R.id.btn_resent_Passworld);

                // A new popup is built on every click, and isDestroyOnDismiss(true) frees it after
                // it is dismissed.
                new XPopup.Builder(this).isDarkTheme(false).hasShadowBg(true).isDestroyOnDismiss(true)
                        .asBottomList("", methodArray,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        if (position == 1) {
                                            Intent intent = new Intent(LoginActivity.this, ResentPassWorldActivity.class);
                                            intent.putExtra("type", "1000");
                                            startActivity(intent);
                                        } else if (position == 0) {
                                            Intent intent = new Intent(LoginActivity.this, ResentMessagePwdActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }).show();
                break;
            }
            case R.id.btn_register: {
                // Request code 1001 is matched in onActivityResult to pick up the account that was
                // just registered.
                startActivityForResult(new Intent(this, RegisterActivity.class), 1001);
                break;
            }
            case R.id.btn_loginBtn:
                // With the privacy box unchecked, the toast is shown and the break skips
                // loginBtnClickMethod, so no request is sent.
                if (!isSub.isChecked()) {
                    ToastUtil.showToast("请勾选隐私协议", this);
                    break;
                }
                loginBtnClickMethod();
                break;
            // Both privacy labels open the same page, and title key "1" makes WebViewActivity show
            // the privacy-policy title.
            case R.id.tv_private1:
            case R.id.tv_private2: {
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "1");
                bundle.putString("BUNDLE_KEY_URL", "http://mhos.health-articles.example/app/article_detail?id=109700&home=1");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            // Title key "2" makes WebViewActivity show the user-agreement title.
            case R.id.login_tip_user1:
            case R.id.login_tip_user2: {
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "2");
                bundle.putString("BUNDLE_KEY_URL", "http://www.health-portal.example/jkyz/static/yz/xieyi.html");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            // Finishing here means Back from the SMS login screen does not return to this screen.
            case R.id.login_messageloginbtn: {
                Intent intent = new Intent(this, MessageCodeLoginActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // RegisterActivity puts the account under "content" only on success. Its title-bar
            // back also returns RESULT_OK but without that extra, so the hasExtra check leaves the
            // field unchanged in that case.
            if (resultCode == RESULT_OK && data.hasExtra("content")) {
                String resultString = data.getStringExtra("content");
                accountEdit.setText(resultString);
            }
        }
    }

    /**
     * Reads both fields trimmed. Only the account is checked for emptiness, so an empty password
     * is still sent.
     */
    private void loginBtnClickMethod() {
        if (accountEdit == null) {
            return;
        }
        final String account = accountEdit.getText().toString().trim();
        final String password = passWorldEdit.getText().toString().trim();
        // On empty input checkInputIsNull shows the "请输入账号" toast itself, so this method only has
        // to return.
        boolean cb = CheckUtils.checkInputIsNull(this, account, "账号");

        if (!cb) {
            return;
        }
        // The loading overlay is shown before the request, and both callbacks hide it again.
        gifLoad.setVisibility(View.VISIBLE);

        Map<String, Object> map = new HashMap<>();
        // The account goes out under the "checkId" key.
        map.put("checkId", account);
        map.put("password", password);
        // The Handler is created on the thread running onClick, and the callbacks post to it, so
        // view updates run on that thread.
        final Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(final String responseString) throws IOException {
                // Parsing runs in the callback before the post; only the view work goes through
                // the handler.
                final RegisterModel model = new Gson().fromJson(responseString, RegisterModel.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        // Only code 200 counts as success. Any other code shows the server's
                        // message and leaves the screen open for another try.
                        if (model.getCode() == 200) {
                            LogUtil.e("请求成功===" + responseString);
                            LoginInfoBean infoBean = model.getData();
                            // The typed password is set on the returned user info before
                            // UserController stores it.
                            infoBean.setLogin_password(password);
                            SharedPreferences.Editor editor = mShared.edit();
                            editor.putString("account", account);
                            editor.putString("logintype", "passworld");
                            editor.putBoolean("isLog", true);
                            // commit writes synchronously before finish, so the next initViews can
                            // read the account back.
                            editor.commit();
                            UserController.saveLoginInfo(infoBean);
                            Intent intent = new Intent();
                            intent.putExtra("name", "name");
                            // The caller gets the same RESULT_OK and "name" extra here as on
                            // cancel.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showToast(model.getMsg(), LoginActivity.this);
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                // A network failure hides the overlay and shows a generic error. No button was
                // disabled, so the user can retry right away.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", LoginActivity.this);
                    }
                });
            }
        }, "http://www.health-portal.example/jkyz/login", "post", map);
    }
}
