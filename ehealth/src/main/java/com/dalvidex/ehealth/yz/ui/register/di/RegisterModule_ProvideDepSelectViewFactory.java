/*
 * Adapts RegisterModule.provideDepSelectView() to Dagger's Factory interface for the component's
 * scoped provider. Each get() calls the module again and throws a NullPointerException with a
 * message if the module returns null, which happens when it was not built with a DepSelectView.
 */
package com.dalvidex.ehealth.yz.ui.register.di;

import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 挂号-Module
 */
public final class RegisterModule_ProvideDepSelectViewFactory implements Factory<RegisterContract.DepSelectView> {
  private final RegisterModule module;

  public RegisterModule_ProvideDepSelectViewFactory(RegisterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.DepSelectView get() {  
    return Preconditions.checkNotNull(
        module.provideDepSelectView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.DepSelectView> create(RegisterModule module) {  
    return new RegisterModule_ProvideDepSelectViewFactory(module);
  }
}
