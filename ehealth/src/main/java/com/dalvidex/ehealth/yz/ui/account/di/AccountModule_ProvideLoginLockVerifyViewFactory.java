/*
 * Dagger factory that supplies the LoginLockVerifyView stored in an AccountModule, reading it
 * through provideLoginLockVerifyView() on each get().
 */
package com.dalvidex.ehealth.yz.ui.account.di;

import com.dalvidex.ehealth.yz.ui.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideLoginLockVerifyViewFactory
    implements Factory<AccountContract.LoginLockVerifyView> {
  private final AccountModule module;

  public AccountModule_ProvideLoginLockVerifyViewFactory(AccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountContract.LoginLockVerifyView get() {
    // Fails with a NullPointerException when the module holds no LoginLockVerifyView, which
    // happens with any constructor other than the LoginLockVerifyView one.
    return Preconditions.checkNotNull(
        module.provideLoginLockVerifyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.LoginLockVerifyView> create(AccountModule module) {
    return new AccountModule_ProvideLoginLockVerifyViewFactory(module);
  }
}
