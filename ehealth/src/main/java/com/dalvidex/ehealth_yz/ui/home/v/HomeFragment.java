/*
 * Builds the home screen. bindView looks up the banner, menu entries, article web view and
 * recommended-hospital container, and sizes the banner to the screen width. initData then asks
 * HomePresenter to run its check task and load the recommended hospital, and it starts the article
 * list. The presenter answers through upDateRecommendHosView, which fills one reused hospital row
 * and makes the container open department selection for that hospital. Menu clicks come through
 * onSingleClick: the report entry needs a logged-in user, while the sign, file and community
 * entries only show a message.
 */
package com.dalvidex.ehealth_yz.ui.home.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.di.activity.ForActivity;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_yz.ui.guide.v.SmartGuideActivity;
import com.dalvidex.ehealth_yz.ui.home.MainContract;
import com.dalvidex.ehealth_yz.ui.home.p.HomePresenter;
import com.dalvidex.ehealth_yz.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.HosSelectActivity;
import com.dalvidex.ehealth_yz.ui.report.v.MyReportActivity;
import com.dalvidex.ehealth_yz.ui.web.v.NewsDetailActivity;

import java.util.Map;

import javax.inject.Inject;

/**
 * 主页
 */

public class HomeFragment extends BaseFragment implements MainContract.HomeView {

    @Inject
    HomePresenter homePresenter;
    @ForActivity
    @Inject
    BmpUtil bmpUtil;
    @Inject
    WebUrlsCfg webUrlsCfg;

    /**
     * Taken from the host activity in bindView and used to inflate the hospital row.
     */
    LayoutInflater inflater;

    private LinearLayout hosLl;
    /**
     * Inflated once in bindView without a parent, then reused for whichever hospital
     * upDateRecommendHosView receives.
     */
    private View hosView;

    private ImageView homeBannerIv;

    private ProgressWebView webView;
    private TextView showMoreBtn;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    protected void bindView(Bundle args) {
        // Every view field that initData and the view callbacks use later is assigned here, and
        // nothing else sets them.
        inflater = getActivity().getLayoutInflater();
        homeBannerIv = findView(R.id.home_banner_img);
        // resizeBanner reads homeBannerIv, so it has to come after that lookup.
        resizeBanner();

        hosLl = findView(R.id.home_hos_recommend_ll);
        bindClickEvent(findView(R.id.home_menu_register));
        bindClickEvent(findView(R.id.home_menu_sign));
        bindClickEvent(findView(R.id.home_menu_file));
        bindClickEvent(findView(R.id.home_menu_report));
        bindClickEvent(findView(R.id.home_menu_guide));
        bindClickEvent(findView(R.id.home_menu_community));

        webView = findView(R.id.progress_web_view);
        showMoreBtn = findView(R.id.news_more_btn);
        // With a null root the row keeps none of its own layout_ attributes, and addView later
        // gives it the container's default layout params.
        hosView = inflater.inflate(R.layout.view_item_hos, null);
    }

    @Override
    protected void onSingleClick(View v) {
        // Views not listed here fall through with no action. Only the report entry depends on
        // login state.
        switch (v.getId()){
            case R.id.home_menu_register:
                startActivity(new Intent(getActivity(), HosSelectActivity.class));
                break;
            case R.id.home_menu_community:
                showMsg("敬请期待");
                break;
            case R.id.home_menu_report:
                if (homePresenter.isLogin()){
                    startActivity(new Intent(getActivity(), MyReportActivity.class));
                }else {
                    // When no one is logged in, this fragment and request code 1001 are handed to
                    // the presenter to show the login screen.
                    homePresenter.turnToLoginUI(HomeFragment.this,1001);
                }
                break;
            case R.id.home_menu_sign:
                showMsg("敬请期待");
                break;
            case R.id.home_menu_file:
                showMsg("敬请期待");
                break;
            case R.id.home_menu_guide:
                startActivity(new Intent(getActivity(), SmartGuideActivity.class));
                break;
        }
    }

    private void resizeBanner() {
        ViewGroup.LayoutParams lp = homeBannerIv.getLayoutParams();
        // The new height comes from bmpUtil.resizeH, given 750, 300 and the current window width
        // in pixels. Only the height changes; the width stays as the layout sets it.
        lp.height = bmpUtil.resizeH(750, 300, AppUtil.getWindowWidthPix(getActivity()));
        homeBannerIv.setLayoutParams(lp);
    }

    @Override
    protected void initData() {

        // The recommended list is requested with a single code. initNewsWebView is called right
        // after, independent of the presenter's reply.
        homePresenter.checkTask();
        String recomHosCode = "sq3211017";
        homePresenter.loadRecommendHosList(new String[]{recomHosCode});
        initNewsWebView();
    }

    /**
     * 初始化文章列表webView
     */
    private void initNewsWebView(){
        // The preview list and the full list opened by the more button use the same first
        // argument. The full list passes null as the second.
        String url = webUrlsCfg.getArticleList("424","5",true);
        // Links tapped in the embedded list open NewsDetailActivity with the tab-stripped url
        // instead of navigating inside this small view. The listener is set before loadUrl, so the
        // first page already uses it.
        webView.setDefaultSetting("",newUrl -> BaseWebActivity.start(getActivity(), NewsDetailActivity.class,webUrlsCfg.getUrlRemoveTab(newUrl),"文章详情"));
        webView.loadUrl(url);

        showMoreBtn.setOnClickListener(view -> {
            BaseWebActivity.start(getActivity(), NewsDetailActivity.class,webUrlsCfg.getUrlRemoveTab(webUrlsCfg.getArticleList("424",null,true)),"资讯");
        });

    }

    @Override
    public void upDateRecommendHosView(Hos recommendHos) {
        // A null hospital leaves the section untouched, with no row added and no click handler
        // set.
        if (recommendHos != null){
            ((TextView)hosView.findViewById(R.id.item_hos_name_tv)).setText(recommendHos.getHospitalName());
            Map<String, Boolean> funcShowMap = homePresenter.funcShowMap(recommendHos);
            // Each of the five labels is shown when the presenter's map holds true for its
            // function code, and is hidden otherwise.
            hosView.findViewById(R.id.item_hos_label_tv1).setVisibility(funcShowMap.get("0001")?View.VISIBLE:View.GONE);
            hosView.findViewById(R.id.item_hos_label_tv2).setVisibility(funcShowMap.get("0003")?View.VISIBLE:View.GONE);
            hosView.findViewById(R.id.item_hos_label_tv3).setVisibility(funcShowMap.get("2021")?View.VISIBLE:View.GONE);
            hosView.findViewById(R.id.item_hos_label_tv4).setVisibility(funcShowMap.get("2008")?View.VISIBLE:View.GONE);
            hosView.findViewById(R.id.item_hos_label_tv5).setVisibility(funcShowMap.get("0004")?View.VISIBLE:View.GONE);

            // The row is added to the container first, and then its recommend tag is made visible.
            hosLl.addView(hosView);
            hosView.findViewById(R.id.home_hos_recommend_tag).setVisibility(View.VISIBLE);

            // The listener sits on the whole container and captures recommendHos. It passes the
            // hospital's code and name as the hospitalCode and hospitalName extras.
            hosLl.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(),DepSelectActivity.class);
                intent.putExtra("hospitalCode",recommendHos.getHospitalCode());
                intent.putExtra("hospitalName",recommendHos.getHospitalName());
                startActivity(intent);
            });
        }
    }


    @Override
    public void destroy() {
        // Among the three tab fragments here, this is the only destroy that does any work.
        homePresenter.detachView();
    }
}
