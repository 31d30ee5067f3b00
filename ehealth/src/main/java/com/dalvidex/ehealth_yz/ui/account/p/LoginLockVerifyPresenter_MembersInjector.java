/*
 * Finishes a LoginLockVerifyPresenter after construction by calling its injected attachView with a
 * view from the provider; a null instance raises NullPointerException instead of being skipped.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginLockVerifyPresenter_MembersInjector
    implements MembersInjector<LoginLockVerifyPresenter> {
  private final Provider<AccountContract.LoginLockVerifyView> viewProvider;

  public LoginLockVerifyPresenter_MembersInjector(
      Provider<AccountContract.LoginLockVerifyView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<LoginLockVerifyPresenter> create(
      Provider<AccountContract.LoginLockVerifyView> viewProvider) {
    return new LoginLockVerifyPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(LoginLockVerifyPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A view is requested from the provider on every injection and replaces any view attached
    // before.
    instance.attachView(viewProvider.get());
  }
}
