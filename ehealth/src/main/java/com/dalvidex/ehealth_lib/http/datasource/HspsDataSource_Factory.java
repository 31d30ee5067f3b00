/*
 * Dagger factory that builds an HspsDataSource from eight providers. The constructor or create
 * stores the providers. Each get call then takes one value from every provider and passes them to
 * a new HspsDataSource in a fixed order. Whether those dependencies are shared between data
 * sources depends on how each provider is scoped.
 */
package com.dalvidex.ehealth_lib.http.datasource;

import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("ALL")
public final class HspsDataSource_Factory implements Factory<HspsDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Second Retrofit provider. It has the same type as retrofitProvider, so only its position in
   * the constructor, create and get tells the two apart.
   */
  private final Provider<Retrofit> retrofitPostProvider;

  private final Provider<HspsServiceMgt> hspsServiceMgtProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<UserMgt> userMgtProvider;

  private final Provider<HosMgt> hosMgtProvider;

  private final Provider<HosParamMgt> hosParamMgtProvider;

  public HspsDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitPostProvider,
      Provider<HspsServiceMgt> hspsServiceMgtProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    // These asserts only run when the JVM enables assertions. Otherwise a null provider is stored
    // silently and fails with a NullPointerException on the first get.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert retrofitPostProvider != null;
    this.retrofitPostProvider = retrofitPostProvider;
    assert hspsServiceMgtProvider != null;
    this.hspsServiceMgtProvider = hspsServiceMgtProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert hosMgtProvider != null;
    this.hosMgtProvider = hosMgtProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
  }

  @Override
  public HspsDataSource get() {
    // Every call constructs a new HspsDataSource. The argument order must match the HspsDataSource
    // constructor, and swapping the two Retrofit providers would still compile.
    return new HspsDataSource(
        retrofitProvider.get(),
        retrofitPostProvider.get(),
        hspsServiceMgtProvider.get(),
        spHelperProvider.get(),
        rxBusProvider.get(),
        userMgtProvider.get(),
        hosMgtProvider.get(),
        hosParamMgtProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor. It adds no caching or scoping of its own.
   */
  public static Factory<HspsDataSource> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitPostProvider,
      Provider<HspsServiceMgt> hspsServiceMgtProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    return new HspsDataSource_Factory(
        retrofitProvider,
        retrofitPostProvider,
        hspsServiceMgtProvider,
        spHelperProvider,
        rxBusProvider,
        userMgtProvider,
        hosMgtProvider,
        hosParamMgtProvider);
  }
}
