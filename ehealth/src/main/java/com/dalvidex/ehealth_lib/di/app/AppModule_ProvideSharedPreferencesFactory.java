/*
 * Supplies the SpHelper from AppModule through the Factory interface, with a null check on each
 * get().
 */
package com.dalvidex.ehealth_lib.di.app;

import com.dalvidex.ehealth_lib.config.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get(); sharing depends on the caller's wrapper.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SpHelper> {
    private final AppModule module;

    public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SpHelper get() {
        // Each call goes through SpHelper.Instance() in the module; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpHelper> create(AppModule module) {
        return new AppModule_ProvideSharedPreferencesFactory(module);
    }
}
