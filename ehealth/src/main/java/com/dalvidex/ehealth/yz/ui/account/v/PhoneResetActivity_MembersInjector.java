/*
 * Fills the injected fields of PhoneResetActivity from five providers. The toast and activity
 * manager go through the base activity's injector, and the account presenter goes through the
 * toolbar base's injector. Retrofit, the task repository and this class's own accountPresenter
 * field are assigned directly. The account-presenter provider is therefore asked twice per
 * injection, once for the inherited field and once for the subclass field. Whether both calls
 * yield one instance depends on that provider's scoping.
 */
package com.dalvidex.ehealth.yz.ui.account.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PhoneResetActivity_MembersInjector implements MembersInjector<PhoneResetActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public PhoneResetActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider is stored
    // and fails when injectMembers calls get().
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

  public static MembersInjector<PhoneResetActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new PhoneResetActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        accountPresenterProvider,
        retrofitProvider,
        tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(PhoneResetActivity instance) {
    // A null target throws before any provider is called, so no field is half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    // This call fills the inherited account presenter; the later assignment fills
    // PhoneResetActivity's own accountPresenter field from the same provider.
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.retrofit = retrofitProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Each static setter assigns one field from its provider and leaves every other field untouched.
   */
  public static void injectRetrofit(
      PhoneResetActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectTasksRepository(
      PhoneResetActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Targets only the subclass's accountPresenter field, not the one filled through the toolbar
   * base's injector.
   */
  public static void injectAccountPresenter(
      PhoneResetActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
