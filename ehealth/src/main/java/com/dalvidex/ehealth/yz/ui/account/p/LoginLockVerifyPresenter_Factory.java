/*
 * Dagger factory that builds a LoginLockVerifyPresenter on each get call. It takes a Retrofit, a
 * TasksRepository and a UserMgt from its providers and passes them to the constructor in that
 * order. It then hands the new instance to the members injector before returning it. The injector
 * runs after construction because it works on a finished object, and create is a static equivalent
 * of the constructor.
 */
package com.dalvidex.ehealth.yz.ui.account.p;

import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;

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
    // These asserts only fire when the JVM runs with assertions enabled; without them a null
    // provider is stored and fails later inside get.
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
    // The providers are asked again on every call, so whether the three dependencies are shared or
    // new each time depends on how each provider is bound.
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
