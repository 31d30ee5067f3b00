/*
 * Fills RegHisFragment's injectable fields from four Dagger providers. The activity and toast are
 * set through the base-fragment injector, and then the list presenter and the registration
 * presenter are assigned directly from their providers.
 */
package com.dalvidex.ehealth.yz.ui.history.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth.yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth.yz.ui.history.p.RegListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class RegHisFragment_MembersInjector implements MembersInjector<RegHisFragment> {
    private final Provider<Activity> activityProvider;

    private final Provider<Toast> toastProvider;

    private final Provider<RegListPresenter> presenterProvider;

    private final Provider<RegBizPresenter> regBizPresenterProvider;

    public RegHisFragment_MembersInjector(
                                          Provider<Activity> activityProvider,
                                          Provider<Toast> toastProvider,
                                          Provider<RegListPresenter> presenterProvider,
                                          Provider<RegBizPresenter> regBizPresenterProvider) {
        // These asserts are checked only with JVM assertions on; otherwise a null provider is
        // stored and fails later, when get() is called.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert regBizPresenterProvider != null;
        this.regBizPresenterProvider = regBizPresenterProvider;
    }

    public static MembersInjector<RegHisFragment> create(
                                                         Provider<Activity> activityProvider,
                                                         Provider<Toast> toastProvider,
                                                         Provider<RegListPresenter> presenterProvider,
                                                         Provider<RegBizPresenter> regBizPresenterProvider) {
        return new RegHisFragment_MembersInjector(activityProvider, toastProvider, presenterProvider, regBizPresenterProvider);
    }

    @Override
    public void injectMembers(RegHisFragment instance) {
        // A null fragment is rejected with a clear message before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-fragment fields are filled first, then the fragment's own presenters, matching the
        // class hierarchy.
        BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
        BaseFragment_MembersInjector.injectToast(instance, toastProvider);
        instance.presenter = presenterProvider.get();
        instance.regBizPresenter = regBizPresenterProvider.get();
    }

    public static void injectPresenter(RegHisFragment instance, Provider<RegListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectRegBizPresenter(RegHisFragment instance, Provider<RegBizPresenter> regBizPresenterProvider) {
        instance.regBizPresenter = regBizPresenterProvider.get();
    }
}
