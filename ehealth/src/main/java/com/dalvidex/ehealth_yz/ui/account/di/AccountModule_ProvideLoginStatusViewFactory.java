/*
 * Dagger factory that supplies an AccountModule's LoginStatusView, calling
 * provideLoginStatusView() each time get() is invoked.
 */
package com.dalvidex.ehealth_yz.ui.account.di;

import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideLoginStatusViewFactory
    implements Factory<AccountContract.LoginStatusView> {
  private final AccountModule module;

  public AccountModule_ProvideLoginStatusViewFactory(AccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountContract.LoginStatusView get() {
    // A module built with any constructor except the LoginStatusView one returns null, which this
    // check turns into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginStatusView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.LoginStatusView> create(AccountModule module) {
    return new AccountModule_ProvideLoginStatusViewFactory(module);
  }
}
