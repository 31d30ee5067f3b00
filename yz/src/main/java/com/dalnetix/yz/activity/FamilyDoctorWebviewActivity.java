/*
 * Shows a web page in a WebView, loading the address passed as the "webUrl" intent extra, and
 * keeps the native title bar in step with the page being shown. The "type" intent extra is read
 * again in each callback. It sets the first title and whether the bar is shown, and it decides
 * which exact-URL title rules apply; the per-user URLs end with the ID card of the user from
 * UserController. The chrome client turns JS alerts into native dialogs and file inputs into an
 * image picker. Each picker callback waits in a field until onActivityResult answers it. Page
 * script calls back through methods exposed as "justTest", and the back key and title-bar left
 * button walk WebView history before finishing with a result.
 */
package com.dalnetix.yz.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.MainActivity;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.SubscribeOrderListActivity;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;

import java.io.File;

public class FamilyDoctorWebviewActivity extends AppCompatActivity {
    private TitlebarView titlebarView;
    /**
     * Callback for the single-Uri picker flow; set by openFileChooserImpl and answered once, then
     * cleared, in onActivityResult.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Callback for the onShowFileChooser flow; answered with an array (empty when nothing was
     * picked) and then cleared.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Request codes that let onActivityResult tell the two picker flows apart.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    private WebView webView;
    private String webUrl;
    private Context mcontext;
    private int backType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_list);
        // The activity itself, used as the context when JS interface methods start other screens.
        mcontext = FamilyDoctorWebviewActivity.this;
        webView = (WebView) findViewById(R.id.webView);
        // init runs first so titlebarView is already looked up before setWeb loads the page and
        // the page callbacks start setting titles.
        init();
        setWeb();
    }

    private void setWeb() {
        // The address comes only from the launching intent; it is loaded at the end of setWeb,
        // after both clients are installed.
        webUrl = getIntent().getStringExtra("webUrl");
        LogUtil.e("网址=====" + webUrl);
        WebSettings settings = webView.getSettings();
        //支持与 JS 方法交互
        settings.setJavaScriptEnabled(true);

        //启用插件
        settings.setPluginState(WebSettings.PluginState.ON);

        //设置 cache 的模式，使用默认的 LOAD_DEFAULT 模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置是否启用 DomStorage 功能
        settings.setDomStorageEnabled(true);

        //使 webview 支持手势放大或缩小
        // 网页允许缩放
        settings.setSupportZoom(true);
        // Lets the page's viewport meta tag decide the layout width, which is what makes the zoom
        // settings below useful.
        settings.setUseWideViewPort(true);
        // 显示缩放组件
        settings.setBuiltInZoomControls(true);
        // 隐藏缩放按钮
        settings.setDisplayZoomControls(false);

        //是否支持与 JS 默认打开窗口的方法
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //是否等待图片加载完毕后，再去显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        //定义默认的网页字符编码
        settings.setDefaultTextEncodingName("utf-8");

        //是否禁止网络图片
        webView.getSettings().setBlockNetworkImage(false);

        // Mixed content mode exists only from Lollipop; ALWAYS_ALLOW lets an HTTPS page load HTTP
        // sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //设置 WebChrome，用以在运行时管理选项卡、对话框
        webView.setWebChromeClient(new WebChromeClient() {

            //拦截 JS对话框信息 alert();
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        view.getContext());
                builder.setTitle("温馨提示")
                        .setMessage(message)
                        .setPositiveButton(
                                "确定", null);
                // 不可取消
                builder.setCancelable(false);
                // 设置图标
                builder.setIcon(R.mipmap.ic_launcher);
                // 显示对话框
                builder.create().show();
                // confirm runs right after show, not when the button is pressed, so the page's
                // script goes on without waiting for the user to close the dialog.
                result.confirm();// 这里必须调用，否则页面会阻塞造成假死
                return true;
            }

            // These openFileChooser overloads carry no @Override because older WebView releases
            // find them by signature. All three go to the same single-Uri flow and ignore
            // acceptType and capture.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg);

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooserImpl(uploadMsg);
            }

            // Returning true means the app now owns filePathCallback and must call onReceiveValue
            // on it, which onActivityResult does. fileChooserParams is ignored, so the picker
            // always offers images.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                onenFileChooseImpleForAndroid(filePathCallback);
                return true;
            }
        });

        // 清除缓存
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                System.out.println("123123=====" + url);

                // Without a logged-in user this new bean's ID card value is what the per-user URLs
                // below end with.
                LoginInfoBean currentUserInfo = new LoginInfoBean();

                if (UserController.isLogin()) {

                    currentUserInfo = UserController.getCurrentUserInfo();
                }
                // Each title rule is an exact whole-string match, query included, so a URL with
                // extra or reordered parameters leaves the title unchanged. Titles set here
                // replace those set in onPageStarted for the same page.
                if (url.equals("http://mhos.news-portal.example/app/article_list?nodeId=100678&level=1&productId=049&version=1.00.00&imgShow=1")) {
                    titlebarView.setTitle("资讯");
                }
                if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/Questionnaire.html?userId=" + currentUserInfo.getIdCard())){
                    titlebarView.setTitle("问卷调查");
                }
                if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/complateQs.html?userId=" + currentUserInfo.getIdCard())){
                    titlebarView.setTitle("历史问卷");
                }

                // The appointment rules below run only when a "type" is present and is not the
                // family-doctor type; otherwise the method returns here.
                String type = getIntent().getStringExtra("type");
                if (type == null) {
                    return;
                }
                if ("家庭医生".equals(type)) {
                    return;
                }
                if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/selectHospital.html?userId=" + currentUserInfo.getIdCard())) {
                    titlebarView.setTitle("选择医院");
                }
                if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/appoint_success.html")) {
                    titlebarView.setTitle("预约成功");
                    // On the success page the back arrow is hidden and the left area stops taking
                    // clicks; the hardware back key is still handled by onKeyDown.
                    titlebarView.iv_left.setVisibility(View.GONE);
                    titlebarView.layout_left.setClickable(false);
                }
                if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/information.html?userId=" + currentUserInfo.getIdCard())) {
                    titlebarView.setTitle("确认预约信息");
                }
                if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/department_detail.html?userId=" + currentUserInfo.getIdCard())) {
                }
                if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/selectKS.html?userId=" + currentUserInfo.getIdCard())) {
                    titlebarView.setTitle("选择科室");
                }
                backType = 0;

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("url =====" + url);
                String type = getIntent().getStringExtra("type");
                LoginInfoBean currentUserInfo = new LoginInfoBean();
                // mailto: and tel: links go to an external app; if none can handle them, the
                // failure is only logged. In both cases the current page is then reloaded.
                if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.e("no activity for " + url);
                    }
                    view.reload();
                    return true;
                } else {
                    if (UserController.isLogin()) {
                        currentUserInfo = UserController.getCurrentUserInfo();
                    }
                    // In appointment flows, opening department_detail.html without an ID card
                    // starts LoginActivity, while the URL is still loaded below. Any
                    // information.html URL, when an ID card is known, is rewritten to the form
                    // ending in "?userId=" plus that ID card, the same string the title rules
                    // compare against.
                    if (type != null && !"家庭医生".equals(type)) {
                        if (url.contains("department_detail.html") && currentUserInfo.getIdCard() == null) {
                            Intent intent = new Intent(mcontext, LoginActivity.class);
                            mcontext.startActivity(intent);
                        }
                        if (url.contains("information.html") && currentUserInfo.getIdCard() != null) {
                            url = "http://www.appointment-portal.example/jkyz/static/yz/information.html?userId=" + currentUserInfo.getIdCard();
                        }
                    }
                    // Both consult detail page spellings wipe the app's whole cache directory
                    // before loading.
                    if (url.contains("consultDetail.html")) {
                        clearWebViewCache();
                    } else if (url.contains("consult_detail.html")) {
                        clearWebViewCache();
                    }
                    // Loading here, instead of letting WebView go on, is what makes the rewritten
                    // url take effect.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only printed; no error page or retry follows.
                System.out.println("errorCode" + String.valueOf(errorCode));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始");

                LoginInfoBean currentUserInfo = new LoginInfoBean();

                if (UserController.isLogin()) {

                    currentUserInfo = UserController.getCurrentUserInfo();
                }

                // Sets the same titles as onPageFinished but earlier in the load. Unlike there,
                // the family-doctor type still goes through the appointment rules, and the
                // questionnaire rules run only when "type" is absent.
                String type = getIntent().getStringExtra("type");
                if (type != null) {
                    if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/selectHospital.html?userId=" + currentUserInfo.getIdCard())) {
                        titlebarView.setTitle("选择医院");
                    }
                    if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/appoint_success.html")) {
                        titlebarView.setTitle("预约成功");
                        titlebarView.iv_left.setVisibility(View.GONE);
                        titlebarView.layout_left.setClickable(false);
                    }
                    if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/information.html?userId=" + currentUserInfo.getIdCard())) {
                        titlebarView.setTitle("确认预约信息");
                    }
                    if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/department_detail.html?userId=" + currentUserInfo.getIdCard())) {
                    }
                    if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/selectKS.html?userId=" + currentUserInfo.getIdCard())) {
                        titlebarView.setTitle("选择科室");
                    }
                    backType = 0;
                }else {
                    if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/Questionnaire.html?userId=" + currentUserInfo.getIdCard())){
                        titlebarView.setTitle("问卷调查");
                    }
                    if (url.equals("http://www.appointment-portal.example/jkyz/static/yz/complateQs.html?userId=" + currentUserInfo.getIdCard())){
                        titlebarView.setTitle("历史问卷");
                    }
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }
        });

        webView.loadUrl(webUrl);
        // Exposes this activity to page script as "justTest"; only the methods marked
        // @JavascriptInterface (MbGoBack, KsName, GoYuyue, GoBack) are callable from JS.
        webView.addJavascriptInterface(this, "justTest");
    }

    /**
     * 打开文件选择器
     */
    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Kept so onActivityResult can answer it; a second request before a result replaces the
        // earlier callback.
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    /**
     * 清除缓存
     */
    public void clearWebViewCache() {
        // Passes the whole app cache directory, which holds the WebView's cache along with
        // anything else the app caches there.
        File path = getApplicationContext().getCacheDir().getAbsoluteFile();
        deleteFile(path);
    }

