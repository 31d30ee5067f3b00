/*
 * Shows the signed-in user's real-name certification status and runs certification through an
 * external verification SDK. onCreate loads the current LoginInfoBean and shows the certified card
 * when it already holds a bizNo. When isEnt is false, tapping the real_zhi layout opens a popup;
 * its submit button posts the name and ID number to the goUserCertify endpoint and passes the
 * returned QR URL and bizNo to doVerify. Completion is picked up by queryCertifyResult, when an
 * intent's data URI carries queryResult=true, or by onResume after the SDK callback set
 * waitForResult. Both paths call realQuery, which on a passed result saves bizNo into the stored
 * login info.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivityTwo extends AppCompatActivity {


    private TextView realName;
    private TextView realIdentity;
    private TextView realPhone;
    private CardView notCertifiedCard;
    private CardView yesCertifiedCard;
    /**
     * Looked up with the same real_zhi ID as realRelative; this is the reference that init gives
     * the click listener.
     */
    private RelativeLayout viewById;
    private TitlebarView back;
    private Context context;

    private RelativeLayout peoGif;
    private PopupWindow popupWindow;
    /**
     * Set by the SDK callback and consumed once in onResume, so the next return to the foreground
     * triggers exactly one realQuery.
     */
    private boolean waitForResult = false;
    /**
     * Created with the no-argument constructor on the main thread during construction, so the
     * Runnables that network callbacks post run where view changes are allowed.
     */
    Handler handler = new Handler();

    /**
     * Starts empty, is replaced in onCreate by the stored value (possibly null) and later by the
     * goUserCertify response; realQuery sends whatever value is held at that moment.
     */
    private String bizNo = "";
    private RelativeLayout realRelative;
    private LoginInfoBean currentUserInfo;
    /**
     * Read from the SDK in init and sent as the bizCode parameter of every startService call.
     */
    private String bizCode;
    /**
     * True once certification is known, from a stored bizNo or a passed query; it decides between
     * the popup and the toast.
     */
    private boolean isEnt = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_two);
        context = this;
        // Dereferenced without a check here and in initView, so a signed-in user must exist before
        // this activity starts.
        currentUserInfo = UserController.getCurrentUserInfo();

        bizNo = currentUserInfo.getBizNo();

        // initView must run before init, because init attaches its listener to viewById, which
        // only initView looks up.
        initView();
        init();
        Intent intent = getIntent();
        // Covers the case where the activity is launched directly by a URI carrying
        // queryResult=true.
        queryCertifyResult(intent);

        LogUtil.e(currentUserInfo.getBizNo() + "再次进入");
        // Any non-null stored bizNo is treated as already certified and switches the visible card.
        if (currentUserInfo.getBizNo() != null) {
            isEnt = true;
            yesCertifiedCard.setVisibility(View.VISIBLE);
            notCertifiedCard.setVisibility(View.GONE);

        } else {
            init();
        }

        LogUtil.e(currentUserInfo.getBizNo() + "身份认证");

        back.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Back always returns RESULT_OK with an empty intent, so the caller gets the code
                // but no extras.
                Intent intent1 = new Intent();
                setResult(RESULT_OK, intent1);
                finish();
            }

            @Override
            public void rightClick() {

            }

        });

    }

    private void initView() {
        realName = findViewById(R.id.real_name);
        realIdentity = findViewById(R.id.real_identity);
        realPhone = findViewById(R.id.real_phone);
        back = findViewById(R.id.real_back);
        realRelative = findViewById(R.id.real_zhi);
        notCertifiedCard = findViewById(R.id.real_not_certified);
        yesCertifiedCard = findViewById(R.id.real_yes_certified);
        peoGif = findViewById(R.id.auto_familymember_hos_gif);
        viewById = findViewById(R.id.real_zhi);

        realName.setText(currentUserInfo.getRealName());
        realIdentity.setText(currentUserInfo.getIdCard());
        realPhone.setText(currentUserInfo.getPhone());

    }

    private void init() {

        bizCode = ServiceFactory.build().getBizCode(context);
        LogUtil.e(bizCode + "是否安装APK");
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already-certified users get only a toast; the popup is built fresh on each tap
                // otherwise.
                if (!isEnt) {

                    /**
                     * 弹出实名认证popWindow
                     */
                    View popView = LayoutInflater.from(context).inflate(R.layout.item_real_name, null, false);
                    // The last argument makes the popup focusable, which together with
                    // setOutsideTouchable lets a touch outside dismiss it.
                    popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                    TextView realCancel = popView.findViewById(R.id.real_cancel);
                    TextView realSubmit = popView.findViewById(R.id.real_submit);

                    /**
                     * 以后认证
                     */
                    realCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            popupWindow.dismiss();
                            // Choosing to certify later opens MainActivity without finishing this
                            // activity.
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                        }
                    });

                    /**
                     * 立即实名认证
                     */

                    realSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            popupWindow.dismiss();

                            // peoGif acts as a busy indicator; both the success and failure
                            // callbacks hide it again.
                            peoGif.setVisibility(View.VISIBLE);
                            LoginInfoBean cu = UserController.getCurrentUserInfo();
                            Map<String, Object> data = new HashMap<>();
                            // The request body uses freshly read user info rather than the
                            // currentUserInfo field.
                            data.put("cert_name", cu.getRealName());
                            data.put("cert_no", cu.getIdCard());

                            RequstCenter.commantData(new CommanfListener() {
                                @Override
                                public void success(String responseString) throws IOException {

                                    // A malformed body leaves parsedBean null, so the UI step
                                    // below only hides the indicator.
                                    RealNameBean parsedBean = null;
                                    try {
                                        parsedBean = new Gson().fromJson(responseString, RealNameBean.class);
                                    } catch (JsonParseException e) {
                                        LogUtil.e(e + "goUserCertify");
                                    }
                                    // Copied into a final local so the anonymous Runnable can
                                    // capture it.
                                    final RealNameBean realNameBean = parsedBean;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            peoGif.setVisibility(View.GONE);
                                            // Only code 200 starts verification; any other code,
                                            // or a parse failure, ends silently.
                                            if (realNameBean != null && realNameBean.getCode() == 200) {
                                                doVerify(realNameBean);
                                                // Storing the returned bizNo lets a later realQuery,
                                                // from onResume or a result URI, check this same
                                                // certification.
                                                bizNo = realNameBean.getData().getBizNo();

                                                LogUtil.e(bizNo + "bizNo");

                                            }

                                        }
                                    });

                                }

                                @Override
                                public void failed(IOException e) {

                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            peoGif.setVisibility(View.GONE);

                                        }
                                    });
                                }
                            }, "https://www.portal.example/app/authentication/goUserCertify", "POST", data);

                        }
                    });

                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // setOverlapAnchor exists only from API 23 (M), hence the version check.
                        popupWindow.setOverlapAnchor(true);
                    }
                    popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                } else {

                    ToastUtil.showToast("已实名认证", context);
                }


            }
        });

    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Closes any popup still showing before handling the new intent, which may carry the
        // verification result.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        queryCertifyResult(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before querying so that further resumes do not send repeat queries.
        if (waitForResult) {
            waitForResult = false;
            realQuery(bizNo);
        }
    }

    /**
     * Needs a non-null intent whose data URI has queryResult set to exactly "true", for example
     * ?queryResult=true; a missing intent, URI or parameter, or any other value, returns without
     * action. Clearing waitForResult keeps onResume from sending a second query for the same
     * return.
     */
    protected void queryCertifyResult(final Intent intent) {

        if (intent == null) {
            return;
        }
        final Uri uri = intent.getData();

        if (null == uri) {
            return;
        }
        String resultStatus = uri.getQueryParameter("queryResult");

        if ("true".equals(resultStatus)) {
            waitForResult = false;
            realQuery(bizNo);
        }

    }


    /**
     * Asks the PackageManager for activities that resolve a VIEW intent on the scheme URI; one or
     * more matches gives true, while an empty or null list gives false.
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    /**
     * The parameter shadows the bizNo field, so both the request body and the value saved on
     * success come from the argument.
     */
    private void realQuery(String bizNo) {

        LogUtil.e("https://www.portal.example/app/authentication/queryUserCertify");
        Map<String, Object> data = new HashMap<>();
        data.put("bizNo", bizNo);
        LogUtil.e(bizNo + "认证成功Biz");


        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String responseString) throws IOException {


                LogUtil.e(responseString + "实名认证");
                RealNameQueryBean realNameQueryBean = new Gson().fromJson(responseString, RealNameQueryBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(responseString + "实名认证返参");

                        // Only code 200 combined with passed equal to "T" marks the user
                        // certified; any other combination leaves the cards unchanged.
                        if (responseString != null && realNameQueryBean != null && realNameQueryBean.getCode() == 200) {

                            if (realNameQueryBean.getData().getPassed().equals("T")) {
                                isEnt = true;

                                // Saving bizNo into the stored login info makes the next onCreate
                                // show the certified card straight away.
                                currentUserInfo.setBizNo(bizNo);
                                yesCertifiedCard.setVisibility(View.VISIBLE);
                                notCertifiedCard.setVisibility(View.GONE);
                                UserController.saveLoginInfo(currentUserInfo);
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
                        // A network failure always shows the not-certified card, even if the
                        // certified card was showing before.
                        yesCertifiedCard.setVisibility(View.GONE);
                        notCertifiedCard.setVisibility(View.VISIBLE);
                        LogUtil.e(e + "查询实名失败=====");
                    }
                });

            }
        }, "https://www.portal.example/app/authentication/queryUserCertify", "POST", data);


    }


    /**
     * Starts the SDK when hasApplication finds a handler for the scheme; otherwise it asks the
     * user to open the download page instead.
     */
    private void doVerify(RealNameBean realNameBean) {

        if (hasApplication()) {
            JSONObject params = new JSONObject();
            try {
                params.put("url", realNameBean.getData().getZmrzQRCodeUrl());
                // certifyId is the same bizNo that the caller stores in the field right after this
                // method returns.
                params.put("certifyId", realNameBean.getData().getBizNo());
                params.put("bizCode", bizCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ServiceFactory.build().startService(MainActivityTwo.this, params, new ICallback() {
                @Override
                public void onResponse(Map<String, String> result) {

                    String resultStatus = result.get("resultStatus");
                    // Only resultStatus "9001" sets waitForResult; any other status leaves
                    // onResume without a query.
                    if ("9001".equals(resultStatus)) {
                        waitForResult = true;

                    }

                }
            });
        } else {
            // The positive button opens the page through ACTION_VIEW, while the negative one only
            // dismisses the dialog.
            AlertDialog alertDialog2 = new AlertDialog.Builder(this).setMessage("是否下载并安装支付宝完成认证?").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent action = new Intent(Intent.ACTION_VIEW);
                    action.setData(Uri.parse("https://m.alipay.com"));
                    startActivity(action);
                }
            }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            // getButton returns the buttons only after show(), which is why the colours are set
            // after the dialog appears.
            Button positiveButton = alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = alertDialog2.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextColor(Color.BLACK);
            negativeButton.setTextColor(Color.BLACK);
        }

    }
}
