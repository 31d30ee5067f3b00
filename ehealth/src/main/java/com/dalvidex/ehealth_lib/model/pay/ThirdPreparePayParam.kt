/*
 * Request fields for preparing a third-party payment; defaults include the app channel and pay
 * method "02".
 */
package com.dalvidex.ehealth_lib.model.pay

data class ThirdPreparePayParam(
    var app:String="app",//默认 app
    var price:String="",
    var payMethod:String="02",
    var returnUrl:String="",
    var authCode:String="",
    var openId:String="",
    var tradeType:String="app"
)
