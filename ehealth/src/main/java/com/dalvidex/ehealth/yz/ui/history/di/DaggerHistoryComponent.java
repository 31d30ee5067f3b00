/*
 * Wires the object graph for the history screens. The Builder gathers an ActivityModule, an
 * optional HistoryModule and an AppComponent, and the constructor runs initialize once to build
 * every provider and member injector. App-wide objects such as the context, Retrofit, user,
 * preferences, hospital parameters and activity manager are read from AppComponent on each get and
 * are not cached here. Activity-level values are wrapped in DoubleCheck, so each component
 * instance returns one shared instance of each. The inject methods then pass these providers into
 * the fragments and the detail activity.
 */
package com.dalvidex.ehealth.yz.ui.history.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity;
import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.base.BaseFragment;
import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.history.HistoryContract;
import com.dalvidex.ehealth.yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth.yz.ui.history.p.RegBizPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.history.p.RegBizPresenter_MembersInjector;
import com.dalvidex.ehealth.yz.ui.history.p.RegListPresenter;
import com.dalvidex.ehealth.yz.ui.history.p.RegListPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.history.p.RegListPresenter_MembersInjector;
import com.dalvidex.ehealth.yz.ui.history.p.RegPresenter;
import com.dalvidex.ehealth.yz.ui.history.p.RegPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisDetailActivity;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisDetailActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisFragment;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisFragment_MembersInjector;
import com.dalvidex.ehealth.yz.ui.history.v.RegIngFragment;
import com.dalvidex.ehealth.yz.ui.history.v.RegIngFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerHistoryComponent implements HistoryComponent {
  /**
   * Every injector and provider below is assigned once in initialize and never reassigned, so they
   * hold the component's only state.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<RegIngFragment> regIngFragmentMembersInjector;

  private MembersInjector<RegHisFragment> regHisFragmentMembersInjector;

  private MembersInjector<RegHisDetailActivity> regHisDetailActivityMembersInjector;

  private MembersInjector<RegListPresenter> regListPresenterMembersInjector;

  private MembersInjector<RegBizPresenter> regBizPresenterMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<SpHelper> spHelperProvider;

  private Provider<HosParamMgt> hosParamMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<RegListPresenter> regListPresenterProvider;

  private Provider<RegBizPresenter> regBizPresenterProvider;

  private Provider<String> provideTypeProvider;

  private Provider<UserMgt> userMgtProvider;

  private Provider<HistoryContract.RegListView> provideRegListViewProvider;

  private Provider<HistoryContract.RegBizView> provideRegBizViewProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<Context> contextProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<AccountPresenter> accountPresenterProvider;

  private Provider<RegPresenter> regPresenterProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing ActivityModule or
   * AppComponent; the assert fires only when assertions are enabled.
   */
  private DaggerHistoryComponent(Builder builder) {    
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is passed by value into later create calls, so it must be
   * assigned before any create call that uses it or that call receives null. For example,
   * provideToastProvider is set before baseActivityMembersInjector takes it.
   */
  private void initialize(final Builder builder) {  
    // Asks AppComponent for the context on every get without caching; a null from there fails at
    // once with NullPointerException instead of being injected.
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {    
        return Preconditions.checkNotNull(
            appComponent.context(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck makes the toast a single instance per component: the first get calls the module
    // factory, and later gets return that cached object.
    this.provideToastProvider = DoubleCheck.provider(ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
    this.activityMgtProvider = new Factory<ActivityMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ActivityMgt get() {    
        return Preconditions.checkNotNull(
            appComponent.activityMgt(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // BaseActivity receives the toast and the activity manager. The Activity provider is scoped,
    // so activity() and every fragment injection in this component see the same Activity.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider);    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The tasks repository is scoped, so the list, business and detail presenters built below all
    // draw on one repository for this component.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);    this.provideTasksRepositoryProvider = DoubleCheck.provider(ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // FastScrollListener gets no member injection and is not scoped. The list view provider throws
    // NullPointerException on its first get if the HistoryModule holds no list view, for example
    // one made with the no-arg or RegBizView-only constructor.
    this.fastScrollListenerProvider = FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp());    this.provideRegListViewProvider = DoubleCheck.provider(HistoryModule_ProvideRegListViewFactory.create(builder.historyModule));
    // The list presenter receives its view through member injection after construction rather than
    // through the constructor arguments.
    this.regListPresenterMembersInjector = RegListPresenter_MembersInjector.create(provideRegListViewProvider);    this.retrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {    
        return Preconditions.checkNotNull(
            appComponent.retrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userMgtProvider = new Factory<UserMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserMgt get() {    
        return Preconditions.checkNotNull(
            appComponent.userMgt(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The type is scoped and checked on first get; a module built with only a RegBizView leaves it
    // null, and the first request then throws.
    this.provideTypeProvider = DoubleCheck.provider(HistoryModule_ProvideTypeFactory.create(builder.historyModule));
    this.spHelperProvider = new Factory<SpHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SpHelper get() {    
        return Preconditions.checkNotNull(
            appComponent.spHelper(),
            "Cannot return null from a non-@Nullable component method");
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
    // The list presenter provider is not wrapped in DoubleCheck, so this component does not cache
    // list presenters between requests. The business view provider fails on first get when the
    // module holds no business view.
    this.regListPresenterProvider = RegListPresenter_Factory.create(regListPresenterMembersInjector, retrofitProvider, provideTasksRepositoryProvider, userMgtProvider, provideTypeProvider, spHelperProvider, hosParamMgtProvider);    this.provideRegBizViewProvider = DoubleCheck.provider(HistoryModule_ProvideRegBizViewFactory.create(builder.historyModule));
    // Both fragment injectors take the same four providers: Activity, toast, list presenter and
    // business presenter. The detail activity gets the BaseActivity pair plus the account, reg and
    // business presenters. RegPresenter gets no member injection.
    this.regBizPresenterMembersInjector = RegBizPresenter_MembersInjector.create(provideRegBizViewProvider);    this.regBizPresenterProvider = RegBizPresenter_Factory.create(regBizPresenterMembersInjector, userMgtProvider, retrofitProvider, provideTasksRepositoryProvider);    this.regIngFragmentMembersInjector = RegIngFragment_MembersInjector.create(provideActivityProvider, provideToastProvider, regListPresenterProvider, regBizPresenterProvider);    this.regHisFragmentMembersInjector = RegHisFragment_MembersInjector.create(provideActivityProvider, provideToastProvider, regListPresenterProvider, regBizPresenterProvider);    this.accountPresenterProvider = AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);    this.regPresenterProvider = RegPresenter_Factory.create(MembersInjectors.<RegPresenter>noOp(), userMgtProvider, hosParamMgtProvider);    this.regHisDetailActivityMembersInjector = RegHisDetailActivity_MembersInjector.create(provideToastProvider, activityMgtProvider, accountPresenterProvider, regPresenterProvider, regBizPresenterProvider);  }

  @Override
  public void inject(BaseActivity baseActivity) {  
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {  
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * Returns the scoped Activity, so repeated calls on one component return the same object.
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
    // Unscoped, so this component does not cache listeners between calls.
    return fastScrollListenerProvider.get();
  }

  @Override
  public void inject(RegIngFragment regIngFragment) {  
    regIngFragmentMembersInjector.injectMembers(regIngFragment);
  }

  @Override
  public void inject(RegHisFragment regHisFragment) {  
    regHisFragmentMembersInjector.injectMembers(regHisFragment);
  }

  @Override
  public void inject(RegHisDetailActivity regHisDetailActivity) {  
    regHisDetailActivityMembersInjector.injectMembers(regHisDetailActivity);
  }

  @Override
  public HistoryContract.RegListView regListView() {  
    return provideRegListViewProvider.get();
  }

  @Override
  public HistoryContract.RegBizView regBizView() {  
    return provideRegBizViewProvider.get();
  }

  /**
   * Throws NullPointerException when the HistoryModule was created without a type.
   */
  @Override
  public String type() {  
    return provideTypeProvider.get();
  }

  /**
   * Each setter rejects null with NullPointerException and returns the builder for chaining;
   * calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private HistoryModule historyModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * ActivityModule and AppComponent are required, and a missing one raises IllegalStateException
     * naming that class. A missing HistoryModule falls back to the no-arg constructor, which
     * leaves the list view, business view and type null. A component built that way fails on the
     * first request for any of them.
     */
    public HistoryComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (historyModule == null) {
        this.historyModule = new HistoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder historyModule(HistoryModule historyModule) {  
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
