/*
 * Performs method injection for DiscoveryPresenter: attachView carries @Inject, so injecting
 * members means calling it with the view taken from viewProvider.
 */
package com.dalvidex.ehealth.yz.ui.home.p;

import com.dalvidex.ehealth.yz.ui.home.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryPresenter_MembersInjector implements MembersInjector<DiscoveryPresenter> {
  private final Provider<MainContract.DiscoveryView> viewProvider;

  public DiscoveryPresenter_MembersInjector(Provider<MainContract.DiscoveryView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<DiscoveryPresenter> create(
      Provider<MainContract.DiscoveryView> viewProvider) {
    return new DiscoveryPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(DiscoveryPresenter instance) {
    // A null instance is rejected at once with a clear message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection; whether each call returns the same view
    // depends on how that binding is scoped.
    instance.attachView(viewProvider.get());
  }
}
