/*
 * Dagger factory for WebUrlsCfg. get() takes an HspsDataSource from the provider, passes it to the
 * constructor and then runs the members injector on the new object.
 */
package com.dalvidex.ehealth_yz.config;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebUrlsCfg_Factory implements Factory<WebUrlsCfg> {
  private final MembersInjector<WebUrlsCfg> webUrlsCfgMembersInjector;

  private final Provider<HspsDataSource> hspsDataSourceProvider;

  public WebUrlsCfg_Factory(
      MembersInjector<WebUrlsCfg> webUrlsCfgMembersInjector,
      Provider<HspsDataSource> hspsDataSourceProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later in get().
    assert webUrlsCfgMembersInjector != null;
    this.webUrlsCfgMembersInjector = webUrlsCfgMembersInjector;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
  }

  @Override
  public WebUrlsCfg get() {
    // This factory holds no scope, so each get() builds a new WebUrlsCfg and asks the provider
    // again.
    return MembersInjectors.injectMembers(
        webUrlsCfgMembersInjector, new WebUrlsCfg(hspsDataSourceProvider.get()));
  }

  public static Factory<WebUrlsCfg> create(
      MembersInjector<WebUrlsCfg> webUrlsCfgMembersInjector,
      Provider<HspsDataSource> hspsDataSourceProvider) {
    return new WebUrlsCfg_Factory(webUrlsCfgMembersInjector, hspsDataSourceProvider);
  }
}
