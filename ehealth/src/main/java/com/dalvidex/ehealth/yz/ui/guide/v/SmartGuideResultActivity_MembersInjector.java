/*
 * Fills the injectable fields of a SmartGuideResultActivity from six providers kept since
 * construction. injectMembers delegates the inherited toast, activity-manager and
 * account-presenter fields to the base-class injectors, then sets retrofit, tasksRepository and
 * spHelper directly on the activity. Each field takes whatever its provider's get() returns at
 * that moment, so reuse or fresh creation is up to the provider. The three static helpers each
 * fill one of the activity's own fields alone, with the same get() call.
 */
package com.dalvidex.ehealth.yz.ui.guide.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SmartGuideResultActivity_MembersInjector
    implements MembersInjector<SmartGuideResultActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  public SmartGuideResultActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    // The asserts check only when assertions are enabled; otherwise a null provider is kept and
    // only fails at its get() call.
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
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<SmartGuideResultActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new SmartGuideResultActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        accountPresenterProvider,
        retrofitProvider,
        tasksRepositoryProvider,
        spHelperProvider);
  }

  @Override
  public void injectMembers(SmartGuideResultActivity instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, in the same order as the other injectors in this package,
    // and the subclass's own fields after them.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    // Writes the package-visible fields directly; these are the fields SmartGuideResultActivity
    // marks with @Inject.
    instance.retrofit = retrofitProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.spHelper = spHelperProvider.get();
  }

  /**
   * Each of these helpers sets only its one field and does not touch the inherited ones.
   */
  public static void injectRetrofit(
      SmartGuideResultActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectTasksRepository(
      SmartGuideResultActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectSpHelper(
      SmartGuideResultActivity instance, Provider<SpHelper> spHelperProvider) {
    instance.spHelper = spHelperProvider.get();
  }
}
