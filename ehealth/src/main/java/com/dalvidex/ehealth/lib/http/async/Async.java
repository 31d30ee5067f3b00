/*
 * Static RxJava 1 helpers that put HTTP observables on background and main threads, check
 * responses, cache results and retry. check applies threading, then checkError, which turns a
 * failed Response into a ServerException, then checkToken, which drops invalid-session responses
 * after notifying the view. checkCache emits the parsed cached value first and then the network
 * result, writing that result back to the cache. The retry helpers resubscribe after a fixed delay
 * for a bounded number of matching errors.
 */
package com.dalvidex.ehealth.lib.http.async;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.base.BaseView;
import com.dalvidex.ehealth.lib.base.cache.BaseCacheView;
import com.dalvidex.ehealth.lib.http.exception.DataException;
import com.dalvidex.ehealth.lib.http.exception.ServerException;
import com.dalvidex.ehealth.lib.mgt.CacheMgt;
import com.dalvidex.ehealth.lib.model.Response;
import com.dalvidex.ehealth.lib.task.RxEvent;
import com.dalvidex.ehealth.lib.util.JsonUtilV2;
import com.dalvidex.ehealth.lib.util.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * http异步处理
 */
public class Async {

    /**
     * Responses go through the handler's onNextFirst, which diverts invalid-session responses, but
     * failed responses are not turned into errors here.
     */
    @Deprecated
    public static <T,V extends BaseView> Subscription start(Observable<T> observable, AsyncHandler<T,V> asyncHandler) {
        return observable.compose(Async.<T>applySchedulers()).subscribe(
            asyncHandler::onNextFirst,
            asyncHandler::onError,
            asyncHandler::onCompleted);
    }

    /**
     * 带错误及session处理
     */
    public static <T,V extends BaseView> Observable.Transformer<T,T> check(V v) {
        // Threading is applied before checkError, so the failure and session checks and the view
        // calls they make run on the main thread.
        return observable -> observable.compose(applySchedulers())
                .compose(checkError(v));
    }

    /**
     * 不带错误及session处理
     */
    public static <T> Observable.Transformer<T,T> noCheck() {
        return observable -> observable.compose(applySchedulers());
    }

    /**
     * 通用线程设定
     */
    public static <T> Observable.Transformer<T,T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 错误处理
     */
    public static <T,V extends BaseView> Observable.Transformer<T,T> checkError(V v) {
        return observable -> observable
            .compose(v.bindUntilDestroy())
            .flatMap(t -> {
                // Only a Response that reports failure becomes an error, carrying rspMsg; values
                // of other types pass through unchanged.
                if (t instanceof Response && ((Response)t).isRspFailed()) {
                    LogUtil.logd("aaa","checkError rspCode: " + ((Response)t).getRspCode());
                    return Observable.error(new ServerException(((Response)t).getRspMsg()));
                }
                return Observable.just(t);
            })
            .compose(checkToken(v));
    }

    /**
     * 检查token
     */
    public static <T,V extends BaseView> Observable.Transformer<T,T> checkToken(V v) {
        return observable -> observable
            .filter(t -> {
                // Because failed responses were already turned into errors upstream, a response
                // that is both failed and session-invalid reaches onError, not this branch.
                if (t instanceof Response && ((Response)t).isSessionInvalid()) {
                    v.hideProgress();
                    v.interceptView(new RxEvent("session_invalid",((Response)t).getRspMsg()));
                    // Returning false drops the value rather than raising an error, so the
                    // subscriber gets neither onNext nor onError for it, only completion.
                    return false;
                }
                return true;
            });
    }

	/**
	 * 更新缓存
	 */
	public static <T> Observable.Transformer<T,T> updateCache(CacheMgt.ICacheMgt cacheOb) {
		// Switching to the io scheduler keeps JSON serialization and the cache write off the main
		// thread; checkCache moves delivery back to the main thread afterwards.
		return observable -> observable
			.observeOn(Schedulers.io())
			.doOnNext(t -> cacheOb.getCacheMgt().addToMgt(cacheOb.getCacheKey(), JsonUtilV2.toJson(t)));
	}

	/**
	 * 取缓存
	 */
	public static <T> Observable<T> getCache(CacheMgt.ICacheMgt cacheOb, BaseCacheView cacheView) {
		return Observable.<String>create(subscriber -> {
			String cache = cacheOb.getCacheMgt().get(cacheOb.getCacheKey());
			subscriber.onNext(cache);
			subscriber.onCompleted();
		})
			.map(s -> (T)JsonUtilV2.toJsonObject(s,cacheOb.getCacheKey().getParseType()))
			.filter(t -> t != null)
			.doOnError(throwable -> cacheView.showProgress())
			.doOnCompleted(cacheView::doAfterCache);
	}

	/**
	 * 检查缓存,先取缓存再请求并更新缓存
	 */
	public static <T,V extends BaseCacheView> Observable<T> checkCache(@NonNull CacheMgt.ICacheMgt cacheOb, V v, Observable<T> ob) {
		Observable<T> cache = getCache(cacheOb,v);
		ob = ob.compose(updateCache(cacheOb)).asObservable();
		// concat subscribes to the network observable only after the cache observable completes;
		// if the cache stream errors, onErrorResumeNext switches to the network observable.
		return Observable
			.concat(cache,ob)
			.onErrorResumeNext(ob)
			.compose(applySchedulers())
			.compose(checkError(v));
	}


	/**
	 * retry，只对ServerException重连
	 * @param maxRetryCount    重连次数
	 * @param delayTimeSecond   重连间隔
	 */
	public static <T> Observable.Transformer<T,T> retryWhen(final int maxRetryCount,final int delayTimeSecond) {
		return observable -> observable.retryWhen(
			throwableOb -> throwableOb.flatMap(new Func1<Throwable, Observable<?>>() {
				int retryCount = 0;
				@Override
				public Observable<?> call(Throwable throwable) {
					if (++retryCount<=maxRetryCount && throwable instanceof ServerException)
						return Observable.timer(delayTimeSecond,TimeUnit.SECONDS);
					return Observable.error(throwable);
				}
			})
		);
	}

	/**
	 * retry,根据返回数据判断连接http重连
	 */
	public static <T> Observable.Transformer<T,T> retryWhenByCond(final int maxRetryCount,final int delayTimeSecond,Func1<T,Boolean> func1) {
		return (Observable<T> o) -> o.flatMap(t -> {
				// When func1 returns true for a value, it is turned into a DataException so the
				// retry logic below can resubscribe; other values pass through.
				if (func1.call(t)) return Observable.error(new DataException(t));
				else return Observable.just(t);
			})
			.retryWhen(throwableOb -> throwableOb.flatMap(new Func1<Throwable, Observable<?>>() {
					int retryCount = 0;
					@Override
					public Observable<?> call(Throwable throwable) {
						if (++retryCount<= maxRetryCount && throwable instanceof DataException) {
							return Observable.timer(delayTimeSecond,TimeUnit.SECONDS);
						}
						return Observable.error(throwable);
					}
				})
			);
	}

}
