/*
 * Drives the phone login screen: it checks the phone and code from the view, sends the
 * verification-code and registration-check requests through Retrofit, and reports results back to
 * the attached view. Each request and the resend countdown become Subscriptions handed to the
 * TasksRepository, so detachView can cancel them all together. attachView must run before any
 * other method, since every path, including the empty-input checks, calls mView.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.UserVerify;
import com.dalvidex.ehealth_lib.model.common.CheckCode;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.TimerTaskUtil;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class LoginPhonePresenter
    implements AccountContract.ILoginPhonePresenter {
  private Retrofit retrofit;
  private TasksRepository tasksRepository;
  /**
   * Null until attachView runs; no other method assigns it.
   */
  private AccountContract.LoginPhoneView mView;

  @Inject
  public LoginPhonePresenter(Retrofit retrofit,
      TasksRepository tasksRepository) {
    this.retrofit = retrofit;
    this.tasksRepository = tasksRepository;
  }

  @Override
  @Inject
  public void attachView(@NonNull AccountContract.LoginPhoneView view) {
    this.mView = view;
  }

  @Override
  public void fetchVerifyCode(String phone) {
    // An empty or null phone stops here with a message, so neither the request nor the countdown
    // starts.
    if (TextUtils.isEmpty(phone)) {
      mView.showMsg("请填写正确的手机号");
      return;
    }
    // The request uses type 注册 with an empty first query field; only a response code other than 1
    // shows a message, so success is silent.
    Subscription verifyCodeSub = retrofit
        .create(BaseApi.ServiceApi.class)
        .getCheckCodeByPlt(new CheckCode.QueryParam("", phone,
            CheckCode.QueryParam.BisType.注册))
        .compose(Async.<Response<CheckCode>>check(mView))
        .subscribe(new AsyncSubscriber<Response<CheckCode>>() {
          @Override
          public void onNext(Response<CheckCode> response) {
            super.onNext(response);
            if (response.getRspCode() != 1) {
              mView.showMsg(response.getRspMsg());
            }
          }
        });
    // The countdown starts right away alongside the request, without waiting for its result; each
    // emitted value goes to updateCodeView.
    Subscription countSub =
        TimerTaskUtil.countdown(60).subscribe(integer -> {
          mView.updateCodeView(integer);
        });
    tasksRepository.addLifeCycleTask(verifyCodeSub);
    tasksRepository.addLifeCycleTask(countSub);
  }

  @Override
  public void checkUserStatus(String phone, String code) {
    if (TextUtils.isEmpty(phone)) {
      mView.showMsg("请填写正确的手机号");
      return;
    }
    if (TextUtils.isEmpty(code)) {
      mView.showMsg("请填写正确的验证码");
      return;
    }
    Subscription userVerifySub = retrofit
        .create(BaseApi.AccountApi.class)
        .canUserRegisterByPlt(new UserVerify.QueryParam(phone, code))
        .compose(Async.<Response<UserVerify>>check(mView))
        .subscribe(new AsyncSubscriber<Response<UserVerify>>() {
          @Override
          public void onNext(Response<UserVerify> userVerifyResponse) {
            // On code 1 the view learns whether an account already exists for this phone; any
            // other code shows the server message instead.
            if (userVerifyResponse.getRspCode() == 1) {
              mView.updateAccountIsExist(
                  userVerifyResponse.getRspData()
                      .isAccountExist(),
                  phone
              );
            } else {
              mView.showMsg(userVerifyResponse.getRspMsg());
            }
          }
        });
    tasksRepository.addLifeCycleTask(userVerifySub);
  }

  @Override
  public void detachView() {
    // Cancels every subscription this presenter registered through addLifeCycleTask.
    tasksRepository.disposeByLifecycle();
  }
}
