/*
 * Builds the per-activity Dagger graph for the login, registration, family-member and history
 * screens, layered on the app-wide AppComponent and supplied by ActivityModule and AccountModule.
 * An activity builds it with an AccountModule constructed around its own view, then calls the
 * inject overload for its class. That fills its injected fields, including the AccountPresenter
 * that is also exposed below.
 */
package com.dalvidex.ehealth_yz.ui.account.di;

import com.dalvidex.ehealth.yz.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.v.LoginActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginIdVerifyActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockSetActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_yz.ui.account.v.PhoneResetActivity;
import com.dalvidex.ehealth_yz.ui.account.v.PwdResetActivity;
import com.dalvidex.ehealth_yz.ui.account.v.RegisterActivity;
import com.dalvidex.ehealth_yz.ui.family.v.AddFamilyDetailsActivity;
import com.dalvidex.ehealth_yz.ui.family.v.AddFamilyMemberActivity;
import com.dalvidex.ehealth_yz.ui.family.v.SelectFamilyMemberActivity;

import dagger.Component;

/**
 * 个人中心组件(依赖应用基础Component)<br>
 */
@PerActivity
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class,AccountModule.class})
public interface AccountComponent extends BaseActivityComponent {

    // One inject method per activity. Each activity must call its own overload to receive its
    // fields.
    void inject(LoginPhoneActivity loginPhoneActivity);
    void inject(LoginLockVerifyActivity loginLockVerifyActivity);
    void inject(LoginLockSetActivity loginLockSetActivity);
    void inject(PwdResetActivity pwdResetActivity);
    void inject(PhoneResetActivity phoneResetActivity);
    void inject(LoginIdVerifyActivity loginIdVerifyActivity);
    void inject(LoginActivity loginActivity);
    void inject(RegisterActivity registerActivity);
    void inject(AddFamilyDetailsActivity addFamilyDetailsActivity);
    void inject(AddFamilyMemberActivity addFamilyMemberActivity);
    void inject(SelectFamilyMemberActivity selectFamilyMemberActivity);
    // RegHisActivity sits in a history package yet is injected through this account component.
    void inject(RegHisActivity activity);

    // Exposes the presenter to anything built on this component.
    AccountPresenter accountPresenter();


    // Each view accessor resolves through AccountModule. Asking for a view the module was not
    // built with throws, because null is rejected.
    AccountContract.LoginPhoneView loginPhoneView();

    // Served only when the module was built with a LoginLockVerifyView.
    AccountContract.LoginLockVerifyView loginLockVerifyView();

    // Served only when the module was built with a LoginLockSetView.
    AccountContract.LoginLockSetView loginLockSetView();

    // This resolves only from the module's LoginStatusView constructor. A lock-verify or lock-set
    // view passed to the module picks its more specific constructor, so this accessor then throws
    // even though that view is a LoginStatusView.
    AccountContract.LoginStatusView loginStatusView();
}
