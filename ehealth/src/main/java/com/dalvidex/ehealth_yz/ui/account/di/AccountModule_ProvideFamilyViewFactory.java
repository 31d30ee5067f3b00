/*
 * Dagger factory that returns the FamilyView an AccountModule holds, going through
 * provideFamilyView() on each get().
 */
package com.dalvidex.ehealth_yz.ui.account.di;

import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideFamilyViewFactory implements Factory<AccountContract.FamilyView> {
  private final AccountModule module;

  public AccountModule_ProvideFamilyViewFactory(AccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountContract.FamilyView get() {
    // Throws a NullPointerException if the module was not built with the FamilyView constructor,
    // since that field then stays null.
    return Preconditions.checkNotNull(
        module.provideFamilyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.FamilyView> create(AccountModule module) {
    return new AccountModule_ProvideFamilyViewFactory(module);
  }
}
