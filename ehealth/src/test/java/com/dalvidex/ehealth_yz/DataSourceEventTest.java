package com.dalvidex.ehealth_yz;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The data source reports its end on the RxBus as a sticky event (tag "HspsDataSource"): a screen
 * that subscribes later still learns it; a failed update says so and keeps the tables.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSourceEventTest {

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
    public void lateSubscriberGetsTheEventAndFailureKeepsTables() throws Exception {
        StandIn.app().hspsDataSource().start();
        assertEquals(HspsDataSource.EventType.success, StandIn.awaitDataSource());

        List<HspsDataSource.EventType> late = new ArrayList<>();
        StandIn.app().rxBus().subscribeEventSticky(HspsDataSource.EventType.class, HspsDataSource.TAG, late::add);
        StandIn.waitFor(() -> !late.isEmpty());
        assertEquals(HspsDataSource.EventType.success, late.get(0));

        standIn.server.stop();
        StandIn.app().hspsDataSource().update();
        StandIn.waitFor(() -> late.get(late.size() - 1) == HspsDataSource.EventType.failed);
        assertEquals(4, StandIn.app().hosMgt().getAll().size());
        assertEquals(HspsDataSource.EventType.failed, StandIn.awaitDataSource());
    }
}
