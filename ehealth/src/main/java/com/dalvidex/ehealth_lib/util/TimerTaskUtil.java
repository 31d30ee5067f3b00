/*
 * Builds a one-second countdown Observable and delivers its items on the Android main thread.
 */
package com.dalvidex.ehealth_lib.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 *计时器任务工具类
 */

public class TimerTaskUtil {

    /**
  * 倒计时，每秒发射一次剩余秒数，直到 0
  *
  * @param count 倒计时秒数，负数按 0 处理
  */
 public static Observable<Integer> countdown(int count) {
  int countDown = count >= 0 ? count : 0;
  return Observable.interval(0, 1, TimeUnit.SECONDS)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribeOn(Schedulers.io())
    .map(increaseTime -> countDown - increaseTime.intValue())
    .take(countDown + 1);
 }
}
