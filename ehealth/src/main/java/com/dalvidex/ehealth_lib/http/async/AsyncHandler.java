package com.dalvidex.ehealth_lib.http.async;

import com.dalvidex.ehealth_lib.R;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.task.RxEvent;
import com.dalvidex.ehealth_lib.util.LogUtil;

/**
 *  异步操作回调
 */
@Deprecated
public abstract class AsyncHandler<T,V extends BaseView> {

    /**
     * The view is null when the no-argument constructor is used.
     */
    private V v;

    public AsyncHandler(){}

    public AsyncHandler(V view){
        this.v = view;
    }
    /**
     * 由调用者决定异步加载后的数据的转换方式,
     * 并在转换过程中可能出现 token 失效的情况,失效时按正常业务逻辑走的方式处理,
     * 如果为正常的数据则交给调用者处理
     * @param t 操作完成的数据
     */
    public void onNextFirst(T t){
        // On a session-invalid Response, only a handler built with a view reports it to that view.
        // Progress is not hidden here; onCompleted does that.
        if((t instanceof Response) && ((Response) t).isSessionInvalid()){
            if (v != null) v.interceptView(new RxEvent("session_invalid",((Response) t).getRspMsg()));
            return;
        }

        onNext(t);

    }

    /**
     * 用于子类重写
     * @param t 接收到的数据
     */
    public void onNext(T t){

    }

    /**
     * 异步操作完成,关闭进度显示
     */
    public void onCompleted(){
        if(v!=null){
            v.hideProgress();
        }
    }

    /**
     * 发生异常,关闭进度显示,并显示提示信息
     * @param throwable 发生的异常
     */
    public void onError(Throwable throwable){

        if(AppConfig.isPrint()){
            LogUtil.loge("URL","onError:" + throwable);
        }

        // Progress is hidden and the network message is shown for every error type.
        if(v!=null){
            v.hideProgress();
            v.showMsg(R.string.net_error_msg);
        }
    }

}
