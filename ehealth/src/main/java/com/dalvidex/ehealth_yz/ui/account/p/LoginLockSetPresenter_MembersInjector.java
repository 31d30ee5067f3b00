/*
 * Completes a LoginLockSetPresenter after construction by calling its injected attachView with a
 * view from the provider; a null instance raises NullPointerException.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginLockSetPresenter_MembersInjector
    implements MembersInjector<LoginLockSetPresenter> {
  private final Provider<AccountContract.LoginLockSetView> viewProvider;

  public LoginLockSetPresenter_MembersInjector(
      Provider<AccountContract.LoginLockSetView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<LoginLockSetPresenter> create(
      Provider<AccountContract.LoginLockSetView> viewProvider) {
    return new LoginLockSetPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(LoginLockSetPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a view on every injection.
    instance.attachView(viewProvider.get());
  }
}
