/*
 * Drives actions on a single registration history entry: loading the department or expert schedule
 * for re-booking, and cancelling a registration or reservation. Each request is built with
 * Retrofit from the entry plus the user returned by the inherited getCurUser. Its Subscription
 * goes to tasksRepository, the same repository detachView calls disposeByLifecycle on. mView is
 * set only through attachView, which the member injector calls right after construction, so
 * attachView must run before fetchScheduleData or cancelReg. A server reply counts as success only
 * when its response code is 1.
 */
package com.dalvidex.ehealth.yz.ui.history.p;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth.lib.config.AppConstant;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.history.RegisterCancel;
import com.dalvidex.ehealth.lib.model.history.RegisterHis;
import com.dalvidex.ehealth.lib.model.history.ReserveCancel;
import com.dalvidex.ehealth.lib.model.schedule.DepSchedule;
import com.dalvidex.ehealth.lib.model.schedule.DepScheduleParam;
import com.dalvidex.ehealth.lib.model.schedule.Expert;
import com.dalvidex.ehealth.lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.history.HistoryContract;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;

public class RegBizPresenter extends AccountPresenter implements HistoryContract.IRegBizPresenter {

    private HistoryContract.RegBizView mView;
    private Retrofit retrofit;
    private TasksRepository tasksRepository;

    @Inject
    public RegBizPresenter(UserMgt userMgt, Retrofit retrofit, TasksRepository tasksRepository) {
        super(userMgt);
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;
    }

    /**
     * 获取排班数据
     */
    @Override
    public void fetchScheduleData(RegisterHis registerHistory) {

        // Holds the hospital and department identity now; loadScheduleData fills in the expert
        // name once the reply arrives and passes the finished object to the schedule dialog.
        final AppConstant.IntentHosInfo hosInfo = new AppConstant.IntentHosInfo();
        hosInfo.sethCode(registerHistory.getHospitalCode())
                .sethName(registerHistory.getHospitalName())
                .setdId(registerHistory.getDepartmentId())
                .setdName(registerHistory.getDepartmentName());

        // An empty or null id later selects the general-clinic path instead of the expert path.
        final String expertId = registerHistory.getExpertId();

        Subscription scheduleSub = retrofit.create(BaseApi.HosInfoApi.class)
                .searchSchedue(new DepScheduleParam(registerHistory.getHospitalCode(),
                        registerHistory.getDepartmentId(), expertId, getCurUser().getIdNo()))
                .compose(Async.<Response<DepSchedule>>check(mView))
                .subscribe(new AsyncSubscriber<Response<DepSchedule>>() {
                    @Override
                    public void onNext(Response<DepSchedule> depScheduleResponse) {
                        // Any code other than 1 shows the server message and opens no dialog; for
                        // example, code 0 stops here.
                        if (depScheduleResponse.getRspCode() != 1) {
                            mView.showMsg(depScheduleResponse.getRspMsg());
                        } else {
                            DepSchedule depScheduleData = depScheduleResponse.getRspData();
                            loadScheduleData(depScheduleData, !TextUtils.isEmpty(expertId), hosInfo);
                        }
                    }
                });

        tasksRepository.addLifeCycleTask(scheduleSub);
    }

    /**
     * Turns a schedule reply into one Expert whose schedules feed the dialog. Expert bookings take
     * only the first entry of expertBody. General bookings wrap the department-wide schedules in a
     * new Expert with the general-clinic label. A null reply, or an expert reply with a null or
     * empty expertBody, leaves expert null and shows the no-schedule message instead of a dialog.
     */
    private void loadScheduleData(DepSchedule depScheduleData, boolean isExpert, AppConstant.IntentHosInfo hosInfo) {
        //挂号验证,如果是专家挂号就获取专家号,如果是普通挂号，就自定义一个，专家名称为普通门诊
        Expert expert = null;
        if (depScheduleData != null) {
            if (isExpert) {
                List<Expert> expertBody = depScheduleData.getExpertBody();
                if (expertBody != null && !expertBody.isEmpty()) {
                    expert = expertBody.get(0);
                }
            } else {
                //普通排班
                expert = new Expert(depScheduleData.getSchedules());
                expert.setExpertName("普通门诊");
            }
        }
        if (expert == null) {
            mView.showMsg("该医生暂无排班");
        } else {
            // ScheduleKt converts the flat schedule list into the multi-type item list for the
            // dialog, and the expert name is copied into hosInfo first so the dialog receives both
            // together.
            List<MultiItemEntity> schedules = ScheduleKt.formatToListData(expert.getSchedules());
            hosInfo.seteName(expert.getExpertName());
            mView.showScheduleDialog(schedules, hosInfo);
        }
    }

    @Override
    public void payReg(RegisterHis registerHistory) {
    }


    /**
     * 退款请求，根据类型不同请求不同的退款接口
     *
     * @param registerHistory 订单信息
     */
    @Override
    public void cancelReg(RegisterHis registerHistory) {
        mView.showProgress();

        Observable<Response> cancelOb = null;

        // A switch on a String compares with equals, so a null type id throws NullPointerException
        // here. Type "1" calls the refund endpoint with hospital, register flow and session id.
        // Type "2" calls the reservation-cancel endpoint with card, identity, reservation and
        // schedule fields, with an empty string in the fourth position.
        switch (registerHistory.getTypeId()) {
            case "1":
                cancelOb = retrofit.create(BaseApi.HistoryApi.class)
                        .refundregister(new RegisterCancel.QueryParam(
                                registerHistory.getHospitalCode(),
                                registerHistory.getRegisterFlow(),
                                getCurUser().getSessionId()));
                break;

            case "2":
                cancelOb = retrofit.create(BaseApi.HistoryApi.class)
                        .preRegisterCancel(new ReserveCancel.QueryParam(
                                registerHistory.getHospitalCode(),
                                registerHistory.getCardNo(),
                                registerHistory.getCardNoType(),
                                "",
                                getCurUser().getIdNo(),
                                registerHistory.getRegisterFlow(),
                                registerHistory.getReservationFrom(),
                                getCurUser().getSessionId(),
                                getCurUser().getName(),
                                registerHistory.getShcedueFlow()));
                break;
        }

        // Any other type id leaves cancelOb null, so nothing is subscribed or registered.
        if (cancelOb != null) {

            Subscription cancelSub = cancelOb.compose(Async.<Response>check(mView))
                    .subscribe(new AsyncSubscriber<Response>(mView) {
                        @Override
                        public void onNext(Response response) {
                            if (response.getRspCode() == 1) {
                                mView.cancelSuccess();
                            } else {
                                // Concatenating with an empty string turns a null message into the
                                // text "null" instead of passing null to showMsg.
                                mView.showMsg("" + response.getRspMsg());
                            }
                        }
                    });

            tasksRepository.addLifeCycleTask(cancelSub);
        }
    }

    @Inject
    @Override
    public void attachView(@NonNull HistoryContract.RegBizView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }
}
