/*
 * Opens the News tab of MainActivity, checks its WebView's loaded URL, fetches that page with
 * StandInRun.page and takes its first link. The link is resolved against the page URL and handed
 * to the WebViewClient. The client must start WebViewActivity with that link instead of loading it
 * inside the tab, and the fetched item page must show the same headline.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalnetix.yz.activity.login.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.yz.YzStandIn;

/** The News tab loads the news page, a list of the stand-in's news items; a link opens its item in WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void newsTabLoadsItsPageAndOpensLinks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_new).performClick();
        // The tab's views may not exist right after the click, so new_title is polled for. The
        // WebView is then looked up from that view's root.
        StandInRun.waitFor("news tab", () -> main.findViewById(R.id.new_title) != null);
        WebView web = main.findViewById(R.id.new_title).getRootView().findViewById(R.id.webView);
        assertEquals("http://news.health-portal.example/zjlmwx/discoverys?index=0&showfeature=1",
                shadowOf(web).getLastLoadedUrl());

        // Group 1 captures each anchor's href, meaning any characters up to a quote, and group 2
        // its text, meaning anything up to a tag. Only single-quoted hrefs match.
        Matcher first = Pattern.compile("<a href='([^']*)'>([^<]*)</a>").matcher(StandInRun.page(shadowOf(web).getLastLoadedUrl()));
        assertTrue("the news page lists its items as links", first.find());
        assertEquals("秋冬季节如何预防流感", first.group(2));

        String link = new URL(new URL(shadowOf(web).getLastLoadedUrl()), first.group(1)).toString();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The link is opened in a new screen rather than loaded in the tab's WebView.
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("BUNDLE_KEY_URL"));
        assertEquals("3", started.getStringExtra("BUNDLE_KEY_TITLE"));
        assertTrue("the item's page shows it", StandInRun.page(link).contains("<h3>秋冬季节如何预防流感</h3>"));
    }
}
