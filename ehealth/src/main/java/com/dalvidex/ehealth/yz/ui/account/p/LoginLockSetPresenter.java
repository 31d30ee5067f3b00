/*
 * Drives gesture-lock setup with a draw-and-confirm check. When the lock is being set for a
 * password reset, it sends the reset request with the drawn code as the password. Each network
 * call is registered with TasksRepository, so detachView can dispose of them together. attachView
 * must run before any other call, because every path writes to mView.
 */
package com.dalvidex.ehealth.yz.ui.account.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.account.RetrievePwd;
import com.dalvidex.ehealth.lib.model.account.UserRegister;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.util.AppUtil;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class LoginLockSetPresenter

        extends AccountPresenter

        implements AccountContract.ILoginLockSetPresenter {

    private Retrofit       retrofit;
    private TasksRepository tasksRepository;
    /**
     * Set only by attachView and null until then.
     */
    private AccountContract.LoginLockSetView mView;

    @Inject
    public LoginLockSetPresenter(Retrofit retrofit, TasksRepository tasksRepository,
                                 UserMgt userMgt) {
        super(userMgt, retrofit);
        this.retrofit        = retrofit;
        this.tasksRepository = tasksRepository;
    }

    @Override
    public void checkGestureCode(String curInput, String lastInput) {

        // A null, empty or shorter-than-four input is rejected with no delay and is not stored, so
        // the user repeats the first draw.
        if (AppUtil.isEmpty(curInput) || curInput.length() < 4) {
            mView.updateLockView("至少连接4个点", false, 0L);
        } else {
            // First pass: an empty lastInput means no earlier code exists. The current code goes
            // to the view through updateCodeList, and the user is asked to draw again.
            if (AppUtil.isEmpty(lastInput)) {
                mView.updateLockView("再次绘制解锁图案", true, 0L);
                mView.updateCodeList(curInput);
            } else {
                if (curInput.equals(lastInput)) {
                    mView.updateLockView("设置您的手势密码", true, 0L);

                    // Only the reset-password lock type sends a request here; other types just get
                    // the confirmation text.
                    AppConstant.ActStartIntent.LockType type = mView.getReqType();

                    switch (type) {
                        case 重置密码:
                            retrievePassword(mView.getResetReqData().setPwd(curInput));
                            break;
                        default:
                            break;
                    }

                } else {
                    // A mismatch reports failure with a delay value of 1300. For example, drawing
                    // 1235 after 1234 lands here.
                    mView.updateLockView("与上一次绘制不一致，请重新绘制", false, 1300L);
                }
            }
        }
    }

    public void userRegister(UserRegister.QueryParam queryParam) {

        // Only codes other than 1 are shown as a message; a success makes no view call here.
        Subscription   subscription = retrofit.create(BaseApi.AccountApi.class)
                .userRegisterByPlt(queryParam)
                .compose(Async.<Response<UserRegister>>check(mView))
                .subscribe(new AsyncSubscriber<Response<UserRegister>>(mView) {
                    @Override
                    public void onNext(Response<UserRegister> userRegisterResponse) {
                        if (userRegisterResponse.getRspCode() != 1) {
                            mView.showMsg(userRegisterResponse.getRspMsg());
                        }
                    }
                });
        // Registering the subscription lets detachView cancel it if the screen goes away
        // mid-request.
        tasksRepository.addLifeCycleTask(subscription);

    }

    /**
     * Code 1 ends in resetPwdSuccess. Any other code shows the message and then resetPwdFailed,
     * and a failed call also ends in resetPwdFailed.
     */
    public void retrievePassword(RetrievePwd.QueryParam queryParam) {

        Subscription subscription =
                retrofit.create(BaseApi.AccountApi.class)
                        .passwordResetByPlt(queryParam)
                        .compose(Async.<Response<RetrievePwd>>check(mView))
                        .subscribe(new AsyncSubscriber<Response<RetrievePwd>>(){
                            @Override
                            public void onNext(Response<RetrievePwd> retrievePwdResponse) {
                                if (retrievePwdResponse.getRspCode() != 1) {
                                    mView.showMsg(retrievePwdResponse.getRspMsg());
                                    mView.resetPwdFailed();
                                }else {
                                    mView.resetPwdSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                mView.resetPwdFailed();
                            }
                        });

        tasksRepository.addLifeCycleTask(subscription);
    }

    @Override
    @Inject
    public void attachView(@NonNull AccountContract.LoginLockSetView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Asks TasksRepository to dispose of the lifecycle tasks added by the request methods.
        tasksRepository.disposeByLifecycle();
    }
}
