/*
 * Dagger factory that builds a LoginPhonePresenter on each get call. It passes a Retrofit and a
 * TasksRepository from its providers to the constructor, then runs the given members injector on
 * the new instance before returning it. create is a static equivalent of the constructor.
 */
package com.dalvidex.ehealth.yz.ui.account.p;

import com.dalvidex.ehealth.lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginPhonePresenter_Factory implements Factory<LoginPhonePresenter> {
  private final MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public LoginPhonePresenter_Factory(
      MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert loginPhonePresenterMembersInjector != null;
    this.loginPhonePresenterMembersInjector = loginPhonePresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  @Override
  public LoginPhonePresenter get() {
    // The injector receives the already constructed presenter, so member injection always happens
    // after the constructor arguments are set.
    return MembersInjectors.injectMembers(
        loginPhonePresenterMembersInjector,
        new LoginPhonePresenter(retrofitProvider.get(), tasksRepositoryProvider.get()));
  }

  public static Factory<LoginPhonePresenter> create(
      MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new LoginPhonePresenter_Factory(
        loginPhonePresenterMembersInjector, retrofitProvider, tasksRepositoryProvider);
  }
}
