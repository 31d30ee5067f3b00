/*
 * Adapts SignModule.provideSignView to Dagger's Factory interface. Each get asks the module again
 * and throws a NullPointerException if the module holds a null view, because the binding is not
 * marked @Nullable.
 */
package com.dalvidex.ehealth_yz.ui.sign.di;

import com.dalvidex.ehealth_yz.ui.sign.SignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignModule_ProvideSignViewFactory implements Factory<SignContract.SignView> {
  private final SignModule module;

  public SignModule_ProvideSignViewFactory(SignModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SignContract.SignView get() {
    return Preconditions.checkNotNull(
        module.provideSignView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignContract.SignView> create(SignModule module) {
    return new SignModule_ProvideSignViewFactory(module);
  }
}
