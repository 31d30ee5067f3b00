package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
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

import standin.yz.YzStandIn;

/** Y3: the News tab loads the news page; a link opens in WebViewActivity. */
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
        StandInRun.waitFor("news tab", () -> main.findViewById(R.id.new_title) != null);
        WebView web = main.findViewById(R.id.new_title).getRootView().findViewById(R.id.webView);
        assertEquals("http://news.health-portal.example/zjlmwx/discoverys?index=0&showfeature=1",
                shadowOf(web).getLastLoadedUrl());

        String link = "http://news.health-portal.example/zjlmwx/article?id=7";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("BUNDLE_KEY_URL"));
        assertEquals("3", started.getStringExtra("BUNDLE_KEY_TITLE"));
    }
}
