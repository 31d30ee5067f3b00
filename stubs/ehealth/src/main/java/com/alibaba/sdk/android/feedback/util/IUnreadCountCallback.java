package com.alibaba.sdk.android.feedback.util;

/**
 * Stand-in for the Ali feedback SDK: callback of the unread reply count.
 */
public interface IUnreadCountCallback {
    void onSuccess(int count);

    void onError(int code, String msg);
}
