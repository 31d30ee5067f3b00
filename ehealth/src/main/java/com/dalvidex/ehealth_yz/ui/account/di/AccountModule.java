/*
 * Dagger module for the account screens. Each constructor stores one view, and the @Provides
 * methods return those fields so presenters can receive their view by injection. A provider whose
 * field was never set returns null, and the shown factories turn that null into a
 * NullPointerException. So a component must request only the view its module was built with.
 */
package com.dalvidex.ehealth_yz.ui.account.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import dagger.Module;
import dagger.Provides;

/**
 * 个人中心工程(依赖基础module)<br>
 */
@Module
public class AccountModule {

    // 针对不同界面有不同的模块提供方式，区分类型管理
    private AccountContract.LoginPhoneView loginPhoneView;

    /**
     * Only one of the view fields is set, depending on which constructor built the module.
     * The others stay null.
     */
    private AccountContract.LoginLockVerifyView loginLockVerifyView;

    private AccountContract.LoginLockSetView loginLockSetView;

    private AccountContract.LoginStatusView loginStatusView;
    private AccountContract.FamilyView familyView;
    /**
     * Leaves every field null, so each provider returns null.
     */
    public AccountModule() {
    }

    /**
     * [登录] 手机登录界面
     */
    public AccountModule(AccountContract.LoginPhoneView loginPhoneView) {
        this.loginPhoneView = loginPhoneView;
    }

    /**
     * [登录] 手势密码校验界面
     */
    public AccountModule(AccountContract.LoginLockVerifyView loginLockVerifyView) {
        this.loginLockVerifyView = loginLockVerifyView;
    }

    /**
     * [登录] 设置密码界面(忘记密码/重置密码/注册)
     */
    public AccountModule(AccountContract.LoginLockSetView loginLockSetView){
        this.loginLockSetView = loginLockSetView;
    }

    /**
     * [登录] 账号密码登录、账号注册界面
     */
    public AccountModule(AccountContract.LoginStatusView loginStatusView) {
        // Java picks the overload from the argument's static type. A LoginLockVerifyView or
        // LoginLockSetView therefore goes to its own constructor and leaves loginStatusView null.
        this.loginStatusView = loginStatusView;
    }

    public AccountModule(AccountContract.FamilyView familyView){this.familyView = familyView;}

    @Provides
    @PerActivity
    AccountContract.LoginPhoneView provideLoginPhoneView() {
        return loginPhoneView;
    }

    @Provides
    @PerActivity
    AccountContract.LoginLockVerifyView provideLoginLockVerifyView() {
        return loginLockVerifyView;
    }

    @Provides
    @PerActivity
    AccountContract.LoginLockSetView provideLoginLockSetView() {
        return loginLockSetView;
    }

    @Provides
    @PerActivity
    AccountContract.LoginStatusView provideLoginStatusView() {
        return loginStatusView;
    }

    @Provides
    AccountContract.FamilyView provideFamilyView(){
        return familyView;
    }
}
