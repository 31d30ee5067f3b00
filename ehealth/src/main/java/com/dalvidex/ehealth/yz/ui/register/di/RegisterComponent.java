/*
 * Declares the PerActivity Dagger component for the registration screens, depending on
 * AppComponent for shared app objects and on ActivityModule and RegisterModule for its own
 * bindings. It exposes the four screen views and inject methods for the four screens.
 */
package com.dalvidex.ehealth.yz.ui.register.di;

import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;
import com.dalvidex.ehealth.yz.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth.yz.ui.register.v.DocSelectActivity;
import com.dalvidex.ehealth.yz.ui.register.v.HosSelectActivity;
import com.dalvidex.ehealth.yz.ui.register.v.RegConfirmActivity;

import dagger.Component;

/**
 * 挂号-Component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, RegisterModule
        .class
})
public interface RegisterComponent extends BaseActivityComponent {

    RegisterContract.DocSelectView docSelectView();

    RegisterContract.HosSelectView hosSelectView();

    RegisterContract.DepSelectView depSelectView();

    RegisterContract.RegConfirmView regConfirmView();

    // Build with a RegisterModule holding this screen's view before injecting.
    void inject(HosSelectActivity target);

    void inject(DepSelectActivity target);

    void inject(DocSelectActivity target);

    void inject(RegConfirmActivity target);

}
