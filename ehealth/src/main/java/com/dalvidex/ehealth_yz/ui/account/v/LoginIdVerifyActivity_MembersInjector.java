/*
 * Fills the injected fields of LoginIdVerifyActivity from five providers. It sets three
 * base-activity fields and the toolbar's account presenter through the shared helper injectors,
 * then the activity's own task repository and account presenter. The create factory builds it,
 * injectMembers does the full pass, and two static methods each set a single field.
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

public final class LoginIdVerifyActivity_MembersInjector implements MembersInjector<LoginIdVerifyActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public LoginIdVerifyActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // Each assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later when get is called on it.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static MembersInjector<LoginIdVerifyActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new LoginIdVerifyActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginIdVerifyActivity instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, BaseActivity then BaseToolBarActivity, before the subclass's own
    // fields.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.tasksRepository = tasksRepositoryProvider.get();
    // The same accountPresenterProvider is queried a second time, so the toolbar field and this
    // field hold one shared object only if that provider returns the same instance on each get.
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Sets only this field, with no null check on the instance and none of the inherited fields.
   */
  public static void injectTasksRepository(
      LoginIdVerifyActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectAccountPresenter(
      LoginIdVerifyActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
