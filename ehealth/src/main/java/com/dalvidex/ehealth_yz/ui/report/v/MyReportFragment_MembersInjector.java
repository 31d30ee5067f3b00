/*
 * Fills a MyReportFragment's injected fields from six providers handed in by the component.
 * injectMembers first sets the two BaseFragment fields through BaseFragment_MembersInjector, then
 * sets this class's four fields, calling get on each provider at injection time. The static inject
 * methods each set a single field.
 */
package com.dalvidex.ehealth_yz.ui.report.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyReportFragment_MembersInjector implements MembersInjector<MyReportFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<Toast> toastProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HspsDataSource> sourceProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  /**
   * The providers themselves are kept, not their values, so each injection asks them anew. The
   * asserts check for null only when the JVM has assertions enabled.
   */
  public MyReportFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<MyReportFragment> create(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new MyReportFragment_MembersInjector(
        activityProvider,
        toastProvider,
        retrofitProvider,
        sourceProvider,
        tasksRepositoryProvider,
        accountPresenterProvider);
  }

  @Override
  public void injectMembers(MyReportFragment instance) {
    // A null target fails at once, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first. The activity and toast providers are passed whole to the base
    // injector.
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
    // Each get runs now. A cached provider hands back its shared instance, while an uncached one,
    // such as the presenter provider in DaggerReportComponent, goes back to its factory for every
    // fragment.
    instance.retrofit = retrofitProvider.get();
    instance.source = sourceProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Sets only this field. Unlike injectMembers, there is no explicit null check here; a null
   * instance fails with NullPointerException on the field write.
   */
  public static void injectRetrofit(MyReportFragment instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectSource(MyReportFragment instance, Provider<HspsDataSource> sourceProvider) {
    instance.source = sourceProvider.get();
  }

  public static void injectTasksRepository(
      MyReportFragment instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectAccountPresenter(
      MyReportFragment instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
