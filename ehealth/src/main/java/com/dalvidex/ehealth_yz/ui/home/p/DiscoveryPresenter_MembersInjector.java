/*
 * Dagger members injector that completes a DiscoveryPresenter by calling its @Inject attachView
 * method with a view taken from the provider.
 */
package com.dalvidex.ehealth_yz.ui.home.p;

import com.dalvidex.ehealth_yz.ui.home.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryPresenter_MembersInjector implements MembersInjector<DiscoveryPresenter> {
   private final Provider<MainContract.DiscoveryView> viewProvider;
 
   public DiscoveryPresenter_MembersInjector(Provider<MainContract.DiscoveryView> viewProvider) {  
     assert viewProvider != null;
     this.viewProvider = viewProvider;
   }
 
  /**
   * Rejects a null instance with NullPointerException. Otherwise it fetches the view on each call,
   * so every injected presenter gets both its base view and its own view set through attachView.
   */
  @Override
   public void injectMembers(DiscoveryPresenter instance) {  
     if (instance == null) {
       throw new NullPointerException("Cannot inject members into a null reference");
     }
     instance.attachView(viewProvider.get());
   }
 
   public static MembersInjector<DiscoveryPresenter> create(
       Provider<MainContract.DiscoveryView> viewProvider) {  
     return new DiscoveryPresenter_MembersInjector(viewProvider);
   }
}
