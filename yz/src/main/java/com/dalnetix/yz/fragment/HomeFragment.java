/*
 * Builds the home screen: it inflates the layout, sets up a news WebView inside a
 * NestedScrollView, wires taps that open web list pages, and fills an announcement marquee and a
 * questionnaire card from two POST requests issued by getDataType. A quick-order button checks
 * login, token and real-name state, then asks the server for the user's nucleic-acid order state
 * and opens one of two activities. Request callbacks are posted to a Handler made on the calling
 * thread before they touch any view. View fields are assigned in onCreateView and
 * initViewsAndMethods, so those must run before any request or setStartAction.
 */
package com.dalnetix.yz.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.WebViewActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.activity.CreateNculeicAcidActivity;
import com.dalnetix.yz.fragment.home.activity.NucleicAcidPromptActivity;
import com.dalnetix.yz.fragment.home.bean.CreateNculeicAcidBean;
import com.dalnetix.yz.fragment.home.bean.HomeAdModel;
import com.dalnetix.yz.fragment.home.bean.HomeExamModel;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//首页
public class HomeFragment extends BaseFragment{

    private View homeView;
    private Context mComtext;
    private WebView webView;
    private LinearLayout notice_layout,noticeLayout,notice_l,notice_right;
    private Button moreButton;
    private NestedScrollView home_scrollview_layout;
    private ImageView questionImg,nculeicAcid;
    /**
     * Replaced by the server list on each successful announcement response. The marquee click
     * listener indexes into it by marquee position, which lines up because the marquee titles are
     * built from the first entries of this list, in order.
     */
    private List adListArray = new ArrayList(); //广告数组
    private MarqueeView marqueeView;
    private ConstraintLayout constraintLayout;
    //设置问卷调查
    private TextView examTextView;
    private RelativeLayout autoFamilymemberHosGif;

