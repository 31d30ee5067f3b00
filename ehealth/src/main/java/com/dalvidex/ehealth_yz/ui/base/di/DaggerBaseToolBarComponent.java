/*
 * Implements BaseToolBarComponent by wiring providers once, in initialize. A Builder must first be
 * given both an ActivityModule and an AppComponent. Context, ActivityMgt, UserMgt and Retrofit
 * come from AppComponent through small factories that reject null. The ActivityModule bindings are
 * wrapped in DoubleCheck, so each component keeps a single instance of each, while
 * FastScrollListener and AccountPresenter are built anew on every get. The inject methods and
 * accessors just delegate to the wired member injectors and providers.
 */
package com.dalvidex.ehealth_yz.ui.base.di;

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
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBaseToolBarComponent implements BaseToolBarComponent {
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * The Toast, Activity, BmpUtil and TasksRepository providers are wrapped in DoubleCheck in
   * initialize. Each returns one cached object for the life of this component.
   */
  private Provider<Toast> provideToastProvider;

  /**
   * These providers ask AppComponent again on every get and keep nothing themselves.
   */
  private Provider<Context> contextProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so each get creates a new listener.
   */
  private Provider<FastScrollListener> fastScrollListenerProvider;

  private MembersInjector<BaseToolBarActivity> baseToolBarActivityMembersInjector;

  private Provider<UserMgt> userMgtProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AccountPresenter> accountPresenterProvider;

  /**
   * Private: only Builder.build calls this, and only after it has checked that both inputs are
   * set.
   */
  private DaggerBaseToolBarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider =
        new Factory<Context>() {
          // Copies the AppComponent when the factory is built, so the Builder is not needed
          // afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // If AppComponent returns null, this throws a NullPointerException with the given
            // message instead of handing null on.
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck creates the Toast on the first get, under a lock, and returns that same object
    // on every later get.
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

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(
                builder.activityModule, provideActivityProvider));

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

    // The no-op injector means no fields are set after construction. The listener only receives
    // the BmpUtil provider.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.noOp(), provideBmpUtilProvider);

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

    this.retrofitProvider = new Factory<Retrofit>() {
        private final AppComponent appComponent = builder.appComponent;

                @Override
                public Retrofit get() {
                    return Preconditions.checkNotNull(
                            appComponent.retrofit(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

    // Built from the UserMgt and Retrofit providers without DoubleCheck. So each
    // accountPresenter() call, and each BaseToolBarActivity injection, gets its own presenter.
    this.accountPresenterProvider = AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

    // Assigned last because it needs accountPresenterProvider. It uses the same three providers as
    // the BaseActivity injector plus the presenter.
    this.baseToolBarActivityMembersInjector =
            BaseToolBarActivity_MembersInjector.create(
                    provideToastProvider, activityMgtProvider, provideBmpUtilProvider,accountPresenterProvider);
  }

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
    // Returns the same cached Activity on every call for this component.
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
  public void inject(BaseToolBarActivity baseToolBarActivity) {
    baseToolBarActivityMembersInjector.injectMembers(baseToolBarActivity);
  }

  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required. For example, builder().appComponent(c).build() fails with an
     * IllegalStateException naming ActivityModule.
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
      // A null module fails at once with a NullPointerException. A second call replaces the
      // earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
