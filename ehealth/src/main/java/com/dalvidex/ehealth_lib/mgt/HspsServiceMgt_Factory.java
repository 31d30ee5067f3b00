/*
 * Dagger factory that builds a new HspsServiceMgt on every get() call, pulling one SpHelper and
 * one UserMgt from its providers.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.config.SpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HspsServiceMgt_Factory implements Factory<HspsServiceMgt> {
  private final Provider<SpHelper> spHelperProvider;
  private final Provider<UserMgt> userMgtProvider;

  public HspsServiceMgt_Factory(Provider<SpHelper> spHelperProvider, Provider<UserMgt> userMgtProvider) {  
    // These checks reject null providers only when Java assertions are enabled.
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;  
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public HspsServiceMgt get() {  
    return new HspsServiceMgt(spHelperProvider.get(), userMgtProvider.get());
  }

  /**
   * Static entry point that matches the constructor but is typed as the Factory interface.
   */
  public static Factory<HspsServiceMgt> create(Provider<SpHelper> spHelperProvider, Provider<UserMgt> userMgtProvider) {  
    return new HspsServiceMgt_Factory(spHelperProvider, userMgtProvider);
  }
}
