/*
 * Supplies the RegisterContract.RegConfirmView that RegisterModule provides; each get() asks the
 * module again rather than keeping the first result.
 */
package com.dalvidex.ehealth_yz.ui.register.di;

import com.dalvidex.ehealth_yz.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegConfirmViewFactory implements Factory<RegisterContract.RegConfirmView> {
    private final RegisterModule module;

    /**
     * The assert runs only when JVM assertions are enabled; otherwise a null module is stored and
     * the failure shows up later in get().
     */
    public RegisterModule_ProvideRegConfirmViewFactory(RegisterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RegisterContract.RegConfirmView get() {
        // A null from provideRegConfirmView() becomes a NullPointerException carrying this
        // message, so a caller never receives a null view.
        return Preconditions.checkNotNull(
                module.provideRegConfirmView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterContract.RegConfirmView> create(RegisterModule module) {
        return new RegisterModule_ProvideRegConfirmViewFactory(module);
    }
}
