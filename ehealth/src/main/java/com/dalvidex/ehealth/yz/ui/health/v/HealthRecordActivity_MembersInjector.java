/*
 * Fills HealthRecordActivity's injected fields from five providers. The constructor, or create,
 * stores the providers. injectMembers sets the toast and activity-manager through
 * BaseActivity_MembersInjector and the account presenter through
 * BaseToolBarActivity_MembersInjector. It then sets the activity's own retrofit, tasksRepository
 * and accountPresenter fields, calling get on each provider at injection time. Each static inject
 * method sets one field from the provider it is given.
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

public final class HealthRecordActivity_MembersInjector
  implements MembersInjector<HealthRecordActivity>
{
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<Toast> toastProvider;

  public HealthRecordActivity_MembersInjector(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<Retrofit> retrofitProvider, Provider<TasksRepository> tasksRepositoryProvider)
  {
    // These null checks are Java assertions, so they run only when assertions are enabled;
    // otherwise a null provider shows up later as a NullPointerException inside injectMembers.
    assert (toastProvider != null);
    this.toastProvider = toastProvider;
    assert (activityMgtProvider != null);
    this.activityMgtProvider = activityMgtProvider;
    assert (accountPresenterProvider != null);
    this.accountPresenterProvider = accountPresenterProvider;
    assert (retrofitProvider != null);
    this.retrofitProvider = retrofitProvider;
    assert (tasksRepositoryProvider != null);
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static MembersInjector<HealthRecordActivity> create(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<Retrofit> retrofitProvider, Provider<TasksRepository> tasksRepositoryProvider)
  {
    return new HealthRecordActivity_MembersInjector(toastProvider, activityMgtProvider, accountPresenterProvider, retrofitProvider, tasksRepositoryProvider);
  }

  public static void injectAccountPresenter(HealthRecordActivity instance, Provider<AccountPresenter> accountPresenterProvider)
  {
    instance.accountPresenter = ((AccountPresenter)accountPresenterProvider.get());
  }

  public static void injectRetrofit(HealthRecordActivity instance, Provider<Retrofit> retrofitProvider)
  {
    instance.retrofit = ((Retrofit)retrofitProvider.get());
  }

  public static void injectTasksRepository(HealthRecordActivity instance, Provider<TasksRepository> tasksRepositoryProvider)
  {
    instance.tasksRepository = ((TasksRepository)tasksRepositoryProvider.get());
  }

  @Override
  public void injectMembers(HealthRecordActivity instance)
  {
    // Injecting into a null activity fails at once with a clear message, instead of failing at the
    // first field write.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectToast(instance, this.toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, this.activityMgtProvider);
    // The account-presenter provider is used twice, once by the toolbar-base injector and again
    // for this class's own field below, so get is called on it twice.
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, this.accountPresenterProvider);
    instance.retrofit = ((Retrofit)this.retrofitProvider.get());
    instance.tasksRepository = ((TasksRepository)this.tasksRepositoryProvider.get());
    instance.accountPresenter = ((AccountPresenter)this.accountPresenterProvider.get());
  }
}
