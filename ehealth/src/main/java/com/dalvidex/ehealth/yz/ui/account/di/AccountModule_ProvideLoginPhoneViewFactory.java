/*
 * Dagger factory that returns the LoginPhoneView an AccountModule was built with, calling
 * provideLoginPhoneView() on each get().
 */
package com.dalvidex.ehealth.yz.ui.account.di;

import com.dalvidex.ehealth.yz.ui.account.AccountContract;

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
    // A module made with any other constructor holds null here, so this call throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideLoginPhoneView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.LoginPhoneView> create(AccountModule module) {
    return new AccountModule_ProvideLoginPhoneViewFactory(module);
  }
}
