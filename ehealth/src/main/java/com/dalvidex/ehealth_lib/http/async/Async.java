/*
 * Wraps RxJava 1 observables for screen-driven requests: threading that subscribes on the IO
 * scheduler and delivers on the Android main thread, response checks bound to a BaseView, a JSON
 * cache in CacheMgt, and timed retries. check chains applySchedulers, then checkError, which binds
 * to the view, turns a failed Response into a ServerException and hands it to checkToken.
 * checkCache puts getCache ahead of a network call wrapped by updateCache and then applies the
 * same threading and checks. The retry transformers react to the ServerException or DataException
 * raised by these steps, and start is the older path that feeds results into an AsyncHandler.
 */
package com.dalvidex.ehealth_lib.http.async;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.exception.DataException;
import com.dalvidex.ehealth_lib.http.exception.ServerException;
import com.dalvidex.ehealth_lib.mgt.CacheMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.task.RxEvent;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 异步回调处理
 *
 */
public class Async{

    /**
     * 开启一个普通的异步任务,并在异步任务完成后关闭进度提示框
     * 当发生异常时进行预定义的处理,处理过程中如果发生异常将抛出
     *
     * @param call         异步任务服务端调用
     * @param asyncHandler 异步操作时的显示处理器
     */
    @Deprecated
    public static <T, V extends BaseView> Subscription start(Observable<T> call, final AsyncHandler<T, V> asyncHandler) {
        // Because of applySchedulers, every handler callback runs on the main thread, where the
        // handler may touch the view.
        return call.compose(applySchedulers())
                .subscribe(
                        t -> {
                            // onNextFirst, not onNext, so the handler can intercept a
                            // session-invalid Response before subclass code sees it.
                            asyncHandler.onNextFirst(t);
                        },
                        e -> {
                            asyncHandler.onError(e);
                        },
                        () -> {
                            asyncHandler.onCompleted();
                        }
                );
    }

    /**
     * <p>
     *     RxJava转换方法：普通的异步任务 <br>
     *     用于rx的compose调用。内含异常捕获能力。
     * </p>
     *
     * @param view 受异步影响的界面接口
     */
    public static <T> Observable.Transformer<T,T> check(BaseView view){
        // Threading comes first so the view calls inside checkError and checkToken happen after
        // observeOn has moved delivery to the main thread.
        return observable -> observable.compose(applySchedulers())
                .compose(checkError(view));
    }

    /**
     * <p>
     * RxJava转换方法: 无需check转换，但是需要线程转换 <br>
     * 用于无需进行检查，但是需要进行线程转换的 操作。
     * </p>
     */
    public static <T> Observable.Transformer<T,T> noCheck(){
        return observable -> observable.compose(applySchedulers());
    }


