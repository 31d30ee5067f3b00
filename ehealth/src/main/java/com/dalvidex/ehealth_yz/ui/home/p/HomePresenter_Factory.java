/*
 * Dagger factory for HomePresenter. It holds one provider per constructor argument plus a members
 * injector. Each get builds a fresh presenter and then injects its members, so attachView runs
 * before the presenter is handed out.
 */
package com.dalvidex.ehealth_yz.ui.home.p;

import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
   private final MembersInjector<HomePresenter> homePresenterMembersInjector;
 
   private final Provider<TasksRepository> tasksRepositoryProvider;
 
   private final Provider<RxBus> rxBusProvider;
 
   private final Provider<HosMgt> hosMgtProvider;
 
   private final Provider<HosParamMgt> hosParamMgtProvider;
 
   private final Provider<UserMgt> userMgtProvider;
 
   /**
    * Every argument must be non-null. The checks are asserts, so they apply only when assertions
    * are enabled.
    */
   public HomePresenter_Factory(
         MembersInjector<HomePresenter> homePresenterMembersInjector, 
         Provider<TasksRepository> tasksRepositoryProvider, 
         Provider<RxBus> rxBusProvider, 
         Provider<HosMgt> hosMgtProvider, 
         Provider<HosParamMgt> hosParamMgtProvider, 
         Provider<UserMgt> userMgtProvider) {  
     assert homePresenterMembersInjector != null;
     this.homePresenterMembersInjector = homePresenterMembersInjector;  
     assert tasksRepositoryProvider != null;
     this.tasksRepositoryProvider = tasksRepositoryProvider;  
     assert rxBusProvider != null;
     this.rxBusProvider = rxBusProvider;  
     assert hosMgtProvider != null;
     this.hosMgtProvider = hosMgtProvider;  
     assert hosParamMgtProvider != null;
     this.hosParamMgtProvider = hosParamMgtProvider;  
     assert userMgtProvider != null;
     this.userMgtProvider = userMgtProvider;
   }
 
  /**
   * Calls each provider once per get, in the constructor's parameter order: tasks repository,
   * event bus, hospital manager, hospital parameter manager, then user manager. Whether those
   * objects are shared between presenters depends on the providers, not on this factory.
   */
  @Override
   public HomePresenter get() {  
     return MembersInjectors.injectMembers(
         homePresenterMembersInjector, new HomePresenter(tasksRepositoryProvider.get(),
        rxBusProvider.get(),
        hosMgtProvider.get(),
        hosParamMgtProvider.get(),
        userMgtProvider.get())  );
   }
 
   /**
    * Static entry point equivalent to the constructor, with the same non-null preconditions on
    * every argument.
    */
   public static Factory<HomePresenter> create(
       MembersInjector<HomePresenter> homePresenterMembersInjector, 
       Provider<TasksRepository> tasksRepositoryProvider, 
       Provider<RxBus> rxBusProvider, 
       Provider<HosMgt> hosMgtProvider, 
       Provider<HosParamMgt> hosParamMgtProvider, 
       Provider<UserMgt> userMgtProvider) {  
     return new HomePresenter_Factory(
         homePresenterMembersInjector, 
         tasksRepositoryProvider, 
         rxBusProvider, 
         hosMgtProvider, 
         hosParamMgtProvider, 
         userMgtProvider);
   }
}
