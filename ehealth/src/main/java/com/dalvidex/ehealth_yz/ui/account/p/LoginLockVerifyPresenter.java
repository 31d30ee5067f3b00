/*
 * Backs gesture-password verification. It builds the list of phone-login users the view shows,
 * lets the view delete entries, and sends a phone-plus-gesture login through the inherited request
 * path. Login subscriptions go to the TasksRepository and are disposed in detachView, and mView
 * must be attached before the other methods run.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class LoginLockVerifyPresenter  extends AccountPresenter implements AccountContract.ILoginLockVerifyPresenter {
    private Retrofit retrofit;
    private TasksRepository tasksRepository;
    private AccountContract.LoginLockVerifyView mView;

    @Inject
    public LoginLockVerifyPresenter(Retrofit retrofit,
                                    TasksRepository tasksRepository,
                                    UserMgt userMgt){
        super(userMgt,retrofit);
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;
    }

    /**
     * 登录用户配置 默认手机登陆账号
     * 配置数据
     * @param intentPhone 跳转界面传递进来的手机号信息
     * */
    @Override
    public void packageUserLogList(String intentPhone) {
        List<UserLogin> depList = new ArrayList<>();
        // LinkedHashSet keeps insertion order, so an entry built from intentPhone stays first;
        // entries are dropped as duplicates only where UserLogin's equals and hashCode say so.
        Set<UserLogin> userLoginSet = new LinkedHashSet<>();
        UserLogin curUser;

        //如果传递进来的号码不为空，优先加载传递进来的手机号码用户信息
        if (!AppUtil.isEmpty(intentPhone)) {
            curUser = new UserLogin();
            curUser.setAccountNo(intentPhone);
            userLoginSet.add(curUser);
        }

        //配置原始用户数据
        List<UserLogin> curUserList = getLastLoginList(UserMgt.AccountVersion.phoneVersion);
        //注意判空添加
        if(curUserList == null)
            curUserList = new ArrayList<>();
        // Stored users follow in descending login-time order; for example, an intent phone plus
        // two stored users gives three entries, intent entry first, if none are equal.
        userLoginSet.addAll(curUserList);

        //加载数据中不会重复的手机号码
        depList.addAll(userLoginSet);

        //配置ui列表
        mView.updateUserList(depList);

        //配置默认ui用户
        if (depList.size() > 0) {
            // The first entry becomes the shown user; with no entries, a placeholder whose account
            // number holds the new-account label is shown instead.
            curUser = depList.get(0);
        } else {
            curUser = new UserLogin();
            curUser.setAccountNo("使用新账号");
        }

        //配置ui头像
        mView.updateUserView(curUser);
    }

    /**
     * 从列表中删除用户数据
     * 保证从mgt下删除
     * @param user 删除对象
     */
    @Override
    public void deleteUserFormList(UserLogin user) {
        super.deleteUser(user);
    }

    /**
     * 手势密码解锁登陆
     * 手机号直接登陆（默认登陆身份为手机号）
     */
    @Override
    public void doLogin(String pwd,String phoneNumber){
        //检查手势密码，长度是否满足要求
        if (AppUtil.isEmpty(pwd)|| pwd.length() < 4) {
            // Codes shorter than four characters are refused locally: no request is sent, and
            // updateLockView(0) is called on the view.
            mView.showMsg("至少连接4个点");
            mView.updateLockView(0);
        } else {
            //登陆行为
            Subscription loginSub = super.doLogin(new UserLogin.QueryParam(phoneNumber, pwd), mView);
            // The subscription from the parent's doLogin is kept so detachView can dispose of it;
            // the result reaches the view through LoginSuccess or LoginFailed.
            tasksRepository.addLifeCycleTask(loginSub);
        }
    }

    @Override
    @Inject
    public void attachView(@NonNull AccountContract.LoginLockVerifyView view){
        mView = view;
    }

    @Override
    public void detachView(){
        tasksRepository.disposeByLifecycle();
    }
}
