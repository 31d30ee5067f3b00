/*
 * Builds an activity-level object graph from an ActivityModule and an AppComponent. It fills the
 * fields of BaseActivity, BaseFragment and BaseToolBarActivity and hands out single objects on
 * request. The Builder collects both inputs, and build checks them before the constructor wires
 * every provider once in initialize. Objects that come from AppComponent are asked for again on
 * each get(). The module's Toast, Activity and TasksRepository are cached per component instance.
 * FastScrollListener and AccountPresenter come from factories that this component does not cache.
 */
package com.dalvidex.ehealth.yz.ui.base.di;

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
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBaseToolBarComponent implements BaseToolBarComponent {
  private Provider<Context> contextProvider;
  private Provider<Toast> provideToastProvider;
  private Provider<ActivityMgt> activityMgtProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Activity> provideActivityProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<TasksRepository> provideTasksRepositoryProvider;
  private Provider<FastScrollListener> fastScrollListenerProvider;
  private Provider<UserMgt> userMgtProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<AccountPresenter> accountPresenterProvider;
  private MembersInjector<BaseToolBarActivity> baseToolBarActivityMembersInjector;

  /**
   * Wiring is eager, but no object is built until some provider's get() is called.
   */
  private DaggerBaseToolBarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each AppComponent-backed provider captures the component when it is wired and asks it again
    // on every get(), so any caching is left to AppComponent. A null answer raises
    // NullPointerException with the quoted message.
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck memoizes: the first get() asks ActivityModule for a Toast using the context, and
    // every later get() on this component returns that same Toast.
    this.provideToastProvider =
        DoubleCheck.provider(ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));

    this.activityMgtProvider = new Factory<ActivityMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ActivityMgt get() {
        return Preconditions.checkNotNull(
            appComponent.activityMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Order matters: each injector or factory here keeps the provider references it is given, so
    // every provider it uses must already be assigned above, or it would hold null.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider);

    // The Activity is cached the same way, so activity() and every injected BaseFragment share one
    // instance.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

    this.provideTasksRepositoryProvider = DoubleCheck.provider(ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

    // FastScrollListener gets no field injection after construction and is not wrapped in
    // DoubleCheck.
    this.fastScrollListenerProvider = FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp());

    this.userMgtProvider = new Factory<UserMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserMgt get() {
        return Preconditions.checkNotNull(
            appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.retrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Not wrapped in DoubleCheck, so each accountPresenter() call and each injection goes back to
    // AccountPresenter_Factory with the UserMgt and Retrofit that AppComponent returns at that
    // time.
    this.accountPresenterProvider = AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

    // Wired last because it needs the Toast, ActivityMgt and AccountPresenter providers assigned
    // above.
    this.baseToolBarActivityMembersInjector =
        BaseToolBarActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, accountPresenterProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // inject is overloaded, and Java picks the overload by static type: a BaseToolBarActivity
    // passed as a BaseActivity lands here, and its accountPresenter is left unset.
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public Activity activity() {
    // Returns the cached Activity, created on the first call to any of its users.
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
  public void inject(BaseToolBarActivity baseToolBarActivity) {
    // Fills the inherited Toast and ActivityMgt fields and accountPresenter in one call.
    baseToolBarActivityMembersInjector.injectMembers(baseToolBarActivity);
  }

  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  /**
   * Collects the two inputs that build requires. Each setter returns the builder, so calls can be
   * chained.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input fails here with IllegalStateException naming its class, before any wiring
     * takes place.
     */
    public BaseToolBarComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseToolBarComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at the setter with NullPointerException, so build's checks only catch a
      // setter that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
