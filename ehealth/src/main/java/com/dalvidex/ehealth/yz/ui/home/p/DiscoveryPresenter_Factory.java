/*
 * Dagger Factory for DiscoveryPresenter. Each get() builds a new presenter from the current
 * UserMgt, then passes it to the members injector, which attaches the view before the instance is
 * returned.
 */
package com.dalvidex.ehealth.yz.ui.home.p;

import com.dalvidex.ehealth.lib.mgt.UserMgt;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscoveryPresenter_Factory implements Factory<DiscoveryPresenter> {
  private final MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector;
  private final Provider<UserMgt> userMgtProvider;

  public DiscoveryPresenter_Factory(
      MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, in get().
    assert discoveryPresenterMembersInjector != null;
    this.discoveryPresenterMembersInjector = discoveryPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public DiscoveryPresenter get() {
    // Construction comes first, then injectMembers calls attachView on the new instance, and that
    // same instance is returned.
    return MembersInjectors.injectMembers(
        discoveryPresenterMembersInjector, new DiscoveryPresenter(userMgtProvider.get()));
  }

  public static Factory<DiscoveryPresenter> create(
      MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider) {
    return new DiscoveryPresenter_Factory(discoveryPresenterMembersInjector, userMgtProvider);
  }
}
