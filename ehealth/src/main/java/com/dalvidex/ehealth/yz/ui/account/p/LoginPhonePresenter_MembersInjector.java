/*
 * Dagger members injector for LoginPhonePresenter. It takes a LoginPhoneView from its provider and
 * passes it to attachView, giving the presenter the view that its methods rely on.
 */
package com.dalvidex.ehealth.yz.ui.account.p;

import com.dalvidex.ehealth.yz.ui.account.AccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhonePresenter_MembersInjector implements MembersInjector<LoginPhonePresenter> {
  private final Provider<AccountContract.LoginPhoneView> viewProvider;

  public LoginPhonePresenter_MembersInjector(Provider<AccountContract.LoginPhoneView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<LoginPhonePresenter> create(Provider<AccountContract.LoginPhoneView> viewProvider) {
      return new LoginPhonePresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(LoginPhonePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A view is taken from the provider on every injection; a null instance has already been
    // rejected above.
    instance.attachView(viewProvider.get());
  }
}
