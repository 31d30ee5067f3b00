/*
 * Wraps RegisterModule.provideRegConfirmView() as a Dagger Factory. Every get() asks the module
 * again; when the module was built without a RegConfirmView the null result makes get() throw a
 * NullPointerException with a message.
 */
package com.dalvidex.ehealth.yz.ui.register.di;

import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 挂号-Module
 */
public final class RegisterModule_ProvideRegConfirmViewFactory implements Factory<RegisterContract.RegConfirmView> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegConfirmViewFactory(RegisterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.RegConfirmView get() {  
    return Preconditions.checkNotNull(
        module.provideRegConfirmView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.RegConfirmView> create(RegisterModule module) {  
    return new RegisterModule_ProvideRegConfirmViewFactory(module);
  }
}
