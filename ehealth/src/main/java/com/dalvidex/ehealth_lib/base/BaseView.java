/*
 * Contract a page implements so presenters can show and hide progress, show messages, receive
 * RxBus events, tear down, tie Observables to its destruction and look up child views. findView
 * may return null, so callers must check its result.
 */
package com.dalvidex.ehealth_lib.base;

import android.support.annotation.Nullable;
import android.view.View;

import com.dalvidex.ehealth_lib.task.RxEvent;

import rx.Observable;

/**
 * Desc: BaseView<p>
 */
public interface BaseView {
    /**
     * 隐藏Progress
     */
    void hideProgress();

    void showProgress();

    /**
     * 显示信息
     */
    void showMsg(Object msg);

    /**
     * 注册RxBus事件
     */
    <T extends RxEvent> void interceptView(T event);

    /**
     * 销毁
     */
    void destroy();

    /**
     * 绑定关闭信息
     */
    <T> Observable.Transformer<T, T> bindUntilDestroy();

    /**
     * 获得Page中的View
     */
    @Nullable
    <E extends View> E findView(int id);
}
