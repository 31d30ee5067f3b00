/*
 * Implements the account logic shared by the login presenters. It sends login requests through
 * Retrofit, saves the returned user through UserMgt, and reads the current user and login history
 * back from the same store. On a successful response it runs logout, then login, and only then
 * notifies the view. Failures show the server message and report a failed login. turnToLoginUI
 * uses the stored phone-login history to choose which login screen to open, and the subclasses
 * build their gesture-lock flows on these methods.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserLoginDao;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_yz.ui.account.v.dialog.GuarderDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;

/**
 * 账户基础实现，供LoginLockVerifyPresenter和LoginLockSetPresenter继承
 * 处理与通用账户相关的业务
 */
public class AccountPresenter implements AccountContract.IAccountPresenter{

    /**
     * 数据库的UserLogin Dao代理
     */
    private UserMgt userMgt;
    /**
     * Source of the AccountApi service, created on each login call; it stays null under the
     * one-argument constructor, and both public doLogin overloads then return null without sending
     * anything.
     */
    private Retrofit retrofit;

    public AccountPresenter(UserMgt userMgt){
        this.userMgt = userMgt;
    }

    @Inject
    public AccountPresenter(UserMgt userMgt,Retrofit retrofit){
        this.userMgt = userMgt;
        this.retrofit = retrofit;
    }

    /**
     * 手机号登陆
     *
     * @param queryParam 查询参数
     * @param v          ui层
     */
    public <V extends AccountContract.LoginStatusView> Subscription doLogin(UserLogin.QueryParam queryParam, V v) {
        // Builds the phone-login request from the AccountApi interface and hands it to the private
        // doLogin; the returned Subscription lets the caller dispose of the request.
        return retrofit == null ? null :
                doLogin(retrofit
                        .create(BaseApi.AccountApi.class)
                        .userLoginByPlt(queryParam), v);
    }

    /**
     * 账号密码登陆
     *
     * @param queryParam 账号、密码
     * @param v          ui层
     */
    public <V extends AccountContract.LoginStatusView> Subscription doLogin(UserLogin.OldQueryParam queryParam, V v) {
        return retrofit == null ? null :
                doLogin(retrofit.create(BaseApi.AccountApi.class).userLoginByPlt(queryParam), v);
    }

