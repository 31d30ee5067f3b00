/*
 * Dagger factory that builds a new WebUrlsCfg on every get(): it takes a HspsDataSource from its
 * provider, passes it to the constructor, then runs the members injector on the new object.
 * Nothing is cached, so each call yields a separate instance.
 */
package com.dalvidex.ehealth.yz.config;

import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;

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
    // These asserts only run when Java assertions are enabled; otherwise a null argument shows up
    // later, at get().
    assert webUrlsCfgMembersInjector != null;
    this.webUrlsCfgMembersInjector = webUrlsCfgMembersInjector;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
  }

  @Override
  public WebUrlsCfg get() {
    // Members are injected after construction, so any injected fields are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        webUrlsCfgMembersInjector, new WebUrlsCfg(hspsDataSourceProvider.get()));
  }

  public static Factory<WebUrlsCfg> create(
      MembersInjector<WebUrlsCfg> webUrlsCfgMembersInjector,
      Provider<HspsDataSource> hspsDataSourceProvider) {
    return new WebUrlsCfg_Factory(webUrlsCfgMembersInjector, hspsDataSourceProvider);
  }
}
