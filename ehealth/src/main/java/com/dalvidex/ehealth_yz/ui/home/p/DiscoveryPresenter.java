/*
 * Presenter for the discovery web page: it plugs into the web presenter's hook for extra bridge
 * message types, parses a discovery message's payload, and sends the view to the childbirth,
 * vaccine or BMI screen. Besides the view given to the base class, it keeps its own typed view
 * reference, which is set when the view is attached.
 */
package com.dalvidex.ehealth_yz.ui.home.p;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.util.JsonUtil;
import com.dalvidex.ehealth_yz.ui.home.MainContract;
import com.dalvidex.ehealth_yz.ui.web.js.JSInterface;
import com.dalvidex.ehealth_yz.ui.web.js.JSToolsData;
import com.dalvidex.ehealth_yz.ui.web.p.WebPresenter;

import javax.inject.Inject;

public class DiscoveryPresenter extends WebPresenter<MainContract.DiscoveryView> implements MainContract.IDiscoveryPresenter{
    private MainContract.DiscoveryView mView;

    @Inject
    public DiscoveryPresenter(UserMgt userMgt) {
        super(userMgt);
    }

    @Inject
    @Override
    public void attachView(@NonNull MainContract.DiscoveryView view) {
        super.attachView(view);
        mView = view;
    }

    /**
     * Returns null for a discovery message, because that message is handled by navigation, and the
     * unregistered-function error script for any other type. valueOf throws
     * IllegalArgumentException if the type string names no Type constant.
     */
    @Override
    protected String getOtherFuncCallbackJs(JSInterface.JsonData jsonData) {
        String callbackJs = null;
        switch (JSInterface.Type.valueOf(jsonData.getType())) {
            case discovery:
                JSToolsData toolsData = JsonUtil.toClass(jsonData.getData(), JSToolsData.class);
                checkFunc(toolsData);
                break;
            default:
                callbackJs = getUnRegisterError();
                break;
        }
        return callbackJs;
    }

    /**
     * A null payload does nothing. A feature outside the three cases is ignored, but a string that
     * names no ToolsType constant throws from valueOf.
     */
    private void checkFunc(JSToolsData toolsData) {
        if (toolsData != null) {
            JSToolsData.ToolsType toolsType = JSToolsData.ToolsType.valueOf(toolsData.getFeature());
            // 根据服务分类进一步判断功能
            switch (toolsType) {
                case childbirth:
                    mView.turnToChildbirth();
                    break;
                case vaccine:
                    mView.turnToVaccine();
                    break;
                case BMI:
                    mView.turnToBMI();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing, and does not call the base detachView.
     */
    @Override
    public void detachView() {
    }
}
