/*
 * Builds the object graph for the guide screens: initialize turns the two Builder inputs into
 * providers, and the inject methods hand those providers to members injectors that fill the fields
 * of BaseActivity, BaseFragment, SmartGuideListActivity and SmartGuideResultActivity. Objects
 * owned by the application come from AppComponent through small Factory wrappers that reject null.
 * The Toast, Activity and TasksRepository from ActivityModule are wrapped in DoubleCheck, so one
 * instance of each serves the whole component. AccountPresenter and FastScrollListener are not
 * wrapped, so nothing here caches them. A component must be made through builder() with both
 * inputs set before any inject or getter call.
 */
package com.dalvidex.ehealth.yz.ui.guide.di;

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
import com.dalvidex.ehealth.lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.guide.v.SmartGuideListActivity;
import com.dalvidex.ehealth.yz.ui.guide.v.SmartGuideListActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.guide.v.SmartGuideResultActivity;
import com.dalvidex.ehealth.yz.ui.guide.v.SmartGuideResultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds one provider or injector per dependency; every field is written once in initialize and
 * only read afterwards.
 */
@SuppressWarnings("unused")
public final class DaggerGuideComponent implements GuideComponent {
  private Provider<Context> contextProvider;

  /**
   * Wrapped in DoubleCheck, so every injector and toast() share one Toast built from the app
   * Context.
   */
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

  private Provider<DiseaseMgt> diseaseMgtProvider;

  private MembersInjector<SmartGuideListActivity> smartGuideListActivityMembersInjector;

  private Provider<SpHelper> spHelperProvider;

  private MembersInjector<SmartGuideResultActivity> smartGuideResultActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already checked both inputs;
   * initialize copies what it needs from the builder.
   */
  private DaggerGuideComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order, and each create call receives provider fields already set
   * above it. Moving the contextProvider assignment below provideToastProvider, for example, would
   * hand a null provider to the Toast factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider =
        new Factory<Context>() {
          // Captured when the factory is built, so AppComponent is asked for the Context on each
          // get, and a null answer throws here instead of reaching the Toast factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
    this.activityMgtProvider =
        new Factory<ActivityMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ActivityMgt get() {
            return Preconditions.checkNotNull(
                appComponent.activityMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider);
    // Scoped like the Toast: activity() and every BaseFragment injection receive the same Activity
    // for the life of this component.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // FastScrollListener has no members to inject, hence the no-op injector; the result is not
    // wrapped in DoubleCheck, so each get goes back to its factory.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp());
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
    // AccountPresenter is built from the app's UserMgt and Retrofit; it is unscoped here, so each
    // activity injection asks the factory again.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);
    this.diseaseMgtProvider =
        new Factory<DiseaseMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DiseaseMgt get() {
            return Preconditions.checkNotNull(
                appComponent.diseaseMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The list screen receives the BaseActivity pair (Toast, ActivityMgt) plus AccountPresenter
    // and DiseaseMgt; the argument order must match the injector's create signature.
    this.smartGuideListActivityMembersInjector =
        SmartGuideListActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, accountPresenterProvider, diseaseMgtProvider);
    this.spHelperProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.spHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The result screen reuses the same Toast, ActivityMgt, AccountPresenter and Retrofit
    // providers and adds the scoped TasksRepository and the app's SpHelper.
    this.smartGuideResultActivityMembersInjector =
        SmartGuideResultActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider,
            spHelperProvider);
  }

  @Override
  public void inject(BaseActivity arg0) {
    // Fills only the Toast and ActivityMgt fields. Java picks the overload from the static type,
    // so a SmartGuideListActivity passed as a BaseActivity would get only these two fields.
    baseActivityMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    // Sets the scoped Activity and the shared Toast on the fragment.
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
    return fastScrollListenerProvider.get();
  }

  @Override
  public void inject(SmartGuideListActivity smartGuideActivity) {
    smartGuideListActivityMembersInjector.injectMembers(smartGuideActivity);
  }

  @Override
  public void inject(SmartGuideResultActivity smartGuideResultActivity) {
    smartGuideResultActivityMembersInjector.injectMembers(smartGuideResultActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory; a missing one fails here with an IllegalStateException naming the
     * class, rather than later inside a provider.
     */
    public GuideComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGuideComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects null at once, so build only has to detect a setter that was never
      // called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
