/*
 * Dagger members injector that finishes a HomePresenter by passing a home view from the provider
 * to its @Inject attachView method.
 */
package com.dalvidex.ehealth_yz.ui.home.p;

import com.dalvidex.ehealth_yz.ui.home.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
   private final Provider<MainContract.HomeView> viewProvider;
 
   public HomePresenter_MembersInjector(Provider<MainContract.HomeView> viewProvider) {  
     assert viewProvider != null;
     this.viewProvider = viewProvider;
   }
 
  /**
   * A null instance throws NullPointerException. Otherwise a view is fetched on every call and set
   * as the presenter's view field.
   */
  @Override
   public void injectMembers(HomePresenter instance) {  
     if (instance == null) {
       throw new NullPointerException("Cannot inject members into a null reference");
     }
     instance.attachView(viewProvider.get());
   }
 
   public static MembersInjector<HomePresenter> create(
       Provider<MainContract.HomeView> viewProvider) {  
     return new HomePresenter_MembersInjector(viewProvider);
   }
}
