/*
 * Dagger MembersInjector that fills PatientDetailActivity's injected fields from five providers.
 * The constructor, or create, takes the providers. injectMembers applies them in order:
 * BaseActivity's toast and activity manager first, then BaseToolBarActivity's account presenter,
 * and last this activity's own retrofit, tasksRepository and accountPresenter. The static inject
 * methods each set a single field on their own.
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

@SuppressWarnings("unchecked")
public final class PatientDetailActivity_MembersInjector
        implements MembersInjector<PatientDetailActivity> {
    private final Provider<Toast> toastProvider;

    private final Provider<ActivityMgt> activityMgtProvider;

    private final Provider<AccountPresenter> accountPresenterProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<TasksRepository> tasksRepositoryProvider;

    /**
     * The assert checks only run when Java assertions are enabled. Otherwise a null provider fails
     * later, at the first get().
     */
    public PatientDetailActivity_MembersInjector(
            Provider<Toast> toastProvider,
            Provider<ActivityMgt> activityMgtProvider,
            Provider<AccountPresenter> accountPresenterProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider) {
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

    public static MembersInjector<PatientDetailActivity> create(
            Provider<Toast> toastProvider,
            Provider<ActivityMgt> activityMgtProvider,
            Provider<AccountPresenter> accountPresenterProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider) {
        return new PatientDetailActivity_MembersInjector(
                toastProvider, activityMgtProvider, accountPresenterProvider, retrofitProvider, tasksRepositoryProvider);
    }

    @Override
    public void injectMembers(PatientDetailActivity instance) {
        // A null instance is rejected at once rather than failing partway through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled before this class's fields, so parent state is set first.
        BaseActivity_MembersInjector.injectToast(instance, toastProvider);
        BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
        // The account presenter provider is read twice: once for the toolbar base class and once
        // for this activity's own field. Both fields hold the same instance only if the provider
        // returns the same object on each get().
        BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
        instance.retrofit = retrofitProvider.get();
        instance.tasksRepository = tasksRepositoryProvider.get();
        instance.accountPresenter = accountPresenterProvider.get();
    }

    /**
     * Each static helper calls get() once and sets only its one field. It skips the null check
     * that injectMembers makes.
     */
    public static void injectRetrofit(PatientDetailActivity instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }

    public static void injectTasksRepository(
            PatientDetailActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
        instance.tasksRepository = tasksRepositoryProvider.get();
    }

    public static void injectAccountPresenter(
            PatientDetailActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
        instance.accountPresenter = accountPresenterProvider.get();
    }
}
