/*
 * Lets the user draw and confirm a gesture password, either to finish registration or to reset a
 * password. Launch extras fill the identity fields and reqType. Each drawn pattern is sent,
 * together with the stored first pattern, to LoginLockSetPresenter, which drives the screen back
 * through updateCodeList, updateLockView and the success and failure callbacks. A success sets a
 * result code for the caller and closes the screen, and destroy detaches the presenter.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.model.account.RetrievePwd;
import com.dalvidex.ehealth.lib.model.account.UserRegister;
import com.dalvidex.ehealth.lib.view.gesturelock.GestureView;
import com.dalvidex.ehealth.lib.view.gesturelock.LockIndicator;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;
import com.dalvidex.ehealth.yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth.yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth.yz.ui.account.p.LoginLockSetPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;

import javax.inject.Inject;

public class LoginLockSetActivity extends BaseToolBarActivity implements AccountContract.LoginLockSetView {

    //依据传入的参数判断当前设置是为重置密码还是新用户注册使用的
    private String userName = "";
    /**
     * The empty-string defaults remain for any extra that was not supplied, because initData only
     * overwrites the ones present.
     */
    private String idNo = "";
    private String verifyCode = "";
    private String userPhone = "";
    private String guarderIdNo = "";

    /**
     * 無效 stays in place when no type extra arrives, and it is what getReqType then returns.
     */
    private AppConstant.ActStartIntent.LockType reqType= AppConstant.ActStartIntent.LockType.无效;

    //用来记录用户首次输入的密码
    private String mFirstPassword = "";

    private LockIndicator mLockIndicator;
    private GestureView mGestureContentView;
    private TextView mTextTip;

    @Inject
    LoginLockSetPresenter mPresenter;

    /**
     * userId is stored under "idNo" and vLicense under "verifyCode", matching the keys initData
     * reads, and the lock type goes in as a serializable extra.
     */
    public static void startForResult(Activity act, String userName, String userId,String userPhone,String guarderIdNo, String vLicense,int reqCode, AppConstant.ActStartIntent.LockType type){
        Intent mIntent=new Intent(act,LoginLockSetActivity.class);

        mIntent.putExtra("name",userName);
        mIntent.putExtra("idNo",userId);
        mIntent.putExtra("phone",userPhone);

        mIntent.putExtra("guarderIdNo", guarderIdNo);
        mIntent.putExtra("verifyCode",vLicense);

        mIntent.putExtra("type",type);
        act.startActivityForResult(mIntent,reqCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_lock_set;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();//设置标题居中显示
        return "设置手势密码";
    }


    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerAccountComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(activityModule)
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        Intent mIntent =getIntent();
        if(mIntent.hasExtra("name")){
            userName =mIntent.getStringExtra("name");
        }
        if(mIntent.hasExtra("idNo")){
            idNo =mIntent.getStringExtra("idNo");
        }
        if(mIntent.hasExtra("phone")){
            userPhone =mIntent.getStringExtra("phone");
        }
        if(mIntent.hasExtra("guarderIdNo")){
            guarderIdNo =mIntent.getStringExtra("guarderIdNo");
        }
        if(mIntent.hasExtra("verifyCode")){
            verifyCode =mIntent.getStringExtra("verifyCode");
        }
        if(mIntent.hasExtra("type")){
            // The value is read back with getSerializableExtra and cast, so a value that is not a
            // LockType would throw ClassCastException here.
            reqType= (AppConstant.ActStartIntent.LockType) getIntent().getSerializableExtra("type");
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);

        mGestureContentView = (GestureView) findViewById(R.id.lock_gesture_view);
        mTextTip = (TextView) findViewById(R.id.lock_tips_tv);

        // Starts with an empty mFirstPassword and a cleared indicator, so the first drawing is
        // sent to the presenter with an empty first pattern.
        updateCodeList("");

        // Each finished drawing is checked by the presenter against mFirstPassword as it stands at
        // that moment.
        mGestureContentView.setGestureCallBack(inputCode -> mPresenter.checkGestureCode(inputCode,mFirstPassword));
    }

    @Override
    protected void onSingleClick(@NonNull View view) {

    }

    @Override
    public void updateLockView(String remindTips, boolean isCorrect, long delayTime) {
        mTextTip.setText(remindTips);
        mTextTip.setTextColor(isCorrect ?getResources().getColor(R.color.title_color_primary):getResources().getColor(R.color.red));
        // A positive delayTime also shakes the tip text, and the same delay goes to
        // clearDrawlineState. The failure callbacks below pass 0, so they clear the drawing
        // without a shake.
        if(delayTime>0){
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_gesture_lock);
            mTextTip.startAnimation(shakeAnimation);
        }
        mGestureContentView.clearDrawlineState(delayTime);
    }

    @Override
    public void updateCodeList(String inputCode) {
        // Stores the pattern as the first entry for the next check and shows it on the indicator;
        // an empty string clears the stored entry.
        mFirstPassword= inputCode;
        // 更新选择的图案
        mLockIndicator.setPath(inputCode);
    }

    @Override
    public AppConstant.ActStartIntent.LockType getReqType() {
        return reqType;
    }

    @Override
    public UserRegister.QueryParam getRegReqData() {
        return null;
    }

    @Override
    public RetrievePwd.QueryParam getResetReqData() {
        // Builds the reset request from the idNo and verifyCode extras, which are empty strings if
        // they were not supplied.
        return new RetrievePwd.QueryParam(idNo,verifyCode);
    }

    @Override
    public void LoginSuccess() {
        // When this screen was started from LoginIdVerifyActivity, login_suc is the code that
        // activity forwards to its own caller.
        setResult(AppConstant.ActResCode.login_suc);
        finish();
    }

    /**
     * Both failure callbacks keep the screen open and show the redraw tip in the normal colour,
     * with no shake and an immediate clear.
     */
    @Override
    public void LoginFailed() {
        //重新绘制解锁图案
        updateLockView("再次绘制解锁图案", true,0);
    }

    @Override
    public void resetPwdSuccess() {
        // The caller receives needRefresh here rather than login_suc, so it can tell a finished
        // reset from a login.
        setResult(AppConstant.ActResCode.needRefresh);
        finish();
    }

    @Override
    public void resetPwdFailed() {
        //重新绘制解锁图案
        updateLockView("再次绘制解锁图案", true,0);
    }

    @Override
    public void destroy() {
        // Releases the presenter's link to this view when the screen is destroyed.
        mPresenter.detachView();
    }

}
