/*
 * Wires the loading screen's objects: the Builder takes an ActivityModule and an AppComponent,
 * build() checks that both are set, and initialize() turns them into providers that the inject
 * methods and the accessors read. Values from the AppComponent are fetched again on each get() and
 * refused if null. The module-backed Toast, Activity, BmpUtil and TasksRepository providers are
 * wrapped in DoubleCheck, so each is made once per component. The members injectors for
 * LoadingActivity and GuangGaoActivity are built from these same providers, so every inject call
 * on one component shares its cached instances.
 */
package com.dalvidex.ehealth_yz.ui.loading.di;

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
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.loading.v.GuangGaoActivity;
import com.dalvidex.ehealth_yz.ui.loading.v.GuangGaoActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.loading.v.LoadingActivity;
import com.dalvidex.ehealth_yz.ui.loading.v.LoadingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each field below is assigned once in initialize() and only read afterwards by the inject and
 * accessor methods.
 */
public final class DaggerLoadingComponent implements LoadingComponent {
  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<GuangGaoActivity> guangGaoActivityMembersInjector;

  private MembersInjector<LoadingActivity> loadingActivityMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<UserMgt> userMgtProvider;

  private Provider<Retrofit> retrofitProvider;

  private DaggerLoadingComponent(Builder builder) {
    // The assert runs only when assertions are enabled; build() has already rejected a builder
    // missing either part.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory stores the provider objects it is handed, so a field must be
   * assigned before any line passes it on. Moving provideBmpUtilProvider below
   * baseActivityMembersInjector, for example, would hand that injector a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures the app component and calls context() on every get(), with no caching; a null
    // result throws a NullPointerException carrying the message.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck builds the Toast from the context on the first get() and returns that same Toast
    // afterwards, so toast() and every injected activity share one.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(
                builder.activityModule, contextProvider));

    // Same pass-through as contextProvider: activityMgt() is asked on each get() and a null is
    // refused.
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


    // The cached Activity from the module is also the input to the BmpUtil provider below.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(
                builder.activityModule, provideActivityProvider));

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);

    // Fragments receive only the Activity and the Toast, not ActivityMgt or BmpUtil as activities
    // do.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

    // Not wrapped in DoubleCheck, so whether fastScrollListener() returns a new object on each
    // call is left to FastScrollListener_Factory; the no-op injector means no fields are injected
    // into it.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(
            MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);

    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserMgt get() {
            return Preconditions.checkNotNull(
                appComponent.userMgt(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from the user manager and Retrofit; without DoubleCheck it is requested again for each
    // activity injected.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

    this.loadingActivityMembersInjector =
        LoadingActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            retrofitProvider);

    // Takes the same five providers as the LoadingActivity injector plus the TasksRepository
    // provider.
    this.guangGaoActivityMembersInjector =
        GuangGaoActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            provideTasksRepositoryProvider,
            retrofitProvider);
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
   * The accessors below call get() on the providers, so the cached ones return the same instance
   * on every call.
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
    return provideTasksRepositoryProvider.get();
  }

  @Override
  public FastScrollListener fastScrollListener() {
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  @Override
  public void inject(LoadingActivity loadingActivity) {
    loadingActivityMembersInjector.injectMembers(loadingActivity);
  }

  @Override
  public void inject(GuangGaoActivity guangGaoActivity) {
    guangGaoActivityMembersInjector.injectMembers(guangGaoActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required: a missing one fails here with an IllegalStateException naming its
     * class, rather than later as a null inside initialize().
     */
    public LoadingComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoadingComponent(this);
    }

    /**
     * Both setters reject null at once through checkNotNull and return the builder for chaining;
     * calling one twice keeps the last value.
     */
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
