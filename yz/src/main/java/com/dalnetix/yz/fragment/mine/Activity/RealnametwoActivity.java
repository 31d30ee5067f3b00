/*
 * Shows the logged-in user's name, ID number and phone, and runs a face-verification real-name
 * check. Tapping the real_zhi row opens a confirm popup. Submitting posts cert_name and cert_no to
 * goUserCertify; on a 200 reply the returned URL is opened in Alipay through a deep link, and the
 * verify SDK service is also started with the returned bizNo and the SDK's bizCode. The result is
 * later fetched by realQuery(bizNo), triggered either from onResume after the SDK callback sets
 * waitForResult, or from an intent whose data URI carries queryResult=true. A passed query sets
 * isEnt and swaps the not-certified card for the certified one, after which the row only shows a
 * toast.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.google.gson.Gson;
import com.dalnetix.yz.MainActivity;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.bean.RealNameBean;
import com.dalnetix.yz.fragment.home.bean.RealNameQueryBean;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证
 */
public class RealnametwoActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView                realName, realIdentity, realPhone;
    private Context                 mContext;
    private TitlebarView            back;
    private RelativeLayout          realRelative;
    private CardView                notCertifiedCard, yesCertifiedCard;
    /**
     * Created during construction on the main thread, so it uses the main looper; every network
     * callback posts its view and toast work through it.
     */
    Handler handler = new Handler();
    /**
     * Becomes true only when realQuery sees passed equal to "T"; it gates the popup in onClick,
     * and nothing in this class sets it back to false.
     */
    private boolean isEnt = false;

    private String bizNo = "";    // 请妥善保存certifyId，后续可以用来查询认证结果
    /**
     * Read once from the verify SDK in onCreate and sent as "bizCode" in the JSON passed to
     * startService.
     */
    private String bizCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_activivty);
        mContext = this;
        initView();

        // Needs mContext, so it must stay after the assignment above.
        bizCode = ServiceFactory.build().getBizCode(mContext);

        // These are the same stored values that the submit handler later sends as cert_name and
        // cert_no.
        LoginInfoBean user = UserController.getCurrentUserInfo();
        realName.setText(user.getRealName());
        realIdentity.setText(user.getIdCard());
        realPhone.setText(user.getPhone());
        // back is also routed to onClick, but onClick handles only real_zhi, so the back action
        // comes from leftClick below.
        back.setOnClickListener(this);
        realRelative.setOnClickListener(this);

        back.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                Intent intent = new Intent();
                // Finishes with RESULT_OK and an empty Intent.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Covers a launch by the verification result page, which carries queryResult in the
        // intent's data URI; a plain launch with no data URI does nothing here.
        queryCertifyResult(getIntent());

    }

    /**
     * Must run right after setContentView, because onCreate writes to these views immediately
     * afterwards.
     */
    private void initView() {
        realName = findViewById(R.id.real_name);
        realIdentity = findViewById(R.id.real_identity);
        realPhone = findViewById(R.id.real_phone);
        back = findViewById(R.id.real_back);
        realRelative = findViewById(R.id.real_zhi);
        notCertifiedCard = findViewById(R.id.real_not_certified);
        yesCertifiedCard = findViewById(R.id.real_yes_certified);
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.real_zhi) {
            // 实名认证
            if (!isEnt){
                // Inflated with a null root, so the popup's size comes only from the WRAP_CONTENT
                // arguments; the final true makes the popup focusable.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_real_name, null, false);
                // 创建弹出框
                final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                TextView cancel = view.findViewById(R.id.real_cancel);
                TextView submit = view.findViewById(R.id.real_submit);
                // 弹窗取消按钮
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel dismisses the popup and then starts MainActivity.
                        popupWindow.dismiss();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // 提交后台 返回结果 处理
                        LoginInfoBean currentUserInfo = UserController.getCurrentUserInfo();
                        String realName = currentUserInfo.getRealName();
                        String idCard = currentUserInfo.getIdCard();
                        LogUtil.e(realName + idCard + "返参=======》");
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("cert_name", realName);
                        hashMap.put("cert_no", idCard);
                        // Posts the map as the request body; success receives the raw response
                        // string and failed receives the IOException.
                        RequstCenter.commantData(new CommanfListener() {
                            RealNameBean realNameBean;
                            @Override
                            public void success(String reponseString) throws IOException {
                                Gson gson = new Gson();
                                // Parsed before posting, and kept in the listener's field so the
                                // Runnable can read it.
                                realNameBean = gson.fromJson(reponseString, RealNameBean.class);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only code 200 continues; any other code, or a null parse
                                        // result, silently does nothing.
                                        if (realNameBean != null && realNameBean.getCode() == 200 ){

                                            // doVerify only starts an activity, so the bizNo
                                            // assignment and the SDK start below still run in this
                                            // same pass.
                                            doVerify(realNameBean.getData().getZmrzQRCodeUrl());

                                            bizNo = realNameBean.getData().getBizNo();

                                            // The bizNo is also copied onto the in-memory login
                                            // bean returned by getCurrentUserInfo.
                                            currentUserInfo.setBizNo(bizNo);

                                            JSONObject object = new JSONObject();
                                            // 认证服务中台申请的url
                                            object.put("url", realNameBean.getData().getZmrzQRCodeUrl());
                                            // 调用认证服务后，服务端传回的bizNo
                                            object.put("certifyId", bizNo);
                                            // 认证服务中台申请的bizCode
                                            object.put("bizCode", bizCode);

                                            // The verify SDK is started in addition to the deep
                                            // link, using the keys url, certifyId and bizCode.
                                            ServiceFactory.build().startService(RealnametwoActivity.this, object, new ICallback() {
                                                @Override
                                                public void onResponse(Map<String, String> map) {
                                                    // Only resultStatus "9001" arms waitForResult, which
                                                    // makes the next onResume query the result; any
                                                    // other status just shows the raw map in a toast.
                                                    if ("9001".equals(map.get("resultStatus"))) {
                                                        waitForResult = true;
                                                    }
                                                    Toast.makeText(mContext, "调用者获得的数据: " + JSON.toJSONString(map), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                            @Override
                            public void failed(IOException e) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure, the exception's string form is shown as a
                                        // toast.
                                        ToastUtil.showToast(e + "",mContext);
                                    }
                                });
                            }
                        },"https://api.health-service.example/jkyz/authentication/goUserCertify","POST",hashMap);
                    }
                });
                popupWindow.setOutsideTouchable(true);
                //设置PopupWindow可触摸
                popupWindow.setTouchable(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    popupWindow.setOverlapAnchor(true);
                }
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }else {
                ToastUtil.showToast("已实名认证",mContext);
            }
        }
    }

    /**
     * 实名认证查询  通过后台返回的数据确定是否已经实名认证
     */
    private void realQuery(String bizNo){
        // Sends the given bizNo to queryUserCertify. Callers pass the field, so a query made
        // before any successful submit sends its initial value.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("bizNo",bizNo);
        RequstCenter.commantData(new CommanfListener() {
            RealNameQueryBean realNameQueryBean;
            @Override
            public void success(String reponseString) throws IOException {
                Gson gson = new Gson();
                realNameQueryBean = gson.fromJson(reponseString,RealNameQueryBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(reponseString + "实名认证返参");
                        // Requires both a 200 code and data.passed equal to "T"; any other reply
                        // leaves the cards and isEnt as they are.
                        if (reponseString != null && realNameQueryBean != null && realNameQueryBean.getCode() == 200){
                            if (realNameQueryBean.getData().getPassed().equals("T")){
                                isEnt = true;
                                yesCertifiedCard.setVisibility(View.VISIBLE);
                                notCertifiedCard.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
            @Override
            public void failed(IOException e) {
               handler.post(new Runnable() {
                   @Override
                   public void run() {
                       // A failed request forces the not-certified card to show but does not
                       // change isEnt.
                       yesCertifiedCard.setVisibility(View.GONE);
                       notCertifiedCard.setVisibility(View.VISIBLE);
                       LogUtil.e(e + "查询实名失败=====");
                   }
               });
            }
        },"https://api.health-service.example/jkyz/authentication/queryUserCertify","POST",hashMap);
    }

    /**
     * 开始刷脸认证
     */
    private void doVerify(final String url) {
        //判断支付宝是否安装
        if (hasApplication()) {
            //直接利用deeplink跳转支付宝
            Intent action = new Intent(Intent.ACTION_VIEW);
            // The URL is percent-encoded so that its own query string stays a single url parameter
            // of the alipays deep link.
            action.setData(Uri.parse("alipays://platformapi/startapp?appId=" +
                    "20000067" + "&url=" + URLEncoder.encode(url)));
            startActivity(action);
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            // AlertDialog buttons exist only after show(), which is why the text colouring comes
            // after the builder's show().
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextColor(Color.BLACK);
            negativeButton.setTextColor(Color.BLACK);
        }
    }

    /**
     * 判断支付宝是否已经安装存在
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }
    /**方法发生在当前Activity已经被启动并且处在stop状态时，
     * 当再次启动当前Activity时，启动模式为SingleTop，也会回调这个方法。*/
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Parses the new intent directly. It is not stored with setIntent, so getIntent() still
        // returns the launching one.
        queryCertifyResult(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before querying, so each SDK "9001" response leads to one query and
        // later resumes do nothing.
        if (waitForResult) {
            waitForResult = false;
            Toast.makeText(mContext, "业务查询认证结果, certifyId : " + bizNo, Toast.LENGTH_SHORT).show();
            realQuery(bizNo);
        }
    }

    /**
     * 处理认证结果页通过 intent 回传的 queryResult 参数
     */
    protected void queryCertifyResult(Intent intent) {
        // A null intent or a missing data URI means there is no result-page callback to handle.
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }

        String queryResult = data.getQueryParameter("queryResult");
        // Only the literal "true" triggers a query. onNewIntent runs before onResume, so clearing
        // the flag here stops onResume from querying a second time.
        if ("true".equals(queryResult)) {
            waitForResult = false;
            Toast.makeText(mContext, "结果页调期，业务查询认证结果, certifyId : " + bizNo, Toast.LENGTH_SHORT).show();
            realQuery(bizNo);
        }
    }
    // 是否等待刷脸认证结果
    private boolean waitForResult = false;
}
