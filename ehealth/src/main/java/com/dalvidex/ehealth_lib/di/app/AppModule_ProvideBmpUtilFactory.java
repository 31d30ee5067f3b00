/*
 * Supplies a BmpUtil built by AppModule, with the Context taken from a separate provider on each
 * call.
 */
package com.dalvidex.ehealth_lib.di.app;

import android.content.Context;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes a fresh Context from the provider on each get() and passes it to the module.
 */
public final class AppModule_ProvideBmpUtilFactory implements Factory<BmpUtil> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideBmpUtilFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public BmpUtil get() {
        // Each call builds a new BmpUtil unless the caller caches this factory's result. A null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideBmpUtil(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BmpUtil> create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideBmpUtilFactory(module, contextProvider);
    }
}
