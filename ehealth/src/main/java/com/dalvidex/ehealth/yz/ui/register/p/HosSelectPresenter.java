/*
 * Drives the hospital-selection view. It loads the current area's hospitals from the local
 * database and, when none are stored, starts a remote refresh through HspsDataSource. It reloads
 * when that source posts a success event on the RxBus. It also fetches the city list and
 * community-service hospitals from the API, and filters hosList by hospital name through
 * FilterPresenter. hosList is the shared cache these paths write and doFilter reads. The view must
 * be attached first, and detachView disposes every registered subscription.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.greendao.HosDao;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.mgt.HosMgt;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.hosdata.City;
import com.dalvidex.ehealth.lib.model.hosdata.Hos;
import com.dalvidex.ehealth.lib.task.RxBus;
import com.dalvidex.ehealth.lib.task.RxReceiver;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Retrofit;

import rx.Subscription;

public class HosSelectPresenter extends FilterPresenter<Hos> implements RegisterContract.IHosSelectPresenter,
		RxReceiver<HspsDataSource.EventType> {
	RegisterContract.HosSelectView mView;
	/**
	 * These are the hospitals currently shown, replaced by a database load, a success event or a
	 * community-service result.
	 */
	private List<Hos> hosList;
	private TasksRepository tasksRepository;
	private SpHelper spHelper;
	private HosMgt hosMgt;
	private RxBus rxBus;
	private HosParamMgt hosParamMgt;
	private HspsDataSource hspsDataSource;
	private Retrofit retrofit;


	@Inject
	public HosSelectPresenter(TasksRepository tasksRepository, SpHelper spHelper,
							  HspsDataSource hspsDataSource, HosMgt hosMgt,
							  RxBus rxBus, HosParamMgt hosParamMgt, Retrofit retrofit) {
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
				.compose(Async.<Response<TBody<List<City>>>>check(mView))
				.subscribe(new AsyncSubscriber<Response<TBody<List<City>>>>(mView) {
					@Override
					public void onNext(Response<TBody<List<City>>> tBodyResponse) {
						// A response code of 1 counts as success; any other code shows the
						// server's message instead of the dialog.
						if (tBodyResponse.getRspCode() == 1) {
							mView.showCityListDialog(tBodyResponse.getRspData().getBody());
						} else {
							mView.showMsg(tBodyResponse.getRspMsg());
						}
					}
				});

		tasksRepository.addLifeCycleTask(citySub);
	}

	@Override
	public void bindSubscription(Subscription subscribe) {
		tasksRepository.addLifeCycleTask(subscribe);
	}

	@Override
	public Map<String, Boolean> funcShowMap(Hos hos) {
		return hos.funcShowMap(hosParamMgt);
	}

	@Override
	public void fetchCommunityService(String areaCode) {
		mView.showProgress();

		Subscription scheduleSub = retrofit.create(BaseApi.HosInfoApi.class).searchHospitalInfoBySq(
				new Hos.QueryParam(areaCode, "")
				)
				.subscribe(new AsyncSubscriber<Response<TBody<List<Hos>>>>(mView) {

					@Override
					public void onNext(Response<TBody<List<Hos>>> tBodyResponse) {
						if (tBodyResponse.getRspCode() == 1) {
							// On success the list is cached and shown. On any other code the view
							// gets null and hosList keeps its previous contents.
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

		// The subscription is made before the possible update starts, so that update's success
		// event already has a receiver.
		bindSubscription(rxBus.subscribeEventSticky(HspsDataSource.EventType.class,
				"HspsDataSource", this));
		mView.refreshHosView(hosList);
		// A non-empty local list ends the call here without a network refresh.
		if (hosList != null && !hosList.isEmpty()) {
			return;
		}

		mView.showProgress();
		updateHosInfo();
	}

	private List<Hos> loadAllHosByAreaCode() {
		// The LIKE prefix matches the current area code and every code that starts with it; for
		// example, a prefix "AB" matches "AB" and "AB01".
		QueryBuilder<Hos> queryBuilder = hosMgt.getQueryBuilder().where(HosDao.Properties.AreaCode.like(spHelper.getCurAreaCode() + "%"))
				.orderRaw("abs(ORDER_NO)");
		return hosMgt.queryAllBy(queryBuilder);
	}

	@Override
	public void onReceiveEvent(HspsDataSource.EventType event) throws Exception {
		// Only a success event reloads from the database, but every event hides the progress
		// indicator started in loadHosList.
		switch (event) {
			case success:
				mView.refreshHosView(hosList = loadAllHosByAreaCode());
				break;
			default:
				break;
		}
		mView.hideProgress();
	}

	//更新医院列表 初始化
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
	protected String getConditionStr(Hos hos) {
		return hos.getHospitalName();
	}

	@Override
	public void doFilter(String key) {
		// This filters whatever hosList currently holds, and an empty key shows that list
		// unchanged.
		mView.refreshHosView(super.getFilterData(hosList, key));
	}
}
