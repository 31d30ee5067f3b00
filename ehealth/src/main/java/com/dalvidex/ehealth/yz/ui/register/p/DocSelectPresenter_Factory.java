/*
 * Supplies DocSelectPresenter instances for dependency injection. get draws Retrofit,
 * TasksRepository, UserMgt and HosParamMgt from their providers in constructor order and builds
 * the presenter. It then passes the presenter through the members injector, which attaches the
 * view. create is a static shortcut for the constructor that takes the same arguments in the same
 * order.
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

public final class DocSelectPresenter_Factory implements Factory<DocSelectPresenter> {
  private final MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<UserMgt> userMgtProvider;
  private final Provider<HosParamMgt> hosParamMgtProvider;

  public DocSelectPresenter_Factory(
      MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    // These asserts only take effect when assertions are enabled at run time; otherwise a null
    // provider is kept and fails on its first get.
    assert docSelectPresenterMembersInjector != null;
    this.docSelectPresenterMembersInjector = docSelectPresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
  }

  @Override
  public DocSelectPresenter get() {
    // Every call yields a new presenter whose view is already attached when it is returned;
    // whether its four dependencies are shared depends on their providers.
    return MembersInjectors.injectMembers(
        docSelectPresenterMembersInjector,
        new DocSelectPresenter(
            retrofitProvider.get(),
            tasksRepositoryProvider.get(),
            userMgtProvider.get(),
            hosParamMgtProvider.get()));
  }

  /**
   * This takes the same five arguments as the constructor and only wraps it, so callers can hold
   * the Factory interface type.
   */
  public static Factory<DocSelectPresenter> create(
      MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    return new DocSelectPresenter_Factory(
        docSelectPresenterMembersInjector,
        retrofitProvider,
        tasksRepositoryProvider,
        userMgtProvider,
        hosParamMgtProvider);
  }
}
