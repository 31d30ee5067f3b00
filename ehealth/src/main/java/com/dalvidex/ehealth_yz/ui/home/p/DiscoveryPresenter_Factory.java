/*
 * Dagger factory that builds DiscoveryPresenter instances from a UserMgt provider and then runs
 * the members injector on each one.
 */
package com.dalvidex.ehealth_yz.ui.home.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscoveryPresenter_Factory implements Factory<DiscoveryPresenter> {
   private final MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector;
 
   private final Provider<UserMgt> userMgtProvider;
 
   public DiscoveryPresenter_Factory(
         MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector, 
         Provider<UserMgt> userMgtProvider) {  
     assert discoveryPresenterMembersInjector != null;
     this.discoveryPresenterMembersInjector = discoveryPresenterMembersInjector;  
     assert userMgtProvider != null;
     this.userMgtProvider = userMgtProvider;
   }
 
  /**
   * Creates a new presenter on each call, with a fresh provider lookup. It then hands the
   * presenter to the members injector, which calls attachView before the instance is returned.
   */
  @Override
   public DiscoveryPresenter get() {  
     return MembersInjectors.injectMembers(
         discoveryPresenterMembersInjector, new DiscoveryPresenter(userMgtProvider.get())  );
   }
 
   /**
    * Static entry point used in place of the constructor. Both arguments must be non-null, and
    * this is checked only when assertions are enabled.
    */
   public static Factory<DiscoveryPresenter> create(
       MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector, 
       Provider<UserMgt> userMgtProvider) {  
     return new DiscoveryPresenter_Factory(discoveryPresenterMembersInjector, userMgtProvider);
   }
}
