/*
 * Declares the activity-scoped component for the history screens, built on AppComponent plus the
 * activity and history modules. Besides what BaseActivityComponent declares, it injects the two
 * registration fragments and the detail activity, and it exposes the list view, business view and
 * type string.
 */
package com.dalvidex.ehealth.yz.ui.history.di;

import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.yz.ui.history.HistoryContract;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisDetailActivity;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisFragment;
import com.dalvidex.ehealth.yz.ui.history.v.RegIngFragment;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {
                AppComponent.class
        },
        modules = {
                ActivityModule.class,
                HistoryModule.class
        }
)
public interface HistoryComponent extends BaseActivityComponent {
    void inject(RegIngFragment regIngFragment);
    void inject(RegHisFragment regHisFragment);
    void inject(RegHisDetailActivity regHisDetailActivity);

    HistoryContract.RegListView regListView();
    HistoryContract.RegBizView regBizView();
    // Comes from HistoryModule.provideType; a null there makes this call throw.
    String type();
}
