/*
 * Dagger factory for LoginPresenter. Each get call takes a UserMgt, a TasksRepository and a
 * Retrofit from its providers and passes them to the constructor in that order. It then runs the
 * members injector on the new presenter before returning it. create wraps the constructor as a
 * static method.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<UserMgt> userMgtProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<Retrofit> retrofitProvider) {
    // Each assert checks one provider only when the JVM has assertions enabled; without them a
    // null is stored and fails when get dereferences it.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginPresenter get() {
    // The argument order must match the LoginPresenter constructor, which takes UserMgt, then
    // TasksRepository, then Retrofit.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            userMgtProvider.get(), tasksRepositoryProvider.get(), retrofitProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<Retrofit> retrofitProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, userMgtProvider, tasksRepositoryProvider, retrofitProvider);
  }
}
