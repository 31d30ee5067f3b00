/*
 * Supplies the plain OkHttpClient from NetModule, with the logging interceptor taken from its own
 * provider on each call.
 */
package com.dalvidex.ehealth_lib.di.http;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the plain OkHttpClient from NetModule.provideOk.
 */
public final class NetModule_ProvideOkFactory implements Factory<OkHttpClient> {
    private final NetModule module;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public NetModule_ProvideOkFactory(NetModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        assert module != null;
        this.module = module;
        assert httpLoggingInterceptorProvider != null;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each unscoped call builds a new client around the interceptor the provider returns. A
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideOk(httpLoggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new NetModule_ProvideOkFactory(module, httpLoggingInterceptorProvider);
    }
}
