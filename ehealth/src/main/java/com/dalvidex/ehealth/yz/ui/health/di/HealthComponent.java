/*
 * Declares the per-activity Dagger component for the health screens: it depends on AppComponent,
 * uses ActivityModule, and adds to BaseActivityComponent an AccountPresenter accessor and
 * injection methods for the health record, file apply and personal update activities.
 * DaggerHealthComponent is its implementation.
 */
package com.dalvidex.ehealth.yz.ui.health.di;

import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth.yz.ui.health.v.PersonalUpdateActivity;
import com.dalvidex.ehealth.yz.ui.health.v.apply.FileApplyActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface HealthComponent extends BaseActivityComponent{

    /**
     * Exposes the presenter so code holding only this component can obtain one.
     */
    AccountPresenter    accountPresenter();

    /**
     * 我的健康跟人信息界面
     * @param healthRecordActivity
     */
    public void inject(HealthRecordActivity healthRecordActivity);
    /**
     * 申请查询结果界面
     * @param fileApplyActivity
     */
    public void inject(FileApplyActivity fileApplyActivity);

    /**
     * 健康档案修改界面
     * @param personalUpdateActivity
     */
    public void inject(PersonalUpdateActivity personalUpdateActivity);
}
