/*
 * Presenter for the mine page. initUserInfo picks an icon and two lines of text from the current
 * login state and pushes them to the view, logout defers to AccountPresenter, and detachView
 * disposes the lifecycle-bound tasks in TasksRepository. The view is set by the @Inject attachView
 * during members injection.
 */
package com.dalvidex.ehealth.yz.ui.home.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.R;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.home.MainContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MinePresenter extends AccountPresenter implements MainContract.IMinePresenter {

  private MainContract.MineView mView;
  private Retrofit retrofit;
  private TasksRepository tasksRepository;

  @Inject
  public MinePresenter(Retrofit retrofit,
      TasksRepository tasksRepository,
      UserMgt userMgt) {
    super(userMgt);
    this.retrofit = retrofit;
    this.tasksRepository = tasksRepository;
  }


  @Inject
  @Override
  public void attachView(@NonNull MainContract.MineView view) {
    this.mView = view;
  }

  @Override
  public void detachView() {
    // Disposes what the shared repository has bound to the lifecycle.
    tasksRepository.disposeByLifecycle();
  }

  @Override
  public void logout() {
    super.logout();
  }

  @Override
  public void initUserInfo() {
    // When isLogin() is true, getCurUser supplies the gender icon, name and phone number;
    // otherwise a login icon and two fixed prompt texts are shown.
    if(isLogin()){
      UserLogin user = getCurUser();
      // isMale selects the male or female mipmap, so only these two icons are possible for a
      // signed-in user.
      mView.updateUserView(user.isMale() ? R.mipmap.ic_male :R.mipmap.ic_female, user.getName(), user.getPhoneNumber());
    } else {
      //未登录
      mView.updateUserView(R.mipmap.ic_login, "您还未登录", "登录健康扬州，享受健康之旅！");
    }
  }
}
