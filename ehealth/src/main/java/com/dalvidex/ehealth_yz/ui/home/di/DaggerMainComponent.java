/*
 * Wires the dependencies of the main tab activity, the settings activity and the home, mine and
 * discovery fragments with their presenters. Builder collects an ActivityModule, an AppComponent
 * and an optional MainModule, and build() passes them to the private constructor. initialize()
 * then turns them once into providers and member injectors held in fields. After that, callers
 * either call an inject overload to fill an object's fields or call an accessor to pull a single
 * object. Later injectors hold the provider objects assigned earlier, so a DoubleCheck-wrapped
 * binding hands the same instance to every consumer of one component, while unwrapped ones call
 * their factory or the AppComponent again on each get().
 */
package com.dalvidex.ehealth_yz.ui.home.di;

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
import com.dalvidex.ehealth_yz.ui.home.MainContract;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.home.SettingActivity;
import com.dalvidex.ehealth.yz.ui.home.SettingActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.home.p.DiscoveryPresenter;
import com.dalvidex.ehealth_yz.ui.home.p.DiscoveryPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.home.p.DiscoveryPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.home.p.HomePresenter;
import com.dalvidex.ehealth_yz.ui.home.p.HomePresenter_Factory;
import com.dalvidex.ehealth_yz.ui.home.p.HomePresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.home.p.MinePresenter;
import com.dalvidex.ehealth_yz.ui.home.p.MinePresenter_Factory;
import com.dalvidex.ehealth_yz.ui.home.p.MinePresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.home.v.DiscoveryFragment;
import com.dalvidex.ehealth_yz.ui.home.v.DiscoveryFragment_MembersInjector;
import com.dalvidex.ehealth_yz.ui.home.v.HomeFragment;
import com.dalvidex.ehealth_yz.ui.home.v.HomeFragment_MembersInjector;
import com.dalvidex.ehealth_yz.ui.home.v.MineFragment;
import com.dalvidex.ehealth_yz.ui.home.v.MineFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Injects the home screens and their presenters. Module bindings are wrapped in DoubleCheck and
 * are shared for the life of one component. AppComponent bindings are fetched from the parent on
 * every call.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Used only by the Toast factory in initialize(), to give the toast a Context taken from the
   * AppComponent.
   */
  private Provider<Context> contextProvider;

  private Provider<Toast> provideToastProvider;

  /**
   * Read by the BaseActivity, SettingActivity and MainTabActivity injectors, each of which asks
   * the AppComponent again when it injects.
   */
  private Provider<ActivityMgt> activityMgtProvider;

  /**
   * Cached, so the BmpUtil provider, the BaseFragment injector, the three fragment injectors and
   * activity() all see one Activity per component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Cached and built from the cached Activity. It is shared by the BaseActivity, HomeFragment and
   * MainTabActivity injectors, fastScrollListener() and bmpUtil().
   */
  private Provider<BmpUtil> provideBmpUtilProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Cached, so the Home and Mine presenters and tasksRepository() share one repository within a
   * component.
   */
  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  /**
   * Cached, so the view injected into each HomePresenter is the same object that homeView()
   * returns.
   */
  private Provider<MainContract.HomeView> provideHomeViewProvider;

  /**
   * Passed to HomePresenter_Factory so that each presenter it builds gets its view field set.
   */
  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private Provider<RxBus> rxBusProvider;

  private Provider<HosMgt> hosMgtProvider;

  private Provider<HosParamMgt> hosParamMgtProvider;

  private Provider<UserMgt> userMgtProvider;

  /**
   * Its only consumer inside this class is the HomeFragment injector.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  /**
   * Needs HspsDataSource from the AppComponent. It is shared by the HomeFragment,
   * DiscoveryFragment and MainTabActivity injectors and webUrlsCfg().
   */
  private Provider<WebUrlsCfg> webUrlsCfgProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<MainContract.MineView> provideMineViewProvider;

  private MembersInjector<MinePresenter> minePresenterMembersInjector;

  /**
   * Read by both the MinePresenter and AccountPresenter factories.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<MainContract.DiscoveryView> provideDiscoveryViewProvider;

  private MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector;

  private Provider<DiscoveryPresenter> discoveryPresenterProvider;

  private MembersInjector<DiscoveryFragment> discoveryFragmentMembersInjector;

  /**
   * Built from UserMgt and Retrofit, both fetched from the AppComponent.
   */
  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * Takes five providers, two of them uncached: accountPresenterProvider and webUrlsCfgProvider.
   */
  private MembersInjector<MainTabActivity> mainTabActivityMembersInjector;

  /**
   * The assert runs only when assertions are enabled. The constructor is private, so build() has
   * already checked the required fields.
   */
  private DaggerMainComponent(Builder builder) {  
    assert builder != null;
    // Every provider and injector field is null until this call, so no inject or accessor method
    // may run before the constructor finishes.
    initialize(builder);
  }

  public static Builder builder() {  
    // Each builder produces a separate component, and each component holds its own DoubleCheck
    // caches, so cached objects are not shared across components.
    return new Builder();
  }

  /**
   * Order matters here. Each create() receives the provider field's current value, so a provider
   * must be assigned before any later line passes it on. For example, provideActivityProvider has
   * to come before provideBmpUtilProvider, or the BmpUtil factory gets null.
   */
  private void initialize(final Builder builder) {  
    // Asks appComponent on every get() with no caching here. A null result throws a
    // NullPointerException instead of injecting null.
    this.contextProvider = new Factory<Context>() {
      // Copied once while initialize() runs, so later get() calls read this field instead of the
      // builder.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {  
        return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck keeps the first Toast it makes, so every injection and every toast() call on
    // this component shares one instance.
    this.provideToastProvider = DoubleCheck.provider(ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
    this.activityMgtProvider = new Factory<ActivityMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ActivityMgt get() {  
        return Preconditions.checkNotNull(appComponent.activityMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The Activity comes from ActivityModule alone, with no other providers as input.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The BmpUtil factory is given the cached Activity provider, so BmpUtil and activity() refer
    // to the same Activity.
    this.provideBmpUtilProvider = DoubleCheck.provider(ActivityModule_ProvideBmpUtilFactory.create(builder.activityModule, provideActivityProvider));
    // BaseActivity receives the shared Toast, the AppComponent's ActivityMgt and the cached
    // BmpUtil.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider, provideBmpUtilProvider);
    // Fragments get the Activity and Toast from the same cached providers as the activities.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    // Comes from ActivityModule with no inputs, and is cached like the other module bindings.
    this.provideTasksRepositoryProvider = DoubleCheck.provider(ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // Not wrapped in DoubleCheck, so nothing here caches the listener between fastScrollListener()
    // calls.
    this.fastScrollListenerProvider = FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);
    // builder.mainModule is never null here, because build() fills in a default MainModule when
    // none was set.
    this.provideHomeViewProvider = DoubleCheck.provider(MainModule_ProvideHomeViewFactory.create(builder.mainModule));
    this.homePresenterMembersInjector = HomePresenter_MembersInjector.create(provideHomeViewProvider);
    // Only the HomePresenter factory uses RxBus.
    this.rxBusProvider = new Factory<RxBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxBus get() {  
        return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // HosMgt and HosParamMgt below are needed only by HomePresenter.
    this.hosMgtProvider = new Factory<HosMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HosMgt get() {  
        return Preconditions.checkNotNull(appComponent.hosMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.hosParamMgtProvider = new Factory<HosParamMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HosParamMgt get() {  
        return Preconditions.checkNotNull(appComponent.hosParamMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Read by all three tab presenters and by AccountPresenter, with a fresh AppComponent lookup
    // on each get().
    this.userMgtProvider = new Factory<UserMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserMgt get() {  
        return Preconditions.checkNotNull(appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Not cached, so each get() goes through HomePresenter_Factory again, and every injection asks
    // it separately.
    this.homePresenterProvider = HomePresenter_Factory.create(homePresenterMembersInjector, provideTasksRepositoryProvider, rxBusProvider, hosMgtProvider, hosParamMgtProvider, userMgtProvider);
    // Its only consumer is the WebUrlsCfg factory.
    this.hspsDataSourceProvider = new Factory<HspsDataSource>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HspsDataSource get() {  
        return Preconditions.checkNotNull(appComponent.hspsDataSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Also not cached. The HomeFragment, DiscoveryFragment and MainTabActivity injectors each call
    // get() on this same factory.
    this.webUrlsCfgProvider = WebUrlsCfg_Factory.create(MembersInjectors.<WebUrlsCfg>noOp(), hspsDataSourceProvider);
    // Because homePresenterProvider is uncached, each inject(HomeFragment) call asks
    // HomePresenter_Factory again for the fragment's presenter.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(provideActivityProvider, provideToastProvider, homePresenterProvider, provideBmpUtilProvider, webUrlsCfgProvider);
    // Same pattern as the home view: cached, so minePresenter and mineView() agree.
    this.provideMineViewProvider = DoubleCheck.provider(MainModule_ProvideMineViewFactory.create(builder.mainModule));
    this.minePresenterMembersInjector = MinePresenter_MembersInjector.create(provideMineViewProvider);
    this.retrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {  
        return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // MinePresenter takes Retrofit, the cached TasksRepository and UserMgt, and gets its view
    // through the members injector.
    this.minePresenterProvider = MinePresenter_Factory.create(minePresenterMembersInjector, retrofitProvider, provideTasksRepositoryProvider, userMgtProvider);
    // Unlike HomeFragment, MineFragment receives no BmpUtil or WebUrlsCfg.
    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(provideActivityProvider, provideToastProvider, minePresenterProvider);
    // DiscoveryView follows the same one-per-component pattern as the other two views.
    this.provideDiscoveryViewProvider = DoubleCheck.provider(MainModule_ProvideDiscoveryViewFactory.create(builder.mainModule));
    this.discoveryPresenterMembersInjector = DiscoveryPresenter_MembersInjector.create(provideDiscoveryViewProvider);
    // DiscoveryPresenter's only constructor dependency is UserMgt.
    this.discoveryPresenterProvider = DiscoveryPresenter_Factory.create(discoveryPresenterMembersInjector, userMgtProvider);
    // Shares the uncached webUrlsCfgProvider with the HomeFragment and MainTabActivity injectors.
    this.discoveryFragmentMembersInjector = DiscoveryFragment_MembersInjector.create(provideActivityProvider, provideToastProvider, discoveryPresenterProvider, webUrlsCfgProvider);
    // Not cached, so SettingActivity, MainTabActivity and accountPresenter() each ask the factory
    // on their own.
    this.accountPresenterProvider = AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);
    // Unlike the BaseActivity injector, this one receives no BmpUtil.
    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(provideToastProvider, activityMgtProvider, accountPresenterProvider);
    // Uses the last provider assigned above, so this line has to stay at the end of initialize().
    this.mainTabActivityMembersInjector = MainTabActivity_MembersInjector.create(provideToastProvider, activityMgtProvider, provideBmpUtilProvider, accountPresenterProvider, webUrlsCfgProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {  
    // Sets the fields of the object passed in and returns nothing, so the caller keeps its own
    // reference.
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {  
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public Activity activity() {  
    // Cached by DoubleCheck, so this returns the same Activity for as long as the component lives.
    return provideActivityProvider.get();
  }

  @Override
  public Toast toast() {  
    // Same instance that the injectors place into activities and fragments.
    return provideToastProvider.get();
  }

  @Override
  public TasksRepository tasksRepository() {  
    return provideTasksRepositoryProvider.get();
  }

  @Override
  public FastScrollListener fastScrollListener() {  
    // Each call asks the factory again, but every result is given the same cached BmpUtil.
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {  
    // The same cached BmpUtil is handed to the activities, HomeFragment and the FastScrollListener
    // factory.
    return provideBmpUtilProvider.get();
  }

  @Override
  public void inject(HomeFragment homeFragment) {  
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {  
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(DiscoveryFragment discoveryFragment) {  
    discoveryFragmentMembersInjector.injectMembers(discoveryFragment);
  }

  @Override
  public void inject(SettingActivity settingActivity) {  
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(MainTabActivity mainTabActivity) {  
    mainTabActivityMembersInjector.injectMembers(mainTabActivity);
  }

  @Override
  public MainContract.HomeView homeView() {  
    // Returns the object already handed to HomePresenter instances by their members injector.
    return provideHomeViewProvider.get();
  }

  @Override
  public MainContract.MineView mineView() {  
    return provideMineViewProvider.get();
  }

  @Override
  public MainContract.DiscoveryView discoveryView() {  
    return provideDiscoveryViewProvider.get();
  }

  @Override
  public WebUrlsCfg webUrlsCfg() {  
    // Each call asks WebUrlsCfg_Factory again, with an HspsDataSource fetched from the
    // AppComponent.
    return webUrlsCfgProvider.get();
  }

  @Override
  public AccountPresenter accountPresenter() {  
    return accountPresenterProvider.get();
  }

  /**
   * activityModule and appComponent are required. mainModule is optional and defaults to a new
   * MainModule.
   */
  public static final class Builder {
    /**
     * Read once by initialize(), which passes it to every ActivityModule factory.
     */
    private ActivityModule activityModule;

    /**
     * May stay null until build(), which then replaces it with a default MainModule.
     */
    private MainModule mainModule;

    /**
     * Captured by each anonymous Factory in initialize(), so every binding taken from the parent
     * goes through this one AppComponent.
     */
    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {  
    }

    public MainComponent build() {  
      // A missing required module is only detected here, at build time. The setters already reject
      // a null argument immediately.
      if (activityModule == null) {
        // activityModule is checked first, so when both required parts are missing, only this
        // error is reported.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (mainModule == null) {
        // The default is created only when mainModule(...) was never called, so an explicitly set
        // module is kept.
        this.mainModule = new MainModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this builder itself, so initialize() reads the three fields as they stand at this
      // point.
      return new DaggerMainComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {  
      // A null argument throws a NullPointerException right away and keeps any earlier value from
      // being kept silently.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      // Returns the same builder so the setters can be chained before build().
      return this;
    }

    public Builder mainModule(MainModule mainModule) {  
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
