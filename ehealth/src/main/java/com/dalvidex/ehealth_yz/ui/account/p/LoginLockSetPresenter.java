/*
 * Drives setting a gesture password. The view reports each drawn pattern to checkGestureCode,
 * which asks for a second drawing and compares the two. On a match it registers a new user or
 * resets the password, depending on the view's request type. Subscriptions are added to the
 * TasksRepository and disposed together in detachView. mView must be set through attachView before
 * these methods run.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.RetrievePwd;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 手势密码-->设置 解锁 密码更新 实现
 */
public class LoginLockSetPresenter extends AccountPresenter implements AccountContract.ILoginLockSetPresenter {

    private Retrofit retrofit;
	private TasksRepository tasksRepository;
    /**
     * Set by attachView, which the members injector calls right after construction;
     * checkGestureCode and both request methods read it without a null check.
     */
    private AccountContract.LoginLockSetView mView;

	@Inject
	public LoginLockSetPresenter(Retrofit retrofit,
                                 TasksRepository tasksRepository,
								 UserMgt userMgt){
        super(userMgt,retrofit);
        this.retrofit = retrofit;
		this.tasksRepository = tasksRepository;
	}

    /**
     * 密码检查
     *
     * @param inputCode 本次绘图密码
     * @param lastCode  上次绘图密码
     */
    @Override
    public void checkGestureCode(String inputCode,String lastCode) {
        // An empty code, or one shorter than four characters, is rejected before any comparison;
        // for example, a three-character code is refused even when lastCode is set.
        if (AppUtil.isEmpty(inputCode)||inputCode.length() < 4) {
            mView.updateLockView("至少连接4个点",false,0);
        } else {
            // An empty lastCode marks the first drawing, and the code goes back through
            // updateCodeList for the view to hold. For example, "1235" then "1235" completes,
            // while "1235" then "1236" is rejected.
            if (AppUtil.isEmpty(lastCode)) {
                mView.updateLockView("再次绘制解锁图案",true,0);
                mView.updateCodeList(inputCode);
            } else if (!inputCode.equals(lastCode)) {
                // On a mismatch nothing is stored here, and 1300 is passed instead of 0 as the
                // third argument.
                mView.updateLockView("与上一次绘制不一致，请重新绘制",false,1300);
            } else {
                //设置完成
                mView.updateLockView("设置您的手势密码",true,0);
                // The request type picks the follow-up, and the confirmed code is written into
                // that request's password field; any other type ends after the prompt update.
                AppConstant.ActStartIntent.LockType type = mView.getReqType();
                switch (type){
                    case 新用户:
                        userRegister(mView.getRegReqData().setPwd(inputCode));
                        break;

                    case 重置密码:
                        retrievePassword(mView.getResetReqData().setPwd(inputCode));
                        break;

                    default: break;
                }
            }
        }
    }

    /**
     * 注册并登陆
     * 账号通过密码登陆
     */
    public void userRegister(final UserRegister.QueryParam queryParam){
        Subscription subscription = retrofit.create(BaseApi.AccountApi.class)
                .userRegisterByPlt(queryParam)
                .compose(Async.<Response<UserRegister>>check(mView))
                .subscribe(new AsyncSubscriber<Response<UserRegister>>(mView) {
                    @Override
                    public void onNext(Response<UserRegister> userRegisterResponse) {
                        if (userRegisterResponse.getRspCode() != 1) {
                            mView.showMsg(userRegisterResponse.getRspMsg());
                        }else {
                            // On a code of 1, registration logs in at once with the same phone
                            // number and password, reusing the parent's phone-login path and the
                            // view's LoginSuccess and LoginFailed callbacks.
                            doLogin(new UserLogin.QueryParam(queryParam.phoneNumber).setPwd(queryParam.userPassword), mView);
                        }
                    }
                });
        tasksRepository.addLifeCycleTask(subscription);
    }

    /**
     * 重置密码
     */
    public void retrievePassword(RetrievePwd.QueryParam queryParam){
        Subscription subscription = retrofit.create(BaseApi.AccountApi.class)
                .passwordResetByPlt(queryParam)
                .compose(Async.<Response<RetrievePwd>>check(mView))
                .subscribe(new AsyncSubscriber<Response<RetrievePwd>>() {
                    @Override
                    public void onNext(Response<RetrievePwd> retrievePwdResponse) {
                        if (retrievePwdResponse.getRspCode() != 1) {
                            mView.showMsg(retrievePwdResponse.getRspMsg());
                            // A rejected response and a transport error both end in
                            // resetPwdFailed, so the view gets one failure signal either way.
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
        // Disposes the subscriptions added through addLifeCycleTask; mView itself is left set.
        tasksRepository.disposeByLifecycle();
    }
}
