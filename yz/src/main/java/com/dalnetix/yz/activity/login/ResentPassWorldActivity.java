/*
 * Serves two flows on one screen: resetting a forgotten password and changing a known one, chosen
 * by the "type" string extra read in onCreate. That value decides which fields show, which title
 * appears and which request onClick sends. Each request validates the inputs through CheckUtils,
 * shows the loading view and posts a form map via RequstCenter. Its callbacks hop back through a
 * Handler to hide the loading view and either finish with RESULT_OK or show the server message.
 * The title bar's right text in the reset flow offers a phone call, gated by the CALL_PHONE
 * runtime permission.
 */
package com.dalnetix.yz.activity.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.activity.login.utils.CheckUtils;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.ResentPwdBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Every click listener set on this screen is this activity, so onClick does not check which view
 * was tapped and only branches on type.
 */
public class ResentPassWorldActivity extends BaseActivity implements View.OnClickListener {

    private Button commitBtn;
    private EditText nameEditText;
    private EditText idCardEditText;
    private EditText realNameEditText;
    private EditText phoneEditText;
    private TextView passworld_tv;
    private EditText passworld_edit;
    private TextView confirm_passworld_tv;
    private EditText confirm_passworld_edit;
    private TitlebarView change_title;
    private EditText change_password;
    private EditText confirmChange_password;
    private RelativeLayout gifLoad;
    /**
     * Flow selector taken from the launching intent. "1000" hides the password fields and titles
     * the screen as a reset, "2000" sends the change request, and any other value shows the fields
     * yet still sends the reset request.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resent_pass_world);
        // Read before initNavi and initViews because both call equals on it, so the launching
        // intent must carry this extra.
        type = getIntent().getStringExtra("type");
        initNavi();
        initViews();

    }

    private void initViews() {
        gifLoad = findViewById(R.id.auto_resentpwd_hos_gif);
        nameEditText = findViewById(R.id.ev_account_value);
        idCardEditText = findViewById(R.id.ev_cardId_value);
        realNameEditText = findViewById(R.id.ev_name_value);
        phoneEditText = findViewById(R.id.ev_phoneNumber_value);
        commitBtn = findViewById(R.id.btn_commitBtn);
        passworld_tv = findViewById(R.id.tv_passworld_title);
        passworld_edit = findViewById(R.id.tv_passworld_value);
        confirm_passworld_tv = findViewById(R.id.tv_confirm_passworld_title);
        confirm_passworld_edit = findViewById(R.id.ev_confirm_passworld_value);
        change_title = findViewById(R.id.smart_title);
        change_password = findViewById(R.id.tv_change_passworld_value);
        confirmChange_password = findViewById(R.id.ev_confirm_change_passworld_value);
        commitBtn.setOnClickListener(this);
        // In the reset flow the server produces the new password, so the two password rows are
        // hidden; the change flow needs them filled in.
        if (type.equals("1000")) {
            passworld_tv.setVisibility(View.GONE);
            passworld_edit.setVisibility(View.GONE);
            confirm_passworld_tv.setVisibility(View.GONE);
            confirm_passworld_edit.setVisibility(View.GONE);
        } else {
            passworld_tv.setVisibility(View.VISIBLE);
            passworld_edit.setVisibility(View.VISIBLE);
            confirm_passworld_tv.setVisibility(View.VISIBLE);
            confirm_passworld_edit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Compared against "2000" here but against "1000" in initViews and initNavi, so a value
        // matching neither shows the password rows and still takes the reset branch.
        if (type.equals("2000")) {
            changePwdMethod();
        } else {
            resentPwdMethod();
        }
    }

    /**
     * Gathers the trimmed fields, stops at the first failed check (the CheckUtils calls take the
     * activity as context), then posts the change request. On code 200 the stored login info gets
     * the new password, so later logins use it.
     */
    private void changePwdMethod() {
        final String account = nameEditText.getText().toString().trim();
        final String idCard = idCardEditText.getText().toString().trim();
        final String realName = realNameEditText.getText().toString().trim();
        final String phone = phoneEditText.getText().toString().trim();
        final String password = passworld_edit.getText().toString().trim();
        final String confirmPwd = confirm_passworld_edit.getText().toString().trim();

        if (!CheckUtils.checkInputIsNull(ResentPassWorldActivity.this, account, "账号")) {
            return;
        }
        ;
        if (!CheckUtils.checkInputIsNull(ResentPassWorldActivity.this, idCard, "身份证号")) {
            return;
        }
        ;
        if (!CheckUtils.checkInputIsNull(ResentPassWorldActivity.this, realName, "姓名")) {
            return;
        }
        ;
        if (!CheckUtils.checkMobile(ResentPassWorldActivity.this, phone)) {
            return;
        }
        ;
        // Only the confirmation field is checked for password rules; the first password field is
        // sent without a check here.
        if (!CheckUtils.checkPwd(ResentPassWorldActivity.this, confirmPwd)) {
            return;
        }

        // The form sends idCard as "checkId", the confirmation value as "newPassword" and the
        // first field as "password", with an empty "checkCode". Account and real name are
        // validated but not sent.
        Map<String, Object> map = new HashMap<>();
        map.put("checkCode", "");
        map.put("checkId", idCard);
        map.put("newPassword", confirmPwd);
        map.put("password", password);
        map.put("phone", phone);
        // Shown before the request starts and hidden in both the success and failure callbacks, so
        // each outcome clears it.
        gifLoad.setVisibility(View.VISIBLE);
        // Created on the thread that runs onClick, the main thread, so posted Runnables touch
        // views on that thread whatever thread RequstCenter calls back on.
        final Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(final String responseString) throws IOException {
                // Parsed in the callback, before the hop to the main thread; the Runnable only
                // reads the finished bean.
                final ResentPwdBean bean = new Gson().fromJson(responseString, ResentPwdBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        if (responseString != null) {
                            LogUtil.e(responseString + "忘记密码返参");
                            // 200 is the success code; any other code shows the server's msg text
                            // as a toast and keeps the screen open.
                            if (bean.getCode() == 200) {
                                // This local shadows the response bean from the outer scope, so
                                // from here bean means the stored user record.
                                LoginInfoBean bean = UserController.getCurrentUserInfo();
                                bean.setLogin_password(confirmPwd);
                                UserController.saveLoginInfo(bean);
                                Intent intent = new Intent();
                                // RESULT_OK with an empty intent tells the caller the flow
                                // finished; no data is returned.
                                setResult(RESULT_OK, intent);
                                ResentPassWorldActivity.this.finish();
                            } else {
                                ToastUtil.showToast(bean.getMsg(), ResentPassWorldActivity.this);
                            }
                        } else {
                            LogUtil.e(responseString + "忘记密码返参");
                        }
                    }
                });

            }

            @Override
            public void failed(IOException e) {
                // A transport failure only shows a fixed network error toast; the inputs stay as
                // typed so the user can resubmit.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", ResentPassWorldActivity.this);
                    }
                });
            }
        }, "https://www.service.example/app/modify", "post", map);
    }

    /**
     * Same checks as the change flow minus the password rule. The server creates the new password
     * and returns it, and it is shown in a dialog instead of being saved locally.
     */
    private void resentPwdMethod() {
        String account = nameEditText.getText().toString().trim();
        String idCard = idCardEditText.getText().toString().trim();
        String realName = realNameEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();

        if (!CheckUtils.checkInputIsNull(ResentPassWorldActivity.this, account, "账号")) {
            return;
        }
        ;
        if (!CheckUtils.checkInputIsNull(ResentPassWorldActivity.this, idCard, "身份证号")) {
            return;
        }
        ;
        if (!CheckUtils.checkInputIsNull(ResentPassWorldActivity.this, realName, "姓名")) {
            return;
        }
        ;
        if (!CheckUtils.checkMobile(ResentPassWorldActivity.this, phone)) {
            return;
        }
        ;

        // The account field goes out under the "email" key, so the server treats the account value
        // as an email address.
        Map<String, Object> map = new HashMap<>();
        map.put("email", account);
        map.put("idnum", idCard);
        map.put("phone", phone);
        map.put("name", realName);
        gifLoad.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String responseString) throws IOException {
                final ResentPwdBean bean = new Gson().fromJson(responseString, ResentPwdBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        if (bean.getCode() == 200) {
                            // Reads the new password from the data object of the response; with
                            // code 200 that object is expected to be present.
                            String newPassword = bean.getData().getNewPassword();
                            initBaseDialog(newPassword);
                        } else {
                            ToastUtil.showToast(bean.getMsg(), ResentPassWorldActivity.this);
                        }

                    }

                    // Lives inside the Runnable so it runs on the main thread, which AlertDialog
                    // needs to be built and shown.
                    private void initBaseDialog(String newPassword) {
                        AlertDialog dialog = new AlertDialog.Builder(ResentPassWorldActivity.this)
                                .setTitle("温馨提示").setMessage("重置密码为:" + newPassword)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //确定处理代码
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        ResentPassWorldActivity.this.finish();
                                    }
                                }).create();
                        // Touching outside does not dismiss, so the user stays until pressing the
                        // positive button, which finishes with RESULT_OK after the password has
                        // been seen.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // getButton returns the buttons only after show(), which is why the
                        // colours are set after that call.
                        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.BLUE);
                        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        negativeButton.setTextColor(Color.BLACK);
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误", ResentPassWorldActivity.this);
                    }
                });
            }
        }, "https://www.service.example/app/reset", "post", map);
    }

    /**
     * Looks the title bar up by the same id as change_title in initViews; the null check lets a
     * layout without it skip title setup.
     */
    private void initNavi() {
        TitlebarView titlebar = findViewById(R.id.smart_title);
        if (titlebar != null) {
            titlebar.setTitleSize(18);
            // Only the reset flow gets a right-hand text, so rightClick, which opens the call
            // dialog, is reachable only there.
            if (type.equals("1000")) {
                titlebar.setTitle("重置密码");
                titlebar.setRightText("忘记用户名");
            } else {
                titlebar.setTitle("修改密码");
            }

            titlebar.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    //返回
                    Intent intent = new Intent();
                    // Leaving through the back arrow also reports RESULT_OK, so callers cannot
                    // tell a cancel from a completed flow by the result code.
                    setResult(RESULT_OK, intent);
                    ResentPassWorldActivity.this.finish();
                }

                @Override
                public void rightClick() {
                    // offer to call the service line for a forgotten user name
                    final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(ResentPassWorldActivity.this)
                            .setTitle("您好：").setMessage("忘记用户名请拨打").setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_CALL dials without user confirmation and needs
                                    // CALL_PHONE granted at runtime, so the call starts here only
                                    // if it already is.
                                    if (ContextCompat.checkSelfPermission(ResentPassWorldActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        // Request code 1 is the value that
                                        // onRequestPermissionsResult matches before placing the
                                        // same call.
                                        ActivityCompat.requestPermissions(ResentPassWorldActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    } else {
                                        callPhone("13800000000");
                                    }

                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveButton.setTextColor(Color.BLUE);
                    Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    negativeButton.setTextColor(Color.BLACK);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults means the request was interrupted; that case and a denial
                // both end in the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone("13800000000");
                } else {
                    Toast.makeText(this, "You denied the permission", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Builds a tel: URI from the number and starts the call directly; callers must hold CALL_PHONE
     * or startActivity fails with a SecurityException.
     */
    public void callPhone(String phoneNum) {
        Intent intentPhone = new Intent(Intent.ACTION_CALL);
        intentPhone.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intentPhone);
    }
}
