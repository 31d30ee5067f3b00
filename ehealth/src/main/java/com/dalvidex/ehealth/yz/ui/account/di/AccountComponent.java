package com.dalvidex.ehealth.yz.ui.account.di;

import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.v.LoginActivity;
import com.dalvidex.ehealth.yz.ui.account.v.LoginIdVerifyActivity;
import com.dalvidex.ehealth.yz.ui.account.v.LoginLockSetActivity;
import com.dalvidex.ehealth.yz.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth.yz.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth.yz.ui.account.v.PhoneResetActivity;
import com.dalvidex.ehealth.yz.ui.account.v.PwdResetActivity;
import com.dalvidex.ehealth.yz.ui.account.v.RegisterActivity;
import com.dalvidex.ehealth.yz.ui.family.v.AddFamilyDetailsActivity;
import com.dalvidex.ehealth.yz.ui.family.v.AddFamilyMemberActivity;
import com.dalvidex.ehealth.yz.ui.family.v.SelectFamilyMemberActivity;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisActivity;

import dagger.Component;

/**
 *
 * 账户的dagger注入注解
 *
 */
@Component(
        dependencies = AppComponent.class,
        modules = {
                ActivityModule.class,
                AccountModule.class
        }
)
@PerActivity
public interface AccountComponent extends BaseActivityComponent {

    // 登录
    void inject(LoginActivity activity);

    // 验证用户信息完整性
    void inject(LoginIdVerifyActivity activity);

    // 用户初始化锁屏
    void inject(LoginLockSetActivity activity);

    // 验证锁屏
    void inject(LoginLockVerifyActivity activity);

    // 手机短信登录页
    void inject(LoginPhoneActivity activity);

    // 根据手机号重置密码页
    void inject(PhoneResetActivity activity);

    // 根据旧密码重置新密码页
    void inject(PwdResetActivity activity);

    // 注册页
    void inject(RegisterActivity activity);

    // 添加就诊人信息页
    void inject(AddFamilyDetailsActivity activity);

    // 添加就诊人页
    void inject(AddFamilyMemberActivity activity);

    // 选择就诊人页
    void inject(SelectFamilyMemberActivity activity);

    // 挂号记录页
    void inject(RegHisActivity activity);

    // 主Presenter
    AccountPresenter accountPresenter();

    // 登录View
    AccountContract.LoginStatusView loginStatusView();

    // 用户初始化锁屏View
    AccountContract.LoginLockSetView loginLockSetView();

    // 验证锁屏View
    AccountContract.LoginLockVerifyView loginLockVerifyView();

    // 手机短信登录页
    AccountContract.LoginPhoneView loginPhoneView();
}
