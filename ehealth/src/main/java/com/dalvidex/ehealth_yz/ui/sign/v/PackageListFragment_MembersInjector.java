/*
 * Fills the injected fields of a PackageListFragment. The activity and toast go through the base
 * fragment's static inject helpers. Then retrofit and tasksRepository are taken from their
 * providers and written straight into the fragment's package-private fields. The static
 * injectRetrofit and injectTasksRepository methods each set one field from one provider get().
 */
package com.dalvidex.ehealth_yz.ui.sign.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PackageListFragment_MembersInjector
    implements MembersInjector<PackageListFragment> {
  private final Provider<Activity> activityProvider;
  private final Provider<Toast> toastProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;

  public PackageListFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // Each assert runs only when assertions are enabled. With them off, a null provider is
    // accepted here and surfaces as a NullPointerException inside injectMembers.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static MembersInjector<PackageListFragment> create(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new PackageListFragment_MembersInjector(
        activityProvider, toastProvider, retrofitProvider, tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(PackageListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own fields, following the class hierarchy.
    // Each provider's get() is called once per injection.
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
    instance.retrofit = retrofitProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Sets retrofit alone and leaves the other fields untouched.
   */
  public static void injectRetrofit(
      PackageListFragment instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectTasksRepository(
      PackageListFragment instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }
}
