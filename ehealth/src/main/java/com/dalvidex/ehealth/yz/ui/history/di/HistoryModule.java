/*
 * Holds the views and type string handed over by a screen and supplies them to the history
 * component.
 */
package com.dalvidex.ehealth.yz.ui.history.di;

import com.dalvidex.ehealth.lib.di.activity.PerActivity;
import com.dalvidex.ehealth.yz.ui.history.HistoryContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HistoryModule {

    private HistoryContract.RegListView regListView;
    private HistoryContract.RegBizView regBizView;
    private String type;

    /**
     * Leaves all three values null; Builder.build uses this constructor when no module is set.
     */
    public HistoryModule() {
    }

    public HistoryModule(HistoryContract.RegListView regListView, String type) {
        this.regListView = regListView;
        this.type = type;
    }

    public HistoryModule(HistoryContract.RegListView regListView, HistoryContract.RegBizView regBizView, String type) {
        this.regListView = regListView;
        this.regBizView = regBizView;
        this.type = type;
    }

    /**
     * Sets only the business view, so asking such a component for the list view or type throws.
     */
    public HistoryModule(HistoryContract.RegBizView regBizView) {
        this.regBizView = regBizView;
    }

    @Provides
    @PerActivity
    HistoryContract.RegListView provideRegListView(){return regListView;}

    @Provides
    @PerActivity
    String provideType(){return type;}

    @Provides
    @PerActivity
    HistoryContract.RegBizView provideRegBizView(){return regBizView;}

}
