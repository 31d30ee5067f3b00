/*
 * Lets a user draw a gesture lock and submits it, either as a new-user registration or as a
 * password reset, depending on the lock type passed in. startForResult packs name, ID, phone,
 * guarder ID, verify code and type into extras, and initData copies them into fields. The
 * presenter reads those fields back through getReqType, getRegReqData and getResetReqData. Each
 * drawn gesture goes to the presenter together with the stored first code, and the view methods
 * update tips, the indicator and the final result.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.account.RetrievePwd;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_lib.view.gesturelock.GestureView;
import com.dalvidex.ehealth_lib.view.gesturelock.LockIndicator;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.LoginLockSetPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import javax.inject.Inject;

public class LoginLockSetActivity extends BaseToolBarActivity implements AccountContract.LoginLockSetView {
    private LockIndicator mLockIndicator;
    private GestureView mGestureContentView;
    private TextView mTextTip;

    /**
     * Empty strings and the 无效 type stay in place for any extra missing from the starting intent.
     */
    private String userName = "";
    private String idNo = "";
    private String userPhone = "";
    private String guarderIdNo = "";
    private String verifyCode = "";
    private String mFirstPassword = "";
    private AppConstant.ActStartIntent.LockType reqType = AppConstant.ActStartIntent.LockType.无效;

    @Inject LoginLockSetPresenter mPresenter;

    public static void startForResult(Activity act, String name, String idNo, String phone,
                                      String guarderIdNo, String verifyCode, int reqCode,
                                      AppConstant.ActStartIntent.LockType reqType) {
        Intent mIntent = new Intent(act, LoginLockSetActivity.class);

        mIntent.putExtra("name", name);
        mIntent.putExtra("idNo", idNo);
        mIntent.putExtra("phone", phone);
        mIntent.putExtra("guarderIdNo", guarderIdNo);
        mIntent.putExtra("verifyCode", verifyCode);
        mIntent.putExtra("type", reqType);

        act.startActivityForResult(mIntent, reqCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_lock_set;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "设置手势密码";
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        // The AccountModule is built with this activity, while the ID screen builds it with no
        // argument.
        DaggerAccountComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(activityModule)
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();

        if (mIntent.hasExtra("name")) {
            userName = mIntent.getStringExtra("name");
        }
        if (mIntent.hasExtra("idNo")) {
            idNo = mIntent.getStringExtra("idNo");
        }
        if (mIntent.hasExtra("phone")) {
            userPhone = mIntent.getStringExtra("phone");
        }
        if (mIntent.hasExtra("guarderIdNo")) {
            guarderIdNo = mIntent.getStringExtra("guarderIdNo");
        }
        if (mIntent.hasExtra("verifyCode")) {
            verifyCode = mIntent.getStringExtra("verifyCode");
        }
        if (mIntent.hasExtra("type")) {
            // The lock type travels as a Serializable extra and is cast back to the enum here.
            reqType = (AppConstant.ActStartIntent.LockType)getIntent().getSerializableExtra("type");
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        mLockIndicator = (LockIndicator)findViewById(R.id.lock_indicator);
        mGestureContentView = (GestureView)findViewById(R.id.lock_gesture_view);
        mTextTip = (TextView)findViewById(R.id.lock_tips_tv);

        // 设置手势解锁
        updateCodeList("");
        // mFirstPassword is read each time a gesture finishes, so the presenter sees either the
        // stored first code or the empty string set just above.
        mGestureContentView.setGestureCallBack(inputCode -> {
            // 第一次输入处理及是否一致处理
            mPresenter.checkGestureCode(inputCode, mFirstPassword);
        });
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    /**
     * 更新手势提示
     *
     * @param remindTips
     *         提示语
     * @param isCorrect
     *         验证结果是否正确
     * @param delayTime
     *         延迟时间
     */
    @Override
    public void updateLockView(String remindTips, boolean isCorrect, long delayTime) {
        mTextTip.setText(remindTips);
        mTextTip.setTextColor(isCorrect ? getResources().getColor(R.color.title_color_primary) :
                getResources().getColor(R.color.red));

        // Only a positive delay plays the shake animation; the drawn lines are cleared after
        // delayTime in both cases, straight away for 0.
        if (delayTime > 0) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_gesture_lock);
            mTextTip.startAnimation(shakeAnimation);
        }
        // 清空手势 设置
        mGestureContentView.clearDrawlineState(delayTime);
    }

    /* 更新密匙显示*/
    @Override
    public void updateCodeList(String inputCode) {
        // Each later gesture is checked against the code stored here; passing an empty string
        // resets both the stored code and the indicator.
        mFirstPassword = inputCode;
        // 更新选择的图案
        mLockIndicator.setPath(inputCode);
    }

    @Override
    public AppConstant.ActStartIntent.LockType getReqType() {
        return reqType;
    }

    @Override
    public UserRegister.QueryParam getRegReqData() {
        // Only phone, name, ID and guarder ID are filled in; the three other positions are empty
        // strings.
        return new UserRegister.QueryParam(userPhone, "", userName, idNo, "", "", guarderIdNo);
    }

    @Override
    public RetrievePwd.QueryParam getResetReqData() {
        // A reset needs only the ID number and the verify code taken from the intent.
        return new RetrievePwd.QueryParam(idNo, verifyCode);
    }

    /* 完成保存逻辑*/
    @Override
    public void LoginSuccess() {
        // setResult without data gives the caller a null Intent, and LoginIdVerifyActivity
        // forwards that unchanged.
        setResult(AppConstant.ActResCode.login_suc);
        finish();
    }

    @Override
    public void LoginFailed() {
        // A failed save keeps the screen open and asks for the pattern again, in the correct
        // colour and without a shake.
        updateLockView("再次绘制解锁图案", true, 0);
    }

    @Override
    public void resetPwdSuccess() {
        // A reset ends with needRefresh rather than login_suc, so LoginIdVerifyActivity would not
        // forward it.
        setResult(AppConstant.ActResCode.needRefresh);
        finish();
    }

    @Override
    public void resetPwdFailed() {
        updateLockView("再次绘制解锁图案", true, 0);
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
    }
}
