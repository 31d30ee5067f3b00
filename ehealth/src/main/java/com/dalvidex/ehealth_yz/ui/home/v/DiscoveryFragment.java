/*
 * Shows the discovery page as a web fragment and routes out of it. The base web fragment drives
 * the page with the injected DiscoveryPresenter, and links the page tries to open are sent to a
 * native article screen instead. The three turnTo callbacks, reached through the discovery view
 * contract and the JavaScript callback interface, open the native BMI, vaccine list and childbirth
 * tools.
 */
package com.dalvidex.ehealth_yz.ui.home.v;

import android.content.Intent;

import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_yz.ui.base.BaseWebFragment;
import com.dalvidex.ehealth_yz.ui.discovertool.v.BMIActivity;
import com.dalvidex.ehealth_yz.ui.discovertool.v.ChildBirthActivity;
import com.dalvidex.ehealth_yz.ui.discovertool.v.VaccineListActivity;
import com.dalvidex.ehealth_yz.ui.home.MainContract;
import com.dalvidex.ehealth_yz.ui.home.p.DiscoveryPresenter;
import com.dalvidex.ehealth_yz.ui.web.WebContract;
import com.dalvidex.ehealth_yz.ui.web.js.JSInterface;
import com.dalvidex.ehealth_yz.ui.web.p.WebPresenter;
import com.dalvidex.ehealth_yz.ui.web.v.NewsDetailActivity;

import javax.inject.Inject;

/**
 * 发现
 */

public class DiscoveryFragment extends BaseWebFragment implements MainContract.DiscoveryView, JSInterface.CallBack {
    @Inject
    DiscoveryPresenter presenter;
    @Inject
    WebUrlsCfg webUrlsCfg;

    public static DiscoveryFragment newInstance() {
        return new DiscoveryFragment();
    }
    /**
     * Hands a fresh instance and the url to the base factory, which attaches the url; the
     * no-argument variant leaves the url out.
     */
    public static DiscoveryFragment newInstance(String url) {
        return BaseWebFragment.newInstance(new DiscoveryFragment(),url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_discovery;
    }

    @Override
    protected WebPresenter<? extends WebContract.WebView> getPresenter() {
        return presenter;
    }

    @Override
    protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
        // Each overridden link opens NewsDetailActivity rather than loading in place. The url goes
        // through getUrlRemoveTab first, and the title is always 文章详情.
        return newUrl -> BaseWebActivity.start(getActivity(), NewsDetailActivity.class, webUrlsCfg.getUrlRemoveTab(newUrl),"文章详情");
    }

    @Override
    public void destroy() {

    }

    @Override
    public void turnToBMI() {
        // Like the two methods below, this only starts a native screen on top of the current
        // activity, with no extras and no state kept.
        startActivity(new Intent(getActivity(), BMIActivity.class));
    }

    @Override
    public void turnToVaccine() {
        startActivity(new Intent(getActivity(), VaccineListActivity.class));
    }

    @Override
    public void turnToChildbirth() {
        startActivity(new Intent(getActivity(), ChildBirthActivity.class));
    }
}
