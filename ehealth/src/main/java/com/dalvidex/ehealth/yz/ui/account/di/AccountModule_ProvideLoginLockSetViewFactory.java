/*
 * Dagger factory that supplies the LoginLockSetView held by an AccountModule, calling
 * provideLoginLockSetView() afresh on each get().
 */
package com.dalvidex.ehealth.yz.ui.account.di;

import com.dalvidex.ehealth.yz.ui.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideLoginLockSetViewFactory
    implements Factory<AccountContract.LoginLockSetView> {
  private final AccountModule module;

  public AccountModule_ProvideLoginLockSetViewFactory(AccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountContract.LoginLockSetView get() {
    // Throws a NullPointerException with this message if the module was built without a
    // LoginLockSetView, for example by the no-argument constructor.
    return Preconditions.checkNotNull(
        module.provideLoginLockSetView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.LoginLockSetView> create(AccountModule module) {
    return new AccountModule_ProvideLoginLockSetViewFactory(module);
  }
}
