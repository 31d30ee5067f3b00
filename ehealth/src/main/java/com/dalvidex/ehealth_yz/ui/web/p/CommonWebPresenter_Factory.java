/*
 * Builds CommonWebPresenter instances for dependency injection. Each get() call creates a new
 * presenter from the current UserMgt and TasksRepository providers, then runs the members injector
 * on it, which attaches the view. The static create method only wraps the constructor with the
 * same three dependencies.
 */
package com.dalvidex.ehealth_yz.ui.web.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonWebPresenter_Factory implements Factory<CommonWebPresenter> {
  private final MembersInjector<CommonWebPresenter> commonWebPresenterMembersInjector;
  private final Provider<UserMgt> userMgtProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;

  public CommonWebPresenter_Factory(
      MembersInjector<CommonWebPresenter> commonWebPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, when get() first uses it.
    assert commonWebPresenterMembersInjector != null;
    this.commonWebPresenterMembersInjector = commonWebPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  @Override
  public CommonWebPresenter get() {
    // Injection runs after construction, so attachView sees a presenter whose constructor has
    // already stored userMgt and tasksRepository.
    return MembersInjectors.injectMembers(
        commonWebPresenterMembersInjector,
        new CommonWebPresenter(userMgtProvider.get(), tasksRepositoryProvider.get()));
  }

  public static Factory<CommonWebPresenter> create(
      MembersInjector<CommonWebPresenter> commonWebPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new CommonWebPresenter_Factory(
        commonWebPresenterMembersInjector, userMgtProvider, tasksRepositoryProvider);
  }
}
