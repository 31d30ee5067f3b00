/*
 * Resets a password with an SMS code. The user first requests a code for a phone number and ID
 * number, then sends the code with the new password typed twice to the modify-password endpoint.
 * The get-code label also acts as a guard: a request goes out only while the label reads exactly
 * its initial prompt. After a code is sent, a 60-second countdown is attached to that same
 * TextView. Both requests report back through a Handler made on the UI thread, and the loading
 * overlay is hidden on every outcome. A successful reset writes the new password into the stored
 * login info, if there is any, and finishes with RESULT_OK.
 */
package com.dalnetix.yz.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.CheckUtils;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.RegisterModel;
import com.dalnetix.yz.activity.login.utils.ResentMessagePwdBean;
import com.dalnetix.yz.activity.login.utils.ToastUtils;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.CountDownTimerUtils;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResentMessagePwdActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Inputs for phone, SMS code, new password, its confirmation and ID number; each is read and
     * trimmed when needed, never cached.
     */
    private EditText etv_phone, etv_messageCode,etv_passworld,etv_confirm_passworld,etv_idCard;
    private Button confirmBtn;
    private TextView tvGetCode;
    private RelativeLayout gifLoad;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resent_message_pwd);
        
        gifLoad = findViewById(R.id.message_code_resentbtn_hos_gif);

        etv_phone = findViewById(R.id.messagecode_phone_value);
        etv_messageCode = findViewById(R.id.messagecode_code_login_etv);
        etv_passworld = findViewById(R.id.messagecode_pwd_value);
        etv_confirm_passworld = findViewById(R.id.messagecode_confirm_pwd_value);
        etv_idCard = findViewById(R.id.messagecode_idCard_value);

        tvGetCode =  findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);

        confirmBtn = findViewById(R.id.messagecode_resentpwd_commitBtn);
        confirmBtn.setOnClickListener(this);

        initNavi();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_code) {
            String codeStr = tvGetCode.getText().toString().trim();
            // Taps are ignored while the label shows any other text, which stops repeat requests
            // during the countdown.
            if (codeStr.equals("获取验证码")) {
                getMsgCodeFromServer();
            }
        } else if (id == R.id.messagecode_resentpwd_commitBtn) {
            changePassworldMethod();
        }

    }

    private void getMsgCodeFromServer() {

        // The ID number is sent as typed, even when empty; only the phone number is checked before
        // requesting a code.
        String idCard = etv_idCard.getText().toString().trim();
        String phoneNumber = etv_phone.getText().toString().trim();
        // Only emptiness and a length of 11 are checked here, while the reset step uses
        // CheckUtils.checkMobile.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.toast(this, "请输入手机号");
            return;
        } else if (phoneNumber.length() != 11) {
            ToastUtils.toast(this, "请输入有效手机号码");
            return;
        }

        gifLoad.setVisibility(View.VISIBLE);


        // The key is lowercase "idnum" here and in the reset request, while the registration form
        // sends "idNum".
        Map<String, Object> data = new HashMap<>();
        data.put("idnum", idCard);
        data.put("phone", phoneNumber);

        final Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String result) throws IOException {
                Gson gson = new Gson();
                // The response is parsed on the callback thread before posting, and the UI
                // runnable reads the parsed model.
                RegisterModel modelResult = gson.fromJson(result, RegisterModel.class);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI线程后期的处理
                        gifLoad.setVisibility(View.GONE);
                        int code = modelResult.getCode();
                        if (code == 200) {
                            // Any code typed earlier is cleared so the user enters the newly sent
                            // one.
                            String account = etv_messageCode.getText().toString().trim();
                            if (!TextUtils.isEmpty(account)){
                                etv_messageCode.setText("");
                            }

                            // 验证码已发送，开始倒计时
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000, 1000);
                            mCountDownTimerUtils.start();

                        } else {
                            ToastUtil.showToast(modelResult.getMsg(), ResentMessagePwdActivity.this);
                        }

                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI线程后期的处理
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", ResentMessagePwdActivity.this);
                    }
                });
            }
        }, "https://www.health-portal.example/app/getVerificationCode", "post", data);

    }

    /**
     * The checks run in a fixed order (ID number, phone, code, confirmation, password, then
     * equality), and the first failure returns without sending anything or showing the overlay.
     */
    private void changePassworldMethod() {


        String phoneNumber = etv_phone.getText().toString().trim();
        String messageCode = etv_messageCode.getText().toString().trim();

        String confirm_pwd = etv_confirm_passworld.getText().toString().trim();
        String pwd = etv_passworld.getText().toString().trim();
        String idCard = etv_idCard.getText().toString().trim();


        boolean isOk = CheckUtils.checkInputIsNull(this, idCard, "身份证");
        if (!isOk) {
            return;
        }

        isOk = CheckUtils.checkMobile(this, phoneNumber);
        if (!isOk) {
            return;
        }

        isOk = CheckUtils.checkInputIsNull(this, messageCode, "验证码");
        if (!isOk) {
            return;
        }

        // Both passwords are checked on their own before the equality test, so a failing
        // confirmation is reported before a mismatch.
        isOk = CheckUtils.checkPwd(this, confirm_pwd);
        if (!isOk) {
            return;
        }

        isOk = CheckUtils.checkPwd(this, pwd);
        if (!isOk) {
            return;
        }



        if (!pwd.equals(confirm_pwd)){
            ToastUtils.toast(this, "两次密码不一致");
            return;
        }


        // The new password and its confirmation are both sent, together with the phone number, ID
        // number and SMS code.
        Map<String, Object> data = new HashMap<>();
        data.put("checkCode", messageCode);
        data.put("newPassword", pwd);
        data.put("surePassword", confirm_pwd);
        data.put("phone", phoneNumber);
        data.put("idnum", idCard);

        gifLoad.setVisibility(View.VISIBLE);

        final Handler handler = new Handler();

        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String result) throws IOException {
                Gson gson = new Gson();
                ResentMessagePwdBean bean = gson.fromJson(result, ResentMessagePwdBean.class);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI线程后期的处理
                        gifLoad.setVisibility(View.GONE);
                        // Code 200 shows the server message as a toast both on success and on
                        // failure; only success updates the stored data and closes the screen.
                        int code = bean.getCode();
                        if (code == 200) {
                            ToastUtil.showToast(bean.getMsg(), ResentMessagePwdActivity.this);
                            // Stored login info is updated only when a current user record exists,
                            // so the saved password matches the one just set on the server.
                            LoginInfoBean userInfoBean = UserController.getCurrentUserInfo();
                            if (userInfoBean != null) {

                                userInfoBean.setLogin_password(confirm_pwd);
                                UserController.saveLoginInfo(userInfoBean);

                            }

                            // An empty result intent with RESULT_OK tells the caller the reset
                            // finished.
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();

                        } else {
                            ToastUtil.showToast(bean.getMsg(), ResentMessagePwdActivity.this);
                        }

                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI线程后期的处理
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", ResentMessagePwdActivity.this);
                    }
                });
            }
        }, "https://www.health-portal.example/app/modifyPassword", "post", data);


    }

    /**
     * The back arrow finishes with the same RESULT_OK and empty intent as a successful reset, so
     * the caller cannot tell the two apart by the result.
     */
    private void initNavi() {
        TitlebarView titlebarView = findViewById(R.id.resent_message_pwd_activity_title);
        if (titlebarView != null) {
            titlebarView.setTitleSize(18);
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }
}
