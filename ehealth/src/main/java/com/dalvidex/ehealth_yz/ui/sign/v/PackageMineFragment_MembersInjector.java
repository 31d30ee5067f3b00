/*
 * Fills the five injected dependencies of a PackageMineFragment in one pass. The activity and
 * toast go through the base fragment's static helpers. Then retrofit, tasksRepository and
 * accountPresenter are written straight into the fragment's package-private fields. Each
 * provider's get() is called once per injectMembers call. The three static inject methods each
 * repeat a single assignment, so a field can be set on its own.
 */
package com.dalvidex.ehealth_yz.ui.sign.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PackageMineFragment_MembersInjector
    implements MembersInjector<PackageMineFragment> {
  private final Provider<Activity> activityProvider;
  private final Provider<Toast> toastProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;

  public PackageMineFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    // Each assert runs only when assertions are enabled. With them off, a null provider is stored
    // and fails with NullPointerException at its first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<PackageMineFragment> create(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new PackageMineFragment_MembersInjector(
        activityProvider,
        toastProvider,
        retrofitProvider,
        tasksRepositoryProvider,
        accountPresenterProvider);
  }

  @Override
  public void injectMembers(PackageMineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first and accountPresenter is set last. All of these must be in place
    // before initData, because fetchPackageMineData uses retrofit and tasksRepository and reads
    // the current user from accountPresenter.
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
    instance.retrofit = retrofitProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Sets retrofit alone and leaves the other fields untouched.
   */
  public static void injectRetrofit(
      PackageMineFragment instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectTasksRepository(
      PackageMineFragment instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Sets accountPresenter alone from one provider get(), leaving retrofit and tasksRepository as
   * they were.
   */
  public static void injectAccountPresenter(
      PackageMineFragment instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
