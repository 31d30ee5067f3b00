/*
 * Completes a constructed SignPresenter by taking a view from the provider and passing it to
 * attachView, the only member it injects. A null presenter is rejected with NullPointerException.
 */
package com.dalvidex.ehealth_yz.ui.sign.p;

import com.dalvidex.ehealth_yz.ui.sign.SignContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignPresenter_MembersInjector
    implements MembersInjector<SignPresenter> {
  private final Provider<SignContract.SignView> viewProvider;

  public SignPresenter_MembersInjector(Provider<SignContract.SignView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<SignPresenter> create(
      Provider<SignContract.SignView> viewProvider) {
      return new SignPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(SignPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView(viewProvider.get());
  }
}
