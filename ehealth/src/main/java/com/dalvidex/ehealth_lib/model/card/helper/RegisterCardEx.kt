@file:JvmName("RegisterCardKt")
@file:JvmMultifileClass

package com.dalvidex.ehealth_lib.model.card.helper

import com.dalvidex.ehealth_lib.model.card.RegisterCardData

/**
 * 挂号卡扩展对象
 */

/**
 * 是否可解绑
 */
fun RegisterCardData.RegisterCard.isCanRelated() = "1" == this.canRelation

/**
 * 是否是默认卡
 */
fun RegisterCardData.RegisterCard.isDefaultCard() = "1" == this.isDefault

/**
 * 是否需要验证
 */
fun RegisterCardData.RegisterCard.needVerify() = "1" == this.openSiFlag && "1" == this.verifyFlag
