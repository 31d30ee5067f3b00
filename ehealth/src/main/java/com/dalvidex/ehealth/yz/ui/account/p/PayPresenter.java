/*
 * Adds Alipay payment to the account presenters. startAliPay runs the SDK payment call inside an
 * Observable and reduces its result map to a PayStatus. startAliPayH5 opens payment URLs from a
 * web page in the Alipay app and offers an install prompt if that fails. As an abstract class, it
 * leaves the rest of its behaviour to subclasses.
 */
package com.dalvidex.ehealth.yz.ui.account.p;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dalvidex.ehealth.lib.http.async.Async;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.thirdparty.ali.pay.PayResult;
import com.dalvidex.ehealth.yz.ui.account.AccountContract;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

/**
 * 支付操作处理器
 */
public abstract class PayPresenter extends AccountPresenter implements AccountContract.IPayPresenter {


    public PayPresenter(UserMgt userMgt) {
        super(userMgt);
    }

    public PayPresenter(UserMgt userMgt,Retrofit retrofit) {
        super(userMgt,retrofit);
    }

    @Override
    public Observable<PayStatus> startAliPay(Activity act, String paySignStr) {

        // Observable.create defers the payV2 call until something subscribes; it then emits one
        // result map and completes.
        return Observable.create((Subscriber<? super Map<String, String>> subscriber) -> {
                //这里开始调起支付宝
                Map<String, String> resultMap = new PayTask(act).payV2(paySignStr, true);
                subscriber.onNext(resultMap);
                subscriber.onCompleted();
            }).map(stringStringMap -> {
                PayResult payResult = new PayResult(stringStringMap);
                payResult.getResult();
                // Only a result status exactly equal to "9000" maps to 成功; any other value,
                // including null, maps to 失败.
                return TextUtils.equals(payResult.getResultStatus(), "9000")? PayStatus.成功 : PayStatus.失败;

            }).compose(Async.applySchedulers());
    }

    @Override
    public void startAliPayH5(Activity act, String overrideUrl) {
                /*
             * 处理连接跳转app
             */
            if (overrideUrl.startsWith("alipays:") || overrideUrl.startsWith("alipay")) {
                try {
                    act.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(overrideUrl)));
                } catch (Exception e) {
                    // 未安装支付宝app引导用户下载安装
                    new AlertDialog.Builder(act).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton(
                            "立即安装", (dialog, which) -> {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                act.startActivity(
                                        new Intent("android.intent.action.VIEW", alipayUrl));
                            }).setNegativeButton("取消", null).show();
                }
            }
    }

    public enum PayStatus{
        成功, 失败
    }
}
