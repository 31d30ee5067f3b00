/*
 * Declares the view and presenter interfaces for the web screens. The view receives JS callback
 * responses and can close itself or open the web login screen. Presenters run JSInterface methods,
 * handle login results and take on account behaviour. ICommonWebPresenter adds payment behaviour
 * as well.
 */
package com.dalvidex.ehealth.yz.ui.web;

import com.dalvidex.ehealth.lib.base.BasePresenter;
import com.dalvidex.ehealth.lib.base.BaseView;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;
import com.dalvidex.ehealth.yz.ui.web.js.JSInterface;

public interface WebContract {

    /**
     * Web View View
     * */
    interface WebView extends BaseView{

        /**
         * Takes the response string from a JS call.
         */
        void doJsCallBack(String response);

        /**
         * 关闭当前界面
         * */
        void closeUI();

        /**
         * 跳转到Web登录界面
         * */
        void webToLoginUI();

    }

    /**
     * Web Presenter
     * */
    interface IWebPresenter<T extends WebView> extends BasePresenter<T>, AccountContract.IAccountPresenter {

        /**
         * 调用JSInterface中定义的方法
         * */
        void jsCallMethod(JSInterface.JsonData jsonData);

        /**web相关*/
        void doLoginCallback(boolean loginSuccess);
    }

    /**
     * Fixes the view type to WebView and combines web, account and payment presenter behaviour.
     */
    interface ICommonWebPresenter extends IWebPresenter<WebView>, AccountContract.IPayPresenter {

    }
}
