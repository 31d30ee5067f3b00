/*
 * Sets the injected fields of RegHisFragment from five providers. injectMembers first passes the
 * activity and toast providers to BaseFragment_MembersInjector for the base class. It then calls
 * get() once on each of the three remaining providers and stores the results in presenter,
 * regBizPresenter and bmpUtil. The static inject methods each set a single field from a given
 * provider.
 */
package com.dalvidex.ehealth_yz.ui.history.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_yz.ui.history.p.RegListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegHisFragment_MembersInjector implements MembersInjector<RegHisFragment> {
	private final Provider<Activity> activityProvider;
	private final Provider<Toast> toastProvider;
	private final Provider<RegListPresenter> presenterProvider;
	private final Provider<RegBizPresenter> regBizPresenterProvider;
	private final Provider<BmpUtil> bmpUtilProvider;

	public RegHisFragment_MembersInjector(Provider<Activity> activityProvider,
																				Provider<Toast> toastProvider,
																				Provider<RegListPresenter> presenterProvider,
																				Provider<RegBizPresenter> regBizPresenterProvider,
																				Provider<BmpUtil> bmpUtilProvider) {
		// These asserts run only when Java assertions are enabled. Otherwise a null provider is
		// stored and fails later, at get() inside injectMembers.
		assert activityProvider != null;
		this.activityProvider = activityProvider;
		assert toastProvider != null;
		this.toastProvider = toastProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert regBizPresenterProvider != null;
		this.regBizPresenterProvider = regBizPresenterProvider;
		assert bmpUtilProvider != null;
		this.bmpUtilProvider = bmpUtilProvider;
	}

	public static MembersInjector<RegHisFragment> create(Provider<Activity> activityProvider,
																											 Provider<Toast> toastProvider,
																											 Provider<RegListPresenter> presenterProvider,
																											 Provider<RegBizPresenter> regBizPresenterProvider,
																											 Provider<BmpUtil> bmpUtilProvider) {
		return new RegHisFragment_MembersInjector(activityProvider, toastProvider, presenterProvider, regBizPresenterProvider, bmpUtilProvider);
	}

	@Override
	public void injectMembers(RegHisFragment instance) {
		// Fails at once on a null fragment rather than partway through the field writes.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The base-class fields are set before the fragment's own three fields.
		BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
		BaseFragment_MembersInjector.injectToast(instance, toastProvider);
		instance.presenter = presenterProvider.get();
		instance.regBizPresenter = regBizPresenterProvider.get();
		instance.bmpUtil = bmpUtilProvider.get();
	}

	/**
	 * Sets one field without touching the others, for callers that inject fields one at a time.
	 */
	public static void injectPresenter(RegHisFragment instance, Provider<RegListPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}

	public static void injectRegBizPresenter(RegHisFragment instance, Provider<RegBizPresenter> regBizPresenterProvider) {
		instance.regBizPresenter = regBizPresenterProvider.get();
	}

	public static void injectBmpUtil(RegHisFragment instance, Provider<BmpUtil> bmpUtilProvider) {
		instance.bmpUtil = bmpUtilProvider.get();
	}
}
