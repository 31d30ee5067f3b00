/*
 * Supplies a MainContract.DiscoveryView by calling the held MainModule's provideDiscoveryView on
 * each get(). A null result is turned into a NullPointerException carrying the given message.
 */
package com.dalvidex.ehealth_yz.ui.home.di;

import com.dalvidex.ehealth_yz.ui.home.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

  public final class MainModule_ProvideDiscoveryViewFactory implements Factory<MainContract.DiscoveryView> {
    private final MainModule module;
  
    public MainModule_ProvideDiscoveryViewFactory(MainModule module) {  
      assert module != null;
      this.module = module;
    }
  
    @Override
    public MainContract.DiscoveryView get() {  
      // Nothing is cached, so every call asks the module again.
      return Preconditions.checkNotNull(
          module.provideDiscoveryView(), "Cannot return null from a non-@Nullable @Provides method");
    }
  
    public static Factory<MainContract.DiscoveryView> create(MainModule module) {  
      return new MainModule_ProvideDiscoveryViewFactory(module);
    }
  }
