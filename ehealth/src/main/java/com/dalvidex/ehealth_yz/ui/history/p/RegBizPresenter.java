/*
 * Backs the actions on one registration record: it loads the schedule for the same hospital,
 * department and optional expert so the view can show a booking dialog, and it cancels a
 * registration through one of two server calls chosen by the record's type. Both requests run
 * through Async.check with the attached view. Each subscription is handed to the shared
 * TasksRepository so that detachView can dispose of them together. attachView must run before
 * either request, because every callback writes to mView.
 */
package com.dalvidex.ehealth_yz.ui.history.p;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.history.RegisterCancel;
import com.dalvidex.ehealth_lib.model.history.RegisterHis;
import com.dalvidex.ehealth_lib.model.history.ReserveCancel;
import com.dalvidex.ehealth_lib.model.schedule.DepSchedule;
import com.dalvidex.ehealth_lib.model.schedule.DepScheduleParam;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.history.HistoryContract;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;

public class RegBizPresenter extends AccountPresenter implements HistoryContract.IRegBizPresenter {

    private Retrofit retrofit;

    private TasksRepository tasksRepository;

    /**
     * Set only by attachView and null until then, so both request methods need a view attached
     * first.
     */
    private HistoryContract.RegBizView mView;

    @Inject
    public RegBizPresenter(UserMgt userMgt, Retrofit retrofit, TasksRepository tasksRepository) {
        super(userMgt);
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;
    }

    @Override
    public void fetchScheduleData(RegisterHis registerHistory) {
        //科室 医院信息
        AppConstant.IntentHosInfo hosInfo = new AppConstant.IntentHosInfo();
        // hosInfo holds hospital and department now and gets the expert name later in
        // loadScheduleData, so the dialog receives all of them in one object.
        hosInfo.sethCode(registerHistory.getHospitalCode())
                .sethName(registerHistory.getHospitalName())
                .setdId(registerHistory.getDepartmentId())
                .setdName(registerHistory.getDepartmentName());
        // A null or empty expert ID means an ordinary department booking; a non-empty one asks for
        // that expert's schedule.
        final String expertId = registerHistory.getExpertId();

        Subscription scheduleSub = retrofit.create(BaseApi.HosInfoApi.class)
                .searchSchedue(new DepScheduleParam(registerHistory.getHospitalCode(),
                        registerHistory.getDepartmentId(), expertId, getCurUser().getIdNo()))
                .compose(Async.<Response<DepSchedule>>check(mView))
                .subscribe(new AsyncSubscriber<Response<DepSchedule>>() {
                    @Override
                    public void onNext(Response<DepSchedule> depScheduleResponse) {
                        // Response code 1 is success; any other code only shows the server
                        // message, and no dialog opens.
                        if (depScheduleResponse.getRspCode() != 1) {
                            mView.showMsg(depScheduleResponse.getRspMsg());
                        } else {
                            DepSchedule depScheduleData = depScheduleResponse.getRspData();

                            loadScheduleData(depScheduleData, !TextUtils.isEmpty(expertId), hosInfo);
                        }

                    }
                });

        // Registered with the repository so detachView can dispose of it if the screen goes away
        // mid-request.
        tasksRepository.addLifeCycleTask(scheduleSub);
    }

    /**
     * 装配排班数据
     */
    private void loadScheduleData(DepSchedule depScheduleData, boolean isExpert, AppConstant.IntentHosInfo hosInfo) {
        // Stays null when the response carries no data, or when an expert query returns a null or
        // empty expert list; either case ends with the no-schedule message.
        Expert expert = null;
        if(null != depScheduleData){
            if (isExpert) {
                List<Expert> expertBody = depScheduleData.getExpertBody();
                if(expertBody != null && !expertBody.isEmpty()){
                    expert = expertBody.get(0);
                }
            } else {
                // Without an expert ID, the department's schedules are wrapped in an Expert so
                // both cases share the formatting below; its name is fixed to the general
                // outpatient label.
                expert = new Expert(depScheduleData.getSchedules());
                //挂普通门诊科室名默认填写 "普通门诊"
                expert.setExpertName("普通门诊");
            }
        }

        if(null == expert){
            mView.showMsg("该医生暂无排班");
            return;
        }

        // The schedules become multi-item list entries for the dialog, and the expert name is
        // copied into hosInfo before the dialog is shown.
        List<MultiItemEntity> schedules = ScheduleKt.formatToListData(expert.getSchedules());
        hosInfo.seteName(expert.getExpertName());

        mView.showScheduleDialog(schedules, hosInfo);
    }

    @Override
    public void payReg(RegisterHis registerHistory) {
    }

    /**
     * Shows progress, then picks the cancel call by type ID. Type "1" sends refundregister with
     * hospital code, registration flow and session. Type "2" sends preRegisterCancel, which also
     * needs card data, the user's ID number and name, the reservation source and the schedule
     * flow. Any other type leaves cancelOb null and sends nothing.
     */
    @Override
    public void cancelReg(RegisterHis registerHistory) {
        mView.showProgress();

        Observable cancelOb = null;

        switch (registerHistory.getTypeId()){
            case "1":
                cancelOb = retrofit.create(BaseApi.HistoryApi.class)
                        .refundregister(new RegisterCancel.QueryParam(registerHistory.getHospitalCode(), registerHistory.getRegisterFlow(), getCurUser().getSessionId()));
                break;

            case "2":
                cancelOb = retrofit.create(BaseApi.HistoryApi.class)
                        .preRegisterCancel(new ReserveCancel.QueryParam(registerHistory.getHospitalCode(), registerHistory.getCardNo(), registerHistory.getCardNoType(), "", getCurUser().getIdNo(), registerHistory.getRegisterFlow(), registerHistory.getReservationFrom(), getCurUser().getSessionId(),
                                getCurUser().getName(), registerHistory.getShcedueFlow()));
                break;
        }

        if(null != cancelOb){
            // The raw Observable is cast to Observable<Response> so both branches share one
            // subscriber, which reads only the code and message.
            Subscription cancelSub = ((Observable<Response>)cancelOb)
                    .compose(Async.<Response>check(mView))
                    .subscribe(new AsyncSubscriber<Response>(mView) {
                        @Override
                        public void onNext(Response response) {
                            // Code 1 reports success to the view; a refused cancel shows the
                            // server's message.
                            if(response.getRspCode() == 1){
                                mView.cancelSuccess();
                            } else {
                                mView.showMsg("" + response.getRspMsg());
                            }
                        }
                    });

            tasksRepository.addLifeCycleTask(cancelSub);
        }
    }

    @Override
    @Inject
    public void attachView(@NonNull HistoryContract.RegBizView view) {
        this.mView = view;
    }

    /**
     * Disposal is delegated to the repository holding the subscriptions added above; mView itself
     * is not cleared.
     */
    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }
}
