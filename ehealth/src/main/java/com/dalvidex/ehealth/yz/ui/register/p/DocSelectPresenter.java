/*
 * Fetches a department's doctor schedules and splits them by date for the doctor-selection view.
 * fetchDocList queries the schedule API with the hospital, department and the current user's ID
 * number, and caches the response in depScheduleData. It then refreshes both lists and marks the
 * clinic dates on the calendar. filterScheduleByDate re-reads that cache for a chosen date, and
 * loadScheduleByDate formats one list for a dialog. The view must be attached and getCurUser must
 * return a user before fetching. detachView disposes pending requests through the TasksRepository.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.hosdata.Hos;
import com.dalvidex.ehealth.lib.model.schedule.ClinicDate;
import com.dalvidex.ehealth.lib.model.schedule.DepSchedule;
import com.dalvidex.ehealth.lib.model.schedule.DepScheduleParam;
import com.dalvidex.ehealth.lib.model.schedule.Expert;
import com.dalvidex.ehealth.lib.model.schedule.Schedule;
import com.dalvidex.ehealth.lib.model.schedule.helper.DepScheduleKt;
import com.dalvidex.ehealth.lib.model.schedule.helper.ExpertKt;
import com.dalvidex.ehealth.lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.util.DateUtil;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class DocSelectPresenter extends AccountPresenter implements RegisterContract.IDocSelectPresenter {
	private RegisterContract.DocSelectView mView;
	private TasksRepository tasksRepository;
	private Retrofit retrofit;
	private HosParamMgt hosParamMgt;
	/**
	 * Holds the schedule from the last response, or null after a failed fetch, and
	 * filterScheduleByDate treats null as no data.
	 */
	private DepSchedule depScheduleData;


	@Inject
	public DocSelectPresenter(Retrofit retrofit, TasksRepository tasksRepository, UserMgt userMgt, HosParamMgt hosParamMgt) {
		super(userMgt);
		this.retrofit = retrofit;
		this.tasksRepository = tasksRepository;
		this.hosParamMgt = hosParamMgt;
	}

	@Override
	public boolean isSupportPay(String hosCode) {
		// Only the hospital code is set on this Hos before its function flags are read through
		// HosParamMgt.
		Hos hos = new Hos();
		hos.setHospitalCode(hosCode);
		// The result is the flag stored under key "0003" in that map.
		return hos.funcShowMap(hosParamMgt).get("0003");
	}

	@Override
	public void fetchDocList(final String hospitalCode, String registerDeptId) {

		mView.showProgress();
		Subscription scheduleSub = retrofit.create(BaseApi.HosInfoApi.class).searchSchedue(
				new DepScheduleParam(hospitalCode, registerDeptId,
						"",getCurUser().getIdNo())
				).compose(Async.<Response<DepSchedule>>check(mView))
				.subscribe(new AsyncSubscriber<Response<DepSchedule>>(mView) {
					@Override
					public void onNext(Response<DepSchedule> depScheduleResponse) {
						depScheduleData = depScheduleResponse.getRspData();

						// This redraws both lists from the new data before any date is chosen.
						filterScheduleByDate(null);
						// A null schedule sends null to the calendar instead of a date list.
						mView.updateCalendarView(strToDateList(depScheduleData != null?depScheduleData.getTimeBody():null));
					}

					@Override
					public void onError(Throwable throwable) {
						// The base subscriber handles the error first, then the cache is dropped
						// so both lists and the calendar receive null rather than stale data.
						super.onError(throwable);

						depScheduleData = null;
						filterScheduleByDate(null);
						mView.updateCalendarView(null);
					}
				});

		tasksRepository.addLifeCycleTask(scheduleSub);
	}

	private List<Date> strToDateList(List<ClinicDate> dateStrList) {
		// A null input gives a null result; otherwise each clinic date string is parsed as
		// "yyyy-MM-dd", keeping the input order.
		List<Date> dateList = null;
		if (dateStrList != null) {
			dateList = new ArrayList<>();
			for (int i = 0; i < dateStrList.size(); i++) {
				dateList.add(DateUtil.getDateByFormat(dateStrList.get(i).getClinicDate(), "yyyy-MM-dd"));
			}
		}
		return dateList;
	}

	@Override
	public void filterScheduleByDate(Date selectedDate) {
		// With no cached schedule, both views get null whatever date is passed.
		if (depScheduleData == null) {
			mView.refreshGeneralView(null);
			mView.refreshDocView(null);
		} else {
			// The selected date is put into the same "yyyy-MM-dd" form that the clinic dates use.
			String date = DateUtil.getStringByFormat(selectedDate, "yyyy-MM-dd");
			// The general entry wraps the department-wide schedules, apart from the per-doctor
			// list, and is set to the chosen date before its schedules are filtered.
			Expert general = new Expert(depScheduleData.getSchedules());
			general.setSelectedDate(date);

			mView.refreshDocView(DepScheduleKt.sortExpertByDate(depScheduleData, date));
			DepScheduleKt.sortExpertByDate(depScheduleData, date);
			mView.refreshGeneralView(ExpertKt.getFilterSchedule(general));
		}
	}

	@Override
	public void loadScheduleByDate(List<Schedule> scheduleList, String title) {
		// The schedules are turned into multi-type list items before the dialog shows them.
		List<MultiItemEntity> schedules = ScheduleKt.formatToListData(scheduleList);
		mView.showScheduleDialog(schedules, title);
	}

	@Inject
	@Override
	public void attachView(@NonNull RegisterContract.DocSelectView view) {
		mView = view;
	}

	@Override
	public void detachView() {
		tasksRepository.disposeByLifecycle();
	}
}
