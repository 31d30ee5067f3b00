/*
 * Settings screen that shows the logout and password-reset buttons only for a logged-in user,
 * opens password reset, opens the dialer on the contact number, and shows a coming-soon message
 * for the about-us entry. initInjector injects accountPresenter, which initData then reads to
 * choose button visibility. Logout clears the WebView cookies, logs out through the presenter,
 * reports ActResCode.logout_suc as the activity result to whatever started this screen, and
 * finishes.
 */
package com.dalvidex.ehealth_yz.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.v.PwdResetActivity;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.home.di.DaggerMainComponent;
import com.dalvidex.ehealth_yz.ui.home.di.MainModule;

import javax.inject.Inject;
import com.dalvidex.ehealth_lib.config.AppConstant;

public class SettingActivity extends BaseToolBarActivity {

    /**
     * Must be injected before initData runs, since initData calls isLogin on it.
     */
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

        // Uses the no-argument MainModule, since this screen has no fragment to pass in.
        DaggerMainComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        logoutBtn = findView(R.id.setting_logout_btn);
        pwdResetBtn = findView(R.id.setting_pwd_reset_btn);
        // These two buttons are dispatched by id in onSingleClick, while the about-us and contact
        // buttons get their own subscriptions below.
        bindClickEvent(logoutBtn);
        bindClickEvent(pwdResetBtn);
        bindClickEventOb(findView(R.id.setting_about_us_btn)).subscribe(aVoid -> showMsg("敬请期待"));
        bindClickEventOb(findView(R.id.setting_contact_us_btn)).subscribe(aVoid -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+"4000000000"));
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // Visibility is decided once here; logging in or out while the screen is open does not
        // update it.
        logoutBtn.setVisibility(accountPresenter.isLogin() ? View.VISIBLE : View.GONE);
        pwdResetBtn.setVisibility(accountPresenter.isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "设置";
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()){
            case R.id.setting_pwd_reset_btn:
                startAct(PwdResetActivity.class);
                break;
            case R.id.setting_logout_btn:
                doLogout();
                break;
        }
    }

    private void doLogout() {
        // CookieSyncManager.createInstance must come before getInstance, which throws
        // IllegalStateException when no instance exists; removing the cookies between startSync
        // and stopSync applies the removal.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().stopSync();
        // The WebView cookies are cleared before the account logout, so later web pages carry none
        // of the old cookies.
        accountPresenter.logout();
        // The starter sees this code in its result callback and can react to the logout.
        setResult(AppConstant.ActResCode.logout_suc);
        finish();
    }

    @Override
    public void destroy() {

    }
}
