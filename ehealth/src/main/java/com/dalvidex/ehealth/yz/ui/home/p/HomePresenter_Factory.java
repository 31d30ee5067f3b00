/*
 * Dagger Factory for HomePresenter that holds one provider per constructor argument, plus the
 * members injector. get() takes a value from each provider, builds a new presenter with them in
 * constructor order, then runs the members injector so that attachView receives the home view
 * before the presenter is returned. The static create method only wraps the constructor.
 */
package com.dalvidex.ehealth.yz.ui.home.p;

import com.dalvidex.ehealth.lib.mgt.HosMgt;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.RxBus;
import com.dalvidex.ehealth.lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Applied after construction; it is what gives the new presenter its view.
   */
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<HosMgt> hosMgtProvider;
  private final Provider<HosParamMgt> hosParamMgtProvider;
  private final Provider<UserMgt> userMgtProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<UserMgt> userMgtProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and throws only when get() calls it.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert hosMgtProvider != null;
    this.hosMgtProvider = hosMgtProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public HomePresenter get() {
    // Every call asks each provider again, so presenters share instances only where those bindings
    // are scoped. Argument order must match the constructor: tasks repository, bus, hospital
    // store, hospital parameter store, user store. Swapping two of them would not compile, because
    // every type differs.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            tasksRepositoryProvider.get(),
            rxBusProvider.get(),
            hosMgtProvider.get(),
            hosParamMgtProvider.get(),
            userMgtProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<UserMgt> userMgtProvider) {
    // Arguments go to the constructor in the same order they are received.
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        tasksRepositoryProvider,
        rxBusProvider,
        hosMgtProvider,
        hosParamMgtProvider,
        userMgtProvider);
  }
}
