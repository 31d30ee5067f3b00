/*
 * Fills PersonalUpdateActivity's injected fields from providers. injectMembers first lets the
 * base-class injectors set the toast, activity manager and account presenter. It then sets the
 * activity's own Retrofit and TasksRepository fields, each with a fresh get() on its provider.
 */
package com.dalvidex.ehealth.yz.ui.health.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class PersonalUpdateActivity_MembersInjector implements MembersInjector<PersonalUpdateActivity> {
  /**
   * One provider is held per injected field, including fields declared in the base activities.
   */
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public PersonalUpdateActivity_MembersInjector(
        Provider<Toast> toastProvider, 
        Provider<ActivityMgt> activityMgtProvider, 
        Provider<AccountPresenter> accountPresenterProvider, 
        Provider<Retrofit> retrofitProvider, 
        Provider<TasksRepository> tasksRepositoryProvider) {  
      // These asserts only run when assertions are enabled, so with them off, a null provider is
      // stored and fails later at get().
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

  public static MembersInjector<PersonalUpdateActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {  
      return new PersonalUpdateActivity_MembersInjector(toastProvider, activityMgtProvider, accountPresenterProvider, retrofitProvider, tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(PersonalUpdateActivity instance) {
    // A null target is rejected up front instead of failing partway through the field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass's own fields.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    instance.retrofit = retrofitProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Sets a single field on its own, calling get() on the given provider each time.
   */
  public static void injectRetrofit(PersonalUpdateActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectTasksRepository(PersonalUpdateActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }
}
