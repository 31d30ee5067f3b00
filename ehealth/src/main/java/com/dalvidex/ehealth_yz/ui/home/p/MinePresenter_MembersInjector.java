/*
 * Dagger members injector that completes a MinePresenter by calling its @Inject attachView with a
 * view from the provider.
 */
package com.dalvidex.ehealth_yz.ui.home.p;

import com.dalvidex.ehealth_yz.ui.home.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
   private final Provider<MainContract.MineView> viewProvider;
 
   public MinePresenter_MembersInjector(Provider<MainContract.MineView> viewProvider) {  
     assert viewProvider != null;
     this.viewProvider = viewProvider;
   }
 
  /**
   * Throws NullPointerException for a null instance. Otherwise it fetches a fresh view from the
   * provider on each call and stores it through attachView.
   */
  @Override
   public void injectMembers(MinePresenter instance) {  
     if (instance == null) {
       throw new NullPointerException("Cannot inject members into a null reference");
     }
     instance.attachView(viewProvider.get());
   }
 
   public static MembersInjector<MinePresenter> create(
       Provider<MainContract.MineView> viewProvider) {  
     return new MinePresenter_MembersInjector(viewProvider);
   }
}
