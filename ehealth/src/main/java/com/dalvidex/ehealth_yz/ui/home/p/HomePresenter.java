/*
 * Home screen presenter. It watches a background data-update task and reports the outcome through
 * the view's progress and message calls, loads recommended hospitals by code from the local
 * hospital store, and exposes a hospital's feature-visibility map. Subscriptions made while
 * attached are handed to the tasks repository, so detachView can dispose them together. attachView
 * must run before any other call, because each of them uses the view field it sets.
 */
package com.dalvidex.ehealth_yz.ui.home.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosDao;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.RxReceiver;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.home.MainContract;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscription;

public class HomePresenter extends AccountPresenter implements MainContract.IHomePresenter {
    private TasksRepository tasksRepository;
    private RxBus rxBus;
    private HosMgt hosMgt;
    private HosParamMgt hosParamMgt;

    private MainContract.HomeView mView;

    @Inject
    public HomePresenter(TasksRepository tasksRepository, RxBus rxBus, HosMgt hosMgt,
                         HosParamMgt hosParamMgt, UserMgt userMgt) {
        super(userMgt);
        this.tasksRepository = tasksRepository;
        this.rxBus = rxBus;
        this.hosMgt = hosMgt;
        this.hosParamMgt = hosParamMgt;
    }

    @Inject
    @Override
    public void attachView(@NonNull MainContract.HomeView view) {
        mView = view;
    }

    /**
     * 后台任务
     */
    @Override
    public void checkTask() {
        // A subscription is made and progress shown only when checkBgTask reports a pending task;
        // otherwise nothing happens. Any received event hides the progress, but only success also
        // shows the update message.
        if (tasksRepository.checkBgTask()) {
            mView.showProgress();
            Subscription eventSub = rxBus.subscribeEventSticky(HspsDataSource.EventType.class, "HspsDataSource",
                    new RxReceiver<HspsDataSource.EventType>() {
                @Override
                public void onReceiveEvent(HspsDataSource.EventType event) {
                    switch (event) {
                        case success:
                            mView.showMsg("更新成功");
                            break;
                        default:
                            break;
                    }
                    mView.hideProgress();
                }
            });
            // Registered with the lifecycle tasks so that detachView disposes the subscription.
            tasksRepository.addLifeCycleTask(eventSub);
        }
    }

    @Override
    public void loadRecommendHosList(String[] hosCodeArr) {
        // A null array does nothing. Each code, duplicates included, triggers one lookup and one
        // view update in array order, and whatever queryOneBy returns is passed on unchanged.
        if (hosCodeArr != null) {
            // 依次加载需要搜索的开通医院
            for (String hosCode : hosCodeArr) {
                QueryBuilder<Hos> hosQueryBuilder = hosMgt.getQueryBuilder()
                        .where(HosDao.Properties.HospitalCode.eq(hosCode));
                Hos hos = hosMgt.queryOneBy(hosQueryBuilder);

                mView.upDateRecommendHosView(hos);
            }
        }
    }

    @Override
    public Map<String, Boolean> funcShowMap(Hos hos) {
        // A null hos throws NullPointerException here.
        return hos.funcShowMap(hosParamMgt);
    }

    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }
}
