/*
 * Each test gets a fresh StandIn with data. From MainTabActivity's Home fragment, a news link from
 * the list WebView is passed to its WebViewClient, which must open NewsDetailActivity. The article
 * page's JSON calls are then dispatched and the replies read from the WebView's last loaded URL.
 * The 更多 button opens the full article list built by WebUrlsCfg. CommunityActivity is built from
 * an intent like the community list's, and its client is given a web link, then an Alipay link
 * with and without an app able to open it.
 */
package com.dalvidex.ehealth_yz;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.home.v.HomeFragment;
import com.dalvidex.ehealth_yz.ui.web.v.CommunityActivity;
import com.dalvidex.ehealth_yz.ui.web.v.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The article screen opened from the Home news list (and its bridge), and the community page
 * whose Alipay links go to Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * A bridge call of type discovery with callback show, used as the call the article screen has
     * no method for.
     */
    private static final String UNREGISTERED = "{\"type\":\"discovery\",\"data\":\"\",\"callback\":{\"name\":\"show\"}}";

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Takes the oldest unread intent main started, builds NewsDetailActivity from it, and checks
     * the title shown and the URL its WebView loaded before returning it.
     */
    private static NewsDetailActivity openedNews(MainTabActivity main, String url, String title) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        assertEquals(title, news.getShownTitle().toString());
        assertEquals(url, shadowOf((WebView) news.findViewById(R.id.progress_web_view)).getLastLoadedUrl());
        return news;
    }

    @Test
    public void articleFromTheHomeNewsList() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Stays null if no HomeFragment is among the fragments, and ends as the last one found.
        WebView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                list = f.getView().findViewById(R.id.progress_web_view);
            }
        }
        // The href is read from the page the list holds, so the test follows the URL the server
        // put in the list.
        String page = Pages.page(list);
        String article = Pages.linkHref(page, "家庭医生签约服务全面开展");
        // Calling the client directly plays the part of a tap on the link.
        shadowOf(list).getWebViewClient().shouldOverrideUrlLoading(list, article);
        // The expected URL is the link with &home=1 appended.
        NewsDetailActivity news = openedNews(main, article + "&home=1", "文章详情");
        WebView web = news.findViewById(R.id.progress_web_view);
        assertTrue(Pages.page(web).contains("<h3>家庭医生签约服务全面开展</h3>2019-02-20"));

        // the page's calls: one the program has no type for, one the article screen has no method for, then close
        Pages.dispatch(web, "{\"type\":\"share\",\"data\":\"\",\"callback\":{\"name\":\"show\"}}");
        // The reply comes back as a loaded URL ending in a call to the callback named in the
        // request, here show, carrying errCode and errMsg.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("show({\"errCode\":\"0\",\"errMsg\":\"未注册对应方法\"})"));
        Pages.dispatch(web, UNREGISTERED);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("show({\"errCode\":\"0\",\"errMsg\":\"未注册对应方法\"})"));
        Pages.dispatch(web, "{\"type\":\"close\",\"data\":\"\",\"callback\":{\"name\":\"show\"}}");
        // A close call finishes the article screen.
        assertTrue(news.isFinishing());

        // 更多: the whole list, unfolded
        StandIn.click(main.findViewById(R.id.news_more_btn));
        // The expected URL is built the way the program builds it, so only the appended &home=1 is
        // asserted by hand.
        String all = new WebUrlsCfg(StandIn.app().hspsDataSource()).getArticleList("424", null, true) + "&home=1";
        WebView more = openedNews(main, all, "资讯").findViewById(R.id.progress_web_view);
        // Splitting on <li> yields one more piece than there are items: six items give seven
        // pieces.
        assertEquals(6, Pages.page(more).split("<li>").length - 1);
    }

    @Test
    public void communityPageKeepsWebLinksAndHandsAlipayLinksToAlipay() throws Exception {
        // as the community list opens it for sq3211017
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("url", new WebUrlsCfg(StandIn.app().hspsDataSource()).getLmsqUrl())
                .putExtra("title", "扬州市社区卫生服务中心");
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class, intent).setup().get();
        assertEquals("扬州市社区卫生服务中心", community.getShownTitle().toString());
        WebView web = community.findViewById(R.id.progress_web_view);
        // getLmsqUrl resolves against StandIn's server, so the page loaded is the base URL plus
        // mhos/zjlmwx/home.
        assertEquals(standIn.server.getBaseUrl() + "mhos/zjlmwx/home", shadowOf(web).getLastLoadedUrl());
        String page = Pages.page(web);

        String lecture = Pages.linkHref(page, "健康讲座");
        // An ordinary web link loads in the same WebView and starts no activity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, lecture);
        assertEquals(lecture, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(community).getNextStartedActivity());

        String pay = Pages.linkHref(page, "支付宝缴费");
        // The Alipay link is handed out as an ACTION_VIEW intent with the link as its data, while
        // the WebView keeps showing the lecture page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pay);
        Intent alipay = shadowOf(community).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertEquals(Uri.parse(pay), alipay.getData());
        assertEquals(lecture, shadowOf(web).getLastLoadedUrl());

        // on a phone without Alipay the program offers to install it
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), Robolectric makes starting an intent that no activity
        // resolves throw, and the program answers that with a dialog.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pay);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未检测到支付宝客户端，请安装后重试。", shadowOf(dialog).getMessage().toString());
    }
}
