/*
 * Builds the object graph for the four registration screens by wiring javax.inject Providers and
 * Dagger MembersInjectors in one pass, then serves them through the RegisterComponent methods.
 * Bindings come from three sources: AppComponent methods wrapped in small Factory classes,
 * ActivityModule bindings, and the views held by RegisterModule. Bindings wrapped in DoubleCheck
 * are created once per component instance and reused, while the presenters, AccountPresenter,
 * WebUrlsCfg and FastScrollListener are built anew on each request. A Builder must receive an
 * ActivityModule and an AppComponent before build(); initialize then runs once from the
 * constructor, and each inject method fills the fields of the object passed to it.
 */
package com.dalvidex.ehealth_yz.ui.register.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideBmpUtilFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;
import com.dalvidex.ehealth_yz.ui.register.p.DepSelectPresenter;
import com.dalvidex.ehealth_yz.ui.register.p.DepSelectPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.register.p.DepSelectPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.p.DocSelectPresenter;
import com.dalvidex.ehealth_yz.ui.register.p.DocSelectPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.register.p.DocSelectPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.p.HosSelectPresenter;
import com.dalvidex.ehealth_yz.ui.register.p.HosSelectPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.register.p.HosSelectPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.p.RegConfirmPresenter;
import com.dalvidex.ehealth_yz.ui.register.p.RegConfirmPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.register.p.RegConfirmPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.DepSelectActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.v.DocSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.DocSelectActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.v.HosSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.HosSelectActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth_yz.ui.register.v.RegConfirmActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * These providers and injectors are assigned only in initialize, which runs once from the
   * constructor, and are never reassigned afterwards.
   */
  private Provider<Context> contextProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<UserMgt> userMgtProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AccountPresenter> accountPresenterProvider;

  private Provider<RegisterContract.HosSelectView> provideHosSelectViewProvider;

  private MembersInjector<HosSelectPresenter> hosSelectPresenterMembersInjector;

  private Provider<SpHelper> spHelperProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  private Provider<HosMgt> hosMgtProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<HosParamMgt> hosParamMgtProvider;

  private Provider<HosSelectPresenter> hosSelectPresenterProvider;

  private Provider<WebUrlsCfg> webUrlsCfgProvider;

  private MembersInjector<HosSelectActivity> hosSelectActivityMembersInjector;

  private Provider<RegisterContract.DepSelectView> provideDepSelectViewProvider;

  private MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector;

  private Provider<DepSelectPresenter> depSelectPresenterProvider;

  private MembersInjector<DepSelectActivity> depSelectActivityMembersInjector;

  private Provider<RegisterContract.DocSelectView> provideDocSelectViewProvider;

  private MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector;

  private Provider<DocSelectPresenter> docSelectPresenterProvider;

  private MembersInjector<DocSelectActivity> docSelectActivityMembersInjector;

  private Provider<RegisterContract.RegConfirmView> provideRegConfirmViewProvider;

  private MembersInjector<RegConfirmPresenter> regConfirmPresenterMembersInjector;

  private Provider<RegConfirmPresenter> regConfirmPresenterProvider;

  private MembersInjector<RegConfirmActivity> regConfirmActivityMembersInjector;

  /**
   * The assert only runs when assertions are enabled; the constructor is private and reached only
   * from Builder.build(), which always passes itself.
   */
  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create or provider call receives the current value of the fields it
   * is given, so a provider must be assigned before any later line passes it on. For example,
   * moving provideActivityProvider below provideBmpUtilProvider would hand a null provider to the
   * BmpUtil factory.
   */
  private void initialize(final Builder builder) {
    // Each AppComponent-backed Factory keeps its own reference to the AppComponent and asks it
    // again on every get(). No caching happens at this level, and a null result throws
    // NullPointerException with the given message.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the Toast a single instance per component: the first get() runs the
    // ActivityModule factory with the context provider, and later calls return that same object.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));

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

    // This factory takes only the module, so the Activity comes from the ActivityModule given to
    // the Builder rather than from AppComponent.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(
                builder.activityModule, provideActivityProvider));

    // The base injectors get the same scoped Toast and BmpUtil providers as the screen injectors
    // below, so objects injected from one component share those instances.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

    // Scoped like the Toast, so all four presenters built by one component share one
    // TasksRepository.
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

    // Unscoped and with a no-op members injector, so fastScrollListener() builds a new listener on
    // each call, handing the factory only the shared BmpUtil provider.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);

    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserMgt get() {
            return Preconditions.checkNotNull(
                appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Retrofit is requested from AppComponent on each get() and is passed to AccountPresenter and
    // to all four screen presenters.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AccountPresenter has no scope here, so every screen injector that requests it gets a fresh
    // presenter built from the UserMgt and Retrofit providers.
    this.accountPresenterProvider = AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

    // The provider is scoped, but its value is whatever view RegisterModule holds; the module is
    // consulted once, on the first get().
    this.provideHosSelectViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideHosSelectViewFactory.create(builder.registerModule));

    // Each presenter factory below takes a members injector built from its screen's view provider
    // as its first argument, which is how the view reaches a newly built presenter.
    this.hosSelectPresenterMembersInjector =
        HosSelectPresenter_MembersInjector.create(provideHosSelectViewProvider);

    this.spHelperProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.spHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.hosMgtProvider =
        new Factory<HosMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HosMgt get() {
            return Preconditions.checkNotNull(
                appComponent.hosMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxBusProvider =
        new Factory<RxBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.hosParamMgtProvider =
        new Factory<HosParamMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HosParamMgt get() {
            return Preconditions.checkNotNull(
                appComponent.hosParamMgt(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The hospital presenter needs the most collaborators: the scoped TasksRepository plus six
    // AppComponent-backed providers. It is unscoped, so each request builds a new one.
    this.hosSelectPresenterProvider =
        HosSelectPresenter_Factory.create(
            hosSelectPresenterMembersInjector,
            provideTasksRepositoryProvider,
            spHelperProvider,
            hspsDataSourceProvider,
            hosMgtProvider,
            rxBusProvider,
            hosParamMgtProvider,
            retrofitProvider);

    // Unscoped, with a no-op injector and built from HspsDataSource; only the hospital screen
    // injector receives it.
    this.webUrlsCfgProvider =
        WebUrlsCfg_Factory.create(
            MembersInjectors.<WebUrlsCfg>noOp(), hspsDataSourceProvider);

    // Screen injectors repeat the three BaseActivity providers, in the same order, before their
    // own extras; here the extras are the account presenter, the hospital presenter, SpHelper and
    // WebUrlsCfg.
    this.hosSelectActivityMembersInjector =
        HosSelectActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            hosSelectPresenterProvider,
            spHelperProvider,
            webUrlsCfgProvider);

    this.provideDepSelectViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideDepSelectViewFactory.create(builder.registerModule));

    this.depSelectPresenterMembersInjector =
        DepSelectPresenter_MembersInjector.create(provideDepSelectViewProvider);

    // The department presenter has the fewest collaborators, only Retrofit and the shared
    // TasksRepository.
    this.depSelectPresenterProvider =
        DepSelectPresenter_Factory.create(
            depSelectPresenterMembersInjector, retrofitProvider, provideTasksRepositoryProvider);

    // The department, doctor and confirmation injectors each add only the account presenter and
    // their own screen presenter.
    this.depSelectActivityMembersInjector =
        DepSelectActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            depSelectPresenterProvider);

    this.provideDocSelectViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideDocSelectViewFactory.create(builder.registerModule));

    this.docSelectPresenterMembersInjector =
        DocSelectPresenter_MembersInjector.create(provideDocSelectViewProvider);

    // Like the department presenter, plus UserMgt and HosParamMgt.
    this.docSelectPresenterProvider =
        DocSelectPresenter_Factory.create(
            docSelectPresenterMembersInjector,
            retrofitProvider,
            provideTasksRepositoryProvider,
            userMgtProvider,
            hosParamMgtProvider);

    this.docSelectActivityMembersInjector =
        DocSelectActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            docSelectPresenterProvider);

    this.provideRegConfirmViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideRegConfirmViewFactory.create(builder.registerModule));

    this.regConfirmPresenterMembersInjector =
        RegConfirmPresenter_MembersInjector.create(provideRegConfirmViewProvider);

    // Takes the same four collaborators as the doctor presenter, but HosParamMgt comes before
    // UserMgt.
    this.regConfirmPresenterProvider =
        RegConfirmPresenter_Factory.create(
            regConfirmPresenterMembersInjector,
            retrofitProvider,
            provideTasksRepositoryProvider,
            hosParamMgtProvider,
            userMgtProvider);

    this.regConfirmActivityMembersInjector =
        RegConfirmActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            regConfirmPresenterProvider);
  }

  /**
   * Java picks an overload by the argument's static type, so an activity passed as BaseActivity
   * gets only the Toast, ActivityMgt and BmpUtil bindings, even if a screen-specific overload
   * exists.
   */
  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * activity(), toast(), tasksRepository() and bmpUtil() read scoped providers, so repeated calls
   * on one component return the same instance; fastScrollListener() does not.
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
  public void inject(HosSelectActivity activity) {
    hosSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DepSelectActivity activity) {
    depSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DocSelectActivity activity) {
    docSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegConfirmActivity activity) {
    regConfirmActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each view getter returns the single view kept by its DoubleCheck provider, taken from
   * RegisterModule on the first call.
   */
  @Override
  public RegisterContract.DocSelectView docSelectView() {
    return provideDocSelectViewProvider.get();
  }

  @Override
  public RegisterContract.HosSelectView hosSelectView() {
    return provideHosSelectViewProvider.get();
  }

  /**
   * If the RegisterModule was built without a DepSelectView, provideDepSelectView returns null and
   * RegisterModule_ProvideDepSelectViewFactory throws NullPointerException here; only a module
   * built with that view can supply it.
   */
  @Override
  public RegisterContract.DepSelectView depSelectView() {
    return provideDepSelectViewProvider.get();
  }

  @Override
  public RegisterContract.RegConfirmView regConfirmView() {
    return provideRegConfirmViewProvider.get();
  }

  /**
   * Collects the three inputs for build(); each setter rejects null at once through
   * Preconditions.checkNotNull and returns the builder for chaining.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in this order: a missing ActivityModule or AppComponent throws
     * IllegalStateException naming that class, while a missing RegisterModule is replaced rather
     * than rejected.
     */
    public RegisterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // The no-argument module holds no views, so the component still builds, but a later
      // depSelectView() call fails the non-null check in its factory.
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
