/*
 * Adapts MainModule.provideDiscoveryView to the Factory interface, so DaggerMainComponent can wrap
 * it in its caching provider.
 */
package com.dalvidex.ehealth.yz.ui.home.di;

import com.dalvidex.ehealth.yz.ui.home.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideDiscoveryViewFactory
    implements Factory<MainContract.DiscoveryView> {
  private final MainModule module;

  public MainModule_ProvideDiscoveryViewFactory(MainModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Calls the module on every get(); a null result throws NullPointerException with this message,
   * and caching happens only in the wrapping DoubleCheck.
   */
  @Override
  public MainContract.DiscoveryView get() {  
    return Preconditions.checkNotNull(
        module.provideDiscoveryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.DiscoveryView> create(MainModule module) {  
    return new MainModule_ProvideDiscoveryViewFactory(module);
  }
}
