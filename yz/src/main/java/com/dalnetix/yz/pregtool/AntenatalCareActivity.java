/*
 * Shows an antenatal reminder screen where the user turns reminders on or off and submits the
 * current pregnancy week. The switch state and the last submitted week are stored per phone number
 * in two SharedPreferences files, "user" and "BABYWEEKS", and onCreate reads both to fill the
 * form. Each switch change and each confirm posts a parameter map to a remote endpoint through
 * RequstCenter, and the callbacks post their view updates through a Handler made when the request
 * starts. A rejected or failed toggle puts the switch back, and the reverting flag stops that
 * change from sending another request. A successful week submission returns RESULT_OK and closes
 * the screen.
 */
package com.dalnetix.yz.pregtool;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.pregtool.adapter.AntenatalListAdapter;
import com.dalnetix.yz.pregtool.bean.AntenatalDataBean;
import com.dalnetix.yz.pregtool.bean.AntenatalModelBean;
import com.dalnetix.yz.util.BaseListView;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AntenatalCareActivity extends AppCompatActivity {

    private LinearLayout layout;
    private BaseListView listView;
    private Switch aSwitch;
    private EditText baby_weeks_ev;
    private ArrayList<AntenatalDataBean> settingListArray;
    private Button confirmBtn;
    private TextView phoneTextView;
    /**
     * Loading indicator, made visible when a request starts and hidden again in every success and
     * failure callback.
     */
    private RelativeLayout gitImage;
    /**
     * True only while revertSwitch calls setChecked, so the switch listener can tell that change
     * apart from a user tap.
     */
    private boolean reverting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antenatal_care);
        initNavi();
        gitImage = findViewById(R.id.antenatal_hos_gif);
        aSwitch = findViewById(R.id.switch1);
        baby_weeks_ev = findViewById(R.id.ev_baby_weeks);
        // The phone number is the key under which both preference files hold this user's values.
        String phone = UserController.getCurrentUserInfo().getPhone();
        SharedPreferences pref = getSharedPreferences("BABYWEEKS", MODE_PRIVATE);
        String weeks = pref.getString(phone,null);
        // The stored week is null when this user has never submitted one, so the field is then
        // left as the layout defines it.
        if (!TextUtils.isEmpty(weeks)){
            baby_weeks_ev.setText(weeks);
        }
        layout = findViewById(R.id.anitenbottom_layout);
        confirmBtn = findViewById(R.id.confirm_btn);
        phoneTextView = findViewById(R.id.getphonestring);
        phoneTextView.setText(phone);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmBtnClick();
            }
        });

        SwichState();
        initListViews();
    }
    private void initListViews(){
        settingListArray =AntenatalDataBean.getSettingDataList();
        AntenatalListAdapter adapter = new AntenatalListAdapter(this, settingListArray);
        listView = findViewById(R.id.listView_check_period);
        listView.setAdapter(adapter);
    }
    private void SwichState(){
        final String phone = UserController.getCurrentUserInfo().getPhone();
        try{
            // 1. 获取SharedPreferences抽象类对象
            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
            // 判断实例是否为空
            if(sp != null){
                // With no saved value the default is true, so a first-time user sees reminders on
                // and the bottom layout shown.
                boolean flag = sp.getBoolean(phone, true);
                if(flag == true ){
                    layout.setVisibility(View.VISIBLE);
                    aSwitch.setChecked(true);
                }else {
                    layout.setVisibility(View.GONE);
                    aSwitch.setChecked(false);
                }
            }
            // The listener is attached only after the saved state is applied, so the setChecked
            // calls above send no request.
            aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // revertSwitch changes the switch in code, and without this check that change
                    // would post the opposite flag to the server.
                    if (reverting) return;
                    if (b == true){
                        checkAntenateStatus("1");
                    }else {
                        checkAntenateStatus("0");
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends doFlag "1" to turn reminders on or "0" to turn them off, along with the push
     * registration id. The saved state and the layout change only when the server answers with
     * code 200.
     */
    private void checkAntenateStatus(final String switchStatus){
        String registrationid = JPushInterface.getRegistrationID(this);
        Map<String, Object> map = new HashMap<>();
        map.put("registrationid",registrationid);
        map.put("doFlag",switchStatus);
        final String phone = UserController.getCurrentUserInfo().getPhone();
        gitImage.setVisibility(View.VISIBLE);
        // The callbacks below post their view changes through this Handler instead of touching the
        // views directly.
        final Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String json) throws IOException {
                Gson gson = new Gson();
                final AntenatalModelBean dataBean = gson.fromJson(json, AntenatalModelBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gitImage.setVisibility(View.GONE);
                        // The switch already holds the tapped value, so setChecked here changes
                        // nothing and the listener is not called again.
                        if (dataBean.getCode()==200) {
                            if (switchStatus.equals("1")) {
                                SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                                editor.putBoolean(phone, true);
                                editor.commit();
                                aSwitch.setChecked(true);
                                layout.setVisibility(View.VISIBLE);
                            } else {
                                //改成false
                                SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                                editor.putBoolean(phone, false);
                                editor.commit();
                                aSwitch.setChecked(false);
                                layout.setVisibility(View.GONE);
                            }
                        }else {
                            ToastUtil.showToast(dataBean.getMsg(),AntenatalCareActivity.this);
                            // For example, turning the switch on sends "1". If the server refuses,
                            // the switch is set back to off.
                            revertSwitch(switchStatus);
                        }
                    }
                });
            }
            @Override
            public void failed(IOException e) {
                handler.post(() -> {
                    gitImage.setVisibility(View.GONE);
                    Toast.makeText(AntenatalCareActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    revertSwitch(switchStatus);
                });
            }
        }, "https://health.example/jkyz/remind/closeRemind","post", map);
    }

    /**
     * Sets the switch to the opposite of the requested flag, so "0" turns it back on and "1" turns
     * it back off. The listener runs inside setChecked, before reverting is cleared, so it sees
     * the flag set.
     */
    private void revertSwitch(String switchStatus){
        reverting = true;
        aSwitch.setChecked(!switchStatus.equals("1"));
        reverting = false;
    }

    /**
     * Checks the entered week, posts it with doFlag "1" to the add-reminder endpoint and, on code
     * 200, saves the text and closes with RESULT_OK.
     */
    private void confirmBtnClick(){
        final String phone = UserController.getCurrentUserInfo().getPhone();
        final String weeks = baby_weeks_ev.getText().toString();
        if (weeks.equals("")|TextUtils.isEmpty(weeks)){
            ToastUtil.showToast("请输入怀孕周数",this);
            return;
        }
        int cir_day;
        try {
            // Text that is not an integer, such as "3a", or a number beyond int range lands in the
            // catch and shows the error.
            cir_day = Integer.parseInt(weeks);
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的怀孕周数",this);
            return;
        }
        // Values below 1 or above 38 are rejected before any request is sent. For example, "39" shows the
        // error, while "38" is sent as the integer 38.
        if (cir_day<1||cir_day>38){
            ToastUtil.showToast("请输入正确的怀孕周数",this);
            return;
        }
        String registrationid = JPushInterface.getRegistrationID(this);
        Map<String, Object> map = new HashMap<>();
        map.put("registrationid",registrationid);
        map.put("doFlag","1");
        map.put("phone",phone);
        // The week goes to the server as a parsed int, while the raw text is what gets saved. For
        // example, "08" is sent as 8 but stored as "08".
        map.put("yunWeeks",cir_day);
        gitImage.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String json) throws IOException {
                Gson gson = new Gson();
                final AntenatalModelBean dataBean = gson.fromJson(json, AntenatalModelBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gitImage.setVisibility(View.GONE);
                        if (dataBean.getCode()==200){
                            ToastUtil.showToast("添加提醒成功",AntenatalCareActivity.this);
                            //记录状态
                            SharedPreferences.Editor editor = getSharedPreferences("BABYWEEKS", MODE_PRIVATE).edit();
                            // Stored only after the server accepts it, and onCreate puts it back
                            // into the field the next time this screen opens.
                            editor.putString(phone,weeks);
                            editor.commit();
                            Intent intent = new Intent();
                            AntenatalCareActivity.this.setResult(RESULT_OK,intent);
                            finish();
                        }else {
                            ToastUtil.showToast(dataBean.getMsg(),AntenatalCareActivity.this);
                        }
                    }
                });
            }
            @Override
            public void failed(IOException e) {
                // On a network failure the screen stays open with the entered week, so the user
                // can press confirm again.
                handler.post(() -> {
                    gitImage.setVisibility(View.GONE);
                    Toast.makeText(AntenatalCareActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                });
            }
        }, "https://health.example/jkyz/remind/addRemind","post", map);
    }
    private void initNavi() {
        TitlebarView titlebarView = (TitlebarView) findViewById(R.id.antenal_nav);
        // The title bar is set up only when the layout contains it, and the back arrow returns
        // RESULT_OK just as a successful submission does.
        if (titlebarView != null) {
            titlebarView.setTitleSize(20);
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    AntenatalCareActivity.this.setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }
}
