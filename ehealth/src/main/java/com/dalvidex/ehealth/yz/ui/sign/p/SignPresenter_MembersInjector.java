/*
 * Performs method injection for SignPresenter: injectMembers takes the view from its provider and
 * passes it to the presenter's @Inject attachView.
 */
package com.dalvidex.ehealth.yz.ui.sign.p;

import com.dalvidex.ehealth.yz.ui.sign.SignContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignPresenter_MembersInjector implements MembersInjector<SignPresenter> {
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
    // A null instance is rejected before the provider is touched, so no view is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With a scoped provider, every presenter injected here is attached to the same view instance.
    instance.attachView(viewProvider.get());
  }
}
