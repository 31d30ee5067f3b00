/*
 * Defines the contract between web screens and their presenters: the view runs JavaScript
 * callbacks, opens the login screen and closes itself, while a presenter handles calls from page
 * scripts and login results and also carries the account presenter methods; the common variant
 * adds payment.
 */
package com.dalvidex.ehealth_yz.ui.web;

import com.dalvidex.ehealth_lib.base.BasePresenter;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.web.js.JSInterface;

public interface WebContract {
    interface WebView extends BaseView {
        /**
         * 浏览器处理回调
         * @param script
         */
        void doJsCallBack(String script);

        /**
         * 浏览器前往登录页面
         */
        void webToLoginUI();

        /**
         * 关闭浏览器界面
         */
        void closeUI();
    }

    interface IWebPresenter<T extends WebView> extends BasePresenter<T>,AccountContract.IAccountPresenter {

        /**
         * js调原生业务逻辑
         * @param jsonData
         */
        void jsCallMethod(JSInterface.JsonData jsonData);

        /**
         * browser login callback
         * @param success
         */
        void doLoginCallback(boolean success);
    }

    interface ICommonWebPresenter extends IWebPresenter<WebView>,AccountContract.IPayPresenter{

    }
}
