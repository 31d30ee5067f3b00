/*
 * Shows a full-screen splash, starts the HspsDataSource, and opens either the ad screen or the
 * main tab screen when a countdown of 3 completes. When the data source reports success, a banner
 * request runs and may replace banners. checkEntry runs only when the countdown completes and
 * reads whatever banners holds at that moment. If the banner response has not arrived by then, or
 * it held no matching banners, the user goes to MainTabActivity.
 */
package com.dalvidex.ehealth_yz.ui.loading.v;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.hosdata.BannerModel;
import com.dalvidex.ehealth_lib.model.hosdata.helper.BannerModelHelper;
import com.dalvidex.ehealth_lib.util.TimerTaskUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.YzApplication;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.loading.di.DaggerLoadingComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * LoadingActivity
 * 启动页，倒计时结束后进入广告页或首页
 */


public class LoadingActivity extends BaseToolBarActivity{

    @Inject
    Retrofit retrofit;
    private Subscription timer;
    private Subscription catalogue;

    /**
     * Starts empty so that checkEntry always has a list to test and falls through to the main tab
     * when no banners were loaded.
     */
    private List<BannerModel.Banner> banners = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Builds a new component for each activity from the app-wide AppComponent and the
        // ActivityModule from the superclass; inject fills retrofit and the inherited fields, so
        // retrofit is null until this runs.
        DaggerLoadingComponent.builder().appComponent(((YzApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }


    @Override
    protected void bindView(Bundle savedInstanceState) {
        ((EhApplication) getApplication()).getAppComponent().hspsDataSource().start();
    }

    @Override
    protected void initData() {
        //全屏沉浸式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Only completion calls checkEntry; ticks and errors are ignored.
        timer = TimerTaskUtil.countdown(3).subscribe(it -> {
        }, it -> {
        }, this::checkEntry);
        // The banner call needs the service catalogue, which the data source's success brings.
        catalogue = ((EhApplication) getApplication()).getAppComponent().rxBus().subscribeEventSticky(HspsDataSource.EventType.class,
                HspsDataSource.TAG, event -> { if (event == HspsDataSource.EventType.success) iGetProductBannerNew(); });
    }

    private void iGetProductBannerNew() {
        BannerModel.QueryParam queryParam = new BannerModel.QueryParam();
        queryParam.setBannerType(BannerModel.BannerType.广告页.getType());
        retrofit.create(BaseApi.HosInfoApi.class).getProductBannerNew(queryParam)
                .compose(Async.check(this))
                .subscribe(new AsyncSubscriber<Response<BannerModel.BannerResult>>(this) {
                    @Override
                    public void onNext(@NonNull Response<BannerModel.BannerResult> tBodyResponse) {
                        // The response is used only when rspCode is 1 and the data is non-null;
                        // otherwise banners keeps its previous value. The filter keeps only
                        // banners of the 广告页 type.
                        if (1 == tBodyResponse.getRspCode() && tBodyResponse.getRspData() != null) {
                            BannerModel.BannerResult  rspData = tBodyResponse.getRspData();
                            banners = BannerModelHelper.Companion.filterList(rspData.getBody(), BannerModel.BannerType.广告页);

                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }


    /**
     * Both branches call finish(), so the splash is not left on the back stack behind the next
     * screen.
     */
    private void checkEntry() {
        if (banners.size()>0) {
            GuangGaoActivity.Companion.startFromLoading(this,banners);
            finish();
            return;
        } else{
            startAct(MainTabActivity.class);
            finish();
            return;
        }

    }

    @Override
    public void destroy() {

        // Unsubscribing stops a pending countdown from calling checkEntry and stops later data
        // source events from starting banner requests once the activity is torn down.
        timer.unsubscribe();
        catalogue.unsubscribe();
    }

}
