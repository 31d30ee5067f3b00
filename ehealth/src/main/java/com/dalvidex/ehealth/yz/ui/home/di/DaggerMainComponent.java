/*
 * Builds the object graph for the main screen's activity scope. A Builder collects an
 * ActivityModule, an optional MainModule and an AppComponent, and build() hands them to the
 * constructor, where initialize wires one provider or members injector per dependency. App-level
 * objects are fetched through AppComponent on each request. The Toast, Activity, TasksRepository
 * and three views are cached per component instance, and the presenters and WebUrlsCfg are built
 * on top of them. The inject methods fill dependencies into fragments and activities that already
 * exist, and the accessor methods hand single objects to callers.
 */
package com.dalvidex.ehealth.yz.ui.home.di;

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
import com.dalvidex.ehealth.lib.mgt.HosMgt;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.RxBus;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth.yz.config.WebUrlsCfg;
import com.dalvidex.ehealth.yz.config.WebUrlsCfg_Factory;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.home.MainContract;
import com.dalvidex.ehealth.yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth.yz.ui.home.MainTabActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.home.SettingActivity;
import com.dalvidex.ehealth.yz.ui.home.SettingActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.home.p.DiscoveryPresenter;
import com.dalvidex.ehealth.yz.ui.home.p.DiscoveryPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.home.p.DiscoveryPresenter_MembersInjector;
import com.dalvidex.ehealth.yz.ui.home.p.HomePresenter;
import com.dalvidex.ehealth.yz.ui.home.p.HomePresenter_Factory;
import com.dalvidex.ehealth.yz.ui.home.p.HomePresenter_MembersInjector;
import com.dalvidex.ehealth.yz.ui.home.p.MinePresenter;
import com.dalvidex.ehealth.yz.ui.home.p.MinePresenter_Factory;
import com.dalvidex.ehealth.yz.ui.home.p.MinePresenter_MembersInjector;
import com.dalvidex.ehealth.yz.ui.home.v.DiscoveryFragment;
import com.dalvidex.ehealth.yz.ui.home.v.DiscoveryFragment_MembersInjector;
import com.dalvidex.ehealth.yz.ui.home.v.HomeFragment;
import com.dalvidex.ehealth.yz.ui.home.v.HomeFragment_MembersInjector;
import com.dalvidex.ehealth.yz.ui.home.v.MineFragment;
import com.dalvidex.ehealth.yz.ui.home.v.MineFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every field is assigned once in initialize and only read afterwards; many injectors and
 * factories hold the same provider objects, so a cached binding is shared by all of its consumers.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<Context> contextProvider;
  private Provider<Toast> provideToastProvider;
  private Provider<ActivityMgt> activityMgtProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Activity> provideActivityProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<TasksRepository> provideTasksRepositoryProvider;
  private Provider<FastScrollListener> fastScrollListenerProvider;
  private Provider<MainContract.HomeView> provideHomeViewProvider;
  private MembersInjector<HomePresenter> homePresenterMembersInjector;
  private Provider<RxBus> rxBusProvider;
  private Provider<HosMgt> hosMgtProvider;
  private Provider<HosParamMgt> hosParamMgtProvider;
  private Provider<UserMgt> userMgtProvider;
  private Provider<HomePresenter> homePresenterProvider;
  private Provider<HspsDataSource> hspsDataSourceProvider;
  private Provider<WebUrlsCfg> webUrlsCfgProvider;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private Provider<MainContract.MineView> provideMineViewProvider;
  private MembersInjector<MinePresenter> minePresenterMembersInjector;
  private Provider<Retrofit> retrofitProvider;
  private Provider<MinePresenter> minePresenterProvider;
  private MembersInjector<MineFragment> mineFragmentMembersInjector;
  private Provider<MainContract.DiscoveryView> provideDiscoveryViewProvider;
  private MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector;
  private Provider<DiscoveryPresenter> discoveryPresenterProvider;
  private MembersInjector<DiscoveryFragment> discoveryFragmentMembersInjector;
  private Provider<AccountPresenter> accountPresenterProvider;
  private MembersInjector<SettingActivity> settingActivityMembersInjector;
  private MembersInjector<MainTabActivity> mainTabActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked the required parts; the assert
   * runs only when the JVM has assertions enabled.
   */
  private DaggerMainComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, so each component built from it keeps its own cached
   * activity-level objects.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignments run in dependency order: each create call receives provider fields already set
   * above it, so moving a line ahead of a provider it uses would hand it a null provider that
   * fails only when get or injectMembers is later called.
   */
  private void initialize(final Builder builder) {  
    // Bridges AppComponent.context() into this graph; the AppComponent reference is captured once
    // here, and each get() asks it again and throws NullPointerException with this message if it
    // returns null. The other AppComponent bridges below follow the same pattern.
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {  
        return Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck builds the Toast from the module and context on the first get() and returns that
    // same Toast on every later call, so every screen injected by this component shares one
    // instance.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
    this.activityMgtProvider = new Factory<ActivityMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ActivityMgt get() {  
        return Preconditions.checkNotNull(
            appComponent.activityMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // BaseActivity receives the cached Toast plus the ActivityMgt that AppComponent supplies.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider);
    // Cached, so every fragment injected here and every activity() call see the same Activity
    // object.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    // Cached like the Toast; the same TasksRepository goes to HomePresenter, MinePresenter and
    // tasksRepository().
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // Not wrapped in DoubleCheck, so this component keeps no FastScrollListener of its own; the
    // no-op members injector adds nothing after construction.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(
            (MembersInjector) MembersInjectors.<FastScrollListener>noOp());
    // Each of the three view providers calls MainModule once and caches the result; a null from
    // provideHomeView is rejected with NullPointerException by the factory.
    this.provideHomeViewProvider =
        DoubleCheck.provider(MainModule_ProvideHomeViewFactory.create(builder.mainModule));
    // Gets only the cached HomeView provider and is then passed into HomePresenter_Factory below,
    // so it must be assigned first.
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(provideHomeViewProvider);
    this.rxBusProvider = new Factory<RxBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxBus get() {  
        return Preconditions.checkNotNull(
            appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.hosMgtProvider = new Factory<HosMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HosMgt get() {  
        return Preconditions.checkNotNull(
            appComponent.hosMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.hosParamMgtProvider = new Factory<HosParamMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HosParamMgt get() {  
        return Preconditions.checkNotNull(
            appComponent.hosParamMgt(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userMgtProvider = new Factory<UserMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserMgt get() {  
        return Preconditions.checkNotNull(
            appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Not cached here: each get() goes through HomePresenter_Factory with the repository, RxBus,
    // HosMgt, HosParamMgt and UserMgt providers.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            homePresenterMembersInjector,
            provideTasksRepositoryProvider,
            rxBusProvider,
            hosMgtProvider,
            hosParamMgtProvider,
            userMgtProvider);
    this.hspsDataSourceProvider = new Factory<HspsDataSource>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HspsDataSource get() {  
        return Preconditions.checkNotNull(
            appComponent.hspsDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Built from HspsDataSource and not cached; this one provider is shared by HomeFragment,
    // DiscoveryFragment, MainTabActivity and webUrlsCfg().
    this.webUrlsCfgProvider =
        WebUrlsCfg_Factory.create(
            (MembersInjector) MembersInjectors.<WebUrlsCfg>noOp(), hspsDataSourceProvider);
    // The fragment injectors take the same cached Activity and Toast that BaseFragment gets, plus
    // the presenter provider for their own screen.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            homePresenterProvider,
            webUrlsCfgProvider);
    this.provideMineViewProvider =
        DoubleCheck.provider(MainModule_ProvideMineViewFactory.create(builder.mainModule));
    this.minePresenterMembersInjector =
        MinePresenter_MembersInjector.create(provideMineViewProvider);
    this.retrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {  
        return Preconditions.checkNotNull(
            appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Besides the TasksRepository and UserMgt it shares with HomePresenter, MinePresenter takes
    // Retrofit from AppComponent.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            minePresenterMembersInjector,
            retrofitProvider,
            provideTasksRepositoryProvider,
            userMgtProvider);
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(
            provideActivityProvider, provideToastProvider, minePresenterProvider);
    this.provideDiscoveryViewProvider =
        DoubleCheck.provider(
            MainModule_ProvideDiscoveryViewFactory.create(builder.mainModule));
    this.discoveryPresenterMembersInjector =
        DiscoveryPresenter_MembersInjector.create(provideDiscoveryViewProvider);
    // Needs only UserMgt beyond the cached DiscoveryView reached through its members injector.
    this.discoveryPresenterProvider =
        DiscoveryPresenter_Factory.create(discoveryPresenterMembersInjector, userMgtProvider);
    this.discoveryFragmentMembersInjector =
        DiscoveryFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            discoveryPresenterProvider,
            webUrlsCfgProvider);
    // Built from UserMgt and Retrofit and not cached, so SettingActivity, MainTabActivity and
    // accountPresenter() each go through the factory.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, accountPresenterProvider);
    this.mainTabActivityMembersInjector =
        MainTabActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, accountPresenterProvider, webUrlsCfgProvider);
  }

  /**
   * Java picks the overload by the argument's static type, so a MainTabActivity passed as
   * BaseActivity gets only the Toast and ActivityMgt.
   */
  @Override
  public void inject(BaseActivity baseActivity) {  
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {  
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * Returns the cached Activity, the same one handed to fragments, so repeated calls give one
   * object.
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

  /**
   * Each call goes to FastScrollListener_Factory, since this provider is not cached.
   */
  @Override
  public FastScrollListener fastScrollListener() {  
    return fastScrollListenerProvider.get();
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

  /**
   * The view accessors return the cached instances, the same ones given to the presenters' members
   * injectors.
   */
  @Override
  public MainContract.HomeView homeView() {  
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
    return webUrlsCfgProvider.get();
  }

  @Override
  public AccountPresenter accountPresenter() {  
    return accountPresenterProvider.get();
  }

  /**
   * Holds the three inputs until build(); setters can run in any order, and a later call replaces
   * an earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private MainModule mainModule;
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Checks run activityModule, then mainModule, then appComponent, so if both required parts are
     * missing the error names ActivityModule.
     */
    public MainComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // MainModule is optional; the default from its no-argument constructor is stored in the
      // builder, so a second build() reuses that same module.
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException instead of leaving the failure to build();
     * the other setters do the same.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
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
