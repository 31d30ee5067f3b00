/*
 * Base RxJava subscriber that reports the end of a request to an optional view and then calls the
 * onFinish hook. Errors hide progress and show the ServerException message, which holds the
 * server's rspMsg when checkError raised it, or otherwise the generic network-error string.
 * Subclasses override onNext and onFinish.
 */
package com.dalvidex.ehealth.lib.http.async;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvidex.ehealth.lib.R;
import com.dalvidex.ehealth.lib.base.BaseView;
import com.dalvidex.ehealth.lib.config.AppConfig;
import com.dalvidex.ehealth.lib.http.exception.ServerException;
import com.dalvidex.ehealth.lib.util.LogUtil;
import com.dalvidex.ehealth.lib.util.ToastUtilKt;

import rx.Subscriber;

/**
 * http请求结果包装处理器
 * 可传入BaseView对象
 */
public abstract class AsyncSubscriber<T> extends Subscriber<T> {

    private BaseView v;

    public AsyncSubscriber() {}

    public AsyncSubscriber(@Nullable BaseView v) {
        this.v = v;
    }

    @Override
    public void onCompleted() {
        if (v != null) v.hideProgress();
        onFinish();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        try {
            if (AppConfig.isPrint()) e.printStackTrace();
            LogUtil.loge("URL", "onError:" + e);

            if (v!=null) {
                v.hideProgress();
                // A ServerException shows its own message text; any other error shows the
                // net_error_msg resource.
                v.showMsg(e instanceof ServerException ? e.getMessage() : R.string.net_error_msg);
            }
            onFinish();
        } catch (Exception e1) {
            if (v!=null) {
                v.hideProgress();
                v.showMsg(e instanceof ServerException ? e.getMessage() : R.string.net_over_msg);
            } else {
                ToastUtilKt.showToast(R.string.net_over_msg);
            }
        }


    }

    @Override
    public void onNext(@NonNull T t) {

    }

    /**
     * Runs after completion and after a handled error, never after onNext.
     */
    public void onFinish() {

    }

}
