/*
 * Declares, for one activity scope, which history screens can be injected and which view and type
 * bindings the component exposes, in addition to what BaseActivityComponent declares. AppComponent
 * supplies shared services, while ActivityModule and HistoryModule supply the rest.
 */
package com.dalvidex.ehealth_yz.ui.history.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_yz.ui.history.HistoryContract;
import com.dalvidex.ehealth_yz.ui.history.v.RegHisDetailActivity;
import com.dalvidex.ehealth_yz.ui.history.v.RegHisFragment;
import com.dalvidex.ehealth_yz.ui.history.v.RegIngFragment;

import dagger.Component;

/**
 * PerActivity matches the scope on HistoryModule's provides methods, so the views and type are
 * held once per component.
 */
@PerActivity
@Component(
  dependencies = AppComponent.class,
  modules = { ActivityModule.class, HistoryModule.class }
)
public interface HistoryComponent extends BaseActivityComponent {
  void inject(RegIngFragment fragment);

  void inject(RegHisFragment fragment);

  void inject(RegHisDetailActivity activity);

  /**
   * 注入presenter的view
   */
  HistoryContract.RegListView regListView();

  HistoryContract.RegBizView regBizView();

  /**
   * 注入presenter需要的type参数
   */
  String type();


}
