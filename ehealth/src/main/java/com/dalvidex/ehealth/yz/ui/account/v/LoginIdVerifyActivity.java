/*
 * Collects a name and ID card number to complete a new user's registration, then hands off to
 * gesture password setup. The phone number arrives as an extra, and a text-change subscription
 * kept in the tasks repository shows or hides the ID clear button. The finish button checks the
 * input, sends users under 16 through the presenter's under-age check, and starts
 * LoginLockSetActivity. A login success from that screen is passed back to this screen's caller,
 * and destroy releases the repository's lifecycle tasks.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.util.AppUtil;
import com.dalvidex.ehealth.lib.util.IDCardUtil;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.di.AccountModule;
import com.dalvidex.ehealth.yz.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 完善注册信息
 */
public class LoginIdVerifyActivity extends BaseToolBarActivity {

    @Inject
    TasksRepository tasksRepository;

    @Inject
    AccountPresenter accountPresenter;

    private EditText nameEt;
    private EditText idNoEt;

    private String userPhone;
    private ImageView clearBtn;

    /**
     * The phone number is stored under the "phone" key, which initData reads back, and the caller
     * receives this screen's result under reqCode.
     */
    public static void startForResult(Activity act, String userPhone,int reqCode){
        Intent mIntent=new Intent();
        mIntent.setClass(act,LoginIdVerifyActivity.class);
        mIntent.putExtra("phone",userPhone);
        act.startActivityForResult(mIntent,reqCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_id_verify;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();//设置标题居中显示
        return "完善信息";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerAccountComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(activityModule)
                .accountModule(new AccountModule())
                .build()
                .inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

        nameEt =(EditText) findView(R.id.id_verify_user_name);
        idNoEt =(EditText) findView(R.id.id_verify_user_id);
        //清除ID输入框中的内容
        clearBtn=(ImageView) findView(R.id.iv_clear);
        bindClickEvent(clearBtn);

        bindClickEvent(findView(R.id.id_verify_finish_btn));
    }

    @Override
    protected void initData() {

        // Without the extra, userPhone stays null and is passed on as null to the lock setup
        // screen.
        if(getIntent().hasExtra("phone")){
            userPhone =getIntent().getStringExtra("phone");
        }
        //输入身份证号时显示清除按钮
        Subscription idNoEtSub = RxTextView.textChanges(idNoEt)
                    .map(Object::toString)
                    .subscribe(s -> clearBtn.setVisibility(AppUtil.isEmpty(s) ? View.GONE : View.VISIBLE));
        // Registering the subscription with the repository lets destroy dispose of it through
        // disposeByLifecycle.
        tasksRepository.addLifeCycleTask(idNoEtSub);
    }

    /**
     * Checks the fields in order and stops at the first one that is empty after trimming, showing
     * that field's hint as the message. For example, a blank name shows the name hint and the ID
     * field is never checked. Returns true only when every field has text.
     */
    private boolean checkInput(EditText... ets){
        boolean result=false;
        for (EditText et:ets){
            if(TextUtils.isEmpty(et.getText().toString().trim())){
                showMsg(et.getHint());
                return result;
            }
        }
        result=true;
        return result;
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                idNoEt.setText("");
                break;
            case R.id.id_verify_finish_btn:

                if(checkInput(nameEt,idNoEt)){
                    //判断是否未成年，需要填写监护人信息
                    if(IDCardUtil.getAgeByUserId(idNoEt.getText().toString())<16){
                        Response rsp=new Response<>();
                        rsp.setRspCode(1035);
                        accountPresenter.checkIdNoUnderAge(this,rsp,this::startUserPwdSet);
                    }else {
                        startUserPwdSet("");
                    }
                }

                break;
            default:
                break;
        }
    }

    private void startUserPwdSet(String guarderIdNo){
        // Passes an empty verify code and the 新用户 lock type, and uses ActReqCode.login so that
        // onActivityResult can match the reply.
        LoginLockSetActivity.startForResult(this,nameEt.getText().toString(),idNoEt.getText().toString(),userPhone,guarderIdNo,"",AppConstant.ActReqCode.login, AppConstant.ActStartIntent.LockType.新用户);
    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                switch (requestCode) {
                    //设置手势密码返回
                    case AppConstant.ActReqCode.login:
                        // Only a login success is forwarded, together with its data, to this
                        // screen's caller; any other result leaves this screen open.
                        if(resultCode==AppConstant.ActResCode.login_suc){
                            setResult(AppConstant.ActResCode.login_suc,data);
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }

}
