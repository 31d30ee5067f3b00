/*
 * Injects the six dependencies of PwdResetActivity from providers held in final fields.
 * injectMembers first fills the inherited fields through the BaseActivity and BaseToolBarActivity
 * injectors, then sets retrofit and tasksRepository directly. The static inject methods each set
 * one field, for callers that need only that field. Every field takes its value from the
 * provider's get call at injection time, so whether instances are shared depends on how each
 * provider is scoped.
 */
package com.dalvidex.ehealth_yz.ui.account.v;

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

public final class PwdResetActivity_MembersInjector implements MembersInjector<PwdResetActivity> {
    private final Provider<Toast> toastProvider;
    private final Provider<ActivityMgt> activityMgtProvider;
    private final Provider<BmpUtil> bmpUtilProvider;
    private final Provider<AccountPresenter> accountPresenterProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<TasksRepository> tasksRepositoryProvider;

    public PwdResetActivity_MembersInjector(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<BmpUtil> bmpUtilProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<Retrofit> retrofitProvider, Provider<TasksRepository> tasksRepositoryProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored here and fails only later, when injectMembers calls it.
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
     * A static factory that does the same as the constructor and takes the providers in the same
     * order.
     */
    public static MembersInjector<PwdResetActivity> create(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<BmpUtil> bmpUtilProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<Retrofit> retrofitProvider, Provider<TasksRepository> tasksRepositoryProvider) {
        return new PwdResetActivity_MembersInjector(toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, retrofitProvider, tasksRepositoryProvider);
    }

    @Override
    public void injectMembers(PwdResetActivity instance) {
        // A null target is rejected with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass fields are filled before this class's own two fields.
            BaseActivity_MembersInjector.injectToast(instance, toastProvider);
            BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
            BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
            BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
            instance.retrofit = retrofitProvider.get();
            instance.tasksRepository = tasksRepositoryProvider.get();
        }
    }

    /**
     * Sets only retrofit, drawing a new value from the provider on each call.
     */
    public static void injectRetrofit(PwdResetActivity instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }

    public static void injectTasksRepository(PwdResetActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
        instance.tasksRepository = tasksRepositoryProvider.get();
    }
}
