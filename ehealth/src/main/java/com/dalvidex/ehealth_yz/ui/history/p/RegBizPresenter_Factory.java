/*
 * Builds RegBizPresenter instances on request. get() reads a value from each of the three
 * dependency providers and passes them to the constructor. It then runs the members injector on
 * the new object, which attaches the view, and returns the presenter. Each call yields a new
 * presenter.
 */
package com.dalvidex.ehealth_yz.ui.history.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegBizPresenter_Factory implements Factory<RegBizPresenter> {
  private final MembersInjector<RegBizPresenter> regBizPresenterMembersInjector;

  private final Provider<UserMgt> userMgtProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public RegBizPresenter_Factory(
      MembersInjector<RegBizPresenter> regBizPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise whatever was passed
    // is stored as is.
    assert regBizPresenterMembersInjector != null;
    this.regBizPresenterMembersInjector = regBizPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  @Override
  public RegBizPresenter get() {
    return MembersInjectors.injectMembers(
        regBizPresenterMembersInjector,
        new RegBizPresenter(
            userMgtProvider.get(), retrofitProvider.get(), tasksRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor, returning the factory typed as the Factory interface.
   */
  public static Factory<RegBizPresenter> create(
      MembersInjector<RegBizPresenter> regBizPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new RegBizPresenter_Factory(
        regBizPresenterMembersInjector, userMgtProvider, retrofitProvider, tasksRepositoryProvider);
  }
}
