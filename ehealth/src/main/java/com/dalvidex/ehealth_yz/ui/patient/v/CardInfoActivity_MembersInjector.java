/*
 * Fills the injected fields of CardInfoActivity from six providers. injectMembers first sets the
 * fields the activity inherits, using the static helpers of the BaseActivity and
 * BaseToolBarActivity injectors. It then assigns the activity's own retrofit, tasksRepository and
 * accountPresenter fields, calling get() on each provider at that moment. The static inject
 * methods at the end each set one field for callers that need only that field.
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

public final class CardInfoActivity_MembersInjector
    implements MembersInjector<CardInfoActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  /**
   * The assert checks run only when assertions are enabled in the JVM. Otherwise a null provider
   * is stored and fails with NullPointerException on its first get() in injectMembers.
   */
  public CardInfoActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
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
   * Same argument order as the constructor. DaggerPatientComponent passes toast, activityMgt,
   * bmpUtil, presenter, Retrofit and tasks repository in this order; because the Provider types
   * differ, a mix-up would not compile.
   */
  public static MembersInjector<CardInfoActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new CardInfoActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        retrofitProvider,
        tasksRepositoryProvider);
  }

  /**
   * A null activity throws NullPointerException before any field is set. Inherited fields are
   * filled before the activity's own, and the account presenter provider is asked twice: once for
   * the inherited field and once for this class's field.
   */
  @Override
  public void injectMembers(CardInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.retrofit = retrofitProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Sets only retrofit, reading the provider once, and leaves every other field as it is.
   */
  public static void injectRetrofit(
      CardInfoActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectTasksRepository(
      CardInfoActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectAccountPresenter(
      CardInfoActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
