/*
 * Fills the injectable fields of SmartGuideResultActivity from seven providers stored at
 * construction. injectMembers sets the toast, activity manager and bitmap helper through the base
 * activity injector and the account presenter through the toolbar injector. It then sets retrofit,
 * tasksRepository and spHelper directly, in that order. The static inject methods each set one of
 * the last three fields and leave the others as they are.
 */
package com.dalvidex.ehealth_yz.ui.guide.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The stored provider fields are final, so one injector always draws from the same providers.
 */
public final class SmartGuideResultActivity_MembersInjector
    implements MembersInjector<SmartGuideResultActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  public SmartGuideResultActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    // Each assert checks a provider only when Java assertions are enabled; otherwise a null
    // provider is stored as is.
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
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Static factory taking the same seven providers in the constructor's order.
   */
  public static MembersInjector<SmartGuideResultActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new SmartGuideResultActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        retrofitProvider,
        tasksRepositoryProvider,
        spHelperProvider);
  }

  /**
   * Throws for a null activity before any field is written; every call asks each provider for a
   * value again.
   */
  @Override
  public void injectMembers(SmartGuideResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // These three are the activity's own fields, set after the inherited ones.
    instance.retrofit = retrofitProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.spHelper = spHelperProvider.get();
  }

  /**
   * Sets only retrofit on the given activity.
   */
  public static void injectRetrofit(
      SmartGuideResultActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Sets only tasksRepository, which the activity later uses to hold and dispose its request.
   */
  public static void injectTasksRepository(
      SmartGuideResultActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Sets only spHelper, the source of the area code for the department request.
   */
  public static void injectSpHelper(
      SmartGuideResultActivity instance, Provider<SpHelper> spHelperProvider) {
    instance.spHelper = spHelperProvider.get();
  }
}
