/*
 * Dagger factory that builds an ApiBuilder from an HspsServiceMgt provider and a Retrofit
 * provider.
 */
package com.dalvidex.ehealth_lib.http.api;

import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiBuilder_Factory implements Factory<ApiBuilder> {
    private final Provider<HspsServiceMgt> serviceMgtProvider;

    private final Provider<Retrofit> retrofitProvider;

    public ApiBuilder_Factory(
            Provider<HspsServiceMgt> serviceMgtProvider, Provider<Retrofit> retrofitProvider) {
        assert serviceMgtProvider != null;
        this.serviceMgtProvider = serviceMgtProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiBuilder get() {
        // Makes a new ApiBuilder on every call, taking the current values from both providers.
        return new ApiBuilder(serviceMgtProvider.get(), retrofitProvider.get());
    }

    /**
     * Static entry point that only wraps both providers in a new factory.
     */
    public static Factory<ApiBuilder> create(
            Provider<HspsServiceMgt> serviceMgtProvider, Provider<Retrofit> retrofitProvider) {
        return new ApiBuilder_Factory(serviceMgtProvider, retrofitProvider);
    }
}
