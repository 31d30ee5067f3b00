/*
 * Completes a DepSelectPresenter after construction by passing a view from the provider to its
 * @Inject attachView method.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import com.dalvidex.ehealth_yz.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepSelectPresenter_MembersInjector implements MembersInjector<DepSelectPresenter> {
  private final Provider<RegisterContract.DepSelectView> viewProvider;

  public DepSelectPresenter_MembersInjector(Provider<RegisterContract.DepSelectView> viewProvider) {  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<DepSelectPresenter> create(Provider<RegisterContract.DepSelectView> viewProvider) {  
      return new DepSelectPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(DepSelectPresenter instance) {  
    // A null instance fails here with a clear message instead of inside attachView.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A view is requested from the provider on every injection, so injecting the same presenter
    // again replaces its view.
    instance.attachView(viewProvider.get());
  }
}
