/*
 * Groups the presenter and view interfaces behind the main screen's three tabs (home, mine and
 * discovery) plus MainView for the tab host. Each presenter is tied to its view type through
 * BasePresenter, or through WebContract.IWebPresenter for discovery, and also extends
 * AccountContract.IAccountPresenter, so every tab presenter carries the account operations as
 * well. The discovery pair builds on the web contract, adding only navigation calls to the helper
 * screens.
 */
package com.dalvidex.ehealth_yz.ui.home;

import com.dalvidex.ehealth_lib.base.BasePresenter;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.web.WebContract;

import java.util.Map;

/**
 *
 * 主界面协议类
 * @class  MainContract
 */
public interface MainContract {

    /**
     * Besides the home calls, an implementation must also provide every IAccountPresenter method.
     */
    interface IHomePresenter extends BasePresenter<HomeView>, AccountContract.IAccountPresenter {
        /** 获取推荐的hos的信息 **/
        void loadRecommendHosList(String[] hosIds);

        /** 检查任务 */
        void checkTask();

        /**
         * 根据hos信息决定首页功能的显示/隐藏
         * @param recommendHos hos信息
         */
        Map<String, Boolean> funcShowMap(Hos recommendHos);
    }

    interface HomeView extends BaseView {
        /** 更新推荐hos显示的信息 **/
        void upDateRecommendHosView(Hos hos);

    }

    /**
     * Bound to MineView; updateUserView receives the values that initUserInfo loads.
     */
    interface  IMinePresenter extends BasePresenter<MineView>, AccountContract.IAccountPresenter {
        /** 加载个人信息 **/
        void initUserInfo();
    }

    interface  MineView extends BaseView {
        /** 更新个人信息 **/
        void updateUserView(int isVip, String userName, String picUrl);
    }


    /**
     * Declares nothing of its own; all its methods come from the web and account contracts.
     */
    interface IDiscoveryPresenter extends WebContract.IWebPresenter<DiscoveryView>, AccountContract.IAccountPresenter {

    }

    interface DiscoveryView extends WebContract.WebView {
        /** 接种助手 **/
        void turnToVaccine();

        /** 分娩时机助手 **/
        void turnToChildbirth();

        /** 肥胖指数助手 **/
        void turnToBMI();

    }

    /**
     * Unlike the other views it does not extend BaseView; MainTabActivity implements it to react
     * when the page changes.
     */
    interface MainView{
        /**
         * 根据索引切换到指定标签页
         * @param position 对应标签页的索引
         */
        public void switchTab(int position);
    }

}
