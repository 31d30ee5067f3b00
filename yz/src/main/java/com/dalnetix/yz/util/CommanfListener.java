/*
 * Request callback: success gets the response text and may throw IOException; failed gets the
 * error.
 */
package com.dalnetix.yz.util;

import java.io.IOException;

/**
 * 网络请求回调:RequstCenter.commantData 在 OkHttp 的线程上调用它
 */
public interface CommanfListener {
    void success(String result) throws IOException;

    void failed(IOException e);
}
