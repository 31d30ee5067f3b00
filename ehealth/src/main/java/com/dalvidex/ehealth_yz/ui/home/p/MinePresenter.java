/*
 * Presenter for the user's own profile tab. It shows either the logged-in user's details or a
 * login prompt, delegates logout to the account presenter, and disposes lifecycle tasks on detach.
 */
package com.dalvidex.ehealth_yz.ui.home.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.home.MainContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MinePresenter extends AccountPresenter implements MainContract.IMinePresenter {
    private Retrofit retrofit;
    private TasksRepository tasksRepository;

    private MainContract.MineView mView;

    @Inject
    public MinePresenter(Retrofit retrofit, TasksRepository tasksRepository,
                         UserMgt userMgt) {
        super(userMgt);
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;

    }

    @Inject
    @Override
    public void attachView(@NonNull MainContract.MineView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Disposes the lifecycle-tracked tasks in the tasks repository.
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public void logout() {
        super.logout();
    }


    /**
     * A logged-in user gets a male or female icon chosen by isMale, plus their name and phone
     * number. Otherwise the login icon and two fixed prompt strings are shown. getCurUser is read
     * only after isLogin succeeds.
     */
    @Override
    public void initUserInfo() {
        if (isLogin()) {
            UserLogin user = getCurUser();
            mView.updateUserView(user.isMale() ? R.mipmap.ic_male : R.mipmap.ic_female, user.getName(),
                    user.getPhoneNumber());
        } else {
            mView.updateUserView(R.mipmap.ic_login, "您还未登录", "登录健康扬州，享受健康之旅！");
        }
    }
}
