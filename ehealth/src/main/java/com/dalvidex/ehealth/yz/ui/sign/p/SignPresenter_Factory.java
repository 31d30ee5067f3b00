/*
 * Builds SignPresenter instances for Dagger. get() takes a UserMgt and a TasksRepository from
 * their providers and constructs the presenter. It then runs the members injector, which calls
 * attachView with the sign view, and only then returns it. Nothing is cached here, so every get()
 * creates a new presenter and asks each provider again; any sharing of dependencies depends on how
 * those providers are scoped.
 */
package com.dalvidex.ehealth.yz.ui.sign.p;

import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignPresenter_Factory implements Factory<SignPresenter> {
  private final MembersInjector<SignPresenter> signPresenterMembersInjector;

  private final Provider<UserMgt> userMgtProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public SignPresenter_Factory(
      MembersInjector<SignPresenter> signPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // Nulls are checked only when Java assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException on the first get().
    assert signPresenterMembersInjector != null;
    this.signPresenterMembersInjector = signPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  @Override
  public SignPresenter get() {
    // Member injection must follow construction, because attachView needs an existing instance;
    // returning before it would hand out a presenter with no view.
    return MembersInjectors.injectMembers(
        signPresenterMembersInjector,
        new SignPresenter(userMgtProvider.get(), tasksRepositoryProvider.get()));
  }

  /**
   * Used by DaggerSignComponent, which passes the same cached TasksRepository provider it gives
   * the package fragments.
   */
  public static Factory<SignPresenter> create(
      MembersInjector<SignPresenter> signPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new SignPresenter_Factory(
        signPresenterMembersInjector, userMgtProvider, tasksRepositoryProvider);
  }
}
