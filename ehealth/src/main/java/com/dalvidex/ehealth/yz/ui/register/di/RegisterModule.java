/*
 * Holds the view of the registration screen that creates it and hands it to Dagger through four
 * PerActivity providers. Each one-argument constructor sets a single view field, so only the
 * matching provider returns non-null; the no-argument constructor sets none.
 */
package com.dalvidex.ehealth.yz.ui.register.di;

import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import dagger.Module;
import dagger.Provides;

/**
 * 挂号-Module
 */
@Module
public class RegisterModule {

    private RegisterContract.HosSelectView hosSelectView;
    private RegisterContract.DepSelectView depSelectView;
    private RegisterContract.DocSelectView docSelectView;
    private RegisterContract.RegConfirmView regConfirmView;

    /**
     * The component builder uses this constructor as its default when no module is given.
     */
    public RegisterModule() {
    }

    public RegisterModule(RegisterContract.HosSelectView hosSelectView) {
        this.hosSelectView = hosSelectView;
    }

    public RegisterModule(RegisterContract.DocSelectView docSelectView) {
        this.docSelectView = docSelectView;
    }

    public RegisterModule(RegisterContract.DepSelectView depSelectView) {
        this.depSelectView = depSelectView;
    }

    public RegisterModule(RegisterContract.RegConfirmView regConfirmView) {
        this.regConfirmView = regConfirmView;
    }

    /**
     * Returns null unless the module was built with a DocSelectView; the calling factory turns
     * null into a NullPointerException.
     */
    @PerActivity
    @Provides
    RegisterContract.DocSelectView provideDocSelectView() {
        return docSelectView;
    }

    @PerActivity
    @Provides
    RegisterContract.HosSelectView provideHosSelectView() {
        return hosSelectView;
    }

    @PerActivity
    @Provides
    RegisterContract.DepSelectView provideDepSelectView() {
        return depSelectView;
    }

    @PerActivity
    @Provides
    RegisterContract.RegConfirmView provideRegConfirmView() {
        return regConfirmView;
    }

}
