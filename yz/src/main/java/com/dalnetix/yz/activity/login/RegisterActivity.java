/*
 * Registers a new user. It reads account, phone, ID number, real name and a password pair from the
 * form, checks them on the device, and posts them as a form map to the register endpoint. The
 * submit button is disabled when each attempt starts. It is enabled again on every path that does
 * not finish the activity, so a second tap cannot start another request while one is running.
 * Check-box listeners keep the agreement flag in step with the screen, and nothing is sent until
 * that box is ticked. The network callback passes its result to the UI thread through a Handler;
 * code 200 returns the account to the caller and finishes.
 */
package com.dalnetix.yz.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.CheckUtils;
import com.dalnetix.yz.activity.login.utils.RegisterModel;
import com.dalnetix.yz.activity.login.utils.ToastUtils;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Form inputs, read and trimmed again on every submit; nothing is cached between attempts.
     */
    private EditText accountEdit, phoneEdit,  idCardEdit, realNameEdit,pwdEdit,confirmPwdEdit;
    private CheckBox yangzhouCheckBox;
    private Button completeBtn;
    private CheckBox agreeCheckBox;
    private TextView mRegisterUser,mRegisterPriveta;
    private RelativeLayout gifLoad;

    /**
     * Starts false, but initViews sets it to true before any listener can fire; after that only
     * the check-box listener changes it.
     */
    private boolean isYangZhou = false;
    /**
     * Changed only by the agreement check box, so a submit is refused until the user ticks it at
     * least once.
     */
    private boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initNavi();
        initViews();
    }

    private void initViews() {
        gifLoad = findViewById(R.id.auto_register_hos_gif);


        accountEdit = findViewById(R.id.ev_account_value);
        phoneEdit = findViewById(R.id.ev_phoneNumber_value);
        idCardEdit = findViewById(R.id.ev_cardId_value);
        realNameEdit = findViewById(R.id.ev_name_value);

        yangzhouCheckBox = findViewById(R.id.check_btn_yanghzou);
        // Set to true whatever the box's starting checked state is; the first toggle overwrites
        // it.
        isYangZhou = true;

        pwdEdit = findViewById(R.id.evregis_passworld_value);
        confirmPwdEdit = findViewById(R.id.evregis_confirmpwd_value);

        completeBtn = findViewById(R.id.btn_commitBtn);
        completeBtn.setOnClickListener(this);

        agreeCheckBox = findViewById(R.id.check_btn_agreement);

        yangzhouCheckBox.setOnCheckedChangeListener(new checkBoxCheckListener());
        agreeCheckBox.setOnCheckedChangeListener(new checkBoxCheckListener());


        mRegisterUser = findViewById(R.id.register_tip_user1);
        mRegisterUser.setOnClickListener(this);

        mRegisterPriveta = findViewById(R.id.register_private1);
        mRegisterPriveta.setOnClickListener(this);
    }


    /**
     * One listener type serves both check boxes and picks the flag to update by view id; clicks on
     * any other view are ignored.
     */
    private class checkBoxCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (buttonView.getId() == R.id.check_btn_yanghzou) {
                isYangZhou = isChecked;
                String.valueOf(isYangZhou);
            } else if (buttonView.getId() == R.id.check_btn_agreement) {
                isAgree = isChecked;
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_commitBtn) {
            // Disabled before any validation, so every early exit below must enable it again or
            // the form stays locked.
            completeBtn.setEnabled(false);
            String account = accountEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();

            String idCard = idCardEdit.getText().toString().trim();
            String realName = realNameEdit.getText().toString().trim();

            String confirmPwd = confirmPwdEdit.getText().toString().trim();
            String pwd = pwdEdit.getText().toString().trim();


            // These three checks run before the password comparison and are combined only at
            // isTrue, so a failing account, ID or name does not stop the mismatch and agreement
            // checks from running.
            boolean isAccountTrue = CheckUtils.checkUserAccount(this, account);
            boolean isIdCardTrue = CheckUtils.checkInputIsNull(this, idCard, "身份证号");
            boolean isRealNameTrue = CheckUtils.checkInputIsNull(this, realName, "姓名");




            // A mismatch returns at once; for example "abc123" against "abc124" shows the toast
            // and enables the button again.
            if (!pwd.equals(confirmPwd)) {
                ToastUtils.toast(this, "两次密码不一致");
                completeBtn.setEnabled(true);
                return;
            }

            // Only the confirmation is checked, which covers both fields because they were just
            // found equal.
            boolean isPwdTrue =   CheckUtils.checkPwd(this, confirmPwd);

            if (!isAgree) {
                ToastUtils.toast(this, "请先阅读并同意用户协议和隐私政策");
                completeBtn.setEnabled(true);
                return;
            }


            // isAgree is always true here because of the early return above; the result depends on
            // the four field checks.
            boolean isTrue = isAccountTrue && isIdCardTrue && isRealNameTrue && isPwdTrue && isAgree;


            if (isTrue) {

                // Fields the form does not collect are sent as empty strings; the password value
                // sent is the confirmation, equal to pwd at this point.
                Map<String, String> map = new HashMap<>();
                map.put("address", "");
                map.put("birthday", "");
                map.put("checkCode", "");
                map.put("gender", "");
                map.put("idNum", idCard);
                map.put("idType", "0");//0为常量
                map.put("name", realName);
                map.put("password", confirmPwd);
                map.put("phone", phone);
                map.put("username", account);
                registerMethod(map);
            } else {
                completeBtn.setEnabled(true);
            }
        }  else if(id == R.id.register_tip_user1) {
            // Both links open WebViewActivity with a title code ("2" here, "1" for the privacy
            // link) and a page address as bundle extras.
            Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_TITLE", "2");
            bundle.putString("BUNDLE_KEY_URL" , "https://www.health-portal.example/app/static/yz/xieyi.html");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if(id == R.id.register_private1) {
            Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_TITLE", "1");
            bundle.putString("BUNDLE_KEY_URL" , "https://www.health-portal.example/app/static/yz/yinsi.html");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Takes an untyped map built by onClick. The account is read again from its field so it can be
     * returned to the caller on success.
     */
    private void registerMethod(Map data) {
        String account = accountEdit.getText().toString().trim();
        String pwd = confirmPwdEdit.getText().toString().trim();

        getSharedPreferences("USERINFO_ACCOUNT", MODE_PRIVATE);

        gifLoad.setVisibility(View.VISIBLE);
        // Created on the UI thread during the click, so the runnables posted from the network
        // callbacks run on the UI thread and may touch views.
        final Handler handler = new Handler();

        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String result) throws IOException {

                // Malformed JSON becomes null instead of throwing, so the UI runnable reports it
                // as a network error and enables the button again.
                Gson gson = new Gson();
                RegisterModel parsed;
                try {
                    parsed = gson.fromJson(result, RegisterModel.class);
                } catch (JsonParseException e) {
                    parsed = null;
                }
                final RegisterModel model = parsed;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI线程后期的处理
                        gifLoad.setVisibility(View.GONE);
                        if (model == null) {
                            ToastUtil.showToast("网络错误", RegisterActivity.this);
                            completeBtn.setEnabled(true);
                            return;
                        }
                        int registerCode = model.getCode();
                        // Only code 200 counts as success; any other code shows the server's
                        // message and leaves the form open for another try.
                        if (registerCode == 200) {

                            Intent intent = new Intent();
                            // The trimmed account goes back under the "content" extra with
                            // RESULT_OK.
                            intent.putExtra("content", account);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showToast(model.getMsg(), RegisterActivity.this);
                            completeBtn.setEnabled(true);
                        }


                    }
                });
            }

            // A transport failure hides the loading overlay and enables the button again on the UI
            // thread, as the null-model path does.
            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI线程后期的处理
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", RegisterActivity.this);
                        completeBtn.setEnabled(true);
                    }
                });
            }
        }, "https://www.health-portal.example/app/register", "post", data);


    }

    /**
     * The back arrow also finishes with RESULT_OK but with no "content" extra, so a caller can
     * tell a completed registration only by that extra, not by the result code.
     */
    private void initNavi() {
        TitlebarView titlebarView = findViewById(R.id.smart_title);
        // If the layout has no title bar, the activity simply has no custom back handling.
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
