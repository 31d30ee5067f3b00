/*
 * Presenter for the sign screen's web page, built on WebPresenter with a TasksRepository from its
 * constructor. attachView carries @Inject, so SignPresenter_MembersInjector calls it with the sign
 * view right after construction, and mView is set only from then on. detachView calls
 * disposeByLifecycle on the repository it was given.
 */
package com.dalvidex.ehealth.yz.ui.sign.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.sign.SignContract;
import com.dalvidex.ehealth.yz.ui.web.js.JSInterface;
import com.dalvidex.ehealth.yz.ui.web.p.WebPresenter;

import javax.inject.Inject;

public class SignPresenter
        extends WebPresenter<SignContract.SignView> implements SignContract.ISignPresenter {

    private SignContract.SignView mView;
    private TasksRepository tasksRepository;

    @Inject
    public SignPresenter(UserMgt userMgt, TasksRepository tasksRepository) {
        super(userMgt);
        this.tasksRepository = tasksRepository;
    }

    @Inject
    @Override
    public void attachView(@NonNull final SignContract.SignView view) {
        super.attachView(view);

        mView = view;
    }

    @Override
    protected String getOtherFuncCallbackJs(JSInterface.JsonData data) {
        // valueOf throws IllegalArgumentException when the string names no JSInterface.Type
        // constant, and NullPointerException when it is null.
        JSInterface.Type type = JSInterface.Type.valueOf(data.getType());
        // no extra function types are handled here yet
        switch (type) {
        }
        // Every type that parses reaches this return.
        return getUnRegisterError();
    }

    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }
}
