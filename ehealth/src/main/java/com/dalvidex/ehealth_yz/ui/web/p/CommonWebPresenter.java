/*
 * Web presenter that adds no actions beyond those of WebPresenter. Any request routed to
 * getOtherFuncCallbackJs, such as discovery, is answered with the unregistered-method error. It
 * keeps its own reference to the view and releases pending repository tasks on detach.
 */
package com.dalvidex.ehealth_yz.ui.web.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.web.WebContract;
import com.dalvidex.ehealth_yz.ui.web.js.JSInterface;

import javax.inject.Inject;

public class CommonWebPresenter extends WebPresenter<WebContract.WebView> implements WebContract.ICommonWebPresenter {

    private TasksRepository tasksRepository;
    private WebContract.WebView mView;

    @Inject
    public CommonWebPresenter(UserMgt userMgt, TasksRepository tasksRepository) {
        super(userMgt);
        this.tasksRepository = tasksRepository;
    }

    @Inject
    @Override
    public void attachView(@NonNull WebContract.WebView view) {
        super.attachView(view);
        mView = view;
    }

    @Override
    protected String getOtherFuncCallbackJs(final JSInterface.JsonData data) {
        // When reached through jsCallMethod, valueOf cannot fail here, because that method already
        // parsed the same type before falling to its default branch.
        JSInterface.Type type = JSInterface.Type.valueOf(data.getType());
        switch (type) {
            default:
                return getUnRegisterError();
        }
    }


    @Override
    public void detachView() {
        //释放请求
        tasksRepository.disposeByLifecycle();
    }
}
