/*
 * Dagger factory that supplies an OkHttpClient by passing a logging interceptor and an
 * HspsServiceMgt, both pulled from injected providers, to NetModule.provideInterceptorOk. Each
 * get() call asks both providers and the module again; whether the same client comes back depends
 * on those collaborators.
 */
package com.dalvidex.ehealth_lib.di.http;

import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideInterceptorOkFactory implements Factory<OkHttpClient> {
    private final NetModule module;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    private final Provider<HspsServiceMgt> hspsServiceMgtProvider;

    public NetModule_ProvideInterceptorOkFactory(
            NetModule module,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
            Provider<HspsServiceMgt> hspsServiceMgtProvider) {
        // These asserts only run when JVM assertions are enabled, so otherwise a null argument is
        // stored and only fails later inside get().
        assert module != null;
        this.module = module;
        assert httpLoggingInterceptorProvider != null;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        assert hspsServiceMgtProvider != null;
        this.hspsServiceMgtProvider = hspsServiceMgtProvider;
    }

    @Override
    public OkHttpClient get() {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message, so callers never receive a null client.
        return Preconditions.checkNotNull(
                module.provideInterceptorOk(
                        httpLoggingInterceptorProvider.get(),
                        hspsServiceMgtProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that only wraps the three arguments in a new factory.
     */
    public static Factory<OkHttpClient> create(
            NetModule module,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
            Provider<HspsServiceMgt> hspsServiceMgtProvider) {
        return new NetModule_ProvideInterceptorOkFactory(module, httpLoggingInterceptorProvider, hspsServiceMgtProvider);
    }
}
