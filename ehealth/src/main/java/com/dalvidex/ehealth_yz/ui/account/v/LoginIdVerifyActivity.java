/*
 * Collects a name and ID number for a user whose phone is already known, then passes everything to
 * the gesture-lock screen as a 新用户 registration. When the entered ID gives an age under 16, the
 * finish button first goes through the account presenter to get a guarder ID. The clear button's
 * visibility follows the ID field through an RxBinding subscription held by the task repository. A
 * login_suc result from the lock screen is passed straight back to this activity's caller.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.IDCardUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth_yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import rx.Subscription;

public class LoginIdVerifyActivity extends BaseToolBarActivity {

    private EditText nameEt, idNoEt;
    private ImageView clearBtn;

    private String userPhone;

    @Inject TasksRepository tasksRepository;
    @Inject AccountPresenter accountPresenter;

    /**
     * Stores the phone under the "phone" key that initData reads; the caller receives this
     * screen's result under reqCode.
     */
    public static void startForResult(Activity act, String phone, int reqCode) {
        Intent mIntent = new Intent();

        mIntent.setClass(act, LoginIdVerifyActivity.class);
        mIntent.putExtra("phone", phone);

        act.startActivityForResult(mIntent, reqCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_id_verify;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "完善信息";
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        // Builds the account component from the application's component and the inherited
        // activityModule, with an AccountModule created without a view.
        DaggerAccountComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(activityModule)
                .accountModule(new AccountModule())
                .build()
                .inject(this);
    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        nameEt = findView(R.id.id_verify_user_name);
        idNoEt = findView(R.id.id_verify_user_id);
        clearBtn = findView(R.id.iv_clear);

        bindClickEvent(clearBtn);
        bindClickEvent(findView(R.id.id_verify_finish_btn));
    }

    @Override
    protected void initData() {
        // Without the extra, userPhone stays null and is passed on as null to the lock screen.
        if (getIntent().hasExtra("phone")) {
            userPhone = getIntent().getStringExtra("phone");
        }

        // textChanges emits the current text on subscription, so the clear button starts hidden
        // for an empty field and then tracks every edit.
        Subscription idNoEtSub = RxTextView.textChanges(idNoEt)
                .map(CharSequence::toString)
                .subscribe(s -> clearBtn.setVisibility(AppUtil.isEmpty(s) ? View.GONE : View.VISIBLE));
        tasksRepository.addLifeCycleTask(idNoEtSub);
    }

    /* 确认控件输入*/
    private boolean checkInput(EditText... ets) {
        // Returns false at the first field whose trimmed text is empty, after showing that field's
        // hint; later fields go unchecked. With every field filled, or no fields passed, it
        // returns true.
        boolean isPass = false;

        for (EditText et : ets) {
            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                showMsg(et.getHint());
                return isPass;
            }
        }

        isPass = true;

        return isPass;
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Emptying the field fires the text-change subscription, which hides the clear
                // button again.
                idNoEt.setText("");
                break;

            case R.id.id_verify_finish_btn:
                if (checkInput(nameEt, idNoEt)) {
                    // The age comes from the untrimmed ID text, though checkInput tested only the
                    // trimmed form. Below 16, a Response coded 1035 goes to the presenter, and the
                    // callback continues with the guarder ID it is given.
                    if (IDCardUtil.getAgeByUserId(idNoEt.getText().toString()) < 16) {
                        Response rsp = new Response();
                        rsp.setRspCode(1035);
                        accountPresenter.checkIdNoUnderAge(LoginIdVerifyActivity.this, rsp,
                                guarderIdNo -> startUserPwdSet(guarderIdNo));
                    } else {
                        // Age 16 or over continues with an empty guarder ID.
                        startUserPwdSet("");
                    }
                }
                break;

            default:
                break;
        }
    }

    /* 前往用户密码设置*/
    final void startUserPwdSet(String guarderIdNo) {
        // Sends an empty verify code; the lock screen's result returns to onActivityResult under
        // ActReqCode.login.
        LoginLockSetActivity.startForResult(LoginIdVerifyActivity.this,
                nameEt.getText().toString(), idNoEt.getText().toString(),
                userPhone, guarderIdNo, "", AppConstant.ActReqCode.login, AppConstant.ActStartIntent.LockType.新用户);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case (AppConstant.ActReqCode.login):
                // Only login_suc is forwarded, along with its data, before this screen closes; any
                // other result leaves it open for another try.
                if (resultCode == AppConstant.ActResCode.login_suc) {
                    setResult(AppConstant.ActResCode.login_suc, data);
                    finish();
                }
                break;

            default:
                break;
        }
    }
}
