/*
 * Gesture-pattern login screen for a known account. The caller passes a phone number, and the
 * injected presenter builds the stored account list from it, then calls back to show one account
 * and keep the list. Each finished gesture goes to the presenter together with the shown phone
 * number, and the presenter answers with LoginSuccess or LoginFailed. An account dialog lets the
 * user switch, delete or add an account. Adding one opens LoginPhoneActivity for a result, and a
 * successful result there ends this screen with login_suc, the same as a successful gesture here.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.lib.view.gesturelock.GestureView;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;
import com.dalvidex.ehealth.yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth.yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth.yz.ui.account.p.LoginLockVerifyPresenter;
import com.dalvidex.ehealth.yz.ui.account.v.dialog.AccountListDialog;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

import java.util.List;

import javax.inject.Inject;
import com.dalvidex.ehealth.lib.config.AppConstant;

public class LoginLockVerifyActivity extends BaseToolBarActivity implements AccountContract.LoginLockVerifyView, GestureView.GestureCallBack {

    private TextView userPhoneTv;
    private ImageView userProfileIv;
    private GestureView gestureView;
    @Inject LoginLockVerifyPresenter presenter;
    /**
     * Account list last pushed through updateUserList and handed to the account dialog; it is null
     * until the presenter first calls back.
     */
    private List<UserLogin> userList;

    /**
     * Puts the phone under the "phone" extra, which initData reads back, and starts the screen for
     * a result so the caller receives login_suc once a login completes.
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

        // Builds the account component on top of the application component; the AccountModule
        // receives this activity as its view, and presenter stays null until this injection runs.
        DaggerAccountComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent())
                              .activityModule(activityModule)
                              .accountModule(new AccountModule(this))
                              .build()
                              .inject(this);
    }

    @Override protected void bindView(Bundle bundle) {

        userPhoneTv = (TextView) findView(R.id.lock_user_phone_tv);
        userProfileIv = (ImageView) findView(R.id.lock_user_portrait_iv);
        bindClickEvent(findView(R.id.lock_user_phone_tv));
        bindClickEvent(findView(R.id.lock_forget_pwd_tv));
        bindClickEvent(findView(R.id.lock_old_account_tv));

        gestureView = (GestureView) findView(R.id.lock_gesture_view);
        gestureView.setGestureCallBack(this);
    }

    @Override protected void initData() {
        // Asks the presenter to build the list from the launching phone; the answer arrives
        // through updateUserView and updateUserList. It is called again after a delete so that the
        // list and the shown account are rebuilt.
        presenter.packageUserLogList(getIntent().getStringExtra("phone"));
    }

    @Override public void updateUserView(UserLogin user) {
        userPhoneTv.setText(user.getAccountNo());
        userProfileIv.setImageResource(user.isMale() ? R.mipmap.ic_male : R.mipmap.ic_female);
    }

    @Override public void updateUserList(List<UserLogin> userLoginList) {
        userList = userLoginList;
    }

    @Override public void onGestureCodeInput(String inputCode) {
        // The phone is read from the text view rather than from the intent, so the gesture is
        // checked against whichever account is currently shown, including one picked in the
        // dialog.
        presenter.doLogin(inputCode, userPhoneTv.getText().toString().trim());
    }

    @Override public void updateLockView(long delayTime) {
        gestureView.clearDrawlineState(delayTime);
    }

    @Override public void LoginSuccess() {
        // Clears the drawn pattern with no delay, because the screen finishes right after.
        updateLockView(0);
        setResult(AppConstant.ActResCode.login_suc);
        finish();
    }

    @Override public void LoginFailed() {
        // Passes 1300 as the delay instead of the 0 used on success, so a wrong pattern is not
        // wiped at once.
        updateLockView(1300);
    }

    @Override protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.lock_user_phone_tv:
                showAccountListDialog();
                break;
            case R.id.lock_forget_pwd_tv:
                startAct(PwdResetActivity.class);
                break;
        }
    }

    private void showAccountListDialog() {
        AccountListDialog.newInstance(userList, new AccountListDialog.AccountFuncCallback() {
            @Override public void onUserSelected(int position, UserLogin user) {
                // Only the displayed account changes; the list is untouched, and the next gesture
                // logs in as this account.
                updateUserView(user);
            }

            @Override public void onUserDelete(int position, UserLogin user) {
                // After the presenter drops the account, initData rebuilds the list from the
                // original launch phone and resets the shown account.
                presenter.deleteUserFormList(user);
                initData();
            }

            @Override public void onUserNewAccount() {
                // Uses the login request code, so a result from the phone screen is handled in
                // onActivityResult below.
                startActivityForResult(new Intent(LoginLockVerifyActivity.this, LoginPhoneActivity.class),
                        AppConstant.ActReqCode.login);
            }
        }).show(this);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case AppConstant.ActReqCode.login:
                if (resultCode == AppConstant.ActResCode.login_suc) {
                    // After a login through the phone screen, every WebView cookie is removed,
                    // with the sync manager created and started around removeAllCookie and stopped
                    // afterwards.
                    CookieSyncManager.createInstance(this);
                    CookieSyncManager.getInstance().startSync();
                    CookieManager.getInstance().removeAllCookie();
                    CookieSyncManager.getInstance().stopSync();
                    // Passes login_suc on, so the screen that started this one also sees a
                    // completed login.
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
