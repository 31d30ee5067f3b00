/*
 * Builds a settings screen whose item list and logout button depend on UserController.isLogin(),
 * which is checked once at creation. Items come from CommonMineBean's logged-in or logged-out list
 * and are bound to a ListView through one adapter that also handles item clicks. Logout clears the
 * stored login info, returns RESULT_OK with a "name" extra, posts "back" on the default EventBus
 * and finishes.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.adapter.SettingListViewAdapter;
import com.dalnetix.yz.fragment.mine.bean.CommonMineBean;
import com.dalnetix.yz.util.TitlebarView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private ArrayList<CommonMineBean> settingListArray;
    private ListView                  setting_listView;
    private static final String TAG = "ListViewActivity";
    private Button                    loginoutBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initNavi();
        initListViews();
    }


    private void initListViews() {
        loginoutBtn = findViewById(R.id.btn_logoutBtn);
        // Login state is read only here, so the list and button do not change while the screen
        // stays open.
        if (UserController.isLogin()) {
            settingListArray = CommonMineBean.getSettingDataList();
            loginoutBtn.setVisibility(View.VISIBLE);
        } else {
            settingListArray = CommonMineBean.getUnLoginSettingDataList();
            loginoutBtn.setVisibility(View.GONE);
        }
        // The listener is attached in both branches, but a GONE button cannot receive taps.
        loginoutBtn.setOnClickListener(this);
        SettingListViewAdapter settingListViewAdapter = new SettingListViewAdapter(this, settingListArray);
        setting_listView = findViewById(R.id.setting_listview);
        setting_listView.setAdapter(settingListViewAdapter);
        // The adapter serves as both the data source and the item click listener.
        setting_listView.setOnItemClickListener(settingListViewAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_logoutBtn) {
            // Login info is cleared before the result and the "back" event are sent.
            UserController.deleteLoginInfo();
            Intent intent = new Intent();
            // Marker extra whose key and value are both "name".
            intent.putExtra("name", "name");
            setResult(RESULT_OK, intent);
            EventBus.getDefault().post("back");
            finish();
        }
    }


    private void initNavi() {
        // Title size and back handling apply only if the title bar exists in the layout; a left
        // click finishes with RESULT_OK and no extras.
        TitlebarView tb = findViewById(R.id.setting_activity_title);
        if (null != tb) {
            tb.setTitleSize(18);
            tb.setOnViewClick(new TitlebarView.onViewClick() {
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
