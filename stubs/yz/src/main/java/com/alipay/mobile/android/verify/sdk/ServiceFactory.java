/*
 * Stand-in for the Alipay identity-verification SDK. There is no Alipay app here: getBizCode
 * gives the code of a verification without the app, and startService opens the verification
 * page (the "url" parameter) in a browser intent and reports resultStatus 9001 (verification
 * handed over, result to be asked from the server) — or 6001 when no url was given.
 */
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    public static ServiceFactory build() {
        return new ServiceFactory();
    }

    public String getBizCode(Context context) {
        return "FACE_SDK";
    }

    public void startService(Activity activity, JSONObject params, ICallback callback) {
        Map<String, String> result = new HashMap<>();
        String url = params == null ? null : params.getString("url");
        if (url == null || url.isEmpty()) {
            result.put("resultStatus", "6001");
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            result.put("resultStatus", "9001");
        }
        if (callback != null) {
            callback.onResponse(result);
        }
    }
}
