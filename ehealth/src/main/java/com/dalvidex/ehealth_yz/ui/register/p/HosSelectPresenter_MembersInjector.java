/*
 * Gives a HosSelectPresenter its view by calling its @Inject attachView with a view from the
 * provider.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import com.dalvidex.ehealth_yz.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HosSelectPresenter_MembersInjector implements MembersInjector<HosSelectPresenter> {
  private final Provider<RegisterContract.HosSelectView> viewProvider;

  public HosSelectPresenter_MembersInjector(
      Provider<RegisterContract.HosSelectView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<HosSelectPresenter> create(
      Provider<RegisterContract.HosSelectView> viewProvider) {
    return new HosSelectPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(HosSelectPresenter instance) {
    // A null presenter is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the view attached depends on that provider's scope.
    instance.attachView(viewProvider.get());
  }
}
