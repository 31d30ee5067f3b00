/*
 * Builds RegConfirmPresenter instances for Dagger. get() takes a Retrofit, a TasksRepository, a
 * HosParamMgt and a UserMgt from their providers, constructs the presenter, and then runs the
 * members injector on it, which attaches the view. Each get() call asks every provider again and
 * returns a new presenter.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegConfirmPresenter_Factory implements Factory<RegConfirmPresenter> {
  private final MembersInjector<RegConfirmPresenter> regConfirmPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<HosParamMgt> hosParamMgtProvider;

  private final Provider<UserMgt> userMgtProvider;

  public RegConfirmPresenter_Factory(
      MembersInjector<RegConfirmPresenter> regConfirmPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<UserMgt> userMgtProvider) {
    // These asserts check the arguments only when the JVM runs with assertions enabled, and
    // otherwise a null is stored unchecked.
    assert regConfirmPresenterMembersInjector != null;
    this.regConfirmPresenterMembersInjector = regConfirmPresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public RegConfirmPresenter get() {
    // Construction comes before member injection because the injector calls attachView on the
    // finished instance. The injected instance is what get() returns.
    return MembersInjectors.injectMembers(
        regConfirmPresenterMembersInjector,
        new RegConfirmPresenter(
            retrofitProvider.get(),
            tasksRepositoryProvider.get(),
            hosParamMgtProvider.get(),
            userMgtProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor with the same five arguments.
   */
  public static Factory<RegConfirmPresenter> create(
      MembersInjector<RegConfirmPresenter> regConfirmPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<UserMgt> userMgtProvider) {
    return new RegConfirmPresenter_Factory(
        regConfirmPresenterMembersInjector,
        retrofitProvider,
        tasksRepositoryProvider,
        hosParamMgtProvider,
        userMgtProvider);
  }
}
