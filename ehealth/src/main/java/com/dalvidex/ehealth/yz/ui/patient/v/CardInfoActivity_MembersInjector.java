/*
 * Fills a CardInfoActivity's injected fields from five providers: the Toast and ActivityMgt of the
 * base activity, the AccountPresenter of the tool-bar base class, and the activity's own Retrofit,
 * TasksRepository and AccountPresenter. DaggerPatientComponent gets one from create() and calls
 * injectMembers, which sets the base-class fields before the activity's own. The static inject
 * methods each set one field.
 */
package com.dalvidex.ehealth.yz.ui.patient.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CardInfoActivity_MembersInjector
    implements MembersInjector<CardInfoActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  public CardInfoActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // A null provider is caught here only when assertions are enabled; otherwise it shows up
    // later, as a NullPointerException on the first injectMembers call.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static MembersInjector<CardInfoActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new CardInfoActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        accountPresenterProvider,
        retrofitProvider,
        tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(CardInfoActivity instance) {
    // A null activity throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, through the base injectors' static helpers, so the same
    // base code serves every subclass.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.retrofit = retrofitProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    // This calls accountPresenterProvider.get() a second time, after the tool-bar base class got
    // its own call. The two fields hold one object only if the provider caches, and the provider
    // DaggerPatientComponent passes is not wrapped in DoubleCheck.
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * These static single-field setters let another injector set one of these fields without
   * building an instance of this class.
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
