/*
 * Dagger members injector that fills the injected fields of a FileApplyActivity from six
 * providers. `injectMembers` first delegates the toast and activity-manager fields to
 * `BaseActivity_MembersInjector`, and the toolbar presenter to
 * `BaseToolBarActivity_MembersInjector`. It then assigns the activity's own four fields directly.
 * The static `inject*` helpers set one field each, so another injector can reuse them for a single
 * field.
 */
package com.dalvidex.ehealth.yz.ui.health.v.apply;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FileApplyActivity_MembersInjector implements MembersInjector<FileApplyActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HspsDataSource> hspsDataSourceProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public FileApplyActivity_MembersInjector(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<Retrofit> retrofitProvider, Provider<HspsDataSource> hspsDataSourceProvider, Provider<TasksRepository> tasksRepositoryProvider) {  
    // A Java `assert` only runs when assertions are enabled, so a null provider may pass here
    // unnoticed and throw a NullPointerException later, at `get()` inside `injectMembers`.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  /**
   * Builds the same injector as the constructor; the providers must be passed in the same order.
   */
  public static MembersInjector<FileApplyActivity> create(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<Retrofit> retrofitProvider, Provider<HspsDataSource> hspsDataSourceProvider, Provider<TasksRepository> tasksRepositoryProvider) {  
      return new FileApplyActivity_MembersInjector(toastProvider, activityMgtProvider, accountPresenterProvider, retrofitProvider, hspsDataSourceProvider, tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(FileApplyActivity instance) {  
    // A null instance is rejected before any provider is called, so no dependency gets created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, from the base class outward, and then the fields
    // declared on FileApplyActivity.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);    
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);    
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);    
    // The presenter provider is called a second time here, for the `accountPresenter` field
    // declared on FileApplyActivity; whether this gives the same object as the superclass call
    // depends on the provider.
    instance.accountPresenter = accountPresenterProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.hspsDataSource = hspsDataSourceProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Each helper calls `get()` once and writes the result straight into the package-visible field.
   */
  public static void injectAccountPresenter(FileApplyActivity instance, Provider<AccountPresenter> accountPresenterProvider) {    
    instance.accountPresenter = accountPresenterProvider.get(); 
  }

  public static void injectRetrofit(FileApplyActivity instance, Provider<Retrofit> retrofitProvider) {    
    instance.retrofit = retrofitProvider.get(); 
  }

  public static void injectHspsDataSource(FileApplyActivity instance, Provider<HspsDataSource> hspsDataSourceProvider) {    
    instance.hspsDataSource = hspsDataSourceProvider.get(); 
  }

  public static void injectTasksRepository(FileApplyActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {    
    instance.tasksRepository = tasksRepositoryProvider.get(); 
  }
}
