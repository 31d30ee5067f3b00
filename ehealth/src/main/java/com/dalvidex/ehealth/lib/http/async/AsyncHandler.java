/*
 * Deprecated callback holder used by Async.start. onNextFirst sends invalid-session responses to
 * the optional view and every other value to the overridable onNext. Completion hides progress,
 * and errors log when printing is enabled and show the generic network message. The no-argument
 * constructor leaves the view null, so every view call is guarded.
 */
package com.dalvidex.ehealth.lib.http.async;

import com.dalvidex.ehealth.lib.R;
import com.dalvidex.ehealth.lib.base.BaseView;
import com.dalvidex.ehealth.lib.config.AppConfig;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.task.RxEvent;
import com.dalvidex.ehealth.lib.util.LogUtil;

/**
 * http请求结果包装处理器
 * 可传入BaseView对象
 */
@Deprecated
public abstract class AsyncHandler<T,V extends BaseView> {

    private V v;

    public AsyncHandler() {}

    public AsyncHandler(V v) {
        this.v = v;
    }

    public void onNextFirst(T t) {
        if (t instanceof Response &&
                ((Response)t).isSessionInvalid()) {
            // Invalid-session values never reach onNext, and progress is not hidden on this path.
            if (v!=null) v.interceptView(new RxEvent("session_invalid",((Response)t).getRspMsg()));
        } else {
            onNext(t);
        }
    }

    public void onNext(T t) {

    }

    public void onCompleted() {
        if (v!=null) v.hideProgress();
    }

    public void onError(Throwable throwable) {
        if (AppConfig.isPrint()) LogUtil.loge("URL", "onError:" + throwable);
        if (v!=null) {
            v.hideProgress();
            v.showMsg(R.string.net_error_msg);
        }
    }

}
