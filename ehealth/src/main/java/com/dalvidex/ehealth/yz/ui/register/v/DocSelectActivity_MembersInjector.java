/*
 * Fills the injected fields of the doctor screen from Dagger providers. Toast and activity manager
 * go to the base activity, the account presenter to the toolbar base, then the screen's own
 * presenter. Each provider is stored once at construction and queried on every injectMembers call,
 * base classes first.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.p.DocSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocSelectActivity_MembersInjector
implements MembersInjector<DocSelectActivity> {
	private final Provider<Toast> toastProvider;

	private final Provider<ActivityMgt> activityMgtProvider;

	private final Provider<AccountPresenter> accountPresenterProvider;

	private final Provider<DocSelectPresenter> presenterProvider;

	public DocSelectActivity_MembersInjector(Provider<Toast> toastProvider,
			Provider<ActivityMgt> activityMgtProvider,
			Provider<AccountPresenter> accountPresenterProvider,
			Provider<DocSelectPresenter> presenterProvider) {
		// These checks are skipped unless assertions are enabled, so a null provider usually shows
		// up only when get is called.
		assert toastProvider != null;
		this.toastProvider = toastProvider;
		assert activityMgtProvider != null;
		this.activityMgtProvider = activityMgtProvider;
		assert accountPresenterProvider != null;
		this.accountPresenterProvider = accountPresenterProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	/**
	 * Static factory that does the same as the constructor.
	 */
	public static MembersInjector<DocSelectActivity> create(
			Provider<Toast> toastProvider,
			Provider<ActivityMgt> activityMgtProvider,
			Provider<AccountPresenter> accountPresenterProvider,
			Provider<DocSelectPresenter> presenterProvider) {
		return new DocSelectActivity_MembersInjector(
				toastProvider, activityMgtProvider, accountPresenterProvider, presenterProvider);
	}

	@Override
	public void injectMembers(DocSelectActivity instance) {
		// A null target is rejected before any provider is used.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectToast(instance, toastProvider);
		BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
		BaseToolBarActivity_MembersInjector.injectAccountPresenter(
				instance, accountPresenterProvider);
		// Writing the field directly relies on DocSelectActivity.presenter being non-private and
		// in the same package.
		instance.presenter = presenterProvider.get();
	}

	/**
	 * Sets only the presenter field and does not touch the inherited fields.
	 */
	public static void injectPresenter(
			DocSelectActivity instance, Provider<DocSelectPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
