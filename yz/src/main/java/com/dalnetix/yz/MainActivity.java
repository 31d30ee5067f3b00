/*
 * Hosts three bottom tabs (home, news and mine) in one container and switches between them by
 * showing one fragment and hiding the others in a single transaction. The home fragment is placed
 * in onCreate; the other two are created and added on their first tab click and reused after that.
 * Each tab click also resets all three tab icons, marks the chosen one pressed, and tells the home
 * fragment through setStartAction whether it is active. On start, a cached "yuyue" flag switches
 * once to the mine tab, and the back key exits only on a second press within two seconds.
 */
package com.dalnetix.yz;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.fragment.BaseFragment;
import com.dalnetix.yz.fragment.HomeFragment;
import com.dalnetix.yz.fragment.MineFragment;
import com.dalnetix.yz.fragment.NewsFragment;
import com.dalnetix.yz.util.CacheUtil;
import com.dalnetix.yz.util.LogUtil;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    FragmentManager fragmentManager;
    /**
     * Holds only the transaction committed in onCreate; onClick starts its own local transaction
     * for each click.
     */
    FragmentTransaction transaction;
    /**
     * Assigned in onCreate and never cleared, so it is non-null by the time any tab click or
     * changeTab runs.
     */
    HomeFragment homeFragment;
    NewsFragment newFragment;
    MineFragment mineFragment;

    private TextView homeV;
    private TextView newV;
    private TextView mineV;
    RelativeLayout rMine;
    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and again from onRestart, so the notification prompt
        // reappears each time the activity returns while notifications are off.
        applyPermission();
        setContentView(R.layout.activity_main);
        System.out.println("点击了");
        RelativeLayout rHome = findViewById(R.id.tab_home);
        RelativeLayout rNew = findViewById(R.id.tab_new);
        rMine = findViewById(R.id.tab_mine);
        homeV = findViewById(R.id.tab_home_image);
        newV = findViewById(R.id.tab_message_image);
        mineV = findViewById(R.id.tab_mine_image);

        // Marks the home icon as pressed to match the home fragment committed below.
        changeColor(homeV, R.mipmap.ic_tab_home_pressed);

        rHome.setOnClickListener(this);
        rNew.setOnClickListener(this);
        rMine.setOnClickListener(this);

        homeFragment = new HomeFragment();//你要打开的那个碎片
        fragmentManager = getSupportFragmentManager();

        //开始一个事务
        transaction = fragmentManager.beginTransaction();
        //  替换并重新创建一个
        transaction.replace(R.id.content_layout, homeFragment);
        //提交数据
        transaction.commit();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        applyPermission();
    }

    private void applyPermission() {
        Log.e("registrationID", JPushInterface.getRegistrationID(this));
        // A result of 0 means notifications are disabled; the dialog then offers to open the app's
        // notification settings and cannot be dismissed by tapping outside it.
        if (JPushInterface.isNotificationEnabled(this) == 0) {
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("通知权限未打开，是否前去打开?").setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JPushInterface.goToAppNotificationSettings(MainActivity.this);
                }
            }).setNegativeButton("否", null).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // getButton returns the dialog's buttons only after show(), so the colours are set at
            // this point.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }
        // The permission request runs whether or not the dialog was shown.
        JPushInterface.requestPermission(this);
    }

    @Override
    public void onClick(View view) {
        // A fresh transaction for each click: the target tab is added on first use or shown
        // otherwise, the other tabs are hidden, and everything is committed once at the end.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        System.out.println(view.getId());
        switch (view.getId()) {
            case R.id.tab_home:
                //当启动首页时，传递信息给首页
                LogUtil.e("点击了首页");
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.content_layout, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                // Tells home it is the active tab; the other two branches clear this with an empty
                // string.
                homeFragment.setStartAction("home");
                if (null != newFragment) {
                    hideFragment(newFragment, transaction);
                }

                if (null != mineFragment) {
                    hideFragment(mineFragment, transaction);
                }
                changeColor(homeV, R.mipmap.ic_tab_home_pressed);

                break;
            case R.id.tab_mine:
                if (null == mineFragment) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.content_layout, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                // No null check is needed for home here, because onCreate always created it.
                hideFragment(homeFragment, transaction);
                homeFragment.setStartAction("");
                hideFragment(newFragment, transaction);
                changeColor(mineV, R.mipmap.ic_tab_mine_pressed);
                break;
            case R.id.tab_new:
                if (null == newFragment) {
                    newFragment = new NewsFragment();
                    transaction.add(R.id.content_layout, newFragment);
                } else {
                    transaction.show(newFragment);
                }
                if (null != homeFragment) {
                    hideFragment(homeFragment, transaction);
                    homeFragment.setStartAction("");
                }
                hideFragment(mineFragment, transaction);
                changeColor(newV, R.mipmap.ic_tab_discovery_pressed);
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏fragment
     */
    private void hideFragment(BaseFragment fragment, FragmentTransaction transaction) {
        if (null != fragment) {
            transaction.hide(fragment);
        }
    }

    /**
     * 改变图片
     */
    private void changeColor(TextView textView, int dra) {
        // Resets all three icons to unpressed first, so exactly one tab appears pressed after the
        // call.
        homeV.setBackgroundResource(R.mipmap.ic_tab_home);
        newV.setBackgroundResource(R.mipmap.ic_tab_discovery);
        mineV.setBackgroundResource(R.mipmap.ic_tab_mine);
        textView.setBackgroundResource(dra);
    }
    /**
     * Switches to the mine tab through the same path as a user click.
     */
    public void changeTab(){
        onClick(rMine);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared right after switching, so the jump to the mine tab happens only once
        // each time the flag is set.
        if (CacheUtil.getBoolean(MainActivity.this, "yuyue")) {
            changeTab();
            CacheUtil.putBoolean(MainActivity.this, "yuyue", false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With firstTime at 0, the first press always shows the toast, because the current time in
        // milliseconds is far above 2000. A press 1500 ms after that exits, while one 2500 ms
        // after it shows the toast again and restarts the window.
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                System.exit(0);
            } else {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
