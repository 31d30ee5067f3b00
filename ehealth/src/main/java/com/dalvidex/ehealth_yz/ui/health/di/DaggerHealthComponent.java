/*
 * Builds the dependency graph for the health screens. A Builder takes an ActivityModule and an
 * AppComponent, and build() hands both to initialize(), which turns each dependency into a
 * Provider and combines them into member injectors for BaseActivity, BaseFragment and the three
 * health activities. App-level values come through small Factory wrappers that ask AppComponent on
 * every get(). The module's Toast, Activity, BmpUtil and TasksRepository are wrapped in
 * DoubleCheck, so each is created once per component instance. The inject methods pass an object
 * to its injector, and the accessors return the current provider value.
 */
package com.dalvidex.ehealth_yz.ui.health.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideBmpUtilFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth_yz.ui.health.v.HealthRecordActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.health.v.PersonalUpdateActivity;
import com.dalvidex.ehealth_yz.ui.health.v.PersonalUpdateActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.health.v.apply.FileApplyActivity;
import com.dalvidex.ehealth_yz.ui.health.v.apply.FileApplyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerHealthComponent implements HealthComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<UserMgt> userMgtProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AccountPresenter> accountPresenterProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  private MembersInjector<HealthRecordActivity> healthRecordActivityMembersInjector;

  private MembersInjector<FileApplyActivity> fileApplyActivityMembersInjector;

  private MembersInjector<PersonalUpdateActivity> personalUpdateActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked that both inputs are set;
   * the assert runs only when JVM assertions are enabled.
   */
  private DaggerHealthComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the provider fields as they are at that
   * moment. A provider must therefore be assigned before any provider or injector that takes it,
   * for example contextProvider before provideToastProvider and provideActivityProvider before
   * provideBmpUtilProvider, or null would be passed in.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Fetches the Context from AppComponent on each get() with no caching; a null from
    // AppComponent becomes a NullPointerException carrying the message below instead of a null
    // being injected.
    this.contextProvider =
        new Factory<Context>() {
          // Captures the builder's AppComponent when the factory is created, so the factory holds
          // no reference to the builder itself.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the module's Toast, so every injection and every toast() call on this
    // component shares one instance.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));

    // Same pass-through pattern as contextProvider: ActivityMgt belongs to AppComponent and is
    // fetched fresh on each get().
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

    // One cached Activity per component; both BmpUtil and BaseFragment's injector read it.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(
                builder.activityModule, provideActivityProvider));

    // BaseActivity receives Toast, ActivityMgt and BmpUtil; the three health activity injectors
    // below take these same three providers first.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);

    // Fragments injected here share the same cached Activity and Toast as the activities built
    // from this component.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

    // TasksRepository comes from the module with no further dependency and is cached once per
    // component.
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

    // Not wrapped in DoubleCheck, so this component keeps no FastScrollListener instance between
    // requests; the noOp injector means no fields are injected after construction, and only the
    // BmpUtil argument is supplied.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(
            MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);

    // UserMgt and Retrofit below follow the same uncached AppComponent pass-through.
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

    // Also unscoped, so accountPresenter() and each injection ask the factory for a presenter
    // rather than reusing a cached one; it depends only on the app-level UserMgt and Retrofit.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

    // HealthRecordActivity and PersonalUpdateActivity take the same six providers in the same
    // order, which must match the parameter order of each MembersInjector.create call.
    this.healthRecordActivityMembersInjector =
        HealthRecordActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);

    // Only FileApplyActivity needs HspsDataSource, which is fetched from AppComponent like the
    // other app-level values.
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

    // Same providers as the other two health activities, plus hspsDataSourceProvider placed before
    // the TasksRepository provider.
    this.fileApplyActivityMembersInjector =
        FileApplyActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider);

    this.personalUpdateActivityMembersInjector =
        PersonalUpdateActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);
  }

  /**
   * The inject methods and accessors below come from HealthComponent and its parent
   * BaseActivityComponent; each delegates to the matching injector or provider built in
   * initialize().
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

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
    return provideTasksRepositoryProvider.get();
  }

  @Override
  public FastScrollListener fastScrollListener() {
    // Goes through the unscoped factory, so this component caches nothing between calls.
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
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

  /**
   * Both activityModule and appComponent are required. The setters reject null at once with a
   * NullPointerException, and build() reports an input that was never set with an
   * IllegalStateException naming its class.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public HealthComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call creates a separate component with its own cached Toast, Activity,
      // BmpUtil and TasksRepository.
      return new DaggerHealthComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