    /**
     * Both public overloads end here: Async.check(v) is composed onto the request before
     * subscribing, and the subscriber is bound to the same view.
     */
    private <V extends AccountContract.LoginStatusView> Subscription doLogin(Observable<Response<UserLogin>> request, V v) {
        return request
                        .compose(Async.<Response<UserLogin>>check(v))
                        .subscribe(new AsyncSubscriber<Response<UserLogin>>(v) {
                            @Override
                            public void onNext(Response<UserLogin> userLoginResponse) {
                                // The base subscriber runs first; a response code of 1 counts as
                                // success, and any other code is treated as a rejection.
                                super.onNext(userLoginResponse);

                                //登陆成功
                                if (userLoginResponse.getRspCode() == 1) {
                                    // logout writes "0" into the IsOnline column through
                                    // updateAllColumn. Running it before login means the record
                                    // added next, whose flag login sets to true, is not touched by
                                    // that write.
                                    logout();
                                    login(userLoginResponse.getRspData());
                                    v.LoginSuccess();
                                } else {
                                    v.showMsg(userLoginResponse.getRspMsg());
                                    v.LoginFailed();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                v.LoginFailed();
                            }
                        });
    }

    /**
     * 登陆用户并更新状态
     *
     * @param userLogin 登陆结果用户model
     */
    @Override
    public void login(@NonNull UserLogin userLogin) {
        // Marks the user online and chooses the account version from the account number: "" gives
        // idVersion, and any non-empty value, such as a phone number, gives phoneVersion.
        userLogin.setIsOnline(true);
        userLogin.setAccountVersion(TextUtils.isEmpty(userLogin.getAccountNo()) ?
                UserMgt.AccountVersion.idVersion.getVersion() :
                UserMgt.AccountVersion.phoneVersion.getVersion());
        // A login time returned by the server is kept; only an empty one is filled with the
        // current epoch milliseconds as text, which getLastLoginList later sorts on.
        if (TextUtils.isEmpty(userLogin.getLoginTime())) {
            userLogin.setLoginTime("" + System.currentTimeMillis());
        }
        userMgt.addToMgt(userLogin);
    }

    /**
     * 退出登陆
     */
    @Override
    public void logout() {
        userMgt.updateAllColumn(UserLoginDao.Properties.IsOnline.columnName, "0");
    }

    /**
     * 获取当前用户
     *
     * @return 当前用户的实体数据
     */
    @Override
    public UserLogin getCurUser() {
        // Falls back to a new, empty UserLogin when the store has no last member, so callers get
        // an object with unset fields instead of null.
        return userMgt.getLastMember() == null ? new UserLogin() : userMgt.getLastMember();
    }

    /**
     * 是否登陆，通过登陆用户的身份证判断
     *
     * @return true 已登陆
     */
    @Override
    public boolean isLogin() {
        // Login state depends only on the id number, so the empty fallback from getCurUser counts
        // as logged out.
        return !(getCurUser() == null || AppUtil.isEmpty(getCurUser().getIdNo()));
    }

    /**
     * 获取最后登陆的用户列表
     *
     * @param accountVersion 指定账户的方式实现
     * @return 按最新登录时间降序排序的用户列表
     */
    @Override
    public List<UserLogin> getLastLoginList(UserMgt.AccountVersion accountVersion) {
        //构造查询用户方式，按最后登陆时间降序排列的指定登陆方式的用户
        QueryBuilder<UserLogin> queryBuilder = userMgt.getQueryBuilder();
        // Filters on the given account version and sorts by LoginTime descending, so index 0 is
        // the most recent login of that kind.
        queryBuilder.where(UserLoginDao.Properties.AccountVersion.eq(accountVersion.getVersion()))
                .orderDesc(UserLoginDao.Properties.LoginTime);
        return userMgt.queryAllBy(queryBuilder);
    }

    /**
     * 跳转至登陆
     * 根据当前用户情况跳转至手势解锁界面或者手机登陆界面
     *
     * @param v            ui层(Activity，Fragment)
     * @param bizReqCode   业务标识
     */
    @Override
    public <V extends BaseView> void turnToLoginUI(V v, int bizReqCode) {
        // Any stored phone-version user leads to gesture verification; a null or empty history
        // leads to phone login.
        List<UserLogin> lastLoginList = getLastLoginList(UserMgt.AccountVersion.phoneVersion);
        Class targetClz;
        if (lastLoginList != null && lastLoginList.size() > 0) {
            targetClz = LoginLockVerifyActivity.class;
        } else {
            targetClz = LoginPhoneActivity.class;
        }

        // bizReqCode is passed to startActivityForResult so the caller can match the result; a
        // view that is neither an Activity nor a support Fragment starts nothing.
        Intent mIntent = new Intent();
        if (v instanceof Activity){
            Context context = (Context) v;
            mIntent.setClass(context,targetClz);
            ((Activity) v).startActivityForResult(mIntent,bizReqCode);
        }else if(v instanceof Fragment){
            Context context = ((Fragment) v).getActivity();
            mIntent.setClass(context,targetClz);
            ((Fragment) v).startActivityForResult(mIntent,bizReqCode);
        }
    }

    /**
     * 监护人检查
     *
     * @param v    ui层
     * @param rsp  错误响应
     * @param listener 根据外部需求实现处理的监护人回调
     */
    @Override
    public <V extends BaseView> void checkIdNoUnderAge(V v, Response rsp, GuarderDialog.GuarderIdNoListener listener) {
        // Only response code 1035 opens the guardian dialog, on a FragmentActivity or a support
        // Fragment. Other codes show the response message, and a 1035 on any other kind of view
        // shows nothing.
        if (rsp.getRspCode() == 1035) {
            if (v instanceof FragmentActivity)
                GuarderDialog.newInstance(listener).show((FragmentActivity) v);
            else if (v instanceof Fragment)
                GuarderDialog.newInstance(listener).show((Fragment) v);
        } else v.showMsg(rsp.getRspMsg());
    }

    /**
     * 从数据库队列中删除指定用户
     *
     * @param userLogin 删除对象
     */
    @Override
    public void deleteUser(UserLogin userLogin) {
        userMgt.remove(userLogin);
    }
}
