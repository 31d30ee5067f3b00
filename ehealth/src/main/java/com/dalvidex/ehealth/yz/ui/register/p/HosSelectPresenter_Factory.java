/*
 * Builds HosSelectPresenter objects for Dagger. Each get() call takes a value from each of the
 * seven providers and passes them to the constructor in a fixed order. It then runs the members
 * injector on the new object before returning it. The injector and providers are set once in the
 * constructor, so one factory can serve many get() calls. create() is a static shorthand for the
 * constructor and takes its arguments in the same order.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.mgt.HosMgt;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.task.RxBus;
import com.dalvidex.ehealth.lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HosSelectPresenter_Factory implements Factory<HosSelectPresenter> {
  /**
   * Applied to every presenter after its constructor returns; HosSelectPresenter_MembersInjector
   * uses this step to attach the view.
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
    // These asserts check only when the JVM runs with assertions enabled (-ea). Otherwise a null
    // provider is stored here and fails later in get() with a NullPointerException.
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
    // Constructor injection comes first, then member injection on the finished object, so the view
    // is attached only after the constructor returns and cannot be used inside it. Each provider's
    // get() runs on every call, so whether presenters share a repository or Retrofit instance
    // depends on the providers, not on this factory.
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
   * Gives the same result as calling the constructor, and the argument order must match it
   * exactly.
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
