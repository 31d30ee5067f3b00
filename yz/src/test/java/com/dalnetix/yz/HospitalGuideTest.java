/*
 * Walks the hospital guide that the Home tile 导医推荐 opens: the hospital list, the search screen, a
 * hospital's detail screen with its intro, floors, departments-and-doctors and map tabs, and the
 * navigation choices behind the map marker. openGuide builds MainActivity and then
 * AutoGuideActivity from the tile's intent, and waits for the list. openHospital turns a list row
 * click into a started GuideHospDetailActivity, and tapTab clicks one tab of the detail screen's
 * tab grid. Neither openHospital nor tapTab waits, so callers poll with StandInRun.waitFor after
 * anything that loads data. Robolectric's permission, location, package and dialog shadows let the
 * map tab reach its refused, granted, not-installed and installed branches in turn.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;


import com.baidu.mapapi.map.MapView;
import com.dalnetix.yz.autoGuide.AutoGuideActivity;
import com.dalnetix.yz.autoGuide.AutoGuideResultHosActivity;
import com.dalnetix.yz.autoGuide.GuideHospDetailActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.yz.YzStandIn;

/** Hospital guide — hospital list and search, a hospital's intro, floors, departments and doctors, map and navigation. */
@RunWith(RobolectricTestRunner.class)
public class HospitalGuideTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
        // the manifest's Picasso provider, which Robolectric creates only when asked
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Builds each row through getView with no recycled view, so the titles can be read even for
     * rows the ListView has not drawn.
     */
    private static List<String> hospitals(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(text(list.getAdapter().getView(i, null, list), R.id.auto_guide_hos_title));
        }
        return out;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The hospital list the Home tile 导医推荐 opens. */
    private static AutoGuideActivity openGuide() throws Exception {
        // A fresh MainActivity per call means each guide opening starts from the Home tab's own
        // tile tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = StandInRun.tapHomeTile(main, "导医推荐");
        assertEquals(AutoGuideActivity.class.getName(), intent.getComponent().getClassName());
        AutoGuideActivity guide = Robolectric.buildActivity(AutoGuideActivity.class, intent).setup().get();
        ListView list = guide.findViewById(R.id.auto_guide_hop_listView);
        // The adapter is set only once the hospital list answer arrives, so after this wait
        // callers can read rows right away.
        StandInRun.waitFor("hospital list", () -> list.getAdapter() != null);
        return guide;
    }

    private static GuideHospDetailActivity openHospital(android.app.Activity from, ListView list, int row) {
        // Passes a null view and uses row as both position and id. The started intent is then read
        // from the shadow of the screen the list belongs to.
        list.performItemClick(null, row, row);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GuideHospDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GuideHospDetailActivity.class, intent).setup().get();
    }

    private static void tapTab(GuideHospDetailActivity detail, int tab) {
        GridView tabs = detail.findViewById(R.id.auto_guide_gridView);
        // Tab positions used in this file are 1 for floors, 2 for departments and 3 for the map,
        // as the waits after each tap show.
        tabs.performItemClick(tabs.getAdapter().getView(tab, null, tabs), tab, tab);
    }

    @Test
    public void searchAHospitalAndSeeItsFloorsDepartmentsAndDoctors() throws Exception {
        AutoGuideActivity guide = openGuide();
        assertEquals(Arrays.asList("市第一人民医院", "市中医院", "市妇幼保健院"), hospitals(guide.findViewById(R.id.auto_guide_hop_listView)));

        // The top banner starts the search screen, and its intent is replayed into a new
        // AutoGuideResultHosActivity.
        guide.findViewById(R.id.auto_guide_topbg).performClick();
        Intent toSearch = shadowOf(guide).getNextStartedActivity();
        AutoGuideResultHosActivity search = Robolectric.buildActivity(AutoGuideResultHosActivity.class, toSearch).setup().get();
        ListView found = search.findViewById(R.id.auto_guide_hop_listView);
        ((EditText) search.findViewById(R.id.edite_text)).setText("口腔医院");
        // Setting the text alone starts the search, with no submit key. A name with no match shows
        // placer_out, and the next search, which matches, hides it with GONE, so the second wait
        // keys on that.
        StandInRun.waitFor("no hospital", () -> search.findViewById(R.id.placer_out).getVisibility() == View.VISIBLE);
        ((EditText) search.findViewById(R.id.edite_text)).setText("中医");
        StandInRun.waitFor("search result", () -> search.findViewById(R.id.placer_out).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("市中医院"), hospitals(found));

        GuideHospDetailActivity detail = openHospital(search, found, 0);
        ListView content = detail.findViewById(R.id.listView);
        assertEquals("市中医院是一所以中医为主、中西医结合的三级甲等中医医院，设有名医堂和治未病中心。",
                text(content.getAdapter().getView(0, null, content), R.id.intro_text));

        tapTab(detail, 1);
        // The same ListView shows whichever tab is chosen, so waiting for three rows marks the
        // floors as loaded. Row 2 is the third floor.
        StandInRun.waitFor("floors", () -> content.getAdapter().getCount() == 3);
        View floor = content.getAdapter().getView(2, null, content);
        assertEquals("3F 骨伤科、皮肤科门诊", text(floor, R.id.floor) + " " + text(floor, R.id.floor_intrdue));

        tapTab(detail, 2);
        // The departments tab shows one row that holds every department. The visibility condition
        // also waits for the list to be shown again after loading.
        StandInRun.waitFor("departments", () -> content.getAdapter().getCount() == 1 && content.getVisibility() == View.VISIBLE);
        ViewGroup departments = content.getAdapter().getView(0, null, content).findViewById(R.id.keshi_list);
        assertEquals(8, departments.getChildCount());
        View shown = content.getAdapter().getView(0, null, content);
        // Rebinding an already-built row through convertView must not add the department children
        // a second time. The next assertion checks the count is still eight.
        content.getAdapter().getView(0, shown, content); // the list drawing its row again
        assertEquals(8, ((ViewGroup) shown.findViewById(R.id.keshi_list)).getChildCount());
        assertEquals("骨科", ((TextView) departments.getChildAt(4)).getText().toString());
        // Clicking department 4 (骨科) loads its doctors into a list nested in the same row. The
        // wait rebuilds the row on each poll so that it sees the new adapter.
        departments.getChildAt(4).performClick();
        StandInRun.waitFor("doctors", () -> ((ListView) content.getAdapter().getView(0, null, content)
                .findViewById(R.id.doc_list_list_i)).getAdapter().getCount() == 1);
        View row = content.getAdapter().getView(0, null, content);
        assertEquals(View.VISIBLE, row.findViewById(R.id.doc_list).getVisibility());
        assertEquals("诊治骨折、颈腰椎病、关节疼痛与运动损伤。", text(row, R.id.doc_list_intr));
        ListView doctors = row.findViewById(R.id.doc_list_list_i);
        View doctor = doctors.getAdapter().getView(0, null, doctors);
        assertEquals("郑伟 副主任中医师", text(doctor, R.id.doc_name) + " " + text(doctor, R.id.doc_postion));

        doctors.performItemClick(doctor, 0, 0);
        // The doctor click posts its change to the main looper. Idling runs it before the row is
        // rebuilt and read.
        shadowOf(Looper.getMainLooper()).idle();
        row = content.getAdapter().getView(0, null, content);
        assertEquals(View.VISIBLE, row.findViewById(R.id.doc_info).getVisibility());
        assertEquals("郑伟", text(row, R.id.doc_name));
        // The department and the title are joined with two spaces in this field, unlike the
        // single-space concatenations the test builds itself.
        assertEquals("骨科  副主任中医师", text(row, R.id.doc_postion));
        assertEquals("市中医院", text(row, R.id.doc_hosName));
    }

    @Test
    public void mapShowsTheHospitalAndItsDistanceAndOffersNavigation() throws Exception {
        AutoGuideActivity guide = openGuide();
        GuideHospDetailActivity detail = openHospital(guide, guide.findViewById(R.id.auto_guide_hop_listView), 1);
        MapView map = detail.findViewById(R.id.bmapView);

        // location refused: no map
        tapTab(detail, 3);
        // Tab 3 shows the map view even before the permission answer. After the refusal below, the
        // map still has no child, so no marker was added.
        assertEquals(View.VISIBLE, map.getVisibility());
        // Delivers the refusal by calling the callback directly, with request code 100 and a
        // denied result for fine location.
        detail.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未拥有相应权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, map.getChildCount());

        // location allowed, the device stands about a kilometre from the hospital
        Context app = detail.getApplication();
        // Grants all three location permissions and sets a last known GPS fix, so the second visit
        // to tab 3 can place the hospital marker.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.3960);
        here.setLongitude(119.4230);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        tapTab(detail, 3);
        // The marker is added as the MapView's only child, carrying the hospital's traffic line
        // and its distance.
        StandInRun.waitFor("hospital marker", () -> map.getChildCount() == 1);
        View marker = map.getChildAt(0);
        assertEquals("广陵路58号", text(marker, R.id.hosTraffic));
        // The distance is shown with two decimals and a km suffix.
        assertEquals("1.08km", text(marker, R.id.distance));

        // no navigation program installed
        marker.performClick();
        // The marker click shows a dialog. The first child of its content root holds one TextView
        // per choice, with cancel last.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup choices = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < choices.getChildCount(); i++) {
            names.add(((TextView) choices.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("百度地图", "高德地图", "谷歌地图", "取消"), names);
        // Choice 1 is the second map program. With no such package installed, the app shows a
        // toast and starts nothing.
        choices.getChildAt(1).performClick();
        assertEquals("您尚未安装高德地图或地图版本过低", ShadowToast.getTextOfLatestToast());

        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // Installs only the first map program's package in the package manager shadow. Choice 0
        // must then close the sheet and start an intent aimed at that package.
        shadowOf(app.getPackageManager()).installPackage(baiduMap);
        marker.performClick();
        sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(!sheet.isShowing());
        Intent navigation = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navigation.getPackage());
        // The data string doubles as the failure message, so a mismatch shows the whole URI.
        assertTrue(navigation.getDataString(), navigation.getDataString().contains("destination=广陵路58号"));
    }
}
