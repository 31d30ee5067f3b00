/*
 * Runs the settings screen: once Dagger fills accountPresenter through the main component,
 * bindView wires the password reset, logout, about and contact buttons, and initData shows logout
 * only to a logged-in user. Logout clears WebView cookies, tells the presenter to log out, reports
 * the logout result code to the caller and closes the screen.
 */
package com.dalvidex.ehealth.yz.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.v.PwdResetActivity;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.home.AboutUsActivity;
import com.dalvidex.ehealth_yz.ui.home.di.DaggerMainComponent;
import com.dalvidex.ehealth_yz.ui.home.di.MainModule;

import javax.inject.Inject;

/**
 * 设置
 */

public class SettingActivity extends BaseToolBarActivity {
    @Inject
    AccountPresenter accountPresenter;

    View logoutBtn;
    View pwdResetBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerMainComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // onSingleClick handles these two buttons by view id, while the about and contact buttons
        // get inline subscribed handlers.
        logoutBtn = findView(R.id.setting_logout_btn);
        pwdResetBtn = findView(R.id.setting_pwd_reset_btn);
        bindClickEvent(logoutBtn);
        bindClickEvent(pwdResetBtn);
        //关于我们
        bindClickEventOb(findView(R.id.setting_about_us_btn)).subscribe(v -> {
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        });
        bindClickEventOb(findView(R.id.setting_contact_us_btn)).subscribe(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            Intent intent2Call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            startActivity(intent2Call);
        });
    }

    @Override
    protected void initData() {
        // Depends on bindView having set logoutBtn and on injection having set accountPresenter; a
        // logged-out user sees no logout button.
        logoutBtn.setVisibility(accountPresenter.isLogin()? View.VISIBLE: View.GONE);
    }

    @Override
    protected String getTitleTx() {
        // Called here for its side effect of centring the toolbar title before the text is
        // returned.
        setTitleInCenter();
        return "设置";
    }

    @Override
    protected void onSingleClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.setting_pwd_reset_btn:
                //密码更改
                startAct(PwdResetActivity.class);
                break;
            case R.id.setting_logout_btn:
                //注销
                doLogout();
                break;
            default:
                break;
        }
    }

    private void doLogout() {
        // 清除cookie
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().stopSync();
        accountPresenter.logout();
        // The logout result code lets the starting activity react to the logout after this screen
        // finishes.
        setResult(AppConstant.ActResCode.logout_suc);
        finish();
    }

    @Override
    public void destroy() {

    }
}
