/*
 * Finishes injecting a DocSelectPresenter by handing it the view from viewProvider through its
 * @Inject-annotated attachView.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocSelectPresenter_MembersInjector implements MembersInjector<DocSelectPresenter> {
	private final Provider<RegisterContract.DocSelectView> viewProvider;

	public DocSelectPresenter_MembersInjector(Provider<RegisterContract.DocSelectView> viewProvider) {
		assert viewProvider != null;
		this.viewProvider = viewProvider;
	}

	public static MembersInjector<DocSelectPresenter> create(Provider<RegisterContract.DocSelectView> viewProvider) {
		return new DocSelectPresenter_MembersInjector(viewProvider);
	}

	@Override
	public void injectMembers(DocSelectPresenter instance) {
		// A null target is rejected up front with a clear message instead of failing on the
		// attachView call.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.attachView(viewProvider.get());
	}
}
