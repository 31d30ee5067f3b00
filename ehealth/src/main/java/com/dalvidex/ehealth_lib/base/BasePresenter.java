/*
 * Presenter contract: attach a non-null view, and later detach it.
 */
package com.dalvidex.ehealth_lib.base;

import android.support.annotation.NonNull;

/**
 * 描述:Presenter基类
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(@NonNull V mvpView);

    void detachView();
}
