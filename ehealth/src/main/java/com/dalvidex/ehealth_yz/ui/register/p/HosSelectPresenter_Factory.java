/*
 * Builds a HosSelectPresenter on each get call for Dagger. It takes one instance from each of the
 * seven providers and passes them to the constructor, then runs the members injector on the new
 * object. That second step is what calls attachView, so the presenter returned already holds its
 * view. The static create method only forwards its arguments to the constructor.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HosSelectPresenter_Factory implements Factory<HosSelectPresenter> {
  /**
   * Applied after construction so the presenter receives its view through attachView.
   */
  private final MembersInjector<HosSelectPresenter> hosSelectPresenterMembersInjector;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<HspsDataSource> hspsDataSourceProvider;

  private final Provider<HosMgt> hosMgtProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<HosParamMgt> hosParamMgtProvider;

  private final Provider<Retrofit> retrofitProvider;

  public HosSelectPresenter_Factory(
      MembersInjector<HosSelectPresenter> hosSelectPresenterMembersInjector,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<RxBus> rxBusProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and throws a NullPointerException once get uses it.
    assert hosSelectPresenterMembersInjector != null;
    this.hosSelectPresenterMembersInjector = hosSelectPresenterMembersInjector;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
    assert hosMgtProvider != null;
    this.hosMgtProvider = hosMgtProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HosSelectPresenter get() {
    // Each call builds a new presenter; whether its dependencies are shared with other presenters
    // depends on the providers' own scope.
    return MembersInjectors.injectMembers(
        hosSelectPresenterMembersInjector,
        new HosSelectPresenter(
            tasksRepositoryProvider.get(),
            spHelperProvider.get(),
            hspsDataSourceProvider.get(),
            hosMgtProvider.get(),
            rxBusProvider.get(),
            hosParamMgtProvider.get(),
            retrofitProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor, so callers can swap one for the
   * other.
   */
  public static Factory<HosSelectPresenter> create(
      MembersInjector<HosSelectPresenter> hosSelectPresenterMembersInjector,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<RxBus> rxBusProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<Retrofit> retrofitProvider) {
    return new HosSelectPresenter_Factory(
        hosSelectPresenterMembersInjector,
        tasksRepositoryProvider,
        spHelperProvider,
        hspsDataSourceProvider,
        hosMgtProvider,
        rxBusProvider,
        hosParamMgtProvider,
        retrofitProvider);
  }
}
