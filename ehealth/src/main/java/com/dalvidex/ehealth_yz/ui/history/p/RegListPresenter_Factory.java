/*
 * Builds RegListPresenter instances on request. get() pulls one value from each of six providers,
 * including a String provider for the registration type, and passes them to the constructor in its
 * parameter order. It then runs the members injector, which attaches the list view before the
 * presenter is returned. Every call produces a new presenter built from fresh provider values.
 */
package com.dalvidex.ehealth_yz.ui.history.p;

import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegListPresenter_Factory implements Factory<RegListPresenter> {
  private final MembersInjector<RegListPresenter> regListPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<UserMgt> userMgtProvider;

  private final Provider<String> typeProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<HosParamMgt> hosParamMgtProvider;

  public RegListPresenter_Factory(
      MembersInjector<RegListPresenter> regListPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<String> typeProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    // Each provider is checked against null only when assertions are enabled at run time; with
    // them off, each field simply holds what was passed.
    assert regListPresenterMembersInjector != null;
    this.regListPresenterMembersInjector = regListPresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert typeProvider != null;
    this.typeProvider = typeProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
  }

  @Override
  public RegListPresenter get() {
    // MembersInjectors.injectMembers applies the injector and returns the same instance, so
    // attachView has already run by the time a caller receives the presenter.
    return MembersInjectors.injectMembers(
        regListPresenterMembersInjector,
        new RegListPresenter(
            retrofitProvider.get(),
            tasksRepositoryProvider.get(),
            userMgtProvider.get(),
            typeProvider.get(),
            spHelperProvider.get(),
            hosParamMgtProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments in the same
   * order.
   */
  public static Factory<RegListPresenter> create(
      MembersInjector<RegListPresenter> regListPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<String> typeProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    return new RegListPresenter_Factory(
        regListPresenterMembersInjector,
        retrofitProvider,
        tasksRepositoryProvider,
        userMgtProvider,
        typeProvider,
        spHelperProvider,
        hosParamMgtProvider);
  }
}
