/*
 * Dagger factory for MinePresenter. It keeps providers for the Retrofit client, the tasks
 * repository and the user manager, and each get constructs a new presenter before the members
 * injector attaches its view.
 */
package com.dalvidex.ehealth_yz.ui.home.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
   private final MembersInjector<MinePresenter> minePresenterMembersInjector;
 
   private final Provider<Retrofit> retrofitProvider;
 
   private final Provider<TasksRepository> tasksRepositoryProvider;
 
   private final Provider<UserMgt> userMgtProvider;
 
   /**
    * All four arguments must be non-null, which is enforced only by asserts when assertions are
    * enabled.
    */
   public MinePresenter_Factory(
         MembersInjector<MinePresenter> minePresenterMembersInjector, 
         Provider<Retrofit> retrofitProvider, 
         Provider<TasksRepository> tasksRepositoryProvider, 
         Provider<UserMgt> userMgtProvider) {  
     assert minePresenterMembersInjector != null;
     this.minePresenterMembersInjector = minePresenterMembersInjector;  
     assert retrofitProvider != null;
     this.retrofitProvider = retrofitProvider;  
     assert tasksRepositoryProvider != null;
     this.tasksRepositoryProvider = tasksRepositoryProvider;  
     assert userMgtProvider != null;
     this.userMgtProvider = userMgtProvider;
   }
 
  /**
   * Fetches the three dependencies in constructor order: Retrofit, tasks repository, then user
   * manager. It then runs member injection, which calls attachView, and returns the same instance.
   */
  @Override
   public MinePresenter get() {  
     return MembersInjectors.injectMembers(
         minePresenterMembersInjector, new MinePresenter(retrofitProvider.get(),
        tasksRepositoryProvider.get(),
        userMgtProvider.get())  );
   }
 
   /**
    * Static creation method with the same arguments and preconditions as the constructor.
    */
   public static Factory<MinePresenter> create(
       MembersInjector<MinePresenter> minePresenterMembersInjector, 
       Provider<Retrofit> retrofitProvider, 
       Provider<TasksRepository> tasksRepositoryProvider, 
       Provider<UserMgt> userMgtProvider) {  
     return new MinePresenter_Factory(
         minePresenterMembersInjector, 
         retrofitProvider, 
         tasksRepositoryProvider, 
         userMgtProvider);
   }
}
