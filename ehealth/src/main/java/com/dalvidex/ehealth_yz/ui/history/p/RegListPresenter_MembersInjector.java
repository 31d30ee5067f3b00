/*
 * Attaches the list view from its provider to an already constructed RegListPresenter by calling
 * its @Inject attachView method.
 */
package com.dalvidex.ehealth_yz.ui.history.p;

import com.dalvidex.ehealth_yz.ui.history.HistoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegListPresenter_MembersInjector
    implements MembersInjector<RegListPresenter> {
  private final Provider<HistoryContract.RegListView> viewProvider;

  public RegListPresenter_MembersInjector(Provider<HistoryContract.RegListView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<RegListPresenter> create(
      Provider<HistoryContract.RegListView> viewProvider) {
    return new RegListPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(RegListPresenter instance) {
    // A null instance is rejected with NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView(viewProvider.get());
  }
}
