/*
 * Presenter for adding a family member. It hands the user manager and the Retrofit instance to
 * AccountPresenter, keeps its own references to them, and holds the activity given through
 * setView.
 */
package com.dalvidex.ehealth_yz.ui.family.p;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.family.v.AddFamilyMemberActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * <p>添加家庭成员Presenter</p>
 */
public class AddFamilyMemberPresenter extends AccountPresenter {

    private AddFamilyMemberActivity mView;

    private UserMgt userMgt;
    private TasksRepository tasksRepository;
    private Retrofit retrofit;

    @Inject
    public AddFamilyMemberPresenter(UserMgt userMgt,
                                    Retrofit retrofit) {
        super(userMgt, retrofit);
        this.userMgt = userMgt;
        this.tasksRepository = tasksRepository;
        this.retrofit = retrofit;
    }

    /**
     * The constructor leaves mView null until this is called.
     */
    public void setView(AddFamilyMemberActivity view) {
        mView = view;
    }
}
