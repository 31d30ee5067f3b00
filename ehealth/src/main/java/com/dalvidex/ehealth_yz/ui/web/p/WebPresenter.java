/*
 * Dispatches requests from the page to app actions and answers them through the page's callback.
 * jsCallMethod maps the request type to a handler, builds a JSON response with JsonUtil and passes
 * the resulting javascript: call to the attached view. Login requests open the login screen and
 * keep the request in loginJsData until doLoginCallback answers it. attachView must run before any
 * request arrives, because every answer goes through the stored view.
 */
package com.dalvidex.ehealth_yz.ui.web.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.util.JsonUtil;
import com.dalvidex.ehealth_yz.ui.account.p.PayPresenter;
import com.dalvidex.ehealth_yz.ui.web.WebContract;
import com.dalvidex.ehealth_yz.ui.web.js.JSInterface;
import com.dalvidex.ehealth_yz.ui.web.js.callback.JsAppConfig;
import com.dalvidex.ehealth_yz.ui.web.js.callback.JsLoginInfo;
import com.dalvidex.ehealth_yz.ui.web.js.callback.JsResponse;

public abstract class WebPresenter<T extends WebContract.WebView> extends PayPresenter implements WebContract.IWebPresenter<T> {
    /**
     * Minimum gap, in milliseconds, between two accepted launches of the login screen.
     */
    private static final int INTERVAL = 1000;
    private T mWebView;
    private long lastTime;
    private JSInterface.JsonData loginJsData;


    public WebPresenter(UserMgt userMgt) {
        super(userMgt);
    }

    @Override
    public void attachView(@NonNull T view) {
        mWebView = view;
    }

    @Override
    public void jsCallMethod(JSInterface.JsonData data) {
        JSInterface.Type type;
        try {
            // An unknown or empty type, such as the default "", throws here and is answered with
            // the unregistered-method error instead of reaching the switch.
            type = JSInterface.Type.valueOf(data.getType());
        } catch (IllegalArgumentException e) {
            callbackToH5(data, getUnRegisterError());
            return;
        }
        switch (type) {
            case getAppConfig:
                callbackToH5(data, getAppConfig());
                break;
            case getLoginInfo:
                // A page that asks for login info while logged out is sent through the login flow,
                // and gets its answer later from doLoginCallback.
                if (isLogin())
                    callbackToH5(data, getLoginInfo());
                else
                    loginFirst(data);
                break;
            case login:
                loginFirst(data);
                break;
            case close:
                // close sends nothing back to the page; it only asks the view to close.
                mWebView.closeUI();
                break;
            default:
                // Types with no case here, such as discovery, go to the subclass, and a null
                // result sends no answer.
                String otherFunc = getOtherFuncCallbackJs(data);
                if (otherFunc != null)
                    callbackToH5(data, otherFunc);
                break;
        }
    }


    private void callbackToH5(JSInterface.JsonData data, String jsonData) {
        // A request without a callback object is still handled but never answered.
        if (data != null && data.getCallback() != null)
            mWebView.doJsCallBack(data.getCallback().getCallBackMethod(jsonData));
    }

    abstract protected String getOtherFuncCallbackJs(JSInterface.JsonData data);

    /**
     * 登录相关
     */
    private void loginFirst(JSInterface.JsonData data) {
        // An ignored repeat keeps the earlier loginJsData, so within the window only the first
        // request gets the later answer.
        if (!isNeedIgnore()) {
            loginJsData = data;
            mWebView.webToLoginUI();
        }
    }

    /**
     * Throttles by wall-clock time. With lastTime at 5000, a call at 5600 is ignored and leaves
     * lastTime unchanged, while a call at 6100 is accepted and sets lastTime to 6100. Because
     * lastTime starts at 0, the first call is accepted.
     */
    private boolean isNeedIgnore() {
        boolean needIgnore = false;
        long curTime = System.currentTimeMillis();
        if (curTime - lastTime < INTERVAL) {
            needIgnore = true;
        } else {
            lastTime = curTime;
        }
        return needIgnore;
    }

    @Override
    public void doLoginCallback(boolean isSuccess) {
        if (isSuccess) {
            callbackToH5(loginJsData, getLoginInfo());
        } else {
            callbackToH5(loginJsData, getError("登录失败"));
        }
        // Clearing the pending request means a second callback with no new login request sends
        // nothing, because callbackToH5 skips a null request.
        loginJsData = null;
    }

    /**
     * 获取appconfig接口信息
     */
    private String getAppConfig() {
        JsResponse<JsAppConfig> appConfigJs = new JsResponse<>();
        String productId = AppConfig.getProductId();
        String version = AppConfig.getVersion();
        JsAppConfig appConfig = new JsAppConfig(productId, version);
        appConfigJs.setData(appConfig);
        return JsonUtil.toJson(appConfigJs);
    }

    /**
     * 获取登录信息接口信息
     */
    private String getLoginInfo() {
        JsResponse<JsLoginInfo> loginInfoJs = new JsResponse<>();
        JsLoginInfo loginInfo = new JsLoginInfo();
        loginInfo.setPltUserId(getCurUser().getPltUserId());
        loginInfo.setSid(getCurUser().getSessionId());
        loginInfo.setIdnum(getCurUser().getIdNo());
        loginInfo.setPhone(getCurUser().getPhoneNumber());
        loginInfo.setName(getCurUser().getName());
        loginInfoJs.setData(loginInfo);
        return JsonUtil.toJson(loginInfoJs);
    }

    /**
     * Both error builders set errCode to "0" and differ only in the message.
     */
    public String getError(String msg) {
        JsResponse errorResponse = new JsResponse();
        errorResponse.setErrCode(0 + "");
        errorResponse.setErrMsg(msg);
        return JsonUtil.toJson(errorResponse);
    }

    public String getUnRegisterError() {
        JsResponse errorResponse = new JsResponse();
        errorResponse.setErrCode(0 + "");
        errorResponse.setErrMsg("未注册对应方法");
        return JsonUtil.toJson(errorResponse);
    }


}
