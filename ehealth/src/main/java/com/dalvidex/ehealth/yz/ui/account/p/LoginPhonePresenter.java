/*
 * Drives phone-number quick login. fetchVerifyCode asks the server for a check code and starts a
 * 60-step countdown for the code view, and checkUserStatus sends the phone and code and tells the
 * view whether the account exists. Every Rx subscription goes into the shared TasksRepository so
 * detachView can dispose them together. The view arrives through attachView after construction,
 * and both methods assume it is already set.
 */
package com.dalvidex.ehealth.yz.ui.account.p;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.account.UserVerify;
import com.dalvidex.ehealth.lib.model.common.CheckCode;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.util.TimerTaskUtil;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 手机快捷方式登录Presenter实现
 */
public class LoginPhonePresenter implements AccountContract.ILoginPhonePresenter {

    /**
     * Set only by attachView and null until then.
     */
    private AccountContract.LoginPhoneView mView;
    private Retrofit retrofit;
    private TasksRepository tasksRepository;

    @Inject
    public LoginPhonePresenter(Retrofit retrofit, TasksRepository tasksRepository) {
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;
    }

    /**
     * 绑定view
     * @param view view实例
     */
    @Override
    @Inject
    public void attachView(@NonNull AccountContract.LoginPhoneView view) {
        mView = view;
    }

    /**
     * 获取验证码
     * @param phoneInput 手机号码
     */
    @Override
    public void fetchVerifyCode(String phoneInput){

        // TextUtils.isEmpty is true for null or "", so either case only shows a message; no
        // request is sent and no countdown starts.
        if (TextUtils.isEmpty(phoneInput)){
            mView.showMsg("请填写正确的手机号");
        } else{

            Subscription verifyCodeSub = retrofit.create(BaseApi.ServiceApi.class)
                    .getCheckCodeByPlt(new CheckCode.QueryParam
                            (
                                    "",
                                    phoneInput,
                                    CheckCode.QueryParam.BisType.注册
                            ))
                    .compose(Async.check(mView))
                    .subscribe(new AsyncSubscriber<Response<CheckCode>>(){
                        @Override
                        public void onNext(Response<CheckCode> response) {
                            super.onNext(response);

                            // Only a response code other than 1 reaches the view, as the server
                            // message; a code of 1 changes nothing here because the countdown is
                            // already running.
                            if (response.getRspCode() != 1){
                                mView.showMsg(response.getRspMsg());
                            }
                        }
                    });
            //同时进入倒计时 可能在刚获取验证码时就失败了
            Subscription countSub = TimerTaskUtil.countdown(60).subscribe(integer -> {
                mView.updateCodeView(integer);
            });
            // Both subscriptions are registered so that detachView's disposeByLifecycle stops them
            // together.
            tasksRepository.addLifeCycleTask(verifyCodeSub);
            tasksRepository.addLifeCycleTask(countSub);

        }
    }

    /**
     * 验证用户状态
     * @param phoneInput 手机号码
     * @param codeInput 验证码
     */
    @Override
    public void checkUserStatus(String phoneInput, String codeInput){

        if (TextUtils.isEmpty(phoneInput)){
            mView.showMsg("请填写正确的账号");
        } else if (TextUtils.isEmpty(codeInput)){
            mView.showMsg("请填写正确的密码");
        }else {

            Subscription userVerifySub = retrofit.create(BaseApi.AccountApi.class)
                    .canUserRegisterByPlt(new UserVerify.QueryParam(phoneInput, codeInput))
                    .compose(Async.check(mView))
                    .subscribe(new AsyncSubscriber<Response<UserVerify>>() {
                        @Override
                        public void onNext(Response<UserVerify> userVerifyResponse) {

                            // On code 1 the view gets the isAccountExist flag together with the
                            // phone number from this call; any other code shows the server message
                            // instead.
                            if(userVerifyResponse.getRspCode() == 1){
                                mView.updateAccountIsExist(userVerifyResponse.getRspData().isAccountExist(),phoneInput);
                            } else {
                                mView.showMsg(userVerifyResponse.getRspMsg());
                            }
                        }
                    });
            tasksRepository.addLifeCycleTask(userVerifySub);
        }
    }

    @Override
    public void detachView() {
        // Disposes the tasks added through addLifeCycleTask; mView itself is left set.
        tasksRepository.disposeByLifecycle();
    }
}