    /**
     * Replaced by the questionnaire response. Only its size is checked.
     */
    private List examListArray = new ArrayList(); //问卷数组

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public HomeFragment() {
        webView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtil.e("加载");
        // Every later findViewById call in this class runs on this root, so it must be inflated
        // first.
        homeView = inflater.inflate(R.layout.fragment_home, container, false);

        // Context of the inflated view. It is used for the Intents and toasts built later in
        // listeners and request callbacks.
        mComtext = homeView.getContext();
        //获取滚动的视图
        home_scrollview_layout = (NestedScrollView) homeView.findViewById(R.id.home_lay_scrollview);
        //获取web视图
        webView = (WebView) homeView.findViewById(R.id.home_consult_webview);
        //设置scrollview嵌套webview
        home_scrollview_layout.setFillViewport(true);
        // Questionnaire card. Its visibility is written by initViewsAndMethods, by onCreateView
        // right after that, by the questionnaire callback and by the shared failure handler. The
        // last write wins.
        constraintLayout = (ConstraintLayout) homeView.findViewById(R.id.home_question_layout);

        notice_l = (LinearLayout) homeView.findViewById(R.id.notice_l);
        examTextView = (TextView)homeView.findViewById(R.id.home_question_tv);
        notice_right = (LinearLayout) homeView.findViewById(R.id.notice_right);
        //核酸开单事件
        nculeicAcid = (ImageView)homeView.findViewById(R.id.home_nculeic_acid);
        ImageView rightButton = (ImageView) homeView.findViewById(R.id.ic_home_rightbtn);

        autoFamilymemberHosGif=(RelativeLayout)homeView.findViewById(R.id.auto_familymember_hos_gif);
        //慢病公告右侧更多
        notice_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mComtext, WebListActivity.class);
                intent.putExtra("webUrl","http://www.portal.example/jkyz/static/yz/gonggaoList.html");
                intent.putExtra("type","慢病管理");
                // Request code 1 comes back to onActivityResult, which only logs the returned
                // name.
                startActivityForResult(intent,1);

            }
        });
        //初始化TtilebarView;
        init();
        //显示webView界面
        setWeb();
        //初始化方法
        initViewsAndMethods();
        // Runs after initViewsAndMethods because the announcement callback uses noticeLayout and
        // marqueeView, and those are only assigned there.
        getDataType(0);
        if(UserController.getCurrentUserInfo() != null){
            LogUtil.e("不为空");
            //获取问卷内容
            getDataType(1);
        }else{
            LogUtil.e("为空");
            // A logged-out user never sees the questionnaire card. This overrides the VISIBLE set
            // for that case in initViewsAndMethods.
            constraintLayout.setVisibility(View.GONE);
        }

        return homeView;
    }

    private void initViewsAndMethods(){
        noticeLayout =
                (LinearLayout)homeView.findViewById(R.id.home_notice_layout);
        moreButton = (Button)homeView.findViewById(R.id.btn_more_icon);
        moreButton.setPadding(0,0,0,0);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mComtext, WebListActivity.class);
                intent.putExtra("webUrl","http://news.example/app/article_list?nodeId=100678&level=1&productId=049&version=1.00.00&imgShow=1");
                intent.putExtra("type","资讯");
                startActivityForResult(intent,1);
            }
        });
        //问卷调查图片
        questionImg = (ImageView)homeView.findViewById(R.id.home_question_bg);
        marqueeView = (MarqueeView)homeView.findViewById(R.id.marqueeView);
        //判断用户是否登录
        if(UserController.getCurrentUserInfo() != null){
            constraintLayout.setVisibility(View.GONE);
        }else{
            constraintLayout.setVisibility(View.VISIBLE);
        }
        //添加点击事件
        questionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Tapping does nothing while logged out. Otherwise the questionnaire page opens
                // with the user's id card as the userId query value.
                if(UserController.getCurrentUserInfo() != null){
                    Intent intent = new Intent(mComtext, WebListActivity.class);
                    intent.putExtra("webUrl","http://www.portal.example/jkyz/static/yz/Questionnaire.html?userId="+UserController.getCurrentUserInfo().getIdCard());
                    intent.putExtra("type","问卷调查");
                    startActivityForResult(intent,1);
                }
            }
        });

        //快速开单事件
        nculeicAcid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.判断是否登录，没有登录先登录
               if(UserController.isLogin()){
                   LoginInfoBean loginInfoBean = UserController.getCurrentUserInfo();
                   //2. 判断 是否登录信息是否过期
                   if(loginInfoBean.getToken() != null){
                       //3.判断是否已实名认证
                       if(loginInfoBean.getBizNo() == null){
                           ToastUtil.showToast("请先实名认证",getActivity());
                       }else {
                           //查询不同的情况
                           getIsCreateAcidCode(loginInfoBean);
                       }
                   }else{
                       ToastUtil.showToast("请重新登录",getContext());
                       UserController.deleteLoginInfo();
                       Intent intent = new Intent(getContext(), LoginActivity.class);
                       getContext().startActivity(intent);
                   }
               }else{
                   Intent intent = new Intent(getContext(), LoginActivity.class);
                   getContext().startActivity(intent);
               }
            }
        });

    }

    private void setWeb(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setUseWideViewPort(true);//设置自应变网页
        webSettings.setBuiltInZoomControls(true); //设置缩放插件
        webSettings.setDisplayZoomControls(false);  //不显示控制条
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // KITKAT is API 19. Older versions turn off automatic image loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上版本，直接加载全部图片
            webSettings.setLoadsImagesAutomatically(true);
        } else {//低版本不自动加载图片
            webSettings.setLoadsImagesAutomatically(false);
        }

        webSettings.setAppCacheEnabled(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        // The check is strictly greater, so API 21 itself keeps the default mixed-content mode and
        // only API 22 and up allow all mixed content.
        if (Build.VERSION.SDK_INT > 21) {
            //允许加载混合内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//网页中的链接在新页面中打开

                // Returning true for every URL means the embedded WebView never navigates away
                // from the loaded page. Each non-empty link opens in WebViewActivity instead, with
                // the title "3" and the link URL in the bundle.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mComtext, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE", "3"); //标题
                    bundle.putString("BUNDLE_KEY_URL", url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                LogUtil.e("加载====="+url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Undoes the setFillViewport(true) from onCreateView once the page has loaded.
                // From then on the scroll view no longer stretches its child to the viewport
                // height.
                home_scrollview_layout.setFillViewport(false);

            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("销毁");
    }

    /**
     * Extra keys read from the scanner's result Intent under request code 20.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    //获取跳转的页面值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //1. 判断请求码
        if(requestCode == 1){
            //2. 判断返回码
            if(resultCode == Activity.RESULT_OK){

                LogUtil.e("name===="+data.getStringExtra("name"));
            }

        }else if(requestCode == 20){
            if(resultCode == Activity.RESULT_OK){
                if (data != null) {
                    String content = data.getStringExtra(DECODED_CONTENT_KEY);
                    ToastUtil.showToast(content,getActivity());


                    Bitmap bitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);
                }
            }
        }
    }

    private void init(){
        TitlebarView titlebarView = homeView.findViewById(R.id.home_title);
        // A layout without the title bar skips all of this. Both title-bar clicks are no-ops.
        if (titlebarView != null) {
            // 设置标题字体大小
            titlebarView.setTitleSize(18);

            titlebarView.bottomLineViewHidden(true);
            /**
             * 点击事件
             */
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {

                }
            });
        }
    }

    /**
     * Started only from onRequestPermissionsResult after request code 3 is granted. It beeps,
     * vibrates, decodes barcodes as well and scans only inside the frame, and its result returns
     * under request code 20.
     */
    private void startCamera(){

            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);//是否播放扫描声音
            config.setShake(true);//是否震动
            config.setDecodeBarCode(true);//是否扫描条形码
            config.setFullScreenScan(false);//是否全屏扫描，设为false则只会在扫描框中扫描
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, 20);



    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("暂停");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e("开始");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("停止");
    }


    /**
     * 加载数据
     */
    public void setStartAction(String name){

        // Needs onCreateView to have run, since marqueeView is assigned there. Flipping restarts
        // only when a successful announcement response calls startWithList again, so any other
        // name leaves the marquee stopped. name must be non-null.
        marqueeView.stopFlipping();
        if(name.equals("home")){
            //合并获取 广告消息和 问卷调查
            getDataType(0);
            if(UserController.getCurrentUserInfo() != null){
                getDataType(1);
            }
        }
    }

    /**
     * 网络请求
     * @param type 用于判断请求的类型，广告type ０， 问卷问卷　type　１
     */
    private void getDataType(int type){

        // Created on the calling thread, which is the thread the callbacks post their view updates
        // to. Both callers are fragment methods that run on the UI thread.
        Handler handler = new Handler();
        String urlString="";
        Map<String,Object> map = new HashMap<>();
        //0. 判断获取的类型
        if(type == 0){
            //获取所有的广告信息
            urlString = "http://www.portal.example/jkyz/info/getNewInfo";
        }else {

            LoginInfoBean loginInfoBean = UserController.getCurrentUserInfo();
            map.put("userId",loginInfoBean.getIdCard());

            urlString = "http://www.portal.example/jkyz/exam/getCurrentExam";
        }
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                LogUtil.e("========"+data);
                if(type == 0){
                    //处理广告
                    Gson gson = new Gson();
                    // JSON parsing happens in the callback before posting, and only the view work
                    // runs on the handler thread.
                    HomeAdModel hb = gson.fromJson(data, HomeAdModel.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            // The news page is loaded only when the announcement request reaches
                            // success, whatever its code. A failed request does not load it.
                            webView.loadUrl("http://news.example/app/article_list?nodeId=100678&level=1&productId=049&version=1.00.00&imgShow=1&fold=1&unfold=5");
                            if(hb.getCode() == 200){
                                adListArray = hb.getData();
                                if(adListArray.size() > 0){
                                    notice_l.setVisibility(View.VISIBLE);
                                    notice_right.setVisibility(View.VISIBLE);
                                    noticeLayout.setVisibility(View.VISIBLE);
                                }else {
                                    noticeLayout.setVisibility(View.GONE);
                                    notice_l.setVisibility(View.GONE);
                                    notice_right.setVisibility(View.GONE);
                                }

                                // Caps the marquee at five titles: eight announcements give 5
                                // entries, three give 3.
                                int min = adListArray.size() >= 5 ? 5 : adListArray.size();
                                List list = new ArrayList<>();

                                for (int i = 0; i < min; i++) {
                                    list.add(((HomeAdModel.DataBean) adListArray.get(i)).getTitle());
                                }

                                marqueeView.startWithList(list);
                                // The marquee position maps straight to the same index in
                                // adListArray, and the detail page is opened with that item's
                                // infoId.
                                marqueeView.setOnItemClickListener((position, textView) -> {

                                    HomeAdModel.DataBean dataBean = (HomeAdModel.DataBean) adListArray.get(position);
                                    Intent intent = new Intent(mComtext, WebListActivity.class);
                                    intent.putExtra("webUrl","http://www.portal.example/jkyz/static/yz/gonggaoDetail.html?infoId="+dataBean.getInfoId()+"&flag='1'");
                                    intent.putExtra("type","慢病管理");
                                    startActivityForResult(intent,1);
                                });
                            }else{
                                notice_l.setVisibility(View.GONE);
                                notice_right.setVisibility(View.GONE);
                                ToastUtil.showToast(hb.getMsg(),mComtext);
                            }

                        }
                    });

                }else {
                    Gson gson = new Gson();
                    HomeExamModel hb = gson.fromJson(data, HomeExamModel.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A non-empty list shows the card with the first questionnaire's
                            // title. An empty list or a non-200 code hides it.
                            if(hb.getCode() == 200){
                                examListArray = hb.getData();
                                if(examListArray.size()>0){
                                    constraintLayout.setVisibility(View.VISIBLE);
                                    HomeExamModel.DataBean dataBean = hb.getData().get(0);
                                    examTextView.setText(dataBean.getTitle());
                                }else{
                                    constraintLayout.setVisibility(View.GONE);
                                }
                            }else{
                                constraintLayout.setVisibility(View.GONE);
                                ToastUtil.showToast(hb.getMsg(),mComtext);
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(IOException e) {
                // Shared by both request types, so a failure of either one hides the announcement
                // parts and the questionnaire card together.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("网络错误",mComtext);
                        notice_l.setVisibility(View.GONE);
                        notice_right.setVisibility(View.GONE);
                        constraintLayout.setVisibility(View.GONE);
                    }
                });

            }
        },urlString,"post",map);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. A grant starts the scanner.
        if (requestCode == 3) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "授权", Toast.LENGTH_SHORT).show();
                startCamera();
            } else {
                // Permission Denied
                Toast.makeText(getActivity(), "未授权", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 查询核酸开单状态，并跳转到对应页面
     * @param loginInfoBean
     */
    public void getIsCreateAcidCode(LoginInfoBean loginInfoBean){
        // Loading overlay, hidden again when a response or failure is handled while the fragment
        // still has a context.
        autoFamilymemberHosGif.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("idCard",loginInfoBean.getIdCard());
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String data) throws IOException {
                Log.e("data",data);
                if(data != null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A fragment left before the answer has no context to open a page with.
                            if (getContext() == null) {
                                return;
                            }
                            autoFamilymemberHosGif.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            CreateNculeicAcidBean createNculeicAcidBean = gson.fromJson(data,CreateNculeicAcidBean.class);
                            // The response code is compared as the string "200", unlike the int
                            // codes in getDataType.
                            if(createNculeicAcidBean.getCode().equals("200")){
                                //1. 获取用户信息
                                CreateNculeicAcidBean.DataBean dataBean = createNculeicAcidBean.getData();
                                // State "1" opens the order page filled from the response, with
                                // gender taken from the login record. Any other state opens the
                                // prompt page with only the id card.
                                if(dataBean.getNatState().equals("1")){
                                    //跳转页面
                                    Intent intent = new Intent(getContext(), CreateNculeicAcidActivity.class);
                                    intent.putExtra("name",dataBean.getName());
                                    intent.putExtra("idCard",dataBean.getIdCard());
                                    intent.putExtra("phone",dataBean.getPhone());
                                    intent.putExtra("address",dataBean.getAddress());
                                    // String concatenation stores the sex value as a String extra.
                                    intent.putExtra("gender",loginInfoBean.getSex()+"");
                                    intent.putExtra("type","create");
                                    startActivity(intent);
                                }else{

                                    //开核酸检测提醒
                                    Intent intent = new Intent(getContext(), NucleicAcidPromptActivity.class);
                                    intent.putExtra("idCard",dataBean.getIdCard());
                                    startActivity(intent);
                                }

                            }else {
                                ToastUtil.showToast("服务异常"+createNculeicAcidBean.getCode(),getContext());
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(IOException e) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("err",e.toString());
                        // Same context check as the success path, so no toast is shown for a
                        // fragment that has already left the screen.
                        if (getContext() == null) {
                            return;
                        }
                        ToastUtil.showToast("服务异常",getContext());
                        autoFamilymemberHosGif.setVisibility(View.GONE);
                    }
                });

            }
        },"http://www.portal.example/jkyz/nat/getNat","post",paramMap);
    }
}
