/*
 * Completes a constructed RegConfirmPresenter by reading a RegConfirmView from viewProvider and
 * passing it to attachView, the presenter's only @Inject method.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import com.dalvidex.ehealth_yz.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegConfirmPresenter_MembersInjector
    implements MembersInjector<RegConfirmPresenter> {
  private final Provider<RegisterContract.RegConfirmView> viewProvider;

  public RegConfirmPresenter_MembersInjector(Provider<RegisterContract.RegConfirmView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<RegConfirmPresenter> create(
      Provider<RegisterContract.RegConfirmView> viewProvider) {
    return new RegConfirmPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(RegConfirmPresenter instance) {
    // A null instance fails at once with an explicit NullPointerException instead of failing later
    // inside attachView.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on each injection, so each presenter receives whatever view the provider
    // supplies at that time.
    instance.attachView(viewProvider.get());
  }
}
