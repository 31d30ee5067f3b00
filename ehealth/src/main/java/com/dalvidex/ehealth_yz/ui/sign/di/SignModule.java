/*
 * Supplies the SignView the component injects: the view passed to the constructor is what
 * provideSignView returns, and @PerActivity makes the component cache it.
 */
package com.dalvidex.ehealth_yz.ui.sign.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_yz.ui.sign.SignContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SignModule {

    private SignContract.SignView signView;

    public SignModule(SignContract.SignView signView) {
        this.signView = signView;
    }

    @Provides
    @PerActivity
    SignContract.SignView provideSignView() {
        return this.signView;
    }
}
