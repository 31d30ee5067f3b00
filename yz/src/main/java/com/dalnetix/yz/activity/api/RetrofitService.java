/*
 * Declares one APK download call whose absolute URL replaces the base URL, with @Streaming
 * delivering the body unbuffered.
 */
package com.dalnetix.yz.activity.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;

public interface RetrofitService {
    //接口地址
    @GET("http://health-portal.example/jkyzapk/jiankangyangzhou.apk")
    @Streaming
    Call<ResponseBody> downloadApk();
}
