/*
 * Completes a DocSelectPresenter after construction by passing a view from the provider to its
 * @Inject attachView method.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import com.dalvidex.ehealth_yz.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocSelectPresenter_MembersInjector implements MembersInjector<DocSelectPresenter> {
  private final Provider<RegisterContract.DocSelectView> viewProvider;

  public DocSelectPresenter_MembersInjector(Provider<RegisterContract.DocSelectView> viewProvider) {  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<DocSelectPresenter> create(Provider<RegisterContract.DocSelectView> viewProvider) {  
      return new DocSelectPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(DocSelectPresenter instance) {  
    // A null instance fails here with a clear message instead of inside attachView.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A view is requested from the provider on every injection, so injecting the same presenter
    // again replaces its view.
    instance.attachView(viewProvider.get());
  }
}
