/*
 * Dagger factory for RegListPresenter. It holds one provider per constructor argument plus a
 * member injector, and each get() builds a new presenter from freshly obtained values, then
 * attaches its view through the injector.
 */
package com.dalvidex.ehealth.yz.ui.history.p;

import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;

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
  /**
   * Supplies the presenter's type argument; because that argument is an unqualified String, the
   * value comes from the graph's String binding.
   */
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
    // Checked only when assertions are enabled at runtime; without them a null provider is stored
    // and fails with NullPointerException at get().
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
    // Provider values are passed in constructor order (Retrofit, TasksRepository, UserMgt, the
    // String type, SpHelper, HosParamMgt), and injectMembers then calls attachView and returns the
    // same instance.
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
   * Static creator that forwards all seven arguments to the constructor unchanged.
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
