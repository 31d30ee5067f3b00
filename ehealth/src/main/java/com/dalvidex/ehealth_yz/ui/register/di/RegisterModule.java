/*
 * Holds a screen view and hands it to the graph: each one-argument constructor stores its view,
 * and the matching provide method returns it unchanged.
 */
package com.dalvidex.ehealth_yz.ui.register.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;

import dagger.Provides;

@dagger.Module
public class RegisterModule {

    /**
     * At most one of these fields is ever set, since each constructor assigns a single field and
     * there are no setters; the rest stay null.
     */
    private RegisterContract.DocSelectView docSelectView;
    private RegisterContract.HosSelectView hosSelectView;
    private RegisterContract.DepSelectView depSelectView;
    private RegisterContract.RegConfirmView regConfirmView;

    /**
     * Used by the component Builder when no module is supplied; every provide method then returns
     * null.
     */
    public RegisterModule() {
    }

    public RegisterModule(RegisterContract.DocSelectView docSelectView) {
        this.docSelectView = docSelectView;
    }

    public RegisterModule(RegisterContract.HosSelectView hosSelectView) {
        this.hosSelectView = hosSelectView;
    }

    public RegisterModule(RegisterContract.DepSelectView depSelectView) {
        this.depSelectView = depSelectView;
    }

    public RegisterModule(RegisterContract.RegConfirmView regConfirmView) {
        this.regConfirmView = regConfirmView;
    }

    @Provides
    @PerActivity
    RegisterContract.DocSelectView provideDocSelectView() {
        return docSelectView;
    }

    @Provides
    @PerActivity
    RegisterContract.HosSelectView provideHosSelectView() {
        return hosSelectView;
    }

    /**
     * Returns the field unchecked; RegisterModule_ProvideDepSelectViewFactory rejects a null
     * result with NullPointerException.
     */
    @Provides
    @PerActivity
    RegisterContract.DepSelectView provideDepSelectView() {
        return depSelectView;
    }

    @Provides
    @PerActivity
    RegisterContract.RegConfirmView provideRegConfirmView() {
        return regConfirmView;
    }
}
