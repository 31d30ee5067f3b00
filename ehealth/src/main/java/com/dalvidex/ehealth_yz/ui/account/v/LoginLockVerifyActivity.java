/*
 * Lets a remembered account log in by drawing a gesture pattern, and returns
 * AppConstant.ActResCode.login_suc to the caller on success. initData hands the phone from the
 * launching intent to the presenter, and the presenter's answers arrive through updateUserView and
 * updateUserList. Each finished gesture is sent to presenter.doLogin together with the account
 * number shown on screen. LoginSuccess or LoginFailed then resets the pattern view. Tapping the
 * account number opens AccountListDialog over userList to switch, delete or add an account. A
 * new-account login started from that dialog comes back through onActivityResult, which clears
 * WebView cookies before passing success upward.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.view.gesturelock.GestureView;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.LoginLockVerifyPresenter;
import com.dalvidex.ehealth_yz.ui.account.v.dialog.AccountListDialog;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import java.util.List;

import javax.inject.Inject;
import com.dalvidex.ehealth_lib.config.AppConstant;

/**
 * 登陆解锁验证界面
 */
public class LoginLockVerifyActivity extends BaseToolBarActivity implements AccountContract.LoginLockVerifyView, GestureView.GestureCallBack {

    /**
     * Filled by initInjector and used to load accounts, log in and delete accounts; destroy
     * detaches it.
     */
    @Inject LoginLockVerifyPresenter presenter;

    private TextView userPhoneTv;
    private ImageView userProfileIv;
    private GestureView gestureView;

    /**
     * Latest list pushed by the presenter through updateUserList; it is null until that first
     * call, and it is passed to the dialog as is.
     */
    private List<UserLogin> userList;

    /**
     * The phone travels under the "phone" extra that initData reads back; the caller sees
     * login_suc as the result code when login works.
     */
    public static void startForResult(Activity act, String phone, int reqCode) {
        Intent mIntent = new Intent();
        mIntent.setClass(act, LoginLockVerifyActivity.class);
        mIntent.putExtra("phone", phone);
        act.startActivityForResult(mIntent, reqCode);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_login_lock_verify;
    }

    @Override protected void initInjector() {
        super.initInjector();
        // Builds the account component from the application-wide component plus an AccountModule
        // holding this activity, then injects the presenter field.
        DaggerAccountComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent()).activityModule(activityModule)
                .accountModule(new AccountModule(this)).build().inject(this);
    }

    @Override protected void bindView(Bundle savedInstanceState) {
        userPhoneTv = findView(R.id.lock_user_phone_tv);
        userProfileIv = findView(R.id.lock_user_portrait_iv);
        bindClickEvent(findView(R.id.lock_user_phone_tv));
        bindClickEvent(findView(R.id.lock_forget_pwd_tv));
        bindClickEvent(findView(R.id.lock_old_account_tv));
        gestureView = findView(R.id.lock_gesture_view);
        gestureView.setGestureCallBack(this);
    }

    @Override protected void initData() {
        presenter.packageUserLogList(getIntent().getStringExtra("phone"));
    }

    /**
     * 更新当前用户信息
     */
    @Override
    public void updateUserView(UserLogin user) {
        // The account number shown here is also the login target, since onGestureCodeInput reads
        // it back, so picking a user in the dialog changes which account the next gesture logs
        // into.
        userPhoneTv.setText(user.getAccountNo());
        userProfileIv.setImageResource(user.isMale() ? R.mipmap.ic_male : R.mipmap.ic_female);
    }

    @Override
    public void updateUserList(List<UserLogin> userLoginList) {
        userList = userLoginList;
    }

    @Override
    public void onGestureCodeInput(String inputCode) {
        // The drawn code and the trimmed account text are passed on; the outcome comes back as
        // LoginSuccess or LoginFailed.
        presenter.doLogin(inputCode, userPhoneTv.getText().toString().trim());
    }

    @Override
    public void updateLockView(long delayTime) {
        // LoginSuccess passes 0 and LoginFailed passes 1300 as the delay before the drawn lines
        // are cleared.
        gestureView.clearDrawlineState(delayTime);
    }

    @Override
    public void LoginSuccess() {
        updateLockView(0);
        // The caller, such as LoginPhoneActivity, checks for this code in its onActivityResult and
        // forwards it.
        setResult(AppConstant.ActResCode.login_suc);
        finish();
    }

    @Override
    public void LoginFailed() {
        updateLockView(1300);
    }

    @Override protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
        case R.id.lock_user_phone_tv:
            showAccountListDialog();
            break;
        case R.id.lock_forget_pwd_tv:
            //忘记密码
            startAct(PwdResetActivity.class);
            break;
        }
    }

    private void showAccountListDialog() {
        AccountListDialog.newInstance(userList, new AccountListDialog.AccountFuncCallback() {
            @Override
            public void onUserSelected(int position, UserLogin user) {
                updateUserView(user);
            }

            @Override
            public void onUserDelete(int position, UserLogin user) {
                presenter.deleteUserFormList(user);
                // Re-runs the load with the original intent phone, so the list and the shown user
                // are refreshed after the deletion.
                initData();
            }

            @Override
            public void onUserNewAccount() {
                // The result returns to onActivityResult under ActReqCode.login.
                startActivityForResult(new Intent(LoginLockVerifyActivity.this, LoginPhoneActivity.class), AppConstant.ActReqCode.login);
            }
        }).show(this);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case AppConstant.ActReqCode.login:
            //从当前页面下的弹出框跳出
            if (resultCode == AppConstant.ActResCode.login_suc) {
                //清除webview缓存
                CookieSyncManager.createInstance(this);
                // CookieSyncManager.createInstance must run before getInstance, which throws if no
                // instance exists; cookies are removed between startSync and stopSync.
                CookieSyncManager.getInstance().startSync();
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().stopSync();

                // Passes the nested login's success up to this screen's own caller.
                setResult(AppConstant.ActResCode.login_suc);
                finish();
            }
            break;
        }
    }

    @Override public void destroy() {
        presenter.detachView();
    }
}
