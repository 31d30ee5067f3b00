/*
 * Completes a MinePresenter after construction by calling its @Inject attachView with the MineView
 * from viewProvider; without this step mView stays null.
 */
package com.dalvidex.ehealth.yz.ui.home.p;

import com.dalvidex.ehealth.yz.ui.home.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<MainContract.MineView> viewProvider;

  public MinePresenter_MembersInjector(Provider<MainContract.MineView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<MinePresenter> create(
      Provider<MainContract.MineView> viewProvider) {
    return new MinePresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // Null is rejected with an explicit NullPointerException before the provider is asked for a
    // view.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view is fetched anew on each injection, according to that binding's scope.
    instance.attachView(viewProvider.get());
  }
}
