/* Stand-in for the Alipay identity-verification SDK: the result callback. */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> result);
}
