/*
 * Wraps RegisterModule.provideDocSelectView() as a Dagger Factory. Every get() asks the module
 * again; a null result, which happens when the module was built without a DocSelectView, becomes a
 * NullPointerException instead of reaching the component.
 */
package com.dalvidex.ehealth.yz.ui.register.di;

import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 挂号-Module
 */
public final class RegisterModule_ProvideDocSelectViewFactory implements Factory<RegisterContract.DocSelectView> {
  private final RegisterModule module;

  public RegisterModule_ProvideDocSelectViewFactory(RegisterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.DocSelectView get() {  
    return Preconditions.checkNotNull(
        module.provideDocSelectView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.DocSelectView> create(RegisterModule module) {  
    return new RegisterModule_ProvideDocSelectViewFactory(module);
  }
}
