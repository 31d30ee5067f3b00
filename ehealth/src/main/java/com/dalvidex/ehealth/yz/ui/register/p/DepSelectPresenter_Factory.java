/*
 * Builds DepSelectPresenter instances for dependency injection. get takes a Retrofit and a
 * TasksRepository from their providers and constructs the presenter. It then runs the members
 * injector, which attaches the view, so construction comes before view attachment.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import com.dalvidex.ehealth.lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DepSelectPresenter_Factory implements Factory<DepSelectPresenter> {
	private final MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector;
	private final Provider<Retrofit> retrofitProvider;
	private final Provider<TasksRepository> tasksRepositoryProvider;

	public DepSelectPresenter_Factory(MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector,
																		Provider<Retrofit> retrofitProvider, Provider<TasksRepository> tasksRepositoryProvider) {
		// These asserts only run when assertions are enabled at run time; otherwise a null
		// provider is stored and fails on its first get.
		assert depSelectPresenterMembersInjector != null;
		this.depSelectPresenterMembersInjector = depSelectPresenterMembersInjector;
		assert retrofitProvider != null;
		this.retrofitProvider = retrofitProvider;
		assert tasksRepositoryProvider != null;
		this.tasksRepositoryProvider = tasksRepositoryProvider;
	}

	@Override
	public DepSelectPresenter get() {
		// Each call builds a new presenter, and the providers decide whether its dependencies are
		// shared.
		return MembersInjectors.injectMembers(depSelectPresenterMembersInjector, new DepSelectPresenter(retrofitProvider.get(), tasksRepositoryProvider.get()));
	}

	public static Factory<DepSelectPresenter> create(MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector,
			Provider<Retrofit> retrofitProvider, Provider<TasksRepository> tasksRepositoryProvider) {
		return new DepSelectPresenter_Factory(depSelectPresenterMembersInjector, retrofitProvider, tasksRepositoryProvider);
	}
}
