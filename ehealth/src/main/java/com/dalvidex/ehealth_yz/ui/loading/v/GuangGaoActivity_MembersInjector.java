/*
 * Copies values from six providers into a GuangGaoActivity's injected fields.
 * DaggerLoadingComponent builds one through create and calls injectMembers from its
 * inject(GuangGaoActivity). Fields declared on BaseActivity and BaseToolBarActivity are set
 * through those classes' static helpers, while tasksRepository and retrofit are written directly.
 * Whether two activities share an object depends on the provider passed in: the component memoizes
 * Toast, BmpUtil and TasksRepository but not the rest.
 */
package com.dalvidex.ehealth_yz.ui.loading.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills GuangGaoActivity's injected fields, including those declared on BaseActivity and
 * BaseToolBarActivity.
 */
public final class GuangGaoActivity_MembersInjector implements MembersInjector<GuangGaoActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  public GuangGaoActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<Retrofit> retrofitProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException when injectMembers calls get on it.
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
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Returns a new injector on each call. It keeps only the six providers, so one injector can fill
   * any number of activities.
   */
  public static MembersInjector<GuangGaoActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<Retrofit> retrofitProvider) {
    return new GuangGaoActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        accountPresenterProvider,
        tasksRepositoryProvider,
        retrofitProvider);
  }

  @Override
  public void injectMembers(GuangGaoActivity instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go first, BaseActivity then BaseToolBarActivity, and the activity's own
    // fields come last.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // The component's AccountPresenter factory is not memoized, so every activity injected here
    // receives its own presenter.
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(
        instance, accountPresenterProvider);
    // Read once at injection, so the field keeps this instance even if the provider would later
    // return another.
    instance.tasksRepository = tasksRepositoryProvider.get();
    // In DaggerLoadingComponent this provider reads AppComponent on each call and throws if it
    // returns null, so the field is never set to null.
    instance.retrofit = retrofitProvider.get();
  }
}
