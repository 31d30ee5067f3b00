/*
 * Dagger factory that builds a new ApiBuilder on each get, taking current values from the
 * service-manager and Retrofit providers. The static create method only wraps the two providers.
 */
package com.dalvidex.ehealth.lib.http.api;

import com.dalvidex.ehealth.lib.mgt.HspsServiceMgt;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiBuilder_Factory implements Factory<ApiBuilder> {
  private final Provider<HspsServiceMgt> serviceMgtProvider;
  private final Provider<Retrofit> retrofitProvider;

  public ApiBuilder_Factory(
      Provider<HspsServiceMgt> serviceMgtProvider, Provider<Retrofit> retrofitProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, in get.
    assert serviceMgtProvider != null;
    this.serviceMgtProvider = serviceMgtProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiBuilder get() {
    return new ApiBuilder(serviceMgtProvider.get(), retrofitProvider.get());
  }

  public static Factory<ApiBuilder> create(
      Provider<HspsServiceMgt> serviceMgtProvider, Provider<Retrofit> retrofitProvider) {
    return new ApiBuilder_Factory(serviceMgtProvider, retrofitProvider);
  }
}
