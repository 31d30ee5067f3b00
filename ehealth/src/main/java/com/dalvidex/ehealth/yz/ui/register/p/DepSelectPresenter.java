/*
 * Loads a hospital's departments and filters them by a search key for the department-selection
 * view. fetchDepList shows progress, calls the department search API, caches the result in depList
 * and hands it to the view. doFilter then narrows that cache with the pinyin matching inherited
 * from FilterPresenter. attachView must run before fetching, since every callback uses mView.
 * detachView disposes every request registered with the TasksRepository.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.http.exception.ServerException;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.hosdata.Dep;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class DepSelectPresenter extends FilterPresenter<Dep> implements RegisterContract.IDepSelectPresenter {
	RegisterContract.DepSelectView mView;
	private TasksRepository tasksRepository;
	private Retrofit retrofit;
	/**
	 * Holds the last list received from the server, and doFilter filters this list, so it stays
	 * null until a fetch succeeds.
	 */
	private List<Dep> depList;


	@Inject
	public DepSelectPresenter(Retrofit retrofit, TasksRepository tasksRepository) {
		this.tasksRepository = tasksRepository;
		this.retrofit = retrofit;
	}

	@Override
	public void bindSubscription(Subscription subscribe) {
		tasksRepository.addLifeCycleTask(subscribe);
	}

	@Override
	public void fetchDepList(String hosCode) {

		mView.showProgress();

		Subscription depSub = retrofit.create(BaseApi.HosInfoApi.class).searchDeptmentInfoNew(new Dep.QueryParam(hosCode))
				.compose(Async.<Response<TBody<List<Dep>>>>check(mView))
				.subscribe(new AsyncSubscriber<Response<TBody<List<Dep>>>>(mView) {

					@Override
					public void onNext(Response<TBody<List<Dep>>> tBodyResponse) {
						mView.hideProgress();
						mView.refreshDepView(depList = tBodyResponse.getRspData().getBody());
					}

					@Override
					public void onError(@NonNull Throwable e) {
						mView.hideProgress();
						// A ServerException shows its own message, and any other failure shows the
						// generic network error string resource.
						mView.showMsg(e instanceof ServerException?
								e.getMessage():
								R.string.net_error_msg);
					}
				});

		tasksRepository.addLifeCycleTask(depSub);
	}


	@Override
	protected String getConditionStr(Dep dep) {
		// The name and speciality are joined with no separator, so a key can match text that runs
		// across both.
		return dep.getDepartmentName() + dep.getSpeciality();
	}

	@Override
	public void doFilter(String key) {
		mView.refreshDepView(super.getFilterData(depList, key));
	}

	@Inject
	@Override
	public void attachView(@NonNull RegisterContract.DepSelectView view) {
		mView = view;
	}

	@Override
	public void detachView() {
		tasksRepository.disposeByLifecycle();
	}
}
