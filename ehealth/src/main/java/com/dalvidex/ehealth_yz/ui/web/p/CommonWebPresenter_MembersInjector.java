/*
 * Completes a constructed CommonWebPresenter by calling its attachView with a view taken from the
 * provider at injection time.
 */
package com.dalvidex.ehealth_yz.ui.web.p;

import com.dalvidex.ehealth_yz.ui.web.WebContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonWebPresenter_MembersInjector implements MembersInjector<CommonWebPresenter> {
  private final Provider<WebContract.WebView> viewProvider;

  public CommonWebPresenter_MembersInjector(Provider<WebContract.WebView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<CommonWebPresenter> create(
      Provider<WebContract.WebView> viewProvider) {
    return new CommonWebPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(CommonWebPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This goes through CommonWebPresenter.attachView, which stores the view both in its own field
    // and in WebPresenter's.
    instance.attachView(viewProvider.get());
  }
}
