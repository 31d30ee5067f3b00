/*
 * Loads the registration history list for a person and hands it to the list view, inheriting
 * RegPresenter's row-formatting helpers. The no-argument fetch fills in the current user's ID
 * number, name and phone. Every query goes through Async.check with the view and is registered
 * with TasksRepository, which detachView disposes.
 */
package com.dalvidex.ehealth_yz.ui.history.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.history.RegisterHis;
import com.dalvidex.ehealth_lib.model.history.RegisterHisParam;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.history.HistoryContract;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class RegListPresenter extends RegPresenter implements HistoryContract.IRegListPresenter {

    private Retrofit retrofit;

    private TasksRepository tasksRepository;

    private HistoryContract.RegListView mView;
    /**
     * Injected string sent as the registration type filter in every query; the presenter never
     * changes it.
     */
    private String type;
    private SpHelper spHelper;

    @Inject
    public RegListPresenter(Retrofit retrofit, TasksRepository tasksRepository, UserMgt userMgt, String type, SpHelper spHelper, HosParamMgt hosParamMgt) {
        super(userMgt, hosParamMgt);
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;
        this.spHelper = spHelper;
        this.type = type;
    }

    /**
     * Queries the current user's registrations.
     */
    @Override
    public void fetchRegData() {
        fetchRegData(getCurUser().getIdNo(), getCurUser().getName(), getCurUser().getPhoneNumber());
    }

    /**
     * Queries by the given person's ID number, name and phone (the current user or a family
     * member), with the area code and session. Unused filters are sent as empty strings. Requires
     * an attached view.
     */
    public void fetchRegData(String idNo, String name, String phone) {
        mView.showProgress();

        // The session always comes from the current user, even when idNo, name and phone describe
        // another person.
        Subscription hisSub = retrofit.create(BaseApi.HistoryApi.class)
                .searchUserRegisterInfo(new RegisterHisParam("", idNo, "",
                        type, "", spHelper.getCurAreaCode(), getCurUser().getSessionId(), "", "", "", name, phone))
                .compose(Async.<Response<TBody<List<RegisterHis>>>>check(mView))
                .subscribe(new AsyncSubscriber<Response<TBody<List<RegisterHis>>>>(mView) {
                    @Override
                    public void onNext(Response<TBody<List<RegisterHis>>> tBodyResponse) {
                        // Code 1 passes the body's list to the view; any other code shows the
                        // message and passes null, so the view is refreshed on every outcome.
                        if(tBodyResponse.getRspCode() == 1){
                            mView.refreshHistoryView(tBodyResponse.getRspData().getBody());
                        }else{
                            mView.showMsg(tBodyResponse.getRspMsg());
                            mView.refreshHistoryView(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base subscriber handles the error, the view is also refreshed
                        // with null, matching the failure branch of onNext.
                        super.onError(throwable);
                        mView.refreshHistoryView(null);
                    }
                });

        tasksRepository.addLifeCycleTask(hisSub);
    }

    /**
     * Called with the injected view right after construction; both fetch methods use mView, so
     * this must come first.
     */
    @Override
    @Inject
    public void attachView(@NonNull HistoryContract.RegListView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }

}
