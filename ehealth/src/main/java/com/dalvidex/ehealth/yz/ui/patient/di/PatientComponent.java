/*
 * Declares the activity-scoped graph for the patient screens, taking app-wide objects from
 * AppComponent and per-activity ones from ActivityModule, and lists what it can inject or hand
 * out; DaggerPatientComponent implements it.
 */
package com.dalvidex.ehealth.yz.ui.patient.di;

import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.patient.v.CardInfoActivity;
import com.dalvidex.ehealth.yz.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth.yz.ui.patient.v.PatientAddActivity;
import com.dalvidex.ehealth.yz.ui.patient.v.PatientDetailActivity;

import dagger.Component;

/**
 * CardInfoActivity builds a fresh instance in initInjector, so objects scoped to this component
 * are shared only within that one activity.
 */
@PerActivity
@Component(
  dependencies = AppComponent.class,
  modules = ActivityModule.class
)
public interface PatientComponent extends BaseActivityComponent {

    /**
     * Expose AccountPresenter
     */
    AccountPresenter accountPresenter();

    /**
     * The implementation sets the activity's Toast, ActivityMgt, AccountPresenter, Retrofit and
     * TasksRepository from this component's providers.
     */
    void inject(PatientActivity patientActivity);

    void inject(PatientAddActivity patientAddActivity);

    void inject(PatientDetailActivity patientDetailActivity);

    void inject(CardInfoActivity cardInfoActivity);
}
