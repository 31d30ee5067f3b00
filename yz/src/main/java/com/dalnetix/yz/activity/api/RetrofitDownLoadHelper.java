/*
 * Lazily builds one Retrofit instance over a single OkHttpClient with 5-second connect, read and
 * write timeouts and callbacks posted to the main looper. getInstance creates it on first use with
 * double-checked locking, and getService hands out RetrofitService proxies backed by it.
 */
package com.dalnetix.yz.activity.api;

import android.os.Handler;
import android.os.Looper;

import com.dalnetix.yz.util.MainApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitDownLoadHelper {

    private static volatile RetrofitDownLoadHelper instance;
    private Retrofit mRetrofit = null;
    private final OkHttpClient mOkHttpClient;


    /**
     * 网络请求客户端
     */
    private RetrofitDownLoadHelper() {
        mOkHttpClient = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();

        mRetrofit = new Retrofit.Builder().baseUrl("http://www.health-portal.example/jkyz/")
                .client(mOkHttpClient)
                // 回调在主线程执行（同 Android 上 Retrofit 的默认）
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * 单例模式
     *
     * @return instance
     */
    public static RetrofitDownLoadHelper getInstance() {
        if (instance == null) {
            // The lock is MainApplication's class object, not this class, so any other code
            // locking on MainApplication.class contends with this first creation.
            synchronized (MainApplication.class) {
                if (instance == null) {
                    instance = new RetrofitDownLoadHelper();
                }
            }
        }
        return instance;
    }

    public RetrofitService getService() {
        // Each call builds a new proxy, but all of them share the one client and its timeouts.
        return mRetrofit.create(RetrofitService.class);
    }

}
