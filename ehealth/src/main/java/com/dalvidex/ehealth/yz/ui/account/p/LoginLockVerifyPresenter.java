/*
 * Backs the gesture-unlock screen. It builds the account picker from the typed account plus recent
 * phone-version logins, removes saved users, and checks the length of the drawn gesture. Results
 * go to mView, which attachView must set first.
 */
package com.dalvidex.ehealth.yz.ui.account.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.util.AppUtil;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class LoginLockVerifyPresenter

        extends AccountPresenter

        implements AccountContract.ILoginLockVerifyPresenter {

    private AccountContract.LoginLockVerifyView        mView;
    private TasksRepository                            tasksRepository;
    private Retrofit                                   retrofit;

    @Inject
    public LoginLockVerifyPresenter(Retrofit retrofit,
                                    TasksRepository tasksRepository,
                                    UserMgt userMgt) {

        super(userMgt,retrofit);
        this.retrofit        = retrofit;
        this.tasksRepository = tasksRepository;
    }

    @Override
    public void packageUserLogList(String inputAccount) {
        List<UserLogin> resultList   = new ArrayList<>();
        // LinkedHashSet drops duplicates by UserLogin's equals and hashCode while keeping
        // insertion order. The typed account therefore stays first, followed by stored logins,
        // newest first.
        Set<UserLogin>  tmpSet       = new LinkedHashSet<>();
        UserLogin       recordedUser = null;

        if (!AppUtil.isEmpty(inputAccount)) {
            UserLogin inputUser = new UserLogin();
            inputUser.setAccountNo(inputAccount);
            tmpSet.add(inputUser);
        }

        List<UserLogin> curUserList = getLastLoginList(UserMgt.AccountVersion.phoneVersion);

        if (curUserList == null) {
            curUserList = new ArrayList<>();
        }

        tmpSet.addAll(curUserList);
        resultList.addAll(tmpSet);
        mView.updateUserList(resultList);

        // The first entry becomes the shown user. With no typed account and no history, a
        // placeholder user labelled as a new account is shown instead.
        if (resultList.size()>0) {
            recordedUser = resultList.get(0);
        }else {
            recordedUser = new UserLogin();
            recordedUser.setAccountNo("使用新账号");
        }
        mView.updateUserView(recordedUser);

    }

    @Override
    public void deleteUserFormList(UserLogin userLogin) {
        // Removes the record through UserMgt; this call does not rebuild the displayed list.
        super.deleteUser(userLogin);
    }

    @Override
    public void doLogin(String gestureCode, String account) {
        // A code shorter than four points is rejected with a message, and the lock view resets
        // with no delay.
        if (AppUtil.isEmpty(gestureCode) || gestureCode.length() < 4) {
            mView.showMsg("至少连接4个点");
            mView.updateLockView(0L);
        }
    }

    @Override
    @Inject
    public void attachView(@NonNull AccountContract.LoginLockVerifyView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }

}
