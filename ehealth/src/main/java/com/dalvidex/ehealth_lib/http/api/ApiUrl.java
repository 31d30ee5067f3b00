/*
 * Runtime-visible method annotation carrying one urlKey string, so reflection can read it from
 * interface methods.
 */
package com.dalvidex.ehealth_lib.http.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口方法的前置路径：ApiBuilder.createApi 把方法的相对地址换成 HspsServiceMgt.baseUrl(urlKey)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiUrl {
    String urlKey();
}
