/*
 * Base RxJava subscriber that ties a request's lifecycle to an optional view: completion and error
 * both hide the view's progress indicator and then call onFinish, and errors are also logged and
 * shown as a message. Subclasses override onNext to handle results and onFinish for cleanup that
 * must run either way.
 */
package com.dalvidex.ehealth_lib.http.async;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvidex.ehealth_lib.R;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.http.exception.ServerException;
import com.dalvidex.ehealth_lib.util.LogUtil;

import rx.Subscriber;

public abstract class AsyncSubscriber<T> extends Subscriber<T> {

    private BaseView view;

    public AsyncSubscriber() {

    }

    /**
     * The view may be null, and every view call below checks for it, so a view-less subscriber
     * only logs errors.
     */
    public AsyncSubscriber(@Nullable BaseView view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.hideProgress();
        }
        onFinish();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (AppConfig.isPrint()) {
            e.printStackTrace();
        }
        LogUtil.loge("URL", "onError:" + e);

        if (view != null) {
            view.hideProgress();
            // 显示错误信息描述
            view.showMsg(e instanceof ServerException ? e.getMessage() : R.string.net_error_msg);
        }
        onFinish();
    }

    @Override
    public void onNext(@NonNull T t) {

    }

    public void onFinish() {

    }
}
