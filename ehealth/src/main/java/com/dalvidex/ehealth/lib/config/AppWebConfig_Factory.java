/*
 * Builds AppWebConfig instances for injection, taking the HspsDataSource from the supplied
 * provider.
 */
package com.dalvidex.ehealth.lib.config;

import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppWebConfig_Factory implements Factory<AppWebConfig> {
  private final Provider<HspsDataSource> hspsDataSourceProvider;

  public AppWebConfig_Factory(Provider<HspsDataSource> hspsDataSourceProvider) {  
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
  }

  @Override
  public AppWebConfig get() {  
    // A new AppWebConfig is made on every call, with the data source fetched at that moment;
    // nothing is cached here.
    return new AppWebConfig(hspsDataSourceProvider.get());
  }

  public static Factory<AppWebConfig> create(Provider<HspsDataSource> hspsDataSourceProvider) {  
    return new AppWebConfig_Factory(hspsDataSourceProvider);
  }
}
