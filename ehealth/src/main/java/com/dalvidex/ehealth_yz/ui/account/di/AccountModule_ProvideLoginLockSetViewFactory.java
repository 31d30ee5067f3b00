/*
 * Dagger factory that supplies the LoginLockSetView held by an AccountModule. Each get() calls
 * provideLoginLockSetView() and throws NullPointerException with a fixed message when the module
 * was built without that view.
 */
package com.dalvidex.ehealth_yz.ui.account.di;

import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideLoginLockSetViewFactory implements Factory<AccountContract.LoginLockSetView> {
  private final AccountModule module;

  public AccountModule_ProvideLoginLockSetViewFactory(AccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountContract.LoginLockSetView get() {
    return Preconditions.checkNotNull(
        module.provideLoginLockSetView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.LoginLockSetView> create(AccountModule module) {
    return new AccountModule_ProvideLoginLockSetViewFactory(module);
  }
}
