/*
 * Presenter for the home page, acting on the attached HomeView. It reports progress while a
 * pending background task runs, looks up recommended hospitals by code in the local store, and
 * returns each hospital's function visibility map. The view is set by the @Inject attachView, and
 * the background-task listener is handed to TasksRepository so that detachView can dispose it.
 */
package com.dalvidex.ehealth.yz.ui.home.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.greendao.HosDao;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.mgt.HosMgt;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.model.hosdata.Hos;
import com.dalvidex.ehealth.lib.task.RxBus;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.home.MainContract;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscription;

public class HomePresenter extends AccountPresenter implements MainContract.IHomePresenter {

  private TasksRepository tasksRepository;
  private RxBus rxBus;
  private HosMgt hosMgt;
  private HosParamMgt hosParamMgt;
  /**
   * Set only by attachView; checkTask, loadRecommendHosList and the event callback all call it, so
   * injection must finish first.
   */
  private MainContract.HomeView mView;

  @Inject
  public HomePresenter(TasksRepository tasksRepository, RxBus rxBus, HosMgt hosMgt,HosParamMgt hosParamMgt, UserMgt userMgt) {
    super(userMgt);
    this.tasksRepository = tasksRepository;
    this.rxBus = rxBus;
    this.hosMgt = hosMgt;
    this.hosParamMgt = hosParamMgt;
  }

  @Inject
  @Override
  public void attachView(@NonNull MainContract.HomeView view) {
    this.mView = view;
  }

  /**
   * 检查后台任务 更新就诊医院
   */
  @Override
  public void checkTask() {
    //只能在首页设置监听 并在界面销毁时销毁
    if (tasksRepository.checkBgTask()) {
      mView.showProgress();
      // Listens on the bus for HspsDataSource.EventType events under the "HspsDataSource" tag.
      Subscription sb = rxBus.subscribeEventSticky(HspsDataSource.EventType.class,
          "HspsDataSource", event -> {
            switch (event) {
              case success:
                mView.showMsg("更新成功");
                break;
              default:
                break;
            }
            // Progress is hidden for every event; only success also shows a message.
            mView.hideProgress();
          });
      // Handing the subscription to the repository ties it to the page lifecycle;
      // disposeByLifecycle in detachView ends it.
      tasksRepository.addLifeCycleTask(sb);
    }
  }

  @Override
  public void loadRecommendHosList(String[] hospitalProp) {
    // A null array leaves the view untouched. Otherwise there is one query and one view update per
    // code, in array order, so a duplicate code updates the view twice.
    if(hospitalProp != null){
      for(String code : hospitalProp){
        QueryBuilder<Hos> query = hosMgt.getQueryBuilder().where(HosDao.Properties.HospitalCode.eq(code));
        Hos hos = hosMgt.queryOneBy(query);
        mView.upDateRecommendHosView(hos);
      }
    }
  }

  @Override
  public Map<String, Boolean> funcShowMap(Hos hos) {
    // hos must not be null, since it is dereferenced here; the map is built by Hos itself from the
    // hospital parameter store.
    return hos.funcShowMap(hosParamMgt);
  }

  @Override
  public void detachView() {
    // Disposes whatever the repository has bound to the lifecycle, including the subscription that
    // checkTask registered.
    tasksRepository.disposeByLifecycle();
  }
}
