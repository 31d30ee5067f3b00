/*
 * Supplies the application Context from AppModule through the Factory interface, with a null check
 * on each get().
 */
package com.dalvidex.ehealth_lib.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get(); sharing depends on the caller's wrapper.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // A null from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(
                module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }
}
