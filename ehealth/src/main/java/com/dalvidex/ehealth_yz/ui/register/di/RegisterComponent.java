/*
 * Declares the per-activity Dagger component for the registration screens, depending on
 * AppComponent and using ActivityModule and RegisterModule. Beyond the BaseActivityComponent
 * members, it adds one inject method for each of the four screen activities and one getter for
 * each of the four view interfaces.
 */
package com.dalvidex.ehealth_yz.ui.register.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;
import com.dalvidex.ehealth_yz.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.DocSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.HosSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.RegConfirmActivity;

import dagger.Component;

/**
 * The PerActivity scope here is what allows the PerActivity-annotated bindings in RegisterModule
 * to be kept once per component instance.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, RegisterModule.class})
public interface RegisterComponent extends BaseActivityComponent {

    void inject(HosSelectActivity hosSelectActivity);

    void inject(DepSelectActivity depSelectActivity);

    void inject(DocSelectActivity docSelectActivity);

    void inject(RegConfirmActivity regConfirmActivity);

    RegisterContract.DocSelectView docSelectView();

    RegisterContract.HosSelectView hosSelectView();

    RegisterContract.DepSelectView depSelectView();

    RegisterContract.RegConfirmView regConfirmView();
}
