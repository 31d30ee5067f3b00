/*
 * Declares the per-activity injection graph for the health screens. On top of
 * BaseActivityComponent it adds inject targets for three health activities and an AccountPresenter
 * accessor, taking bindings from ActivityModule and app-wide objects from AppComponent, both of
 * which must be supplied before building.
 */
package com.dalvidex.ehealth_yz.ui.health.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth_yz.ui.health.v.PersonalUpdateActivity;
import com.dalvidex.ehealth_yz.ui.health.v.apply.FileApplyActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = {ActivityModule.class},
  dependencies = {AppComponent.class}
)
public interface HealthComponent extends BaseActivityComponent {
  void inject(HealthRecordActivity value);

  void inject(PersonalUpdateActivity value);

  void inject(FileApplyActivity value);

  AccountPresenter accountPresenter();
}
