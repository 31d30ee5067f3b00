/*
 * Dagger module that hands one view to the account component. Each constructor stores one view and
 * leaves the other four fields null, and each @Provides method returns its field. The factories
 * for these providers reject null, so a screen must build the module with the constructor for the
 * view type it will request; requesting any other view fails at get().
 */
package com.dalvidex.ehealth.yz.ui.account.di;

import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;

import dagger.Module;
import dagger.Provides;

/**
 *
 * 账户的Module
 *
 */
@Module
public class AccountModule {
    private AccountContract.LoginPhoneView loginPhoneView;
    private AccountContract.LoginLockSetView loginLockSetView;
    private AccountContract.LoginLockVerifyView loginLockVerifyView;
    private AccountContract.LoginStatusView loginStatusView;
    private AccountContract.FamilyView familyView;

    /**
     * Leaves every view null, so requesting any of the five views from a module built this way
     * fails the factory's null check.
     */
    public AccountModule() {
    }

    public AccountModule(AccountContract.LoginPhoneView loginPhoneView) {
        this.loginPhoneView = loginPhoneView;
    }

    public AccountModule(AccountContract.LoginLockSetView loginLockSetView) {
        this.loginLockSetView = loginLockSetView;
    }

    public AccountModule(AccountContract.LoginLockVerifyView loginLockVerifyView) {
        this.loginLockVerifyView = loginLockVerifyView;
    }

    public AccountModule(AccountContract.LoginStatusView loginStatusView) {
        this.loginStatusView = loginStatusView;
    }

    public AccountModule(AccountContract.FamilyView familyView){this.familyView = familyView;}

    /**
     * Scoped per activity, so within one component the view is fetched once and reused.
     */
    @PerActivity
    @Provides
    AccountContract.LoginPhoneView provideLoginPhoneView(){
        return loginPhoneView;
    }

    @PerActivity
    @Provides
    AccountContract.LoginLockVerifyView provideLoginLockVerifyView(){
        return loginLockVerifyView;
    }

    @PerActivity
    @Provides
    AccountContract.LoginLockSetView provideLoginLockSetView(){
        return loginLockSetView;
    }

    @PerActivity
    @Provides
    AccountContract.LoginStatusView provideLoginStatusView(){
        return loginStatusView;
    }

    @PerActivity
    @Provides
    AccountContract.FamilyView provideFamilyView(){
        return familyView;
    }
}
