/*
 * Fills the injected fields of PhoneResetActivity from Dagger providers. The base-class fields go
 * first through the base injectors, and then the activity's own Retrofit, TasksRepository and
 * AccountPresenter fields are set. The same account-presenter provider feeds both the base-class
 * injection and the activity's own accountPresenter field, with a separate get call for each. The
 * static inject methods each set a single field of this activity.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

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

/**
 * Holds one provider per field and draws from each when injecting.
 */
public final class PhoneResetActivity_MembersInjector
    implements MembersInjector<PhoneResetActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  /**
   * Used twice per injection, once for the base-class member and once for the activity's own
   * field.
   */
  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public PhoneResetActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // Only enforced when JVM assertions are enabled.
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
   * Static factory taking the six providers in constructor order.
   */
  public static MembersInjector<PhoneResetActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new PhoneResetActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        retrofitProvider,
        tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(PhoneResetActivity instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, from the root class down.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.retrofit = retrofitProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    // A second get on the same provider, so the result matches the base-class value only if the
    // binding is scoped.
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Sets just the Retrofit field.
   */
  public static void injectRetrofit(
      PhoneResetActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Sets just the TasksRepository field.
   */
  public static void injectTasksRepository(
      PhoneResetActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Sets the accountPresenter field declared by PhoneResetActivity, not the one filled by
   * BaseToolBarActivity_MembersInjector.
   */
  public static void injectAccountPresenter(
      PhoneResetActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
