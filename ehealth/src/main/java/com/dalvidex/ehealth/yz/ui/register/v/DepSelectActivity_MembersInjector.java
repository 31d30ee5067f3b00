/*
 * Fills the injected fields of the department screen from Dagger providers. The toast and activity
 * manager go to the base activity, the account presenter goes to the toolbar base, and the
 * screen's own presenter comes last. Providers are stored at construction, and each injectMembers
 * call draws a fresh value from all four of them in that base-first order.
 */
package com.dalvidex.ehealth.yz.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.p.DepSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepSelectActivity_MembersInjector
implements MembersInjector<DepSelectActivity> {
	private final Provider<Toast> toastProvider;

	private final Provider<ActivityMgt> activityMgtProvider;

	private final Provider<AccountPresenter> accountPresenterProvider;

	private final Provider<DepSelectPresenter> mPresenterProvider;

	public DepSelectActivity_MembersInjector(Provider<Toast> toastProvider,
			Provider<ActivityMgt> activityMgtProvider,
			Provider<AccountPresenter> accountPresenterProvider,
			Provider<DepSelectPresenter> mPresenterProvider) {
		// These asserts only run when assertions are enabled. Otherwise a null provider surfaces
		// later as a NullPointerException on its first get.
		assert toastProvider != null;
		this.toastProvider = toastProvider;
		assert activityMgtProvider != null;
		this.activityMgtProvider = activityMgtProvider;
		assert accountPresenterProvider != null;
		this.accountPresenterProvider = accountPresenterProvider;
		assert mPresenterProvider != null;
		this.mPresenterProvider = mPresenterProvider;
	}

	/**
	 * Static factory that does the same as the constructor.
	 */
	public static MembersInjector<DepSelectActivity> create(
			Provider<Toast> toastProvider,
			Provider<ActivityMgt> activityMgtProvider,
			Provider<AccountPresenter> accountPresenterProvider,
			Provider<DepSelectPresenter> mPresenterProvider) {
		return new DepSelectActivity_MembersInjector(
				toastProvider, activityMgtProvider, accountPresenterProvider, mPresenterProvider);
	}

	@Override
	public void injectMembers(DepSelectActivity instance) {
		// A null target fails here, before any provider is consulted.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectToast(instance, toastProvider);
		BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
		BaseToolBarActivity_MembersInjector.injectAccountPresenter(
				instance, accountPresenterProvider);
		// This direct field write works because mPresenter in DepSelectActivity is not private and
		// lives in the same package.
		instance.mPresenter = mPresenterProvider.get();
	}

	/**
	 * Sets only the screen's presenter field and leaves the base-class fields untouched.
	 */
	public static void injectMPresenter(
			DepSelectActivity instance, Provider<DepSelectPresenter> mPresenterProvider) {
		instance.mPresenter = mPresenterProvider.get();
	}
}
