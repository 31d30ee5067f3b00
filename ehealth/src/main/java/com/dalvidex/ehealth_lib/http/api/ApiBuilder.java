/*
 * Builds Retrofit service proxies and, before creating one, prepares Retrofit's internal
 * per-method cache through reflection. A method on the interface that carries ApiUrl gets its
 * cached entry's relativeUrl replaced by a base URL looked up in HspsServiceMgt. The Retrofit
 * instance and the service manager are shared, injected state.
 */
package com.dalvidex.ehealth_lib.http.api;

import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt;
import com.dalvidex.ehealth_lib.util.LogUtil;
import com.dalvidex.ehealth_lib.util.ReflectUtil;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
public class ApiBuilder {

    public interface ApiInterface{}

    protected Retrofit retrofit;
    protected HspsServiceMgt serviceMgt;

    @Inject
    public ApiBuilder(HspsServiceMgt serviceMgt,Retrofit retrofit){
        this.serviceMgt=serviceMgt;
        this.retrofit=retrofit;
    }


    public <T> T createApi(Class<T> serviceClz){
        LogUtil.logv("ApiBuilder",""+System.currentTimeMillis());
        try{
            // Reads Retrofit's private method cache so entries can be changed before the proxy
            // uses them; the cast is unchecked.
            Map<Method,Object> serviceMethodCache=(Map<Method, Object>)ReflectUtil.getField(Retrofit.class,retrofit,"serviceMethodCache");
            for(Method m:serviceClz.getDeclaredMethods()){
                //判断缓存列表是否有注册好的处理方法
                Object serviceMethod=serviceMethodCache.get(m);
                // Calling loadServiceMethod builds the entry and stores it in the cache, so the
                // next lookup finds it.
                if(serviceMethod==null){
                    //动态获取动态代理方法，强制生成此处理并注册
                    ReflectUtil.invoke(Retrofit.class,retrofit,"loadServiceMethod",m);
                }
                //再次获取
                serviceMethod=serviceMethodCache.get(m);
                //从方法上获取ApiUrl注解，若注解存在，则尝试为此方法注册前置路径。
                ApiUrl apiUrl=m.getAnnotation(ApiUrl.class);
                // Methods without ApiUrl, or with no cache entry, keep Retrofit's own relative
                // URL.
                if(apiUrl!=null && serviceMethod!=null){
                    String urlKey=apiUrl.urlKey();
                    String baseUrl=serviceMgt.baseUrl(urlKey);
                    // For example, a method annotated with urlKey "k" gets relativeUrl set to
                    // whatever serviceMgt.baseUrl("k") returns.
                    ReflectUtil.setField(serviceMethod.getClass(),serviceMethod,"relativeUrl",baseUrl);
                }
            }
        }catch (Exception e){
            // Any reflection failure is only printed; the loop stops there, but the proxy is still
            // created with whatever entries were already changed.
            e.printStackTrace();
        }
        LogUtil.logv("ApiBuilder",""+System.currentTimeMillis());
        // The proxy's calls look up the same cache, so they pick up the edited entries.
        return retrofit.create(serviceClz);
    }

}
