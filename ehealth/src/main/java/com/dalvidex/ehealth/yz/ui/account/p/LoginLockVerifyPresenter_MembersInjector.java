/*
 * Dagger members injector for LoginLockVerifyPresenter. It reads a LoginLockVerifyView from its
 * provider and passes it to the presenter's attachView, which is how the presenter gets its view
 * after the factory has constructed it.
 */
package com.dalvidex.ehealth.yz.ui.account.p;

import com.dalvidex.ehealth.yz.ui.account.AccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginLockVerifyPresenter_MembersInjector implements MembersInjector<LoginLockVerifyPresenter> {
  private final Provider<AccountContract.LoginLockVerifyView> viewProvider;

  public LoginLockVerifyPresenter_MembersInjector(Provider<AccountContract.LoginLockVerifyView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<LoginLockVerifyPresenter> create(Provider<AccountContract.LoginLockVerifyView> viewProvider) {
      return new LoginLockVerifyPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(LoginLockVerifyPresenter instance) {
    // A null instance fails here at once with an explicit message rather than later inside
    // attachView.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView(viewProvider.get());
  }
}
