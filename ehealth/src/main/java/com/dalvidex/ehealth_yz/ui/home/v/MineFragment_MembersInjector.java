/*
 * Fills a MineFragment's injected fields from three providers, calling get on each at the moment
 * of injection, so each injectMembers call takes whatever value the provider yields then. The two
 * BaseFragment fields are filled through that class's static helpers before the presenter is set.
 * create builds the injector from the providers, and injectMinePresenter sets the presenter on its
 * own.
 */
package com.dalvidex.ehealth_yz.ui.home.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_yz.ui.home.p.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MineFragment's injected fields, the BaseFragment ones first and its presenter last.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<Toast> toastProvider;

  private final Provider<MinePresenter> minePresenterProvider;

  public MineFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<MinePresenter> minePresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on first use in injectMembers.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert minePresenterProvider != null;
    this.minePresenterProvider = minePresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<MinePresenter> minePresenterProvider) {
    return new MineFragment_MembersInjector(activityProvider, toastProvider, minePresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
    instance.minePresenter = minePresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the activity and toast fields as they are.
   */
  public static void injectMinePresenter(
      MineFragment instance, Provider<MinePresenter> minePresenterProvider) {
    instance.minePresenter = minePresenterProvider.get();
  }
}
