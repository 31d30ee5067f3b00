/*
 * Completes a RegBizPresenter after construction by passing the provided RegBizView to attachView;
 * a null instance is rejected with NullPointerException before the provider is queried.
 */
package com.dalvidex.ehealth.yz.ui.history.p;

import com.dalvidex.ehealth.yz.ui.history.HistoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegBizPresenter_MembersInjector
    implements MembersInjector<RegBizPresenter> {
  private final Provider<HistoryContract.RegBizView> viewProvider;

  public RegBizPresenter_MembersInjector(Provider<HistoryContract.RegBizView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<RegBizPresenter> create(
      Provider<HistoryContract.RegBizView> viewProvider) {
    return new RegBizPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(RegBizPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // viewProvider.get() is called on every injection, so each presenter receives whatever view
    // the provider supplies at that moment.
    instance.attachView(viewProvider.get());
  }
}
