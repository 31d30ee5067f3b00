/*
 * Holds the view instances and type string passed in by a screen and serves them as
 * activity-scoped bindings. Each constructor sets only some of the three fields and leaves the
 * rest null. Because the factories reject null, a screen may request only the bindings its chosen
 * constructor filled.
 */
package com.dalvidex.ehealth_yz.ui.history.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_yz.ui.history.HistoryContract;

import dagger.Module;
import dagger.Provides;

/**
 * 挂号历史记录Module
 */

@Module
public class HistoryModule {

    private HistoryContract.RegListView regListView;

    private HistoryContract.RegBizView regBizView;

    private String type;

    /**
     * Leaves every field null; the component's builder falls back to this when no module is given.
     */
    public HistoryModule() {
    }

    public HistoryModule(HistoryContract.RegListView regListView, String type) {
        this.regListView = regListView;
        this.type = type;
    }

    public HistoryModule(HistoryContract.RegListView regListView,
                         HistoryContract.RegBizView regBizView,String type) {
        this.regListView = regListView;
        this.regBizView = regBizView;
        this.type = type;
    }

    /**
     * Sets only the business view; the type and list view stay null.
     */
    public HistoryModule(HistoryContract.RegBizView regBizView) {

        this.regBizView = regBizView;
    }

    @PerActivity
    @Provides
    HistoryContract.RegListView provideRegListView(){
        return regListView;
    }

    @PerActivity
    @Provides
    String provideType(){
        return type;
    }

    @PerActivity
    @Provides
    HistoryContract.RegBizView provideRegBizView(){
        return regBizView;
    }

}
