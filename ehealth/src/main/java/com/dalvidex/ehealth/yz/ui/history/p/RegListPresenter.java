/*
 * Loads a user's registration history list for one record type and pushes it to a RegListView. The
 * type string and SpHelper are injected. Each request combines the caller's identity arguments
 * with the current area code and the logged-in user's session, and its subscription goes to
 * tasksRepository, which detachView disposes through disposeByLifecycle. attachView must have run
 * before fetchRegData, because that method reads mView at once.
 */
package com.dalvidex.ehealth.yz.ui.history.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.http.api.BaseApi;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.model.TBody;
import com.dalvidex.ehealth.lib.model.history.RegisterHis;
import com.dalvidex.ehealth.lib.model.history.RegisterHisParam;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.history.HistoryContract;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class RegListPresenter extends RegPresenter implements HistoryContract.IRegListPresenter {

    private HistoryContract.RegListView mView;
    private Retrofit retrofit;
    private TasksRepository tasksRepository;
    private SpHelper spHelper;
    /**
     * Injected record type, sent unchanged in every history query.
     */
    private String type;

    @Inject
    public RegListPresenter(Retrofit retrofit, TasksRepository tasksRepository,
                            UserMgt userMgt, String type, SpHelper spHelper,
                            HosParamMgt hosParamMgt) {
        super(userMgt, hosParamMgt);
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;
        this.spHelper = spHelper;
        this.type = type;
    }

    /**
     * 查询历史列表记录
     */
    @Override
    public void fetchRegData(String idNo, String name, String phone) {
        mView.showProgress();
        // idNo, name and phone fill their own slots, type and area code come from fields, and the
        // remaining positions are sent as empty strings.
        RegisterHisParam registerHisParam = new RegisterHisParam("", idNo,
                "", type, "", spHelper.getCurAreaCode(),
                getCurUser().getSessionId(), getCurUser().getName(),
                "", "", name, phone

        );
        Subscription hisSub = retrofit.create(BaseApi.HistoryApi.class)
                .searchUserRegisterInfo(registerHisParam).compose(Async.<Response<TBody<List<RegisterHis>>>>check(mView))
                .subscribe(new AsyncSubscriber<Response<TBody<List<RegisterHis>>>>(mView) {
                    @Override
                    public void onNext(Response<TBody<List<RegisterHis>>> tBodyResponse) {
                        // Every completion path calls refreshHistoryView: code 1 passes the body,
                        // any other code shows the message and passes null, and onError also
                        // passes null, so the list is refreshed once per request whatever the
                        // outcome.
                        mView.hideProgress();
                        if (tBodyResponse.getRspCode() == 1) {
                            mView.refreshHistoryView(tBodyResponse.getRspData().getBody());
                        } else {
                            mView.showMsg(tBodyResponse.getRspMsg());
                            mView.refreshHistoryView(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.hideProgress();
                        mView.refreshHistoryView(null);

                    }
                });
        tasksRepository.addLifeCycleTask(hisSub);
    }

    @Inject
    @Override
    public void attachView(@NonNull HistoryContract.RegListView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }
}
