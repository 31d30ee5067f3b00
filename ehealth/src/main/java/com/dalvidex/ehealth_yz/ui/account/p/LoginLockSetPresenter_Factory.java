/*
 * Builds LoginLockSetPresenter instances for dependency injection. get() constructs the presenter
 * from a Retrofit, a TasksRepository and a UserMgt taken from their providers. It then passes the
 * presenter to the members injector, which attaches the view before the instance is returned.
 * create is a static shorthand for the constructor.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginLockSetPresenter_Factory implements Factory<LoginLockSetPresenter> {
  private final MembersInjector<LoginLockSetPresenter> loginLockSetPresenterMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<UserMgt> userMgtProvider;

  public LoginLockSetPresenter_Factory(
      MembersInjector<LoginLockSetPresenter> loginLockSetPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider) {
    // These assert statements run only when Java assertions are enabled; otherwise a null argument
    // is stored and fails later, when get() uses it.
    assert loginLockSetPresenterMembersInjector != null;
    this.loginLockSetPresenterMembersInjector = loginLockSetPresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public LoginLockSetPresenter get() {
    // Order matters: the constructor gives the parent its Retrofit and user store, and the
    // injector then calls attachView, so callers receive a presenter whose mView is already set.
    return MembersInjectors.injectMembers(
        loginLockSetPresenterMembersInjector,
        new LoginLockSetPresenter(
            retrofitProvider.get(), tasksRepositoryProvider.get(), userMgtProvider.get()));
  }

  public static Factory<LoginLockSetPresenter> create(
      MembersInjector<LoginLockSetPresenter> loginLockSetPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider) {
    return new LoginLockSetPresenter_Factory(
        loginLockSetPresenterMembersInjector,
        retrofitProvider,
        tasksRepositoryProvider,
        userMgtProvider);
  }
}
