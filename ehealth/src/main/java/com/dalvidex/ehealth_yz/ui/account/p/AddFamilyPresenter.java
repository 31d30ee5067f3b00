/*
 * Manages a user's family members over the network: searching by id number, creating a member and
 * deleting one. Each request runs on the io scheduler and delivers to the main thread, so
 * FamilyView callbacks can update the UI directly. Each is also registered with TasksRepository,
 * so detachView can dispose of it. Responses reach the view whole, and the view interprets their
 * codes. Errors pass only the throwable's message to callBackFailed.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.family.AddFamilyMemberParm;
import com.dalvidex.ehealth_lib.model.family.DeleteFamilyMemberParm;
import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberBean;
import com.dalvidex.ehealth_lib.model.family.SearchFamilyMemberParm;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFamilyPresenter extends AccountPresenter implements AccountContract.IAddFamilyMemberPresenter{

    private Retrofit       retrofit;
    private TasksRepository tasksRepository;
    private AccountContract.FamilyView mView;
    private UserMgt userMgt;

    @Inject
    public AddFamilyPresenter(UserMgt userMgt ,TasksRepository tasksRepository, Retrofit retrofit) {
        super(userMgt,retrofit);
        this.userMgt         = userMgt;
        this.tasksRepository = tasksRepository;
        this.retrofit        = retrofit;
    }

    @Override
    @Inject
    public void attachView(@NonNull AccountContract.FamilyView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Disposes of the subscriptions registered by the three request methods.
        tasksRepository.disposeByLifecycle();
    }

    public void searchFamilyMember(String idNo) {
        // Wraps the id number in the parameter object the search endpoint takes.
        SearchFamilyMemberParm    parm         = new SearchFamilyMemberParm(idNo);
        Subscription subscription =
        retrofit.create(BaseApi.FamilyApi.class)
                .searchFamilyMembers(parm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SearchFamilyMemberBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can be null, so callBackFailed may receive null.
                        mView.callBackFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<SearchFamilyMemberBean> response) {
                        mView.searchSuccess(response);
                    }
                });

        tasksRepository.addLifeCycleTask(subscription);
    }

    public void createFamilyMember(AddFamilyMemberParm  familyMemberParm) {

        // Any response counts as createSuccess, whatever its code; only a failed call reaches
        // onError.
        Subscription   subscription = retrofit.create(BaseApi.FamilyApi.class)
                .createFamilyMember(familyMemberParm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.callBackFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Response response) {
                        mView.createSuccess(response);
                    }
                });


        tasksRepository.addLifeCycleTask(subscription);
    }

    /**
     * position is passed through unchanged to deleteSuccess, so the view knows which row the
     * response belongs to.
     */
    public void deleteFamilyMember(String memberId, int position) {
        DeleteFamilyMemberParm  deleteFamilyMemberParm = new DeleteFamilyMemberParm(memberId);
        Subscription subscription = retrofit.create(BaseApi.FamilyApi.class)
                .deleteFamilyMember(deleteFamilyMemberParm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.callBackFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Response response) {
                        mView.deleteSuccess(response,position);
                    }
                });

        // Without this registration the request could outlive the screen and still call mView
        // after detachView.
        tasksRepository.addLifeCycleTask(subscription);
    }


}
