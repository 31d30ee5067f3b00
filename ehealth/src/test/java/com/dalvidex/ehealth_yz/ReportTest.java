/*
 * Drives the report flow from the Home tab's report tile through each of the three tabs of the
 * report screen to each tab's newest report page. The first test walks the tabs in order and keeps
 * each page for later content checks. The second test checks that the list survives the screen
 * being recreated. Each test gets a fresh StandIn server with its data loaded and a user logged in
 * by gesture.
 */
package com.dalvidex.ehealth_yz;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.report.v.MyReportActivity;
import com.dalvidex.ehealth_yz.ui.web.v.ReportDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home report tile opens 我的报告单; each tab lists the logged-in person's reports of its
 * kind, newest first, and a tapped report opens its page from the catalogue's report address.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Built afresh in setUp and stopped in tearDown.
     */
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        // Waits until the data source reports success or failure, so the screens below read a
        // loaded catalogue.
        standIn = StandIn.startWithData();
        // Draws the gesture on the lock screen for that phone number and waits until the screen
        // finishes.
        StandIn.login("13912345678", "12369");
    }

    @After
    public void tearDown() {
        // Also resets the RxJava hooks, so a later test does not keep this test's virtual clock.
        standIn.stop();
    }

    @Test
    public void tabsListReportsAndTheChosenOneOpens() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.home_menu_report).performClick();
        // Fails with an AssertionError unless the tile started exactly this screen, then builds it
        // from that intent.
        MyReportActivity reports = StandIn.next(main, MyReportActivity.class);

        TabLayout tabs = reports.findViewById(R.id.my_report_tab);
        ViewPager pager = reports.findViewById(R.id.my_report_vp);
        // Each row is the tab title followed by one triple (time, hospital, title) per report,
        // newest first; the first tab's 7 entries give (7 - 1) / 3 = 2 rows, and the last tab's 4
        // entries give 1.
        String[][] expected = {
                {"检验报告", "2019-03-01", "扬州市社区卫生服务中心", "血常规", "2019-02-15", "扬州市第一人民医院", "肝功能"},
                {"检查报告", "2019-02-20", "扬州市第一人民医院", "胸部CT平扫", "2018-11-06", "扬州市社区卫生服务中心", "腹部B超"},
                {"体检报告", "2019-01-10", "扬州市第一人民医院", "入职体检套餐"}};
        String[] pages = new String[3];
        for (int tab = 0; tab < 3; tab++) {
            // Selecting the tab first makes the pager show that page, so its fragment has a view
            // to search.
            tabs.getTabAt(tab).select();
            assertEquals(expected[tab][0], tabs.getTabAt(tab).getText().toString());
            RecyclerView list = list(pager, tab);
            int rows = (expected[tab].length - 1) / 3;
            // Runs the main looper in 20 ms steps, for up to 15 s, until the adapter has laid out
            // every expected row.
            StandIn.waitFor(() -> list.getChildCount() == rows);
            for (int r = 0; r < rows; r++) {
                View row = list.getChildAt(r);
                assertEquals(expected[tab][1 + 3 * r], text(row, R.id.item_report_time_tv));
                assertEquals(expected[tab][2 + 3 * r], text(row, R.id.item_report_name_tv));
                assertEquals("张三", text(row, R.id.item_report_patient_tv));
                assertEquals(expected[tab][3 + 3 * r], text(row, R.id.item_report_title_tv));
            }
            // Index 3 is the first row's title, so this opens the newest report of the tab.
            StandIn.tapRow(list, expected[tab][3]);
            ReportDetailActivity page = StandIn.next(reports, ReportDetailActivity.class);
            assertEquals("报告详情", page.getIntent().getStringExtra("title"));
            // Fetches the loaded address over HTTP with quotes and braces percent-escaped, reading
            // the error body when the status is 400 or more.
            pages[tab] = StandIn.page(shadowOf((WebView) page.findViewById(R.id.progress_web_view)).getLastLoadedUrl());
            // Passes the page as the failure message, so a mismatch prints what was served.
            assertTrue(pages[tab], pages[tab].contains("<h3>张三 " + expected[tab][3] + "</h3>"));
        }
        // Each lab result row carries value, unit, reference range and an arrow marking high or
        // low.
        assertTrue(pages[0].contains("<td>白细胞计数</td><td>10.6</td><td>10^9/L</td><td>3.5-9.5</td><td>↑</td>")
                && pages[0].contains("<td>血红蛋白</td><td>118</td><td>g/L</td><td>130-175</td><td>↓</td>"));
        assertTrue(pages[2].contains("空腹血糖偏高，建议复查。"));
    }

    @Test
    public void aRotatedReportScreenStillListsTheReports() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.home_menu_report).performClick();
        // Kept as a controller rather than a built activity, so the screen can be recreated below.
        ActivityController<MyReportActivity> reports = Robolectric.buildActivity(MyReportActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Recreation stands in for a rotation; the new fragments must load their lists again.
        reports.recreate();
        Fragment shown = reports.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = shown.getView().findViewById(R.id.swipe_target);
        // Two rows is the first tab's lab report count.
        StandIn.waitFor(() -> list.getChildCount() == 2);
        assertEquals("血常规", text(list.getChildAt(0), R.id.item_report_title_tv));
    }

    private static RecyclerView list(ViewPager pager, int page) {
        // Reaches the list inside the fragment's own view by its swipe_target id.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.swipe_target);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
