/*
 * Activity-scoped Dagger component that depends on AppComponent and uses ActivityModule. It adds
 * injection into BaseToolBarActivity and exposes an AccountPresenter.
 */
package com.dalvidex.ehealth_yz.ui.base.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;

import dagger.Component;

/**
 * Activity 基础Component
 * <p/>
 * 作用范围为Activity (标注作用范围、继承BaseActivityComponent)
 */

@PerActivity //标注Component只能在Activity中存活，退出activity，对象生命结束
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface BaseToolBarComponent extends BaseActivityComponent {
    void inject(BaseToolBarActivity activity);
    // The implementing class does not cache this binding, so each call builds a new
    // AccountPresenter.
    AccountPresenter accountPresenter();
}
