/*
 * Fills the injectable fields of a DocSelectActivity from five Dagger providers. The constructor
 * or the static create factory stores the providers, and injectMembers later pulls one value from
 * each. The first four providers go to the BaseActivity and BaseToolBarActivity injectors, and the
 * presenter field is set directly. The static injectPresenter sets only the presenter, for a
 * caller that needs just that one field.
 */
package com.dalvidex.ehealth_yz.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.register.p.DocSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocSelectActivity_MembersInjector implements MembersInjector<DocSelectActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  private final Provider<DocSelectPresenter> presenterProvider;

  public DocSelectActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<DocSelectPresenter> presenterProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails at its first get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DocSelectActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<DocSelectPresenter> presenterProvider) {
    return new DocSelectActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, accountPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DocSelectActivity instance) {
    // A null target fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, in hierarchy order, and the subclass's own presenter
    // field comes last.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    BaseToolBarActivity_MembersInjector.injectAccountPresenter(instance, accountPresenterProvider);
    // The direct write needs presenter to be visible from this package, so this class must stay in
    // the activity's package.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Calls get() once per use, and does no null check on instance.
   */
  public static void injectPresenter(DocSelectActivity instance, Provider<DocSelectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
