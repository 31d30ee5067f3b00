/*
 * Builds the object graph for the health screens from two parts given to its Builder: an
 * ActivityModule and an AppComponent, both required. initialize creates every provider once per
 * component. Values taken from the AppComponent are read through small Factory wrappers that call
 * it on each get() and reject null. The Toast, Activity and TasksRepository from the module are
 * wrapped in DoubleCheck, so one component hands out a single instance of each. These providers
 * feed the members injectors for the base activity, base fragment and three health activities, and
 * each inject method simply hands its target to the matching injector.
 */
package com.dalvidex.ehealth.yz.ui.health.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity;
import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.base.BaseFragment;
import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth.yz.ui.health.v.HealthRecordActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.health.v.PersonalUpdateActivity;
import com.dalvidex.ehealth.yz.ui.health.v.PersonalUpdateActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.health.v.apply.FileApplyActivity;
import com.dalvidex.ehealth.yz.ui.health.v.apply.FileApplyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerHealthComponent implements HealthComponent {
  /**
   * Every field here is assigned once in initialize and not changed afterwards.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<HealthRecordActivity> healthRecordActivityMembersInjector;

  private MembersInjector<FileApplyActivity> fileApplyActivityMembersInjector;

  private MembersInjector<PersonalUpdateActivity> personalUpdateActivityMembersInjector;

  private Provider<Activity> provideActivityProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<AccountPresenter> accountPresenterProvider;

  private Provider<UserMgt> userMgtProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  /**
   * Reached only through Builder.build, which has already checked that both parts are set.
   */
  private DaggerHealthComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the AppComponent for the context on every get() and fails with the given message if it
    // returns null.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoises: the first get() creates the Toast from the module and context, and
    // later calls on this component return that same Toast. contextProvider must already be
    // assigned here, because it is passed by value when this provider is created.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(
                builder.activityModule, contextProvider));

    // Like the context wrapper, each get() asks the AppComponent again and rejects null.
    this.activityMgtProvider =
        new Factory<ActivityMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ActivityMgt get() {
            return Preconditions.checkNotNull(
                appComponent.activityMgt(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both providers it uses are assigned above; moving this line earlier would hand the injector
    // null providers.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider);

    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Fragments get the same memoised Activity and Toast as the activities in this component.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

    // The no-op members injector means the created listener gets no field injection.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp());

    // The user manager and Retrofit wrappers exist to feed the AccountPresenter factory below.
    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserMgt get() {
            return Preconditions.checkNotNull(
                appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not wrapped in DoubleCheck, so any reuse across get() calls is left to the factory; the same
    // provider is passed to all three health activity injectors and to accountPresenter().
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

    this.healthRecordActivityMembersInjector =
        HealthRecordActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);

    // Only the FileApplyActivity injector uses this data source.
    this.hspsDataSourceProvider =
        new Factory<HspsDataSource>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HspsDataSource get() {
            return Preconditions.checkNotNull(
                appComponent.hspsDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order must follow the create signature of FileApplyActivity_MembersInjector, with
    // the data source before the task repository.
    this.fileApplyActivityMembersInjector =
        FileApplyActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider);

    this.personalUpdateActivityMembersInjector =
        PersonalUpdateActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * Returns the memoised Activity from the module, the same one given to fragments.
   */
  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public Toast toast() {
    return provideToastProvider.get();
  }

  @Override
  public TasksRepository tasksRepository() {
    // The same TasksRepository instance is returned on every call for this component, and is the
    // one injected into the health activities.
    return provideTasksRepositoryProvider.get();
  }

  @Override
  public FastScrollListener fastScrollListener() {
    return fastScrollListenerProvider.get();
  }

  @Override
  public void inject(HealthRecordActivity healthRecordActivity) {
    healthRecordActivityMembersInjector.injectMembers(healthRecordActivity);
  }

  @Override
  public void inject(FileApplyActivity fileApplyActivity) {
    fileApplyActivityMembersInjector.injectMembers(fileApplyActivity);
  }

  @Override
  public void inject(PersonalUpdateActivity personalUpdateActivity) {
    personalUpdateActivityMembersInjector.injectMembers(personalUpdateActivity);
  }

  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing part's class if either setter was never
     * called.
     */
    public HealthComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected here, at the setter, so a missing part can only show up at build time as
      // never having been set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
