/*
 * Presenter for the signing web page: it takes a UserMgt, which goes to WebPresenter, and a
 * TasksRepository through its constructor. It keeps its own reference to the attached view. On
 * detach it disposes the repository's lifecycle-bound tasks.
 */
package com.dalvidex.ehealth_yz.ui.sign.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.sign.SignContract;
import com.dalvidex.ehealth_yz.ui.web.js.JSInterface;
import com.dalvidex.ehealth_yz.ui.web.p.WebPresenter;

import javax.inject.Inject;

public class SignPresenter extends WebPresenter<SignContract.SignView>
        implements SignContract.ISignPresenter{

    private SignContract.SignView mView;

    private TasksRepository tasksRepository;

    @Inject
    public SignPresenter(UserMgt userMgt, TasksRepository tasksRepository) {
        super(userMgt);
        this.tasksRepository = tasksRepository;
    }

    @Inject
    @Override
    public void attachView(@NonNull SignContract.SignView view) {
        super.attachView(view);
        mView = view;
    }

    @Override
    protected String getOtherFuncCallbackJs(JSInterface.JsonData jsonData) {
        // Enum.valueOf throws IllegalArgumentException when the type string matches no
        // JSInterface.Type constant name.
        JSInterface.Type type = JSInterface.Type.valueOf(jsonData.getType());
        switch (type){

        }
        return getUnRegisterError();
    }

    @Override
    public void detachView() {

        tasksRepository.disposeByLifecycle();

    }
}
