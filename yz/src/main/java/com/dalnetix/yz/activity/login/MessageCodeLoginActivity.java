/*
 * Drives a login screen that takes a phone number, an ID number and an SMS code. Tapping the code
 * label asks the server to send a code and, on success, starts a 60-second countdown on that
 * label. Tapping login, allowed only with the privacy box checked, posts all three fields, and a
 * 200 reply saves the login to SharedPreferences and UserController and finishes with RESULT_OK.
 * Both requests go through RequstCenter.commantData, are parsed with Gson, and touch views only
 * through a Handler made on the UI thread, with gifLoad shown while a request is pending.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.CheckUtils;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.MessageCodeBean;
import com.dalnetix.yz.activity.login.utils.RegisterModel;
import com.dalnetix.yz.activity.login.utils.ToastUtils;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.CountDownTimerUtils;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MessageCodeLoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText accountEdit;
    private EditText passWorldEdit;
    private EditText etIdCard;

    private Button resentBtn;
    private Button registerBtn;
    private Button loginBtn;
    /**
     * Opened in initViews; a successful login writes the keys account, logintype and isLog here.
     */
    private SharedPreferences mShared;
    /**
     * Loading overlay, made visible before each request and hidden again in both its success and
     * failure callbacks.
     */
    private RelativeLayout gifLoad;
    private TextView mLoginUser;
    private TextView mLoginUser2;
    private TextView mLoginPriveta;
    private TextView mLoginPriveta2;
    private Button cancleBtn;
    private Button messageCodeLoginBtn;
    private TextView tvGetCode;
    /**
     * Privacy agreement box; it has no listener and is read only when login is tapped.
     */
    private CheckBox isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_code_login);
        initViews();
    }

    /**
     * Must run after setContentView, because findViewById searches the layout inflated there.
     */
    private void initViews() {
        mShared = getSharedPreferences("USERINFO_ACCOUNT", Context.MODE_PRIVATE);

        gifLoad = findViewById(R.id.msg_auto_register_hos_gif);

        accountEdit = findViewById(R.id.msg_ev_account_value);
        passWorldEdit = findViewById(R.id.msg_etv_messagecode_login);
        etIdCard = findViewById(R.id.msg_ev_idCard_value);

        loginBtn = findViewById(R.id.msg_btn_loginBtn);
        loginBtn.setOnClickListener(this);
        mLoginUser = findViewById(R.id.msg_login_tip_user1);
        mLoginUser.setOnClickListener(this);
        mLoginUser2 = findViewById(R.id.msg_login_tip_user2);
        mLoginUser2.setOnClickListener(this);
        mLoginPriveta = findViewById(R.id.msg_tv_private1);
        mLoginPriveta.setOnClickListener(this);
        mLoginPriveta2 = findViewById(R.id.msg_tv_private2);
        mLoginPriveta2.setOnClickListener(this);
        cancleBtn = findViewById(R.id.msg_login_cancle_button);
        cancleBtn.setOnClickListener(this);

        messageCodeLoginBtn = findViewById(R.id.login_loginbtn_pws);
        messageCodeLoginBtn.setOnClickListener(this);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        isSelect = findViewById(R.id.isSub);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns the same RESULT_OK and "name" extra that a successful login returns, so the
            // caller cannot tell the two apart by result alone.
            case R.id.msg_login_cancle_button: {//取消登录
                Intent intent = new Intent();
                intent.putExtra("name", "name");
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            // Opens the password login screen and finishes this one, so Back does not return here.
            case R.id.login_loginbtn_pws: {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.msg_btn_loginBtn:
                if (!isSelect.isChecked()) {
                    ToastUtil.showToast("请勾选隐私协议", this);
                    break;
                }
                loginBtnClickMethod();
                break;
            // Both privacy labels open the same page with title key "1"; the two user-agreement
            // labels below use "2".
            case R.id.msg_tv_private1:
            case R.id.msg_tv_private2: {
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "1");
                bundle.putString("BUNDLE_KEY_URL", "http://mhos.health-articles.example/app/article_detail?id=109700&home=1");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.msg_login_tip_user1:
            case R.id.msg_login_tip_user2: {
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "2");
                bundle.putString("BUNDLE_KEY_URL", "http://www.health-portal.example/jkyz/static/yz/xieyi.html");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.tv_get_code:
                // The request is sent only while the label reads exactly 获取验证码, so changing that
                // label text elsewhere also decides whether a code can be requested.
                if (tvGetCode.getText().toString().trim().equals("获取验证码")) {
                    getMsgCodeFromServer();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rejects the phone number unless it is non-empty and exactly 11 characters after trimming, so
     * a 10-digit entry such as 1380013800 stops here; the ID number is sent unchecked.
     */
    private void getMsgCodeFromServer() {
        final String account = accountEdit.getText().toString().trim();
        String idCardString = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.toast(this, "请输入手机号");
            return;
        }
        if (account.length() != 11) {
            ToastUtils.toast(this, "请输入有效手机号码");
            return;
        }
        gifLoad.setVisibility(View.VISIBLE);

        Map<String, Object> map = new HashMap<>();
        map.put("idnum", idCardString);
        map.put("phone", account);
        // Made on the thread that called this method, the UI thread when reached from onClick, so
        // view updates run there whatever thread RequstCenter calls back on.
        final Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(final String responseString) throws IOException {
                // Parsing runs before the post, so a body Gson cannot parse throws here and the
                // overlay is not hidden.
                final MessageCodeBean model = new Gson().fromJson(responseString, MessageCodeBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        // On 200 any code already typed is cleared and a 60 000 ms countdown
                        // ticking every 1 000 ms starts on tvGetCode; any other code shows the
                        // server's message.
                        if (model.getCode() == 200) {
                            if (!TextUtils.isEmpty(passWorldEdit.getText().toString().trim())) {
                                passWorldEdit.setText("");
                            }
                            new CountDownTimerUtils(tvGetCode, 60 * 1000, 1000).start();
                        } else {
                            ToastUtil.showToast(model.getMsg(), MessageCodeLoginActivity.this);
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Network failure only hides the overlay and shows a fixed message; the
                        // label stays as it was, so a new code can be requested at once.
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", MessageCodeLoginActivity.this);
                    }
                });
            }
        }, "http://www.health-portal.example/jkyz/getVerificationCode", "post", map);
    }

    /**
     * Checks the ID number before the phone, so an empty ID is reported first; CheckUtils
     * returning false ends the method.
     */
    private void loginBtnClickMethod() {
        if (accountEdit == null) {
            return;
        }
        final String account = accountEdit.getText().toString().trim();
        // The SMS code is not checked on the client and is sent as typed, even when empty.
        final String password = passWorldEdit.getText().toString().trim();
        final String idCard = etIdCard.getText().toString().trim();
        if (!CheckUtils.checkInputIsNull(this, idCard, "身份证号")) {
            return;
        }
        if (!CheckUtils.checkInputIsNull(this, account, "手机号")) {
            return;
        }
        gifLoad.setVisibility(View.VISIBLE);

        Map<String, Object> map = new HashMap<>();
        map.put("phone", account);
        map.put("verificationCode", password);
        map.put("idnum", idCard);
        // Same handler pattern as in getMsgCodeFromServer: the Gson parse runs on the callback's
        // thread, and everything that touches views is posted through this handler.
        final Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(final String responseString) throws IOException {
                final RegisterModel model = new Gson().fromJson(responseString, RegisterModel.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        if (model.getCode() == 200) {
                            LogUtil.e("请求成功===" + responseString);
                            LoginInfoBean infoBean = model.getData();
                            // The typed SMS code is stored as login_password on the returned bean
                            // before UserController.saveLoginInfo saves it.
                            infoBean.setLogin_password(password);
                            SharedPreferences.Editor editor = mShared.edit();
                            // The "account" key holds the ID number, not the phone; commit writes
                            // synchronously, so the values are saved before finish runs.
                            editor.putString("account", idCard);
                            editor.putString("logintype", "messageCode");
                            editor.putBoolean("isLog", true);
                            editor.commit();
                            UserController.saveLoginInfo(infoBean);
                            Intent intent = new Intent();
                            intent.putExtra("name", "name");
                            // Tells the caller the login finished; it only happens after the prefs
                            // and login info above have been saved.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showToast(model.getMsg(), MessageCodeLoginActivity.this);
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", MessageCodeLoginActivity.this);
                    }
                });
            }
        }, "http://www.health-portal.example/jkyz/loginByVerificationCode", "post", map);
    }
}
