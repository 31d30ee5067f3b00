/*
 * Adapts MainModule.provideMineView to the Factory interface, which DaggerMainComponent wraps so
 * the view is built once.
 */
package com.dalvidex.ehealth.yz.ui.home.di;

import com.dalvidex.ehealth.yz.ui.home.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMineViewFactory implements Factory<MainContract.MineView> {
  private final MainModule module;

  public MainModule_ProvideMineViewFactory(MainModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Each call reaches the module directly, with no caching of its own; a null return throws
   * NullPointerException carrying this message.
   */
  @Override
  public MainContract.MineView get() {  
    return Preconditions.checkNotNull(
        module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.MineView> create(MainModule module) {  
    return new MainModule_ProvideMineViewFactory(module);
  }
}
