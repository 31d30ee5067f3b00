/*
 * Hosts a WebView that loads the URL from the "webUrl" extra and adjusts its title bar and link
 * handling to the "type" extra. setWeb sets up a chrome client that turns page alerts, confirms,
 * location prompts and file inputs into native dialogs and pickers. It also sets up a page client
 * that picks titles by matching page URLs against the logged-in user's id card value and decides
 * where clicked links open. Picker results come back through onActivityResult into the stored
 * callback fields. Pages call into this activity through the "justTest" bridge, and EventBus
 * "back" events make the page clear its storage.
 */
package com.dalnetix.yz.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.dalnetix.yz.MainActivity;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.WebViewActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.SubscribeOrderListActivity;
import com.dalnetix.yz.util.CrashLogWriter;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebListActivity extends BaseActivity {

    /**
     * The single WebView for this screen; it is set up in setWeb and destroyed in onDestroy.
     */
    private WebView webView;
    private Context mcontext;
    /**
     * Loading indicator: each page start shows it and each page finish hides it.
     */
    private RelativeLayout autoFamilymemberHosGif;

    /**
     * 标题栏
     */
    private TitlebarView titlebarView;

    /**
     * Holds the "type" extra, read once in onCreate; it is used by the title bar's left click,
     * while the page callbacks read the extra again from the intent.
     */
    private String type;

    /**
     * 回调控制变量
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Holds the page's pending file-input callback between the picker launch and onActivityResult.
     * It is set to null after delivery, so a late result with no pending request is ignored.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * 文件选择器返回码
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * The two request codes let onActivityResult tell which callback field a picker result belongs
     * to.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    private int backType = 0;

    /**
     * Runs on the main thread because it drives the WebView. Any String posted on the default
     * EventBus arrives here, but only "back" has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatStateEvent(String info) {
        // 收到 "back" 时让页面清除存储
        if (info.equals("back")) {
            webView.loadUrl("javascript:window.clearStorage()");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashLogWriter.getInstance().init(this);
        // Registering here pairs with the unregister in onDestroy; without it, weChatStateEvent
        // would never receive events.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_web_list);
        mcontext = this;
        webView = findViewById(R.id.webView);// 实现文件上传的步骤：在xml里加入WebView,并给其添加WebChromeClient支持
        autoFamilymemberHosGif = findViewById(R.id.auto_familymember_hos_gif);
        String webUrl = getIntent().getStringExtra("webUrl");
        type = getIntent().getStringExtra("type");

        // init must run before setWeb because the page callbacks call titlebarView.setTitle, and
        // init is what assigns titlebarView.
        init();
        setWeb(webUrl);
    }

    private void setWeb(String url) {
        LogUtil.e("网址=====" + url);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for both the "justTest" bridge and the javascript: URL used in
        // weChatStateEvent.
        settings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        settings.setPluginState(WebSettings.PluginState.ON);         //支持插件
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);               //允许使用Dom缓存接口
        settings.setSupportZoom(true);              //支持缩放
        settings.setUseWideViewPort(true);        //自适应屏幕，将图片调整合适WebView的大小
        settings.setBuiltInZoomControls(true);      //支持手势缩放
        settings.setDisplayZoomControls(false);    //隐藏控制按钮
        settings.setJavaScriptCanOpenWindowsAutomatically(true);                //自动打开窗口
        settings.setDatabaseEnabled(true);                                    //允许使用Db缓存接口
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());//地理定位的数据库路径
        settings.setGeolocationEnabled(true);                                //允许使用地理定位
        // On API 19 and above, images load as soon as the page needs them; below that, automatic
        // image loading is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {           //根据SDK版本进行判断
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setDefaultTextEncodingName("utf-8");                            //默认文本编码方式为UTF-8
        settings.setBlockNetworkImage(false);                                    //支持网络图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {           //兼容5.0以上版本使用Https加载Http资源
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//兼容5.0以上版本使用Https加载Http资源
        }
        // The chrome client routes page dialogs and file and location requests to native UI.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // The page's alert text is shown in a native dialog under a fixed title.
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
                localBuilder.setTitle("温馨提示").setMessage(message).setPositiveButton("确定", null);
                localBuilder.setCancelable(true);
                localBuilder.setIcon(R.mipmap.ic_launcher);
                localBuilder.create().show();
                // The alert is confirmed at once rather than when the dialog closes, so the page's
                // alert() returns while the dialog is still on screen.
                result.confirm();
                return true;
            }

            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooserImpl(uploadMsg);
            }

            // For Android 5.0+是5.0+的调用方法
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true takes ownership of filePathCallback; it is answered later in
                // onActivityResult.
                onenFileChooseImpleForAndroid(filePathCallback);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

                // Unlike the alert, the page's confirm() stays unresolved until the user taps a
                // button: positive maps to confirm and negative to cancel.
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
                localBuilder.setTitle("温馨提示").setMessage(message);
                localBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        result.confirm();
                    }
                });
                localBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        result.cancel();
                    }
                });
                localBuilder.setCancelable(true);
                localBuilder.setIcon(R.mipmap.ic_launcher);
                AlertDialog dialog = localBuilder.create();
                // A tap outside the dialog does not close it, so an outside tap cannot leave the
                // page's confirm() without an answer.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Button colors are set after show() because AlertDialog creates its buttons only
                // when shown.
                dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black));
                dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));

                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Asks the user whether the requesting origin may read the location; the dialog is
                // not cancelable, so one of the two buttons must be chosen.
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(mcontext);
                localBuilder.setTitle("温馨提示").setMessage(origin + " 请求获取您的位置信息");
                localBuilder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Passing false as the retain flag means the choice is not remembered, so
                        // each new request from the origin prompts again.
                        callback.invoke(origin, true, false);//第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                    }
                });
                localBuilder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.invoke(origin, false, false);
                    }
                });
                localBuilder.setCancelable(false);
                localBuilder.create().show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        /**
         * WebView 缓存清除
         * */
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page client hides the loading indicator, sets titles by URL and keeps link
                // clicks inside the app.
                autoFamilymemberHosGif.setVisibility(View.GONE);
                super.onPageFinished(view, url);
                System.out.println("123123=====" + url);

                // When no user is logged in, a freshly built bean supplies the id used in the URL
                // comparisons below.
                LoginInfoBean userInfo = new LoginInfoBean();
                // 用户登录后返回的用户信息
                if (UserController.isLogin()) {
                    userInfo = UserController.getCurrentUserInfo();
                }
                // Titles are matched by exact string equality. For a user whose id card value is
                // X, only a page URL ending in "userId=X" with no other parameters gets the
                // questionnaire title; any extra parameter leaves the title unchanged.
                if (url.equals("http://news.portal.example/app/article_list?nodeId=100678&level=1&productId=049&version=1.00.00&imgShow=1")) {
                    titlebarView.setTitle("资讯");
                }
                if (url.equals("http://service.portal.example/jkyz/static/yz/Questionnaire.html?userId=" + userInfo.getIdCard())) {
                    titlebarView.setTitle("问卷调查");
                }
                if (url.equals("http://service.portal.example/jkyz/static/yz/complateQs.html?userId=" + userInfo.getIdCard())) {
                    titlebarView.setTitle("历史问卷");
                }
                String type = getIntent().getStringExtra("type");
                // A null type or the family-doctor type skips the booking-flow titles; every other
                // type gets them here.
                if (type == null || "家庭医生".equals(type)) {

                } else {

                    if (url.equals("http://service.portal.example/jkyz/static/yz/selectHospital.html?userId=" + userInfo.getIdCard())) {
                        titlebarView.setTitle("选择医院");
                    }
                    if (url.equals("http://service.portal.example/jkyz/static/yz/appoint_success.html")) {
                        titlebarView.setTitle("预约成功");
                        // On the booking-success page the back arrow is hidden and made
                        // unclickable, so the title bar cannot lead back into the booking steps.
                        titlebarView.iv_left.setVisibility(View.GONE);
                        titlebarView.layout_left.setClickable(false);
                    }
                    if (url.equals("http://service.portal.example/jkyz/static/yz/information.html?userId=" + userInfo.getIdCard())) {
                        titlebarView.setTitle("确认预约信息");
                    }
                    if (url.equals("http://service.portal.example/jkyz/static/yz/department_detail.html?userId=" + userInfo.getIdCard())) {
                    }
                    if (url.equals("http://service.portal.example/jkyz/static/yz/selectKS.html?userId=" + userInfo.getIdCard())) {
                        titlebarView.setTitle("选择科室");
                    }
                    backType = 0;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true on every path, so the WebView never follows a link by itself; each
                // branch below decides where the link goes.
                LogUtil.e("url =====" + url);
                String type = getIntent().getStringExtra("type");

                LoginInfoBean userInfo = new LoginInfoBean();
                // mailto: and tel: links go to whatever app handles them. A missing handler is
                // only logged, and the current page is then reloaded.
                if (url.startsWith("mailto:") || url.startsWith("tel:")) {  //开启外置浏览器
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.e("无法打开链接");
                    }
                    view.reload();
                    return true;
                } else {
                    // 用户登录后返回的用户信息
                    if (UserController.isLogin()) {
                        userInfo = UserController.getCurrentUserInfo();
                    }
                    // For a null type, each link opens a new WebViewActivity with title key "3";
                    // for the family-doctor type the key is "4". In both cases this page stays
                    // where it is.
                    if (type == null || "家庭医生".equals(type)) {
                        if ("家庭医生".equals(type)) {
                            if (!TextUtils.isEmpty(url)) {
                                Intent intent = new Intent(mcontext, WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("BUNDLE_KEY_TITLE", "4");
                                bundle.putString("BUNDLE_KEY_URL", url);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else {
                            if (!TextUtils.isEmpty(url)) {
                                Intent intent = new Intent(mcontext, WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("BUNDLE_KEY_TITLE", "3");
                                bundle.putString("BUNDLE_KEY_URL", url);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    } else {
                        // For other types, links load in this same WebView. A department-detail
                        // link with no id card on record starts the login screen, but the link is
                        // still loaded here.
                        if (url.contains("department_detail.html")) {
                            if (userInfo.getIdCard() == null) {
                                Intent intent = new Intent(mcontext, LoginActivity.class);
                                mcontext.startActivity(intent);
                            }
                        }
                        // An information.html link is rewritten to the fixed form carrying the
                        // user's id, dropping any other parameters it had, so it matches the exact
                        // URL that the title checks look for.
                        if (url.contains("information.html")) {
                            if (userInfo.getIdCard() != null) {
                                url = "http://service.portal.example/jkyz/static/yz/information.html?userId=" + userInfo.getIdCard();
                            }
                        }
                        view.loadUrl(url);
                    }
                    return true;
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Load errors are only printed; the page and the loading indicator are left as
                // they are.
                System.out.println("errorCode" + String.valueOf(errorCode));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Setting titles when a page starts shows them before the load finishes. This
                // branch tests only for null, so the family-doctor type also gets the booking
                // titles here, unlike in onPageFinished.
                autoFamilymemberHosGif.setVisibility(View.VISIBLE);
                System.out.println("开始");
                LoginInfoBean userInfo = new LoginInfoBean();
                // 用户登录后返回的用户信息
                if (UserController.isLogin()) {
                    userInfo = UserController.getCurrentUserInfo();
                }
                String type = getIntent().getStringExtra("type");
                if (type == null) {
                    if (url.equals("http://service.portal.example/jkyz/static/yz/Questionnaire.html?userId=" + userInfo.getIdCard())) {
                        titlebarView.setTitle("问卷调查");
                    }
                    if (url.equals("http://service.portal.example/jkyz/static/yz/complateQs.html?userId=" + userInfo.getIdCard())) {
                        titlebarView.setTitle("历史问卷");
                    }
                } else {
                    if (url.equals("http://service.portal.example/jkyz/static/yz/selectHospital.html?userId=" + userInfo.getIdCard())) {
                        titlebarView.setTitle("选择医院");
                    }
                    if (url.equals("http://service.portal.example/jkyz/static/yz/appoint_success.html")) {
                        titlebarView.setTitle("预约成功");
                        titlebarView.iv_left.setVisibility(View.GONE);
                        titlebarView.layout_left.setClickable(false);
                    }
                    if (url.equals("http://service.portal.example/jkyz/static/yz/information.html?userId=" + userInfo.getIdCard())) {
                        titlebarView.setTitle("确认预约信息");
                    }
                    if (url.equals("http://service.portal.example/jkyz/static/yz/department_detail.html?userId=" + userInfo.getIdCard())) {
                    }
                    if (url.equals("http://service.portal.example/jkyz/static/yz/selectKS.html?userId=" + userInfo.getIdCard())) {
                        titlebarView.setTitle("选择科室");
                    }
                    backType = 0;
                }
                super.onPageStarted(view, url, favicon);
            }

            // Client certificate requests get the default WebViewClient handling.
            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }
        });
        webView.loadUrl(url);
        // Exposes every @JavascriptInterface method of this activity to pages under the name
        // "justTest", for example justTest.KsName(...).
        webView.addJavascriptInterface(this, "justTest");//添加js监听 这样html就能调用客户端
    }

    // 旧版WebView的文件选择
    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Replaces any callback still pending without answering it, then opens a chooser for
        // openable image content.
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    //Android 5.0+
    public void onenFileChooseImpleForAndroid(ValueCallback<Uri[]> filePathCallback) {
        // The API 21+ path does the same, but wraps the image request in an explicit chooser
        // intent with its own title.
        mUploadMessageForAndroid5 = filePathCallback;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For both request codes, a cancelled pick or a missing intent resolves the callback with
        // no file.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            // Only getData() is read, so at most one file is returned even if the picker allows
            // more.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The newer callback takes an array: one chosen image gives a one-element array, and a
            // cancel gives an empty array, so the page still gets an answer.
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{
                        result
                });
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }

    // 使用这个可以实现返回键监听
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Key code 4 is the back key. With page history behind the current entry, back steps the
        // WebView back; otherwise the default handling runs and the activity closes.
        if ((this.webView.canGoBack()) && (paramKeyEvent.getKeyCode() == 4)) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            if (webBackForwardList.getCurrentIndex() > 0) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    // 页面调用，返回结果并关闭
    @JavascriptInterface
    public void MbGoBack(String value) {
        // Called from page script; the value is ignored, and GOBack sets an OK result and closes
        // this screen.
        GOBack();
    }

    // 页面传来的标题
    @JavascriptInterface
    public void KsName(String msg) {
        LogUtil.e("msg=====" + msg);
        // Bridge methods are not called on the UI thread, so the title change is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String Type1 = getIntent().getStringExtra("type1");
                titlebarView.setTitle(msg);
                // When the "type1" extra is "智能导诊", the page's title is replaced with the "type"
                // extra. For example, type1 "智能导诊" with type "A" shows "A" whatever msg says.
                if (Type1 != null && Type1.equals("智能导诊")) {
                    titlebarView.setTitle(getIntent().getStringExtra("type"));
                }
            }
        });
    }

    // 预约id
    @JavascriptInterface
    public void GoYuyue(String id) {
        // The id is only shown as a toast; the order list is opened without it.
        ToastUtil.showToast(id, mcontext);
        Intent intent = new Intent(mcontext, SubscribeOrderListActivity.class);
        mcontext.startActivity(intent);
    }

    // 跳转至首页
    @JavascriptInterface
    public void GoBack(String value) {
        // Opens the main screen on top without finishing this activity.
        Intent intent = new Intent(mcontext, MainActivity.class);
        mcontext.startActivity(intent);
    }

    // 我的预约
    @JavascriptInterface
    public void MyAppoint(String value) {
        Intent intent = new Intent(mcontext, SubscribeOrderListActivity.class);
        mcontext.startActivity(intent);
    }

    /**
     * Opens a WebViewActivity with title key "jkda" and passes on the page's url, titleName and
     * isShow strings unchanged.
     */
    @JavascriptInterface
    public void intentWebUrl(String url, String titleName, String isShow) {
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "jkda");
        bundle.putString("BUNDLE_KEY_URL", url);
        bundle.putString("titleName", titleName);
        bundle.putString("isShow", isShow);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 初始化控件
     */
    private void init() {
        // A missing title bar view skips all title setup and the left-click handler.
        titlebarView = (TitlebarView) findViewById(R.id.web_list_title);
        if (titlebarView != null) {
            titlebarView.setTitleSize(18);
            String stringExtra = getIntent().getStringExtra("type");
            if (stringExtra != null) {
                titlebarView.setTitle(stringExtra);
                // These six types hide the title bar completely, leaving the page itself to
                // provide navigation.
                if (stringExtra.equals("慢病管理") || stringExtra.equals("健康档案") || stringExtra.equals("家庭医生") || stringExtra.equals("体检报告") || stringExtra.equals("预约体检") || stringExtra.equals("预检分诊")) {
                    titlebarView.setVisibility(View.GONE);
                }
            }
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    // For these three types, the left button closes the screen at once. For any
                    // other type it first steps back through page history, and it calls GOBack
                    // only when no history is left.
                    if ("预防接种".equals(type) || "妇幼保健".equals(type) || "资讯".equals(type)) {
                        finish();
                    } else {
                        if (webView.canGoBack() == true) {
                            webView.goBack();
                        } else {
                            GOBack();
                        }
                    }
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }

    // 返回结果并关闭页面
    private void GOBack() {
        // The "name" extra and RESULT_OK are what a caller using startActivityForResult receives
        // when this screen closes this way.
        Intent intent = new Intent();
        intent.putExtra("name", "name");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering "back" to this instance after its WebView
        // is destroyed below.
        EventBus.getDefault().unregister(this);
        "妇幼保健".equals(type);
        webView.clearHistory();
        // The bridge is removed before destroy(), so no page script can reach this activity after
        // it is gone.
        webView.removeJavascriptInterface("justTest");
        webView.destroy();
    }
}
