/*
 * Declares the patient-screen component. It is scoped per activity, built from ActivityModule plus
 * the objects AppComponent exposes, and extends BaseActivityComponent with injection entry points
 * for four patient activities and an AccountPresenter accessor.
 */
package com.dalvidex.ehealth_yz.ui.patient.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.patient.v.CardInfoActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientAddActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface PatientComponent extends BaseActivityComponent{

    /**
     * Each overload fills the injected fields of that exact activity type, including the fields it
     * inherits.
     */
    void inject(PatientActivity v);
    void inject(PatientAddActivity v);
    void inject(PatientDetailActivity v);
    void inject(CardInfoActivity v);

    AccountPresenter accountPresenter();
}
