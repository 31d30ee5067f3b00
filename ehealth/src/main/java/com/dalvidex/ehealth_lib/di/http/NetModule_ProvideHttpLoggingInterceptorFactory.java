/*
 * Supplies the logging interceptor from NetModule through the Factory interface, with a null check
 * on each get().
 */
package com.dalvidex.ehealth_lib.di.http;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get(); sharing depends on the caller's wrapper.
 */
public final class NetModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final NetModule module;

    public NetModule_ProvideHttpLoggingInterceptorFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        // Each unscoped call makes a new interceptor and reads the print flag again. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create(NetModule module) {
        return new NetModule_ProvideHttpLoggingInterceptorFactory(module);
    }
}
