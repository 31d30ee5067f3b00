/*
 * Wraps RegisterModule.provideHosSelectView() as a Dagger Factory for the component's cached
 * provider. Every get() asks the module again and rejects null with a NullPointerException, so a
 * module built without a HosSelectView fails on first use.
 */
package com.dalvidex.ehealth.yz.ui.register.di;

import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 挂号-Module
 */
public final class RegisterModule_ProvideHosSelectViewFactory implements Factory<RegisterContract.HosSelectView> {
  private final RegisterModule module;

  public RegisterModule_ProvideHosSelectViewFactory(RegisterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.HosSelectView get() {  
    return Preconditions.checkNotNull(
        module.provideHosSelectView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.HosSelectView> create(RegisterModule module) {  
    return new RegisterModule_ProvideHosSelectViewFactory(module);
  }
}
