/*
 * Offers two Alipay payment paths. The in-app path calls the Alipay SDK and turns its result map
 * into a PayStatus. The H5 path hands an alipay-prefixed URL to the system so another app can open
 * it. The class is abstract, so a concrete subclass supplies the rest.
 */
package com.dalvidex.ehealth_yz.ui.account.p;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_yz.ui.account.AccountContract;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

import thirdparty.ali.pay.PayResult;

public abstract class PayPresenter extends AccountPresenter
    implements AccountContract.IPayPresenter {
  public PayPresenter(UserMgt userMgt) {
    super(userMgt);
  }

  public PayPresenter(UserMgt userMgt, Retrofit retrofit) {
    super(userMgt, retrofit);
  }

  @Override
  public Observable<PayStatus> startAliPay(Activity act, String mPaySignStr) {
    // payV2 runs only once the Observable is subscribed; its single result map is emitted, then
    // the stream completes.
    return Observable.<Map>create(subscriber -> {
      // 构造PayTask 对象
      PayTask alipay = new PayTask(act);
      // 调用支付接口，获取支付结果
      Map result = alipay.payV2(mPaySignStr, true);
      subscriber.onNext(result);
      subscriber.onCompleted();
    }).map(stringStringMap -> {
      PayResult payResult = new PayResult(stringStringMap);
      payResult.getResult();
      String resultStatus = payResult.getResultStatus();

      // Only a result status equal to "9000" maps to 成功; any other value, null included, maps to
      // 失败.
      if (TextUtils.equals(resultStatus, "9000")) {
        return PayStatus.成功;
      } else {
        return PayStatus.失败;
      }
    }).compose(Async.<PayStatus>applySchedulers());
  }

  @Override
  public void startAliPayH5(Activity act, String url) {
    // URLs with any other prefix are ignored, and nothing is reported back.
    if (url.startsWith("alipays:") || url
        .startsWith("alipay")) {
      try {
        act.startActivity(new Intent("android.intent"
            + ".action.VIEW", Uri
            .parse(url)));
      } catch (Exception e) {
        // If startActivity throws, for example when no app handles the URL, a dialog offers to
        // open the Alipay download page or cancel.
        new AlertDialog.Builder(act)
            .setMessage("未检测到支付宝客户端，请安装后重试。")
            .setPositiveButton("立即安装", (dialog, which) -> {
              Uri alipayUrl = Uri.parse("https://d.alipay" +
                  ".com");
              act.startActivity(new Intent
                  ("android.intent.action.VIEW", alipayUrl));
            }).setNegativeButton("取消", null).show();
      }
    }
  }

  /**
   * Outcome values that startAliPay emits.
   */
  public enum PayStatus {
    成功, 失败;
  }
}
