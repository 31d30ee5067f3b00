/*
 * Checks that the Home tab's recommended-hospital card is filled from the hospital data source.
 * Each test starts StandIn in setUp and stops it in tearDown. The data source is started and must
 * report success before MainTabActivity is built. The card's name, five service labels and
 * recommend tag are then read.
 */
package com.dalvidex.ehealth_yz;

import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The Home tab shows the recommended hospital sq3211017 with the service labels its
 * parameters from the stand-in turn on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        // Kept in a field so that tearDown stops this same instance after every test.
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void homeShowsRecommendedHospitalWithLabels() throws Exception {
        StandIn.app().hspsDataSource().start();
        // The data source must end with the success event before the activity is built, so the
        // Home tab is created after the parameters have loaded.
        assertEquals(HspsDataSource.EventType.success, StandIn.awaitDataSource());

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The card's views are read only after waitFor sees the name view, since it may appear
        // only after setup() returns.
        StandIn.waitFor(() -> main.findViewById(R.id.item_hos_name_tv) != null);

        assertEquals("扬州市社区卫生服务中心", ((TextView) main.findViewById(R.id.item_hos_name_tv)).getText().toString());
        // sq3211017: register (0001 with pay method 2014 "02"), pay 0003, report 2021, queue 2008 on; hospitalized 0004 off
        int[] labels = {R.id.item_hos_label_tv1, R.id.item_hos_label_tv2, R.id.item_hos_label_tv3, R.id.item_hos_label_tv4, R.id.item_hos_label_tv5};
        // Pairs by index with labels: the first four labels must be shown and the fifth GONE.
        int[] expected = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < labels.length; i++) {
            assertEquals("label " + (i + 1), expected[i], main.findViewById(labels[i]).getVisibility());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_hos_recommend_tag).getVisibility());
    }
}
