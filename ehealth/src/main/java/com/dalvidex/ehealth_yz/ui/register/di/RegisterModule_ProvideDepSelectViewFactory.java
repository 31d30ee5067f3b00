/*
 * Adapts RegisterModule.provideDepSelectView to Dagger's Factory interface so the component can
 * wrap it in a scoped provider.
 */
package com.dalvidex.ehealth_yz.ui.register.di;

import com.dalvidex.ehealth_yz.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideDepSelectViewFactory
    implements Factory<RegisterContract.DepSelectView> {
  private final RegisterModule module;

  public RegisterModule_ProvideDepSelectViewFactory(RegisterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.DepSelectView get() {
    // Every get() calls the module again; a null view, as with the no-argument RegisterModule,
    // throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDepSelectView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.DepSelectView> create(RegisterModule module) {
    return new RegisterModule_ProvideDepSelectViewFactory(module);
  }
}
