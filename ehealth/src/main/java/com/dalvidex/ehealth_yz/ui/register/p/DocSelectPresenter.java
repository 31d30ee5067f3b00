/*
 * Loads a department's schedule for the current user and keeps the whole response in
 * depScheduleData. From that data it derives the doctor list, the general schedule and the
 * calendar's selectable dates. fetchDocList stores the data and calls filterScheduleByDate; later
 * calls can repeat that filtering for a chosen date without another request. loadScheduleByDate
 * turns a schedule list into dialog rows. attachView must run before any of these, since they all
 * write to mView, and detachView disposes the request subscriptions kept in the TasksRepository.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.schedule.ClinicDate;
import com.dalvidex.ehealth_lib.model.schedule.DepSchedule;
import com.dalvidex.ehealth_lib.model.schedule.DepScheduleParam;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.model.schedule.helper.DepScheduleKt;
import com.dalvidex.ehealth_lib.model.schedule.helper.ExpertKt;
import com.dalvidex.ehealth_lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.DateUtil;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class DocSelectPresenter extends AccountPresenter implements RegisterContract.IDocSelectPresenter {

	private Retrofit retrofit;
	private TasksRepository tasksRepository;
	private HosParamMgt hosParamMgt;

	private RegisterContract.DocSelectView mView;

	/**
	 * Schedule原始完整数据
	 */
	private DepSchedule depScheduleData;

	@Inject
	public DocSelectPresenter(Retrofit retrofit, TasksRepository tasksRepository, UserMgt userMgt, HosParamMgt hosParamMgt) {
		// The UserMgt goes to AccountPresenter, whose getCurUser() supplies the id number sent
		// with each schedule query.
		super(userMgt);

		this.retrofit = retrofit;
		this.tasksRepository = tasksRepository;
		this.hosParamMgt = hosParamMgt;
	}

	@Override
	public boolean isSupportPay(String hosCode) {
		// The Hos carries only the hospital code. The result is the flag stored under key 0003 in
		// the map that funcShowMap builds from hosParamMgt.
		Hos hos = new Hos(); hos.setHospitalCode(hosCode);
		return hos.funcShowMap(hosParamMgt).get("0003");
	}

	@Override
	public void fetchDocList(String hosCode, String depId) {
		mView.showProgress();

		// The query carries the hospital code, the department id and the current user's id number,
		// so getCurUser() must return a user here.
		Subscription scheduleSub = retrofit.create(BaseApi.HosInfoApi.class)
				.searchSchedue(new DepScheduleParam(hosCode, depId, "", getCurUser().getIdNo()))
				.compose(Async.check(mView))
				.subscribe(new AsyncSubscriber<Response<DepSchedule>>(mView){
					@Override
					public void onNext(Response<DepSchedule> depScheduleResponse) {
						// The new data replaces any earlier department's schedule.
						// filterScheduleByDate(null) refreshes both lists from it before the
						// calendar is updated.
						depScheduleData = depScheduleResponse.getRspData();
						filterScheduleByDate(null);
						mView.updateCalendarView(strToDateList(depScheduleData!=null?depScheduleData.getTimeBody():null));
					}
					@Override
					public void onError(Throwable throwable) {
						// After the base subscriber's error handling, old data is dropped so the
						// lists and the calendar show empty instead of a previous department's
						// schedule.
						super.onError(throwable);
						depScheduleData = null;
						filterScheduleByDate(null);
						mView.updateCalendarView(null);
					}
				});
		tasksRepository.addLifeCycleTask(scheduleSub);
	}

	/************************************************************************************************************************************************
	 * CalendarView 当前可用Date列表
	 ************************************************************************************************************************************************/
	private List<Date> strToDateList(List<ClinicDate> dateStrList){
		// Returns null, not an empty list, when there are no clinic dates. Otherwise it returns
		// one Date per ClinicDate in the same order, each parsed with the yyyy-MM-dd pattern.
		List<Date> dateList = null;
		if(dateStrList!=null) {
			dateList = new ArrayList<>();
			for (int i=0;i<dateStrList.size();i++){
				dateList.add(DateUtil.getDateByFormat(dateStrList.get(i).getClinicDate(), "yyyy-MM-dd"));
			}
		}
		return dateList;
	}

	@Override
	public void filterScheduleByDate(Date date) {
		// With no loaded data, both lists are cleared with null; this happens after a failed fetch
		// or before any fetch completes.
		if(this.depScheduleData == null){
			mView.refreshGeneralView(null);
			mView.refreshDocView(null);
		}else {
			// The date is formatted to the same yyyy-MM-dd text the clinic dates use, and that
			// string selects the schedules below.
			String dateTimeStr = DateUtil.getStringByFormat(date, "yyyy-MM-dd");

			// The general Expert is built from every schedule in the department, then narrowed to
			// the selected date by getFilterSchedule.
			Expert generalExp = new Expert(depScheduleData.getSchedules());
			generalExp.setSelectedDate(dateTimeStr);

			// The doc view receives the experts ordered by DepScheduleKt for the selected date.
			mView.refreshDocView(DepScheduleKt.sortExpertByDate(depScheduleData, dateTimeStr));
			DepScheduleKt.sortExpertByDate(depScheduleData, dateTimeStr);
			mView.refreshGeneralView(ExpertKt.getFilterSchedule(generalExp));
		}
	}

	@Override
	public void loadScheduleByDate(List<Schedule> scheduleList, String title){
		// Builds new rows from the given schedules and hands them, with the title, to the dialog;
		// nothing is stored in the presenter.
		List<MultiItemEntity> filterDtoList = ScheduleKt.formatToListData(scheduleList);
		mView.showScheduleDialog(filterDtoList, title);
	}

	@Override
	@Inject
	public void attachView(@NonNull RegisterContract.DocSelectView view) {
		this.mView = view;
	}
	@Override
	public void detachView() {
		// Disposes the schedule subscriptions that fetchDocList registered.
		tasksRepository.disposeByLifecycle();
	}

}
