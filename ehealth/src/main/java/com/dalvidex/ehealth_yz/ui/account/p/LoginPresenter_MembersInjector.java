/*
 * Dagger members injector that gives a LoginPresenter its LoginStatusView by calling attachView
 * with a value from the view provider.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<AccountContract.LoginStatusView> viewProvider;

  public LoginPresenter_MembersInjector(Provider<AccountContract.LoginStatusView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<AccountContract.LoginStatusView> viewProvider) {
      return new LoginPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Injecting into null throws at once with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // attachView is the only member this injector sets.
    instance.attachView(viewProvider.get());
  }
}
