package com.dalvidex.ehealth.lib.base.rx

import android.support.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * Activity 基本生命周期事件
 *
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(RxLifeActivity.CREATE, RxLifeActivity.RESUME, RxLifeActivity.START, RxLifeActivity.PAUSE, RxLifeActivity.STOP, RxLifeActivity.DESTROY)
annotation class ActivityEvent
