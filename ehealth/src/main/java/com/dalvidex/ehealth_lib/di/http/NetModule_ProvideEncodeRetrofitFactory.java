/*
 * Supplies the ENCODE-qualified Retrofit from NetModule, with the rewriting client taken from its
 * own provider on each call.
 */
package com.dalvidex.ehealth_lib.di.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Retrofit on the interceptor client (retrofit()).
 */
public final class NetModule_ProvideEncodeRetrofitFactory implements Factory<Retrofit> {
    private final NetModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetModule_ProvideEncodeRetrofitFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Each unscoped call builds a new Retrofit on the client the provider returns. A null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideEncodeRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new NetModule_ProvideEncodeRetrofitFactory(module, okHttpClientProvider);
    }
}