    /**
     * <p>
     * RxJava转换方法: 线程转换
     * </p>
     * <p>
     * http请求切换至io线程运行并且通知切换到主线程运行
     * </p>
     * @return 线程转换结果
     */
    public static <T> Observable.Transformer<T,T> applySchedulers(){
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * <p>
     *     RxJava转换方法：包含检测错误。 <br>
     *        1: 发生界面层的intercept 只允许在主线程中调用
     *        2: 主要检测 Response和token
     * </p>
     *
     * @param v 引发此次异步操作的界面接口实现
     */
    public static <T, V extends BaseView> Observable.Transformer<T,T> checkError(V v){
        // The failure check runs before checkToken, so a Response that is both failed and
        // session-invalid ends as a ServerException rather than an interception.
        return observable -> observable.compose(v.bindUntilDestroy())
                    .flatMap(t -> {
                        // A failed Response becomes an error that ends the stream; it is the
                        // exception type retryWhen retries on.
                        if((t instanceof Response) && ((Response) t).isRspFailed()){
                            /*服务端错误固定业务逻辑*/
                            return Observable.error(new ServerException(((Response) t).getRspMsg()));
                        }
                        // Values that are not Response pass through unchanged.
                        return Observable.just(t);
                    })
                    .compose(checkToken(v));
    }


    /**
     * <p>
     *     RxJava转换方法：Token失效 <br>
     *     会直接使得服务流断流
     * </p>
     * @param view 受异步影响的界面接口
     */
    public static <T, V extends BaseView> Observable.Transformer<T,T> checkToken(V view){
        // A session-invalid Response is filtered out instead of raised as an error, so onError
        // never fires for it.
        return observable -> observable.filter(t -> {
            /*token过期固定业务逻辑*/
            if((t instanceof Response) && ((Response) t).isSessionInvalid()){
                // Progress is hidden here because the dropped item produces no onNext on which a
                // subscriber could hide it.
                view.hideProgress();
                view.interceptView(new RxEvent("session_invalid",((Response) t).getRspMsg()));
                return false;
            }
            return true;
        });
    }

    /**
     * <p>
     *     RxJava转换方法：在io线程中将每个数据以JSON形式写入缓存 <br>
     * </p>
     * @param cacheMgt 缓存管理器
     * @param cacheKey 缓存项Key 此缓存项会保存在此key项中。
     */
    public static <T> Observable.Transformer<T,T> updateCache(CacheMgt cacheMgt, CacheMgt.CacheKey cacheKey){
        // Moves the cache write off the main thread; checkCache later adds observeOn to deliver
        // back on the main thread.
        return observable -> observable
                .observeOn(Schedulers.io())
                .doOnNext(t -> {
                    // Each emitted value overwrites the entry under cacheKey, so the last item of
                    // a stream wins.
                    cacheMgt.addToMgt(cacheKey, JSON.toJSONString(t));
                });
    }

    /**
     * <p>
     *     RxJava方法：从指定的缓存项中获取缓存 <br>
     * </p>
     * @param cacheMgt 缓存项
     * @param cacheKey 缓存项Key
     * @param type 缓存数据类型
     * @return Ob 如果没有缓存，则不会触发下游事件
     */
    public static <T> Observable<T> getCache(CacheMgt cacheMgt, CacheMgt.CacheKey cacheKey, Type type){
        // The stored string is emitted as is; an empty cache is expected to produce no item once
        // the null filter below removes a null parse result.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String result = cacheMgt.get(cacheKey);
            subscriber.onNext(result);
            subscriber.onCompleted();
        })
        .map(s -> JSON.<T>parseObject(s, type))
        .filter(t -> t != null);
    }

    /**
     * <p>
     *     Rx Inner call<br>
     *      链接网络缓存,缓存管理器及缓存Key由 ICacheMgt 提供
     * </p>
     * @see #checkCache(CacheMgt, CacheMgt.CacheKey, BaseView, Observable)
     */
    public static <T,V extends BaseView> Observable<T> checkCache(@NonNull CacheMgt.ICacheMgt iCacheMgt,
                                                                  V v,
                                                                  Observable<T> originalOb){

        CacheMgt.CacheKey cacheKey = iCacheMgt.getCacheKey();
        // Delegates using the key and manager supplied by the ICacheMgt implementation.
        return checkCache(iCacheMgt.getCacheMgt(),cacheKey,v,originalOb);

    }

    /**
     * <p>
     *     RxJava method：网络请求连带查询缓存<br>
     * </p>
     * @param cacheMgt 缓存管理器
     * @param cacheKey 缓存Key 会根据Key在其缓存管理器中保存缓存项
     * @param v 需要绑定的界面View 以及界面生命周期
     * @param originalOb 网络请求的Ob
     */
    public static <T,V extends BaseView> Observable<T> checkCache(CacheMgt cacheMgt,
                                                        CacheMgt.CacheKey cacheKey,
                                                        V v,
                                                        Observable<T> originalOb){
        Observable<T> cacheOb = getCache(cacheMgt, cacheKey, cacheKey.getParseType());
        // Network results pass through updateCache, so a successful request refreshes the entry
        // that the next call reads first.
        Observable next = originalOb.compose(updateCache(cacheMgt, cacheKey))
                .asObservable();

        // The cached value, if any, is emitted before the network result. If either source errors,
        // onErrorResumeNext subscribes to the network observable again; for example, a cache entry
        // that fails to parse still yields a fresh network result.
        return Observable.concat(cacheOb,
                                          next)
                .onErrorResumeNext(next)
                .compose(applySchedulers())
                .compose(checkError(v));
    }


    /**
     * <p>
     *     重连条件：发生 ServerException <br>
     *     RxJava方法：在原返回结果基础上增加重连机制
     * </p>
     * 在发生异常之后进行重连，重连设置：<br>执行耗时 = （1 + maxRetryCount）*超时时间 + 重试次数*delayTimeSecond <br>
     * @param maxRetryCount 最多重连次数（不包含最初一次连接 ）
     * @param delayTimeSecond 间隔时间(second)
     */
    public static <T> Observable.Transformer<T, T> retryWhen(int maxRetryCount, int delayTimeSecond){
        // The source is resubscribed each time the Observable returned from the handler below
        // emits, and the error passes on when it errors.
        return observable -> observable.retryWhen(
                new Func1<Observable<? extends Throwable>, Observable<?>>() {

                    @Override
                    public Observable<?> call(Observable<? extends Throwable> throwableOb) {
                        // retryWhen calls this once per subscription, so each subscription gets
                        // its own counter.
                        return throwableOb.flatMap(new Func1<Throwable, Observable<?>>() {

                            // Counts every error seen, including ones that are not retried.
                            int retryCount = 0;

                            @Override
                            public Observable<?> call(Throwable throwable) {
                                retryCount ++;
                                // With maxRetryCount 2 and delayTimeSecond 3, the first two
                                // ServerExceptions each wait 3 seconds and resubscribe, and the
                                // third reaches the subscriber, so there are at most three
                                // attempts in all.
                                if( retryCount  <= maxRetryCount &&
                                        throwable instanceof ServerException){
                                    /**
                                     * 服务器返回错误发生重连
                                     */
                                    return Observable.timer(delayTimeSecond, TimeUnit.SECONDS);
                                }

                                // Any other exception type, or a ServerException after the limit,
                                // is passed on at once.
                                return Observable.error(throwable);
                            }
                        });
                    }
                }
        );
    }

    /**
     * 此方法的程序返回不会进行转换处理，需要调用者自行处理。
     * @param maxRetryCount 最大重试次数
     * @param delayTimeSecond 重试间隔
     * @param func1 判断条件，当返回为true时则继续重试
     *             转换后所有的流均为存在数据，返回 Boolean 为 true时会重试并返回， false 会进入onNext
     */
    public static <T> Observable.Transformer<T, T> retryWhenByCond(int maxRetryCount, int delayTimeSecond, Func1<T,Boolean> func1){
        return observable -> observable.flatMap(t -> {
                    // When the predicate holds, the item is turned into an error so that retryWhen
                    // can resubscribe.
                    if(func1.call(t)){
                        // Wrapping the item in DataException lets the subscriber still reach the
                        // last value when retries run out.
                        return Observable.error(new DataException(t));
                    }
                    // When the predicate is false, the item goes on to onNext with no retry.
                    return Observable.just(t);
                })
                .retryWhen(
                        new Func1<Observable<? extends Throwable>, Observable<?>>() {

                            @Override
                            public Observable<?> call(Observable<? extends Throwable> throwableOb) {
                                return throwableOb.flatMap(new Func1<Throwable, Observable<?>>() {

                                    // Fresh per subscription, as in retryWhen above.
                                    int retryCount = 0;

                                    @Override
                                    public Observable<?> call(Throwable throwable) {
                                        retryCount ++;
                                        // Only DataException from the predicate is retried; a
                                        // ServerException or network error from the source is
                                        // passed on without delay.
                                        if( retryCount  <= maxRetryCount &&
                                                throwable instanceof DataException){
                                            /**
                                             * 满足重试条件时发生重连
                                             */
                                            return Observable.timer(delayTimeSecond, TimeUnit.SECONDS);
                                        }

                                        return Observable.error(throwable);
                                    }
                                });
                            }
                        }
                );
    }

}
