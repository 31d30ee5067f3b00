/*
 * Supplies a MainContract.HomeView by calling the held MainModule's provideHomeView on each get().
 * A null result is rejected with a NullPointerException.
 */
package com.dalvidex.ehealth_yz.ui.home.di;

import com.dalvidex.ehealth_yz.ui.home.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

  public final class MainModule_ProvideHomeViewFactory implements Factory<MainContract.HomeView> {
    private final MainModule module;
  
    public MainModule_ProvideHomeViewFactory(MainModule module) {  
      // Checked only when assertions are enabled; otherwise a null module surfaces on the first
      // get().
      assert module != null;
      this.module = module;
    }
  
    @Override
    public MainContract.HomeView get() {  
      return Preconditions.checkNotNull(
          module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
    }
  
    public static Factory<MainContract.HomeView> create(MainModule module) {  
      return new MainModule_ProvideHomeViewFactory(module);
    }
  }
