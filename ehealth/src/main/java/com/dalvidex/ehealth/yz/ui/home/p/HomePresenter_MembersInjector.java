/*
 * Injects a HomePresenter's members in a single step: calling its @Inject attachView with the
 * HomeView from viewProvider.
 */
package com.dalvidex.ehealth.yz.ui.home.p;

import com.dalvidex.ehealth.yz.ui.home.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<MainContract.HomeView> viewProvider;

  public HomePresenter_MembersInjector(Provider<MainContract.HomeView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<MainContract.HomeView> viewProvider) {
    return new HomePresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Null is rejected with an explicit NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // HomePresenter's attachView only stores the view, so this call is what gives mView its value.
    instance.attachView(viewProvider.get());
  }
}
