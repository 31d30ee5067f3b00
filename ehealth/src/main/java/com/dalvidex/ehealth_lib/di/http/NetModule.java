/*
 * Builds two OkHttp clients that share one logging interceptor and a 20-second connect and read
 * timeout, and one Retrofit on each client. The plain client sends requests as written. The ENCODE
 * client first runs rebuildRequest, which reads the apiKey header, asks HspsServiceMgt for that
 * key's address, and replaces the request URL with that address followed by the URL-encoded
 * request body. Both Retrofit instances take their base URL from the root of the configured
 * service-catalog URL, and an invalid catalog URL makes building either one throw.
 */
package com.dalvidex.ehealth_lib.di.http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 网络模块：直连客户端与接口地址拦截客户端，各配一个Retrofit
 */
@Module
public class NetModule {

    /**
     * Qualifier name that separates the rewriting client and its Retrofit from the plain ones.
     */
    public static final String ENCODE = "encode";
    /**
     * Used for both connect and read timeouts on both clients.
     */
    private static final int TIMEOUT_SECONDS = 20;

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> LogUtil.logv("OkHttp", message));
        // The print flag is read once, when this singleton is created, so changing it later does
        // not change the logging level.
        interceptor.setLevel(AppConfig.isPrint() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOk(HttpLoggingInterceptor httpLoggingInterceptor) {
        // Plain client with no address rewriting, used by the unqualified Retrofit.
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    /**
     * 业务接口都以 POST "/" 加请求头 apiKey 声明；此客户端把每个这样的请求发往服务目录给出的
     * 接口地址 hspsServiceMgt.baseUrl(apiKey)，请求JSON作为 paramContent 参数附在地址后（请求体照发）。
     * 服务目录里没有该 apiKey 时请求原样发出。
     */
    @Provides
    @Singleton
    @Named(ENCODE)
    public OkHttpClient provideInterceptorOk(HttpLoggingInterceptor httpLoggingInterceptor, HspsServiceMgt hspsServiceMgt) {
        // The rewriting interceptor is added before the logging one, so the log shows the
        // rewritten URL.
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(rebuildRequest(chain.request(), hspsServiceMgt)))
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    public static Request rebuildRequest(Request request, HspsServiceMgt hspsServiceMgt) throws IOException {
        // Requests without the apiKey header are sent unchanged.
        String apiKey = request.header(BaseApi.API);
        if (AppUtil.isEmpty(apiKey)) {
            return request;
        }
        String baseUrl = hspsServiceMgt.baseUrl(apiKey);
        // The encoded body is appended to the base address string as it is. Example: a base
        // address B and body {"a":1} give B + "%7B%22a%22%3A1%7D".
        HttpUrl url = AppUtil.isEmpty(baseUrl) ? null : HttpUrl.parse(baseUrl + URLEncoder.encode(bodyString(request.body()), "UTF-8"));
        // url is null when the catalog has no address for the key or the combined string does not
        // parse; then the original request goes out.
        if (url == null) {
            LogUtil.loge("URL", "no service address for apiKey " + apiKey);
            return request;
        }
        // newBuilder keeps the method, headers and body, so only the URL changes.
        return request.newBuilder().url(url).build();
    }

    private static String bodyString(RequestBody body) throws IOException {
        // A request without a body contributes an empty string, so the URL becomes the base
        // address alone.
        if (body == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        // Writes the body into an in-memory buffer and reads it back as UTF-8 text.
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * Retrofit要求基础地址；各接口的实际地址来自服务目录，这里取服务目录地址的根。
     * 请求与应答的JSON由fastjson转换（与程序其它地方的JSON处理一致）。
     */
    private static Retrofit build(OkHttpClient client) {
        // Parsed again for each Retrofit built, from the current meta-data value.
        HttpUrl hsps = HttpUrl.parse(AppConfig.getHspsUrl());
        if (hsps == null) {
            throw new IllegalStateException("meta-data " + AppConfig.KEY_HSPS_URL + " is not a URL");
        }
        // resolve("/") keeps the scheme, host and port and drops the path. Example: a catalog URL
        // ending in /a/b.json gives the same host with path "/".
        return new Retrofit.Builder()
                .baseUrl(hsps.resolve("/"))
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Retrofit on the plain client, exposed by AppComponent as unEncryptedRetrofit().
        return build(okHttpClient);
    }

    @Provides
    @Singleton
    @Named(ENCODE)
    public Retrofit provideEncodeRetrofit(@Named(ENCODE) OkHttpClient okHttpClient) {
        // Same base URL and converters as the plain one; only the client differs.
        return build(okHttpClient);
    }
}
