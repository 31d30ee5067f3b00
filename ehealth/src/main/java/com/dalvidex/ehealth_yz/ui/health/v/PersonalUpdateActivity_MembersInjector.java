/*
 * Sets PersonalUpdateActivity's injected fields from six providers. injectMembers first fills the
 * fields declared in the two base classes by delegating to BaseActivity_MembersInjector and
 * BaseToolBarActivity_MembersInjector. It then assigns retrofit and tasksRepository directly,
 * which works because those fields are package-private in the same package. The static inject
 * methods let a caller set either of those two fields on its own.
 */
package com.dalvidex.ehealth_yz.ui.health.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersonalUpdateActivity_MembersInjector implements MembersInjector<PersonalUpdateActivity> {
    /**
     * Toast, ActivityMgt and BmpUtil go to BaseActivity fields, and AccountPresenter to a
     * BaseToolBarActivity field. Only the last two providers feed fields of this activity.
     */
    private final Provider<Toast> toastProvider;
    private final Provider<ActivityMgt> activityMgtProvider;
    private final Provider<BmpUtil> bmpUtilProvider;
    private final Provider<AccountPresenter> accountPresenterProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<TasksRepository> tasksRepositoryProvider;

    /**
     * The null checks are plain Java asserts, which only run when assertions are enabled.
     * Otherwise a null provider is stored and fails later at get().
     */
    public PersonalUpdateActivity_MembersInjector(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<BmpUtil> bmpUtilProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<Retrofit> retrofitProvider, Provider<TasksRepository> tasksRepositoryProvider) {
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert activityMgtProvider != null;
        this.activityMgtProvider = activityMgtProvider;
        assert bmpUtilProvider != null;
        this.bmpUtilProvider = bmpUtilProvider;
        assert accountPresenterProvider != null;
        this.accountPresenterProvider = accountPresenterProvider;

        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;

        assert tasksRepositoryProvider != null;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
    }

    /**
     * A factory with the same parameter order as the constructor.
     */
    public static MembersInjector<PersonalUpdateActivity> create(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<BmpUtil> bmpUtilProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<Retrofit> retrofitProvider, Provider<TasksRepository> tasksRepositoryProvider) {
        return new PersonalUpdateActivity_MembersInjector(toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, retrofitProvider, tasksRepositoryProvider);
    }

    @Override
    public void injectMembers(PersonalUpdateActivity instance) {
        // A null target is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are set first, from the top of the hierarchy down, and then the
            // toolbar base's presenter.
            BaseActivity_MembersInjector.injectToast(instance, this.toastProvider);
            BaseActivity_MembersInjector.injectActivityMgt(instance, this.activityMgtProvider);
            BaseActivity_MembersInjector.injectBmpUtil(instance, this.bmpUtilProvider);
            BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, this.accountPresenterProvider);
            // Each get() asks the provider at injection time. Whether the instance is shared
            // depends on how the binding is scoped.
            instance.retrofit=retrofitProvider.get();
            instance.tasksRepository=tasksRepositoryProvider.get();
        }
    }

    /**
     * Sets only retrofit, the same way injectMembers does.
     */
    public static void injectRetrofit(PersonalUpdateActivity instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }

    /**
     * Sets only tasksRepository, leaving every other field as it is.
     */
    public static void injectTasksRepository(PersonalUpdateActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
        instance.tasksRepository = tasksRepositoryProvider.get();
    }
}
