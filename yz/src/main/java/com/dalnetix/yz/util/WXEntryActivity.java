/*
 * Receives results that WeChat sends back to the app. onCreate hands the launching intent to the
 * WeChat API, which calls back onReq or onResp, and then closes at once. Only replies to launching
 * a mini program are acted on: the data the mini program returned is shown as a toast.
 */
package com.dalnetix.yz.util;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // WeChat's answer comes in the intent; the API hands it to onResp, then the screen closes
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    //拉起小程序后，收到微信返回的回调
    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored; the cast below is valid only inside this type check.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProgramResp.extMsg; //小程序返回的数据
            ToastUtil.showToast(extraData, this);
        }
    }
}
