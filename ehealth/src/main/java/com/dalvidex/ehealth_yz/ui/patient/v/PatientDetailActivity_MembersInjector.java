/*
 * Injects the dependencies of a PatientDetailActivity using six providers held in final fields.
 * injectMembers fills the base activity's toast, activity manager and bitmap utility fields first,
 * then the toolbar base's account presenter, and finally the activity's own retrofit,
 * tasksRepository and accountPresenter. Those last three must be set before the activity fetches
 * its card list, since that request reads all of them. The static inject methods set one of those
 * fields each.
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

public final class PatientDetailActivity_MembersInjector implements MembersInjector<PatientDetailActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public PatientDetailActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // Null checks here rely on Java assertions; with assertions disabled a null provider is kept
    // and only fails when injectMembers calls get() on it.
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
   * Static factory that passes its providers straight to the constructor, in the same order, and
   * exposes the result only as a MembersInjector.
   */
  public static MembersInjector<PatientDetailActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new PatientDetailActivity_MembersInjector(toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, retrofitProvider, tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(PatientDetailActivity instance) {
    // A null activity is refused with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // The same account presenter provider serves both the toolbar base field and, below, the
    // activity's own field, so get() is called twice; whether both receive one object depends on
    // the provider's scope.
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.retrofit = retrofitProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Each helper calls get() every time it runs, so repeated calls can overwrite the field with a
   * new instance.
   */
  public static void injectRetrofit(PatientDetailActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectTasksRepository(PatientDetailActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectAccountPresenter(PatientDetailActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
