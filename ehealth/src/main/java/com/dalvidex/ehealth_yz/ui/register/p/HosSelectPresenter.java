/*
 * Drives the hospital-selection screen. It reads hospitals for the current area code from the
 * local database, shows them through the view, and narrows them by hospital name when the user
 * filters. When the local list is empty, it starts an HspsDataSource refresh and rereads the
 * database once the sticky RxBus event arrives. It also loads cities and community hospitals over
 * Retrofit. Each subscription goes to the TasksRepository for detachView to release, and
 * attachView must set mView before any fetch or load.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.hosdata.City;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosDao;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.RxReceiver;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Retrofit;

import rx.Subscription;

public class HosSelectPresenter extends FilterPresenter<Hos> implements RegisterContract.IHosSelectPresenter, RxReceiver<HspsDataSource.EventType> {

    /**
     * Stores the collaborators only; mView is still unset here, so nothing that touches the view
     * may run from this constructor.
     */
    @Inject
    public HosSelectPresenter(TasksRepository tasksRepository, SpHelper spHelper, HspsDataSource hspsDataSource, HosMgt hosMgt, RxBus rxBus, HosParamMgt hosParamMgt, Retrofit retrofit) {
        this.tasksRepository = tasksRepository;
        this.hosMgt = hosMgt;
        this.hosParamMgt = hosParamMgt;
        this.hspsDataSource = hspsDataSource;
        this.rxBus = rxBus;
        this.retrofit = retrofit;
        this.spHelper = spHelper;
    }

    @Override
    public void fetchCityData() {
        mView.showProgress();
        Subscription citySub = retrofit.create(BaseApi.HosInfoApi.class).getAreaByProduct()
                .compose(Async.check(mView))
                .subscribe(new AsyncSubscriber<Response<TBody<List<City>>>>(mView) {
                    @Override
                    public void onNext(Response<TBody<List<City>>> tBodyResponse) {
                        // Response code 1 means success; any other code shows the server message
                        // instead of the city dialog.
                        if (tBodyResponse.getRspCode() == 1) {
                            mView.showCityListDialog(tBodyResponse.getRspData().getBody());
                        } else {
                            mView.showMsg(tBodyResponse.getRspMsg());
                        }
                    }
                });
        // Registering the request lets detachView dispose of it if the screen closes before the
        // reply.
        tasksRepository.addLifeCycleTask(citySub);

    }

    @Override
    public void bindSubscription(Subscription s) {
        tasksRepository.addLifeCycleTask(s);
    }

    @Override
    public Map<String, Boolean> funcShowMap(Hos hos) {
        return hos.funcShowMap(hosParamMgt);
    }

    @Override
    public void fetchCommunityService(String areaCode) {
        mView.showProgress();
        Subscription scheduleSub = retrofit.create(BaseApi.HosInfoApi.class).searchHospitalInfoBySq(new Hos.QueryParam(areaCode, ""))
                .subscribe(new AsyncSubscriber<Response<TBody<List<Hos>>>>(mView) {

                    @Override
                    public void onNext(Response<TBody<List<Hos>>> tBodyResponse) {
                        if (tBodyResponse.getRspCode() == 1) {
                            // On success the reply also replaces hosList, so later doFilter calls
                            // search these hospitals; on failure the view gets null and hosList
                            // keeps its previous contents.
                            mView.refreshHosView(hosList = tBodyResponse.getRspData().getBody());
                        } else {
                            mView.refreshHosView(null);
                        }
                    }
                });
        tasksRepository.addLifeCycleTask(scheduleSub);
    }

    @Override
    public void loadHosList() {

        hosList = loadAllHosByAreaCode();

        // The sticky subscription is made before any update starts, so an event posted earlier is
        // still delivered and the refresh result is not missed.
        bindSubscription(rxBus.subscribeEventSticky(HspsDataSource.EventType.class, "HspsDataSource", this));//尝试订阅Hos查询结果

        mView.refreshHosView(hosList);
        // Only a null or empty local list triggers a network refresh; onReceiveEvent later hides
        // the progress shown here.
        if (hosList == null || hosList.isEmpty()) {
            mView.showProgress();
            updateHosInfo();
        }
    }

    private List<Hos> loadAllHosByAreaCode() {
        // Matches each area code that starts with the current one, e.g. current 3202 matches
        // 320201, and orders by the absolute value of ORDER_NO, so -3 sorts after 2.
        QueryBuilder<Hos> queryBuilder = hosMgt.getQueryBuilder().where(HosDao.Properties.AreaCode.like(spHelper.getCurAreaCode() + "%")).orderRaw("abs(ORDER_NO)");
        return hosMgt.queryAllBy(queryBuilder);
    }

    @Override
    public void onReceiveEvent(HspsDataSource.EventType event) throws Exception {
        // Only success rereads the database, but every event hides the progress.
        switch (event) {
            case success:
                mView.refreshHosView(hosList = loadAllHosByAreaCode());
                break;
            default:
        }
        mView.hideProgress();
    }

    @Override
    public void updateHosInfo() {
        hspsDataSource.update();
    }

    @Inject
    @Override
    public void attachView(@NonNull RegisterContract.HosSelectView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    protected String getConditionStr(Hos bean) {
        return bean.getHospitalName();
    }


    @Override
    public void doFilter(String key) {
        // Filters whichever list hosList last held, local or community, by the name from
        // getConditionStr.
        mView.refreshHosView(super.getFilterData(hosList, key));
    }

    RegisterContract.HosSelectView mView;

    private TasksRepository tasksRepository;

    private Retrofit retrofit;

    private SpHelper spHelper;

    private HosMgt hosMgt;

    private HosParamMgt hosParamMgt;

    private List<Hos> hosList;

    private HspsDataSource hspsDataSource;

    private RxBus rxBus;

}
