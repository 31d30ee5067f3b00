/*
 * Fills the injectable fields of LoginIdVerifyActivity from four providers. injectMembers first
 * sets the toast and activity manager fields of the base activity and the account presenter of the
 * toolbar base class, then the activity's own repository and presenter fields. Each static inject
 * method sets a single field, for callers that inject one field at a time.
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

public final class LoginIdVerifyActivity_MembersInjector implements MembersInjector<LoginIdVerifyActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;

  public LoginIdVerifyActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // These assert checks run only when assertions are enabled; otherwise a null provider is
    // stored and fails later at its first get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static MembersInjector<LoginIdVerifyActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new LoginIdVerifyActivity_MembersInjector(
        toastProvider, activityMgtProvider, accountPresenterProvider, tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginIdVerifyActivity instance) {
    // A null instance is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.tasksRepository = tasksRepositoryProvider.get();
    // The account presenter provider is asked twice, once for the toolbar base field and once
    // here, so whether both fields hold the same object depends on that provider's scoping.
    instance.accountPresenter = accountPresenterProvider.get();
  }

  public static void injectTasksRepository(
      LoginIdVerifyActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectAccountPresenter(
      LoginIdVerifyActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
