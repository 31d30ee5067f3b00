/*
 * Dagger factory that supplies the LoginLockVerifyView stored in an AccountModule. get() asks the
 * module again on every call. If the module came from a constructor other than the
 * LoginLockVerifyView one, the null result is rejected with NullPointerException.
 */
package com.dalvidex.ehealth_yz.ui.account.di;

import com.dalvidex.ehealth_yz.ui.account.AccountContract;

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
    return Preconditions.checkNotNull(
        module.provideLoginLockVerifyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.LoginLockVerifyView> create(AccountModule module) {
    return new AccountModule_ProvideLoginLockVerifyViewFactory(module);
  }
}
