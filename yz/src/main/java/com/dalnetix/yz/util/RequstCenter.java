/*
 * Sends HTTP requests through one shared OkHttp client and hands the response body text to a
 * CommanfListener. commantData picks GET or POST from postType. When Constants.isShow is set, it
 * sends the parameters as one aesData value produced by Aes.aesEncrypt and passes the reply
 * through Aes.aesDecrypt. Both request builders add the current user's token header. POST bodies
 * are the static jsonMap serialized by Gson, so commantData fills that map before building the
 * request.
 */
package com.dalnetix.yz.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class RequstCenter {
    /**
     * Shared by all calls: commantData either puts aesData into it or swaps in the caller's map,
     * and createPostRequest serializes whatever it holds.
     */
    private static Map<String, Object> jsonMap = new HashMap<>();

    public static final MediaType FORM_CONTENT_TYPE = MediaType.parse("application/json;charset=utf-8");
    private static final OkHttpClient client;

    static {
        //创建拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("logInterceptor", message);
            }
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        //创建okhttp客户端
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okBuilder.writeTimeout(30, TimeUnit.SECONDS);
        okBuilder.readTimeout(30, TimeUnit.SECONDS);
        okBuilder.addInterceptor(logInterceptor);
        // Built once when the class loads, so every request shares its 30-second timeouts and
        // logging.
        client = okBuilder.build();
    }

    /**
     * The token header is always present; it is an empty string when no user is logged in or the
     * token is empty.
     */
    private static Request createGetRequest(String url) {
        LoginInfoBean userInfo = UserController.getCurrentUserInfo();
        String tokens = "";
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getToken())) {
                tokens = userInfo.getToken();
            }
        }

        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("token", tokens)
                .build();
        return request;

    }

    private static Request createPostRequest(String url, FormBody.Builder builder) {

        LogUtil.d("打印数据123123====" + jsonMap.keySet());
        // The body comes from the static jsonMap as application/json, for example
        // {"aesData":"..."} when encryption is on.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(jsonMap));
        LoginInfoBean userInfo = UserController.getCurrentUserInfo();
        String tokens = "";
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getToken())) {
                tokens = userInfo.getToken();
            }
        }
        // Logs only whether a token exists and masks its value.
        LogUtil.e("token====" + (TextUtils.isEmpty(tokens) ? "" : "***"));

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("token", tokens)
                .build();
        return request;

    }

    /**
     * Synchronized on the class so callers can't interleave writes to jsonMap before the body is
     * built; the network call itself finishes after this returns.
     */
    public static synchronized void commantData(final CommanfListener listener, String url, String postType,
                                   Map<String, Object> number) {

        client.newCall(createGetRequest(url));
        FormBody.Builder builder = new FormBody.Builder();
        Map<String, Object> map = new HashMap<>();
        if (Constants.isShow) {
            String jsonstr = new Gson().toJson(number);
            String data = Aes.aesEncrypt(jsonstr);
            builder.add("aesData", data);
            jsonMap.put("aesData", data);
            map.put("aesData", data);
            LogUtil.d("打印数据====" + number.keySet() + "23423===" + data);
        } else {
            // The caller's map object becomes jsonMap, so later calls read and write that same
            // map.
            jsonMap = number;
        }
        LogUtil.d("打印数据====" + jsonMap.keySet() + "==1212312");
        StringBuffer sb = new StringBuffer();

        Call call;
        // Only the exact lowercase "get" selects GET; any other value, including null, sends a
        // POST.
        if ("get".equals(postType)) {
            call = client.newCall(createGetRequest(url));
        } else {
            System.out.println("POST请求");
            call = client.newCall(createPostRequest(url, builder));
        }


        // OkHttp runs these callbacks on a worker thread, not the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the flag again when the reply arrives to decide whether to decrypt.
                if (Constants.isShow) {
                    listener.success(Aes.aesDecrypt(response.body().string()));
                } else {
                    listener.success(response.body().string());

                }
            }
        });


    }
}
