/*
 * Fills a FileApplyActivity's injected fields from Dagger Providers. The create factory and the
 * constructor take seven providers in one fixed order. injectMembers first sets the fields
 * declared in BaseActivity and BaseToolBarActivity through their own injectors, then sets this
 * class's four fields. The static inject methods each set a single field from a given provider.
 */
package com.dalvidex.ehealth_yz.ui.health.v.apply;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FileApplyActivity_MembersInjector implements MembersInjector<FileApplyActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<HspsDataSource> hspsDataSourceProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;

  public FileApplyActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider is stored and fails at its first get() call.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static MembersInjector<FileApplyActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // Arguments pass through in the same order as the parameters.
    return new FileApplyActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        retrofitProvider,
        hspsDataSourceProvider,
        tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(FileApplyActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set first, BaseActivity's and then BaseToolBarActivity's.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    // get() is called a second time here for this class's own accountPresenter field. Whether it
    // and the BaseToolBarActivity field get the same object depends on the provider.
    instance.accountPresenter = accountPresenterProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.hspsDataSource = hspsDataSourceProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Each static injector calls get() once per call and overwrites the field.
   */
  public static void injectAccountPresenter(
      FileApplyActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }

  public static void injectRetrofit(
      FileApplyActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectHspsDataSource(
      FileApplyActivity instance, Provider<HspsDataSource> hspsDataSourceProvider) {
    instance.hspsDataSource = hspsDataSourceProvider.get();
  }

  public static void injectTasksRepository(
      FileApplyActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }
}
