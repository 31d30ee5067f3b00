/*
 * Fills a PatientActivity's injected fields from six providers. Fields declared in base classes
 * are set first through their own injectors, then the three fields declared in PatientActivity.
 * The AccountPresenter provider is used twice: once for the toolbar base class's field and once
 * for PatientActivity's own field. Each use calls get() separately, so whether both fields hold
 * the same instance depends on the provider's scope.
 */
package com.dalvidex.ehealth_yz.ui.patient.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PatientActivity_MembersInjector implements MembersInjector<PatientActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;

  public PatientActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at injection time.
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
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<PatientActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new PatientActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        retrofitProvider,
        tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(PatientActivity instance) {
    // A null instance fails immediately instead of partway through setting fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before subclass fields, in class-hierarchy order.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    PatientActivity_MembersInjector.injectRetrofit(instance, retrofitProvider);
    PatientActivity_MembersInjector.injectTasksRepository(instance, tasksRepositoryProvider);
    // Second use of the AccountPresenter provider, this time for PatientActivity's own field.
    PatientActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
  }

  /**
   * Each static setter calls get() on its provider once per injection and writes the result
   * straight into the package-visible field.
   */
  public static void injectRetrofit(
      PatientActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectTasksRepository(
      PatientActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectAccountPresenter(
      PatientActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
