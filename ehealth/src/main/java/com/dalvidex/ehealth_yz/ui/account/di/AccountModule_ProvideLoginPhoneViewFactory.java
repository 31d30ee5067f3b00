/*
 * Dagger factory for the LoginPhoneView of an AccountModule. Each get() reads
 * provideLoginPhoneView(), and a null value fails with NullPointerException when the module was
 * not built with a phone-login view.
 */
package com.dalvidex.ehealth_yz.ui.account.di;

import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideLoginPhoneViewFactory
    implements Factory<AccountContract.LoginPhoneView> {
  private final AccountModule module;

  public AccountModule_ProvideLoginPhoneViewFactory(AccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountContract.LoginPhoneView get() {
    return Preconditions.checkNotNull(
        module.provideLoginPhoneView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.LoginPhoneView> create(AccountModule module) {
    return new AccountModule_ProvideLoginPhoneViewFactory(module);
  }
}
