/*
 * Builds SignPresenter objects for Dagger. get() takes a UserMgt and a TasksRepository from their
 * providers, calls the constructor, then runs the members injector on the new object, which
 * attaches the view. Every get() call constructs a new presenter, and the providers decide whether
 * its dependencies are shared.
 */
package com.dalvidex.ehealth_yz.ui.sign.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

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
    // These checks run only when assertions are enabled. With them off, a null provider is stored
    // as given and fails at the first get().
    assert signPresenterMembersInjector != null;
    this.signPresenterMembersInjector = signPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  @Override
  public SignPresenter get() {
    // The constructor must run before member injection, because injectMembers calls attachView on
    // the finished object. The instance returned is that same injected presenter.
    return MembersInjectors.injectMembers(
        signPresenterMembersInjector,
        new SignPresenter(userMgtProvider.get(), tasksRepositoryProvider.get()));
  }

  public static Factory<SignPresenter> create(
      MembersInjector<SignPresenter> signPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new SignPresenter_Factory(
        signPresenterMembersInjector, userMgtProvider, tasksRepositoryProvider);
  }
}
