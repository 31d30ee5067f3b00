/*
 * Reaches HosSelectActivity as a user does, from MainTabActivity's register tile, and checks its
 * adapter's data through names as the search text, the city dialog and a refresh change it.
 * openHospitals and names are static so that DepSelectTest and CommunitySelectTest reuse them.
 * names reads the adapter's data list, not the views, so it counts rows whether laid out or not.
 */
package com.dalvidex.ehealth_yz.register;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.StandIn;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.register.v.HosSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab's register tile lists the area's hospitals from the database; the search field
 * filters them by name or pinyin; the city switch (getAreaByProduct) loads the other area's hospitals
 * through the data source; a refresh clears the search.
 */
@RunWith(RobolectricTestRunner.class)
public class HosSelectTest {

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
     * The hospital list as the user reaches it: Home tab, register tile.
     */
    public static HosSelectActivity openHospitals() throws Exception {
        // A new MainTabActivity is built on each call, so every caller starts from a fresh Home
        // tab.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        StandIn.tap(main.findViewById(R.id.home_menu_register));
        // opened builds the screen from the intent main recorded after the tap.
        return StandIn.opened(main, HosSelectActivity.class);
    }

    static List<String> names(HosSelectActivity hos) {
        List<String> names = new ArrayList<>();
        for (Hos h : ((HosSelectActivity.HosSelectAdapter) ((RecyclerView) hos.findViewById(R.id.swipe_target)).getAdapter()).getData()) {
            names.add(h.getHospitalName());
        }
        return names;
    }

    @Test
    public void listFilterCitySwitchAndRefresh() throws Exception {
        HosSelectActivity hos = openHospitals();
        // Waiting for the last hospital's name makes sure the list is filled before it is
        // compared.
        StandIn.text(hos.findViewById(R.id.swipe_target), "扬州市社区卫生服务中心");
        assertEquals(List.of("扬州市社区卫生服务中心", "扬州市第一人民医院", "扬州市妇幼保健院", "扬州市汶河社区卫生服务中心"), names(hos));

        EditText search = hos.findViewById(R.id.view_search_et);
        // fy matches only by pinyin initials, 社区 by name, and 镇江 nothing in this area.
        search.setText("fy");
        assertEquals(List.of("扬州市妇幼保健院"), names(hos));
        search.setText("社区");
        assertEquals(List.of("扬州市社区卫生服务中心", "扬州市汶河社区卫生服务中心"), names(hos));
        search.setText("镇江");
        assertEquals(List.of(), names(hos));
        // An empty result shows the list's empty text.
        StandIn.text(hos.findViewById(R.id.swipe_target), "暂无数据");
        // Clearing the search first leaves the switched area's list unfiltered.
        search.setText("");

        shadowOf(hos).clickMenuItem(R.id.switch_tv);
        StandIn.tap(StandIn.text(StandIn.dialog(hos, "ListDialog"), "镇江"));
        StandIn.waitFor(() -> names(hos).equals(List.of("镇江市第一人民医院")));
        // The chosen city name must appear somewhere on the screen after the switch.
        StandIn.text(hos.getWindow().getDecorView(), "镇江");

        search.setText("镇江");
        ((SwipeToLoadLayout) hos.findViewById(R.id.swipe_to_load_layout)).setRefreshing(true);
        // Checked straight after setRefreshing, with no wait, so the search is cleared as the
        // refresh starts; the reload then still lists the switched city's hospital.
        assertEquals("", search.getText().toString());
        StandIn.waitFor(() -> names(hos).equals(List.of("镇江市第一人民医院")));
    }
}
