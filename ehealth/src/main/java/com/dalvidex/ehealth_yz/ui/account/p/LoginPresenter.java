/*
 * Handles password login and registration for a LoginStatusView. login delegates to the inherited
 * doLogin, while register calls createPatient and, on success, logs in with the same username and
 * password. Subscriptions from both paths are added to the TasksRepository. searchFamilyMember
 * sends a fixed query to the family API and only writes the outcome to the log. The view arrives
 * through attachView after construction.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import android.support.annotation.NonNull;
import android.util.Log;

import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberBean;
import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberParm;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录Presenter实现
 */
public class LoginPresenter extends AccountPresenter implements AccountContract.ILoginAndRegisterPresenter {

    private AccountContract.LoginStatusView mView;
    /**
     * The same UserMgt and Retrofit are also passed to the superclass constructor; these fields
     * are this class's own references to them.
     */
    private UserMgt userMgt;
    private TasksRepository tasksRepository;
    private Retrofit retrofit;

    @Inject
    public LoginPresenter(UserMgt userMgt, TasksRepository tasksRepository, Retrofit retrofit) {
        super(userMgt, retrofit);
        this.userMgt = userMgt;
        this.tasksRepository = tasksRepository;
        this.retrofit = retrofit;
    }

    @Override
    public void login(UserLogin.OldQueryParam queryParam) {
        // doLogin receives mView, so attachView must already have run; whatever doLogin returns is
        // tracked for lifecycle disposal.
        tasksRepository.addLifeCycleTask(doLogin(queryParam,mView));
    }

    @Override
    public void register(UserRegister.QueryParam queryParam) {
        Subscription subscription = retrofit.create(BaseApi.AccountApi.class)
                .createPatient(queryParam)
                .compose(Async.check(mView))
                .subscribe(new AsyncSubscriber<Response<UserRegister>>(mView) {
                    @Override
                    public void onNext(@NonNull Response<UserRegister> userRegisterResponse) {
                        // A code other than 1 only shows the server message. Code 1 starts a login
                        // with queryParam's username and password, so a new patient is signed in
                        // without entering credentials again.
                        if (userRegisterResponse.getRspCode() != 1) {
                            mView.showMsg(userRegisterResponse.getRspMsg());
                        } else {
                            // This follow-up login subscription is registered from inside onNext,
                            // after the register subscription itself was registered below.
                            tasksRepository.addLifeCycleTask(doLogin(new UserLogin.OldQueryParam(queryParam.username, queryParam.password), mView));
                        }
                    }
                });

        tasksRepository.addLifeCycleTask(subscription);
    }

    public void searchFamilyMember(){

        SearchFamilyMemberParm searchFamilyMemberParm = new
                SearchFamilyMemberParm("110101190001010011");
        // The request runs on the io scheduler and its callbacks come back on the Android main
        // thread; each callback only writes to the log.
        retrofit.create(BaseApi.FamilyApi.class)
                .searchFamilyMembers(searchFamilyMemberParm)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<SearchFamilyMemberBean>>() {
            @Override
            public void onCompleted() {
                Log.d("Response+Completed","Completed");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("Response+Error",String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(Response<SearchFamilyMemberBean> searchFamilyMemberBeanResponse) {
                Log.d("Response+onNext",searchFamilyMemberBeanResponse+"");
            }
        });
    }

    @Override
    @Inject
    public void attachView(@NonNull AccountContract.LoginStatusView view) {
        mView = view;
    }

    @Override
    public void detachView() {

    }
}
