/*
 * Builds LoginLockVerifyPresenter instances for dependency injection. Each get() pulls a Retrofit,
 * a TasksRepository and a UserMgt from their providers and constructs the presenter with them in
 * that order. It then runs the members injector so attachView has set the view before the instance
 * is handed out. create is a static shorthand for the constructor.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginLockVerifyPresenter_Factory implements Factory<LoginLockVerifyPresenter> {
  private final MembersInjector<LoginLockVerifyPresenter> loginLockVerifyPresenterMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<UserMgt> userMgtProvider;

  public LoginLockVerifyPresenter_Factory(
      MembersInjector<LoginLockVerifyPresenter> loginLockVerifyPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails when get() uses it.
    assert loginLockVerifyPresenterMembersInjector != null;
    this.loginLockVerifyPresenterMembersInjector = loginLockVerifyPresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public LoginLockVerifyPresenter get() {
    // Injection follows construction, so the presenter returned here already has its mView and is
    // ready for packageUserLogList or doLogin.
    return MembersInjectors.injectMembers(
        loginLockVerifyPresenterMembersInjector,
        new LoginLockVerifyPresenter(
            retrofitProvider.get(), tasksRepositoryProvider.get(), userMgtProvider.get()));
  }

  public static Factory<LoginLockVerifyPresenter> create(
      MembersInjector<LoginLockVerifyPresenter> loginLockVerifyPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider) {
    return new LoginLockVerifyPresenter_Factory(
        loginLockVerifyPresenterMembersInjector,
        retrofitProvider,
        tasksRepositoryProvider,
        userMgtProvider);
  }
}
