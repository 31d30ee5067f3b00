/*
 * Declares the view and presenter contracts for the main screen's tabs: a host view that can
 * switch tabs, plus home, mine and discovery view and presenter pairs. Each presenter is bound to
 * its view type through BasePresenter or IWebPresenter and also takes on the account presenter
 * operations, and the discovery view extends the web view with three navigation hooks.
 */
package com.dalvidex.ehealth.yz.ui.home;

import com.dalvidex.ehealth.lib.base.BasePresenter;
import com.dalvidex.ehealth.lib.base.BaseView;
import com.dalvidex.ehealth.lib.model.hosdata.Hos;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;
import com.dalvidex.ehealth.yz.ui.web.WebContract;

import java.util.Map;

/**
 * 主页MVP
 */

public interface MainContract {

    interface MainView {
        void switchTab(int position);
    }

    interface HomeView extends BaseView{
        void upDateRecommendHosView(Hos hos);
    }

    interface IHomePresenter extends BasePresenter<HomeView>, AccountContract.IAccountPresenter{
        void loadRecommendHosList(String[] hosIds);
        Map<String, Boolean> funcShowMap(Hos hos);
        void checkTask();
    }

    interface MineView extends BaseView{
        void updateUserView(int type,String title,String headImg);
    }

    interface IMinePresenter extends BasePresenter<MineView>, AccountContract.IAccountPresenter{
        void initUserInfo();
    }

    interface DiscoveryView extends WebContract.WebView{
        void turnToVaccine();
        void turnToBMI();
        void turnToChildbirth();
    }

    interface IDiscoveryPresenter extends WebContract.IWebPresenter<DiscoveryView>, AccountContract.IAccountPresenter {
    }
}
