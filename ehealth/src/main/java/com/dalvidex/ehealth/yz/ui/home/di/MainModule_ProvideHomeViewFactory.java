/*
 * Adapts MainModule.provideHomeView to the Factory interface, which DaggerMainComponent wraps in a
 * caching provider.
 */
package com.dalvidex.ehealth.yz.ui.home.di;

import com.dalvidex.ehealth.yz.ui.home.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideHomeViewFactory implements Factory<MainContract.HomeView> {
  private final MainModule module;

  public MainModule_ProvideHomeViewFactory(MainModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Asks the module anew on every call; a null result throws NullPointerException, so callers
   * never receive a null HomeView.
   */
  @Override
  public MainContract.HomeView get() {  
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.HomeView> create(MainModule module) {  
    return new MainModule_ProvideHomeViewFactory(module);
  }
}
