/*
 * Supplies a MainContract.MineView by calling the held MainModule's provideMineView on each get().
 * A null result is rejected with a NullPointerException.
 */
package com.dalvidex.ehealth_yz.ui.home.di;

import com.dalvidex.ehealth_yz.ui.home.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

  public final class MainModule_ProvideMineViewFactory implements Factory<MainContract.MineView> {
    private final MainModule module;
  
    public MainModule_ProvideMineViewFactory(MainModule module) {  
      assert module != null;
      this.module = module;
    }
  
    @Override
    public MainContract.MineView get() {  
      // No instance is kept, so repeated calls return whatever the module produces each time.
      return Preconditions.checkNotNull(
          module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }
  
    public static Factory<MainContract.MineView> create(MainModule module) {  
      return new MainModule_ProvideMineViewFactory(module);
    }
  }
