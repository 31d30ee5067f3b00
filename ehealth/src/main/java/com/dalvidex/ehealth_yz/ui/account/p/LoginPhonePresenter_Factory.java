/*
 * Builds LoginPhonePresenter instances for Dagger. get() takes a Retrofit and a TasksRepository
 * from their providers, constructs the presenter, then runs the members injector on it, so the
 * view is attached before the instance is returned. create is the static entry point that wires
 * the three collaborators together.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import com.dalvidex.ehealth_lib.task.TasksRepository;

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
    // These asserts reject null collaborators only when Java assertions are enabled.
    assert loginPhonePresenterMembersInjector != null;
    this.loginPhonePresenterMembersInjector = loginPhonePresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  @Override
  public LoginPhonePresenter get() {
    // Construction comes first and injection second, so attachView runs on a fully built
    // presenter; each call creates a new presenter, though the providers may hand back shared
    // dependencies.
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
