/*
 * Loads a hospital's departments through Retrofit and keeps the most recent list in memory. It
 * filters that cached list by a search string through FilterPresenter. attachView must run before
 * fetchDepList and doFilter, because both write to mView. Each request subscription is registered
 * with the TasksRepository, and detachView disposes them all.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.hosdata.Dep;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class DepSelectPresenter extends FilterPresenter<Dep> implements RegisterContract.IDepSelectPresenter {

	/**
	 * Set only by attachView; it stays null until injection or the caller attaches a view.
	 */
	RegisterContract.DepSelectView mView;

	private Retrofit retrofit;
	private TasksRepository tasksRepository;

	/**
	 * Holds the body of the last successful department response; it stays null until fetchDepList
	 * succeeds.
	 */
	private List<Dep> depList;

	@Inject
	public DepSelectPresenter(Retrofit retrofit, TasksRepository tasksRepository) {
		this.tasksRepository = tasksRepository;
		this.retrofit = retrofit;
	}

	@Override
	public void bindSubscription(Subscription sub) {
		// Subscriptions handed in here share the lifecycle of the fetch subscriptions and are
		// disposed with them in detachView.
		tasksRepository.addLifeCycleTask(sub);
	}

	@Override
	public void fetchDepList(String hospitalCode) {
		mView.showProgress();
		Subscription depSub = retrofit.create(BaseApi.HosInfoApi.class)
				.searchDeptmentInfoNew(new Dep.QueryParam(hospitalCode))
				.compose(Async.check(mView))
				.subscribe(new AsyncSubscriber<Response<TBody<List<Dep>>>>(mView){
					@Override
					public void onNext(Response<TBody<List<Dep>>> depListResponse) {
						// The response body is saved and shown in one step, so later doFilter
						// calls search this saved list instead of the server.
						mView.refreshDepView(depList = depListResponse.getRspData().getBody());
					}
				});
		tasksRepository.addLifeCycleTask(depSub);
	}

	@Override
	protected String getConditionStr(Dep dep) {
		// The searchable text is the department name followed by its speciality, so a query can
		// match either part.
		return dep.getDepartmentName()+dep.getSpeciality();
	}

	@Override
	public void doFilter(String condition) {
		// Before any successful fetch, depList is null and the view receives null. An empty
		// condition passes the cached list through unfiltered.
		mView.refreshDepView(super.getFilterData(depList, condition));
	}

	@Override
	@Inject
	public void attachView(@NonNull RegisterContract.DepSelectView view) {
		this.mView = view;
	}
	@Override
	public void detachView() {
		// Disposes every subscription added by fetchDepList and bindSubscription when the view
		// goes away.
		tasksRepository.disposeByLifecycle();
	}

}
