/*
 * One lazily created OkHttpClient with 30-second connect, read and write timeouts serves every GET
 * sent through Get, so all requests share its connection pool and dispatcher.
 */
package com.dalnetix.yz.util;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * GET 请求(带 token 请求头)，回调在 OkHttp 线程上
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client;

    private OkHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public void Get(String url, String token, Callback callback) {
        // A null token is sent as an empty header value, since OkHttp rejects a null header value.
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("token", token == null ? "" : token)
                .build();
        client.newCall(request).enqueue(callback);
    }
}
