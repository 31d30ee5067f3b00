/*
 * Creates RegConfirmPresenter objects for Dagger. get() takes a Retrofit, a TasksRepository, a
 * HosParamMgt and a UserMgt from its providers and calls the constructor with them in that order.
 * It then applies the members injector, which attaches the view. The injector and the four
 * providers are set once, so one factory can build many presenters, and create() is a static
 * wrapper around the constructor.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;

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
    // These null checks run only with assertions enabled; without them a null provider fails later
    // inside get().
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
    // The view is attached only after the constructor returns, so the constructor must not touch
    // mView. Each provider is queried anew on every get() call.
    return MembersInjectors.injectMembers(
        regConfirmPresenterMembersInjector,
        new RegConfirmPresenter(
            retrofitProvider.get(),
            tasksRepositoryProvider.get(),
            hosParamMgtProvider.get(),
            userMgtProvider.get()));
  }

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
