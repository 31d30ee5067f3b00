/*
 * Dagger Factory for MinePresenter. get() builds a new presenter from the Retrofit,
 * TasksRepository and UserMgt providers, then lets the members injector call attachView with the
 * mine view, and returns that instance. create only wraps the constructor.
 */
package com.dalvidex.ehealth.yz.ui.home.p;

import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<UserMgt> userMgtProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails only later, inside get().
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public MinePresenter get() {
    // Every call asks each provider again; the argument order (Retrofit, tasks repository, user
    // store) matches the constructor. Members injection runs after construction, so the presenter
    // is returned with its view already attached.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(retrofitProvider.get(), tasksRepositoryProvider.get(), userMgtProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider) {
    // Arguments go to the constructor in the order they are received.
    return new MinePresenter_Factory(
        minePresenterMembersInjector, retrofitProvider, tasksRepositoryProvider, userMgtProvider);
  }
}