    /**
     * 删除文件
     */
    public void deleteFile(File path) {
        // Works recursively: a file is deleted directly, and a directory is emptied first because
        // File.delete fails on a non-empty directory. The boolean results of delete are ignored.
        Log.i("TAG", "delete file path=" + path.getAbsolutePath());
        if (path.exists()) {
            if (path.isFile()) {
                path.delete();
            } else if (path.isDirectory()) {
                File[] files = path.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            // Removes the now-empty directory; for a plain file this second call finds nothing
            // left and just returns false.
            path.delete();
        } else {
            Log.e("TAG", "delete file no exists " + path.getAbsolutePath());
        }
    }

    /**
     * TargetApi only tells lint the API level; this is reached only through onShowFileChooser.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onenFileChooseImpleForAndroid(ValueCallback<Uri[]> filePathCallBack) {
        mUploadMessageForAndroid5 = filePathCallBack;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent contentSelectionIntent = new Intent(Intent.ACTION_CHOOSER);
        contentSelectionIntent.putExtra(Intent.EXTRA_INTENT, i);
        contentSelectionIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
        startActivityForResult(contentSelectionIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A result with no pending callback, such as one arriving after the callback was
            // cleared, is ignored.
            if (null == this.mUploadMessage) return;
            Uri uri = null;
            if (intent != null && resultCode == RESULT_OK) {
                uri = intent.getData();
            }
            // Cancel or a missing intent gives null here, so the page sees no file.
            this.mUploadMessage.onReceiveValue(uri);
            this.mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == this.mUploadMessageForAndroid5) return;
            // Cancel or missing data gives an empty array rather than null; either way the
            // callback is answered once and cleared, so a later file input can open the picker
            // again.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (null != result) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }


    /**
     * 监听返回键
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through WebView history only when there is an earlier entry; otherwise default
        // handling finishes the activity without the result that GOBack sets.
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            int index = webBackForwardList.getCurrentIndex();
            if (index > 0) {
                webView.goBack();// 返回前一个页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 提供给 H5 调用的返回接口 MbGoBack
    @JavascriptInterface
    public void MbGoBack(final String js) {
        GOBack();
    }

    /**
     * H5 调用，设置标题为科室名字
     */
    @JavascriptInterface
    public void KsName(final String msg) {
        LogUtil.e("msg=====" + msg);
        // Title changes are posted to the UI thread because views may only be touched there. The
        // page's department name is shown, except that for the smart-triage "type1" the "type"
        // extra replaces it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String type1 = getIntent().getStringExtra("type1");
                titlebarView.setTitle(msg);
                if (type1 != null) {
                    if (type1.equals("智能导诊")) {
                        titlebarView.setTitle(getIntent().getStringExtra("type"));

                    }
                }
            }
        });

    }

    /**
     * 预约成功跳转到预约挂号界面
     */
    @JavascriptInterface
    public void GoYuyue(final String js) {
        // Shows the page's string as a toast, then opens the subscribe order list; this activity
        // stays open under it.
        ToastUtil.showToast(js, mcontext);
        Intent intent = new Intent(mcontext, SubscribeOrderListActivity.class);
        mcontext.startActivity(intent);
    }

    @JavascriptInterface
    public void GoBack(final String js) {
        // Starts MainActivity with no intent flags and does not finish this activity.
        Intent intent = new Intent(mcontext, MainActivity.class);
        mcontext.startActivity(intent);
    }

    private void init() {
        titlebarView = (TitlebarView) findViewById(R.id.web_list_title);
        // The title bar may be missing from the layout; then the title, its visibility and the
        // click handling are all skipped.
        if (titlebarView != null) {
            titlebarView.setTitleSize(18);
            String type = getIntent().getStringExtra("type");
            if (type != null) {
                titlebarView.setTitle(type);
                // These three types hide the native bar, leaving the page's own header.
                if (type.equals("慢病管理") ||type.equals("健康档案") || type.equals("家庭医生")){
                    titlebarView.setVisibility(View.GONE);
                }
            }
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    // Left button steps back through WebView history first and finishes with a
                    // result only when there is no history left.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        GOBack();
                    }
                }

                @Override
                public void rightClick() {
                }
            });
        }
    }

    private void GOBack() {
        Intent intent = new Intent();
        intent.putExtra("name", "name");
        // Callers started with startActivityForResult get RESULT_OK with the fixed "name" extra.
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The JS bridge is removed before destroy; after destroy the WebView must not be used
        // again.
        webView.removeJavascriptInterface("justTest");
        webView.destroy();
    }



}
