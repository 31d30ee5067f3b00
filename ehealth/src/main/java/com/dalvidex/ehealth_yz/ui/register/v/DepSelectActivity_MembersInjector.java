/*
 * Fills the injected fields of a DepSelectActivity from five providers. The Toast, ActivityMgt and
 * BmpUtil fields and the toolbar's AccountPresenter are set through the base classes' injectors,
 * and mPresenter is then set directly. create is a factory around the constructor, and
 * injectMPresenter sets only the presenter.
 */
package com.dalvidex.ehealth_yz.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.p.DepSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepSelectActivity_MembersInjector implements MembersInjector<DepSelectActivity> {
    private final Provider<Toast> toastProvider;

    private final Provider<ActivityMgt> activityMgtProvider;

    private final Provider<BmpUtil> bmpUtilProvider;

    private final Provider<AccountPresenter> accountPresenterProvider;

    private final Provider<DepSelectPresenter> mPresenterProvider;

    /**
     * The asserts reject null providers only when JVM assertions are enabled. Otherwise a null
     * provider shows up later as a NullPointerException when injectMembers calls get on it.
     */
    public DepSelectActivity_MembersInjector(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<BmpUtil> bmpUtilProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<DepSelectPresenter> mPresenterProvider) {
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert activityMgtProvider != null;
        this.activityMgtProvider = activityMgtProvider;
        assert bmpUtilProvider != null;
        this.bmpUtilProvider = bmpUtilProvider;
        assert accountPresenterProvider != null;
        this.accountPresenterProvider = accountPresenterProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DepSelectActivity> create(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<BmpUtil> bmpUtilProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<DepSelectPresenter> mPresenterProvider) {
        return new DepSelectActivity_MembersInjector(toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(DepSelectActivity instance) {
        // A null target fails at once with an explicit message rather than inside one of the
        // helper injectors.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are filled from the outermost base class inward, and the subclass presenter
            // comes last. Each field takes whatever its Provider.get returns, which may be shared
            // or new depending on how the binding is scoped.
            BaseActivity_MembersInjector.injectToast(instance, toastProvider);
            BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
            BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
            BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    /**
     * Sets only mPresenter, from a fresh get call on the given provider. The base-class fields are
     * left untouched.
     */
    public static void injectMPresenter(DepSelectActivity instance, Provider<DepSelectPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
