/*
 * Dagger members injector for PatientAddActivity, holding the same five providers as the list
 * screen's injector. injectMembers sets the base activity's toast and activity manager, then the
 * toolbar base's account presenter, and only then this class's retrofit, tasksRepository and
 * accountPresenter fields. The static inject methods each assign one of those three fields by
 * themselves.
 */
package com.dalvidex.ehealth.yz.ui.patient.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PatientAddActivity_MembersInjector
        implements MembersInjector<PatientAddActivity> {
    /**
     * Providers are stored rather than resolved up front, so every injection calls get() again.
     */
    private final Provider<Toast> toastProvider;
    private final Provider<ActivityMgt> activityMgtProvider;
    private final Provider<AccountPresenter> accountPresenterProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<TasksRepository> tasksRepositoryProvider;

    public PatientAddActivity_MembersInjector(
            Provider<Toast> toastProvider,
            Provider<ActivityMgt> activityMgtProvider,
            Provider<AccountPresenter> accountPresenterProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider) {
        // These null checks take effect only when Java assertions are on; without them a null
        // provider is stored and fails at the first get().
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert activityMgtProvider != null;
        this.activityMgtProvider = activityMgtProvider;
        assert accountPresenterProvider != null;
        this.accountPresenterProvider = accountPresenterProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert tasksRepositoryProvider != null;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<PatientAddActivity> create(
            Provider<Toast> toastProvider,
            Provider<ActivityMgt> activityMgtProvider,
            Provider<AccountPresenter> accountPresenterProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider) {
        return new PatientAddActivity_MembersInjector(
                toastProvider,
                activityMgtProvider,
                accountPresenterProvider,
                retrofitProvider,
                tasksRepositoryProvider);
    }

    @Override
    public void injectMembers(PatientAddActivity instance) {
        // Rejects a null activity before touching any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled first, then the subclass fields below them.
        BaseActivity_MembersInjector.injectToast(instance, toastProvider);
        BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
        BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
        instance.retrofit = retrofitProvider.get();
        instance.tasksRepository = tasksRepositoryProvider.get();
        // The account presenter provider is asked again for this class's own field, in addition to
        // the base toolbar field. Whether the two fields share one object depends on how that
        // provider is scoped.
        instance.accountPresenter = accountPresenterProvider.get();
    }

    /**
     * Assigns only the retrofit field from one get() call.
     */
    public static void injectRetrofit(PatientAddActivity instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }

    /**
     * Assigns only the tasksRepository field.
     */
    public static void injectTasksRepository(PatientAddActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
        instance.tasksRepository = tasksRepositoryProvider.get();
    }

    /**
     * Assigns only this class's accountPresenter field and leaves the base toolbar field as it is.
     */
    public static void injectAccountPresenter(PatientAddActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
        instance.accountPresenter = accountPresenterProvider.get();
    }
}
