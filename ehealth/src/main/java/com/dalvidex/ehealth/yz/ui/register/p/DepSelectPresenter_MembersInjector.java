/*
 * Finishes injecting a DepSelectPresenter after construction by passing the view from viewProvider
 * to its @Inject-annotated attachView.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepSelectPresenter_MembersInjector implements MembersInjector<DepSelectPresenter> {
	private final Provider<RegisterContract.DepSelectView> viewProvider;

	public DepSelectPresenter_MembersInjector(Provider<RegisterContract.DepSelectView> viewProvider) {
		assert viewProvider != null;
		this.viewProvider = viewProvider;
	}

	public static MembersInjector<DepSelectPresenter> create(Provider<RegisterContract.DepSelectView> viewProvider) {
		return new DepSelectPresenter_MembersInjector(viewProvider);
	}

	@Override
	public void injectMembers(DepSelectPresenter instance) {
		// A null target is rejected here with a clear message instead of failing on the attachView
		// call.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.attachView(viewProvider.get());
	}
}
