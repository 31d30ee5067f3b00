/*
 * Displays the signed-in user's account name, real name, phone and ID number, and lets the user
 * edit the last three and post them to the edit-user endpoint. onCreate binds the views, then
 * initNavi wires the title bar and the save card, and initwithData fills the fields from
 * UserController's LoginInfoBean. That bean is kept so the save handler can compare the edits
 * against it. A successful save overwrites the stored account with the new ID number and clears
 * the cached login. A popup then sends the user to the login screen.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.bean.UpdataUserBean;
import com.dalnetix.yz.pregtool.AppUtil;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于显示用户基本信息
 */
public class AccountInfoActivity extends AppCompatActivity {
    private ImageView headerImg;
    private TextView account_tv;
    private EditText name_tv;
    private EditText phone_tv;
    private EditText idCard_tv;
    private CardView infoSave;
    /**
     * Loading overlay, shown when the save request starts and hidden again in both the success and
     * the failure callback.
     */
    private RelativeLayout gif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        headerImg = findViewById(R.id.img_header_icon);
        account_tv = findViewById(R.id.user_account_name_value);
        name_tv = findViewById(R.id.info_name_value);
        phone_tv = findViewById(R.id.info_phonenumber_value);
        idCard_tv = findViewById(R.id.info_idcard_value);
        infoSave = findViewById(R.id.info_idcard_save);
        gif = findViewById(R.id.gif);

        initNavi();
        // initwithData sets the bean field that the save click handler reads, so it must run
        // during onCreate, before any click can arrive.
        initwithData();
    }

    /**
     * Snapshot of the current user's details, used to reject a save in which nothing changed.
     */
    private LoginInfoBean bean;

    private void initwithData() {
        bean = UserController.getCurrentUserInfo();
        account_tv.setText(bean.getUserName());
        name_tv.setText(bean.getRealName());
        phone_tv.setText(bean.getPhone());
        idCard_tv.setText(bean.getIdCard());
        // A sex value of 0 selects the male icon; any other value selects the female icon.
        if (bean.getSex() == 0) {
            headerImg.setImageResource(R.mipmap.ic_mine_family_m);
        } else {
            headerImg.setImageResource(R.mipmap.ic_mine_family_f);
        }
    }

    private void initNavi() {
        TitlebarView login_navi = findViewById(R.id.account_info_activity_title);
        if (login_navi != null) {
            login_navi.setTitleSize(18);
            login_navi.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
            // The save listener is attached inside the title-bar null check, so without that title
            // bar the save card does nothing.
            infoSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps, so a single save does not send duplicate
                    // requests.
                    if (AppUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Created on the main thread inside the click handler, so the posted runnables
                    // below touch the views on the main thread, whatever thread RequstCenter calls
                    // back on.
                    Handler handler = new Handler();

                    // Values are trimmed, so leading or trailing spaces count neither as content
                    // nor as a change.
                    String cardid = idCard_tv.getText().toString().trim();
                    String name = name_tv.getText().toString().trim();
                    String phone = phone_tv.getText().toString().trim();


                    // All three fields must be non-empty after trimming; otherwise the else branch
                    // shows a "cannot be empty" toast.
                    if (!cardid.equals("") && !phone.equals("") && !name.equals("")) {
                        // The save is refused only when all three fields equal the snapshot;
                        // changing just the phone still sends the request.
                        if (cardid.equals(bean.getIdCard()) && phone.equals(bean.getPhone()) && name.equals(bean.getRealName())) {
                            ToastUtil.showToast("与修改前信息一致，无法修改", AccountInfoActivity.this);
                            return;
                        }
                        gif.setVisibility(View.VISIBLE);
                        // Request body keys: idnum for the ID number, name and phone.
                        Map<String, Object> map = new HashMap<>();
                        map.put("idnum", cardid);
                        map.put("name", name);
                        map.put("phone", phone);
                        RequstCenter.commantData(new CommanfListener() {
                            @Override
                            public void success(String data) throws IOException {
                                Log.e("data", data);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        gif.setVisibility(View.GONE);
                                        // A null response body gives the same network-error toast
                                        // as a failed request.
                                        if (null != data) {
                                            Gson gson = new Gson();
                                            // This local bean is the parsed response and hides the
                                            // user-info field of the same name inside this
                                            // runnable.
                                            UpdataUserBean bean = gson.fromJson(data, UpdataUserBean.class);
                                            // Both code 200 and that exact message are needed for
                                            // the logout path. Code 200 with any other message
                                            // only hides the overlay.
                                            if (bean.getCode() == 200) {
                                                if (bean.getMsg().equals("保存成功")) {
                                                    // Stores the new ID number under "account" in
                                                    // USERINFO_ACCOUNT; commit writes synchronously
                                                    // before the login info is deleted.
                                                    SharedPreferences sharedPreferences = getSharedPreferences("USERINFO_ACCOUNT", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                                    editor.putString("account", cardid);
                                                    editor.commit();
                                                    // After the cached login is deleted the user must
                                                    // sign in again, which the popup enforces by opening
                                                    // the login screen.
                                                    UserController.deleteLoginInfo();
                                                    initPopu();
                                                }
                                            } else {
                                                ToastUtil.showToast(bean.getMsg(), AccountInfoActivity.this);
                                            }
                                        } else {
                                            ToastUtil.showToast("网络错误", AccountInfoActivity.this);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void failed(IOException e) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        gif.setVisibility(View.GONE);
                                        ToastUtil.showToast("网络错误", AccountInfoActivity.this);
                                    }
                                });
                                Log.e("data", e.toString());
                            }
                        }, "http://www.service.example/jkyz/user/editUser", "post", map);
                    } else {
                        ToastUtil.showToast("修改信息不能为空", AccountInfoActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Shows a popup centred over the window's decor view. Its confirm card opens LoginActivity and
     * finishes this screen. Outside touches are not set to dismiss it.
     */
    public void initPopu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_account_info, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CardView popuoCum = contentView.findViewById(R.id.acc_popu_cum);
        popuoCum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountInfoActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing here keeps this account screen, with its cleared login, off the back
                // stack behind the login screen.
                finish();
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
