/*
 * Checks the start-up path from the loading screen to the ad page and on to the tab screen, using
 * Robolectric activities. Each test gets a fresh StandIn in setUp. Its server seed decides how
 * many banners arrive, and its clock drives the timed steps. The shared helper adPageAfterLoading
 * walks the loading screen to its hand-off and rebuilds the ad page from the intent that screen
 * started. Both tests therefore begin on the same screen; only the banner count set before that
 * call differs.
 */
package com.dalvidex.ehealth_yz;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dalvidex.ehealth_lib.view.widget.CircleProgressView;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.loading.v.GuangGaoActivity;
import com.dalvidex.ehealth_yz.ui.loading.v.LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With ad banners from the stand-in, the start goes from LoadingActivity to the ad page; several
 * banners offer "跳过" to the tabs, a single one counts down to them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPageTest {

    /**
     * Created before each test and stopped after it; the helper and both tests share its server
     * and clock.
     */
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Starts at LoadingActivity, waits for its banner answer and the countdown, and opens the ad page it starts.
     */
    private GuangGaoActivity adPageAfterLoading() throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        StandIn.awaitDataSource();
        StandIn.awaitAdBanners(loading);
        // The loading countdown runs on the StandIn clock, so the clock moves three seconds here
        // before the test waits for the screen to finish.
        standIn.clock.advanceTimeBy(3, TimeUnit.SECONDS);
        StandIn.waitFor(loading::isFinishing);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(GuangGaoActivity.class.getName(), next.getComponent().getClassName());
        // The ad page is built from the exact intent the loading screen started, so any extras
        // that intent carries reach the page.
        return Robolectric.buildActivity(GuangGaoActivity.class, next).setup().get();
    }

    @Test
    public void severalBannersSkipToTheTabs() throws Exception {
        GuangGaoActivity ad = adPageAfterLoading();

        assertEquals(2, ((ViewPager) ad.findViewById(R.id.viewPager)).getAdapter().getCount());
        CircleProgressView skip = ad.findViewById(R.id.circleProgressView);
        assertEquals("跳过", skip.getShownText());
        skip.performClick();

        assertEquals(MainTabActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void oneBannerShowsItsPictureAndCountsDownToTheTabs() throws Exception {
        // The seed must change before adPageAfterLoading, because the loading screen reads the
        // banners there; removing the first banner turns two banners into one.
        standIn.server.seed().getAsJsonArray("banners").remove(0);
        GuangGaoActivity ad = adPageAfterLoading();

        ViewPager pager = ad.findViewById(R.id.viewPager);
        StandIn.waitFor(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());

        standIn.clock.advanceTimeBy(3, TimeUnit.SECONDS);
        StandIn.waitFor(ad::isFinishing);
        assertEquals(MainTabActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }
}
