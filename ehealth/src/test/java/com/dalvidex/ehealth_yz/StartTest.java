/*
 * Checks, one test per fresh StandIn, that the start data lands in the app's tables and that the
 * countdown starts nothing before its third second and then opens the tabs.
 */
package com.dalvidex.ehealth_yz;

import android.content.Intent;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.loading.v.LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program starts at LoadingActivity, fills its tables from the stand-in, and after the
 * 3 s countdown opens MainTabActivity when the stand-in has no ad banners.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void loadingFillsTablesAndOpensTheTabs() throws Exception {
        // Without ad banners the countdown leads to the tabs (with them to the ad page: AdPageTest).
        standIn.server.seed().remove("banners");
        // The banners are removed before the activity is built, so the requests its setup makes
        // see the trimmed seed.
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class).setup();

        assertEquals(HspsDataSource.EventType.success, StandIn.awaitDataSource());
        // These checks read the app's tables after the load: four hospitals, a parameter by
        // hospital code and key, and a service base URL by name.
        assertEquals(4, StandIn.app().hosMgt().getAll().size());
        assertEquals("1", StandIn.app().hosParamMgt().getHosParamValue("0001", "sq3211017"));
        assertFalse(StandIn.app().hspsServiceMgt().baseUrl("searchHospitalInfoNew").isEmpty());

        // Two of the three seconds have passed; an early countdown would show up here as a
        // recorded intent.
        standIn.clock.advanceTimeBy(2, TimeUnit.SECONDS);
        StandIn.waitFor(() -> true);
        assertNull(shadowOf(loading.get()).getNextStartedActivity());

        // One more second brings the total to three, the countdown's length.
        standIn.clock.advanceTimeBy(1, TimeUnit.SECONDS);
        StandIn.waitFor(() -> loading.get().isFinishing());
        Intent next = shadowOf(loading.get()).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        StandIn.waitFor(() -> main.findViewById(R.id.main_tab_viewpager) != null);
        // isShown is true only if the view and all its ancestors are visible, so this checks that
        // the Home tab is the one shown on arrival.
        assertTrue(main.findViewById(R.id.main_tab_home).isShown());
    }
}
