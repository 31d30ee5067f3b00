/* Stand-in for the AndPermission library (runtime permission requests): the callback type. */
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
