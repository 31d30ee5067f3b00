/*
 * Builds Retrofit service interfaces, first pointing each method marked with ApiUrl at a base URL
 * chosen by the service manager. Through reflection it makes Retrofit load each declared method
 * into its private serviceMethodCache, then overwrites the cached entry's relativeUrl with the
 * base URL found for the annotation's urlKey. The proxy returned by create then finds those
 * patched entries in the cache. If any reflection step fails, the stack trace is printed and the
 * interface is still created without the changes.
 */
package com.dalvidex.ehealth.lib.http.api;

import com.dalvidex.ehealth.lib.mgt.HspsServiceMgt;
import com.dalvidex.ehealth.lib.util.LogUtil;
import com.dalvidex.ehealth.lib.util.ReflectUtil;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
public class ApiBuilder {

    protected HspsServiceMgt serviceMgt;
    protected Retrofit retrofit;

    @Inject
    public ApiBuilder(HspsServiceMgt serviceMgt,Retrofit retrofit) {
        this.serviceMgt = serviceMgt;
        this.retrofit = retrofit;
    }

    /**
     * 根据注解@ApiUrl替换接口方法的url后创建服务接口
     */
    public <T> T createApi(Class<T> serviceClz) {
        LogUtil.logv("ApiBuilder",System.currentTimeMillis() + "");
        try {
            // The cache is keyed by interface Method, so entries loaded here are the ones create's
            // proxy looks up later.
            Map<Method,Object> serviceMethodCache = (Map<Method,Object>) ReflectUtil.getField(Retrofit.class,retrofit,"serviceMethodCache");
            for (Method m : serviceClz.getDeclaredMethods()) {
                Object serviceMethod = serviceMethodCache.get(m);
                if (serviceMethod==null) {
                    // loadServiceMethod puts the parsed entry into the cache, so the map is read a
                    // second time just below to pick it up.
                    ReflectUtil.invoke(Retrofit.class,retrofit,"loadServiceMethod",m);
                }
                serviceMethod = serviceMethodCache.get(m);
                ApiUrl apiUrl = m.getAnnotation(ApiUrl.class);
                // Methods without ApiUrl are still pre-loaded but keep their own relative URL.
                if (apiUrl==null) continue;
                if (serviceMethod != null) {
                    String urlKey = apiUrl.urlKey();
                    String baseUrl = serviceMgt.baseUrl(urlKey);
                    // relativeUrl is replaced by the whole base URL string from the manager, not
                    // joined with the path already declared.
                    ReflectUtil.setField(serviceMethod.getClass(),serviceMethod,"relativeUrl",baseUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.logv("ApiBuilder",System.currentTimeMillis() + "");
        return retrofit.create(serviceClz);
    }

    /**
     * 标记为网络接口
     */
    public interface ApiInterface{}
}
