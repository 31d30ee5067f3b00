/*
 * Tests report search from the Home 报告查询 tile in Robolectric; both tabs open ECGReportActivity for
 * different report kinds. The helpers chain in order. openReportSearch builds the search screen
 * from the tile's intent, and openTab selects a tab and opens its card's list. search picks both
 * dates through pickDate's DatePicker dialogs and presses search, and rows turns the resulting
 * ListView into one string per row. find walks a view tree for the first view of a type, for the
 * DatePicker inside a dialog and the imaging page's WebView. setUp starts a YzStandIn, and
 * tearDown stops it and clears the static login.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.activity.ECGReportActivity;
import com.dalnetix.yz.fragment.home.activity.ECGReportDetailActivity;
import com.dalnetix.yz.fragment.home.activity.HomeReportSearchActivity;
import com.dalnetix.yz.fragment.home.activity.ShadomWebDetailActivity;
import com.google.android.material.tabs.TabLayout;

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

/** Report search — the 检查 tab leads to ECG reports, the 检验 tab to imaging reports, each listed by date. */
@RunWith(RobolectricTestRunner.class)
public class ReportSearchTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
        UserController.mLoginInfo = null;
    }

    private static HomeReportSearchActivity openReportSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = StandInRun.tapHomeTile(main, "报告查询");
        // The tile's target is checked first; without a login it points at LoginActivity instead,
        // as the second test shows.
        assertEquals(HomeReportSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeReportSearchActivity.class, intent).setup().get();
    }

    /** Taps the tab's card and opens the report list it starts. */
    private static ECGReportActivity openTab(HomeReportSearchActivity search, int tab, String card) {
        ((TabLayout) search.findViewById(R.id.home_ac_report_search_tablayout)).getTabAt(tab).select();
        // Idling runs the tab change, so the page fragment exists before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getFragments() is indexed by the tab number, so this expects the fragment manager to
        // hold one page per tab, in tab order.
        View page = search.getSupportFragmentManager().getFragments().get(tab).getView();
        assertEquals(card, ((TextView) page.findViewById(R.id.report_title_value)).getText().toString());
        page.findViewById(R.id.report_layout).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        // Both tabs start ECGReportActivity; which reports it lists comes from the intent it was
        // started with.
        return Robolectric.buildActivity(ECGReportActivity.class, intent).setup().get();
    }

    private static void pickDate(ECGReportActivity list, int button, int year, int month, int day) {
        list.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) find(dialog.getWindow().getDecorView(), DatePicker.class)).updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets the chosen date reach the button's text before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, Class<?> type) {
        // Depth-first search in preorder: the view itself, then each child in order, returning the
        // first match, or null when the subtree has none.
        if (type.isInstance(v)) {
            return v;
        }
        // The instanceof test sits in the loop condition, so a view that isn't a group skips the
        // loop and returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Each row's texts, joined by "|". */
    private static List<String> rows(ListView list, int... ids) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A fresh row view is built per position, so no recycled view's texts carry over
            // between rows.
            View row = adapter.getView(i, null, list);
            StringBuilder s = new StringBuilder();
            for (int id : ids) {
                // The separator is added only once the builder holds text; e.g. texts A, B, C give
                // A|B|C, but an empty first text leaves the second without a separator.
                s.append(s.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
            }
            out.add(s.toString());
        }
        return out;
    }

    private static void search(ECGReportActivity list, String from, String to) throws InterruptedException {
        // Dates are split on "-", so each string must be year-month-day with numeric parts; fewer
        // parts throw on the missing index.
        String[] f = from.split("-");
        String[] t = to.split("-");
        pickDate(list, R.id.ecg_starttime_btn, Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]));
        pickDate(list, R.id.ecg_endtime_btn, Integer.parseInt(t[0]), Integer.parseInt(t[1]), Integer.parseInt(t[2]));
        list.findViewById(R.id.btn_ecg_search_btn).performClick();
        // The loading gif is hidden when the search returns, which marks the list as ready.
        StandInRun.waitFor("report list", () -> list.findViewById(R.id.ecg_report_hos_gif).getVisibility() == View.GONE);
    }

    @Test
    public void ecgAndImagingReportsOfTheChosenDates() throws Exception {
        StandInRun.login("zhangsan", "abc12345");
        HomeReportSearchActivity search = openReportSearch();

        ECGReportActivity ecg = openTab(search, 0, "心电报告");
        search(ecg, "2026-10-01", "2026-12-31");
        // The start button shows the picked date in the same year-month-day form.
        assertEquals("2026-10-01", ((TextView) ecg.findViewById(R.id.ecg_starttime_btn)).getText().toString());
        ListView ecgList = ecg.findViewById(R.id.listView_ecg_report);
        // The later report comes first, and a report without a doctor shows the placeholder text
        // in that column.
        assertEquals(Arrays.asList("市中医院|暂无|2026-11-03", "市第一人民医院|刘芳|2026-10-12"),
                rows(ecgList, R.id.tv_hospitalname, R.id.tv_doctoc_name, R.id.tv_time));

        // Clicking the first row, the later of the two reports, opens its detail screen.
        ecgList.performItemClick(null, 0, 0);
        Intent toDetail = shadowOf(ecg).getNextStartedActivity();
        assertEquals(ECGReportDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        ECGReportDetailActivity detail = Robolectric.buildActivity(ECGReportDetailActivity.class, toDetail).setup().get();
        ListView detailList = detail.findViewById(R.id.listView_ecg_report_detail);
        // The detail loads asynchronously, so the wait is on the expected 20 lines.
        StandInRun.waitFor("ECG report", () -> detailList.getAdapter().getCount() == 20);
        List<String> lines = rows(detailList, R.id.tv_ecg_title, R.id.tv_ecg_value);
        assertEquals("机构|市中医院", lines.get(0));
        // Lines are checked by fixed index, so the order of the detail's fields is part of what
        // this test pins.
        assertEquals("性别|男", lines.get(2));
        assertEquals("年龄|36", lines.get(3));
        assertEquals("心率|98", lines.get(8));
        assertEquals("心电图诊断|窦性心动过速", lines.get(17));

        // The same search screen is reused; the second tab opens another ECGReportActivity.
        ECGReportActivity imaging = openTab(search, 1, "影像报告");
        search(imaging, "2026-10-01", "2026-11-30");
        ListView imagingList = imaging.findViewById(R.id.listView_ecg_report);
        assertEquals(Arrays.asList("市中医院|暂无|2026-11-20", "市第一人民医院|赵强|2026-10-15"),
                rows(imagingList, R.id.tv_hospitalname, R.id.tv_doctoc_name, R.id.tv_time));
        // The second, older imaging report opens a web page instead of the ECG detail screen.
        imagingList.performItemClick(null, 1, 1);
        Intent toImage = shadowOf(imaging).getNextStartedActivity();
        assertEquals(ShadomWebDetailActivity.class.getName(), toImage.getComponent().getClassName());
        ShadomWebDetailActivity page = Robolectric.buildActivity(ShadomWebDetailActivity.class, toImage).setup().get();
        WebView web = (WebView) find(page.getWindow().getDecorView(), WebView.class);
        // The WebView is found by type, and its last loaded URL carries the clicked report's id.
        assertEquals("http://api.health.example/jkyz/pacs/getPacsReportDetail?reportId=YX3001", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void reportSearchNeedsALoginAndBothDates() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a login the tile leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), StandInRun.tapHomeTile(main, "报告查询").getComponent().getClassName());

        StandInRun.login("zhangsan", "abc12345");
        ECGReportActivity ecg = openTab(openReportSearch(), 0, "心电报告");
        ecg.findViewById(R.id.btn_ecg_search_btn).performClick();
        // Each missing date is reported on its own, the start date first.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickDate(ecg, R.id.ecg_starttime_btn, 2026, 1, 1);
        ecg.findViewById(R.id.btn_ecg_search_btn).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());

        // a range with none of the user's reports (another person's report lies in it)
        search(ecg, "2026-10-13", "2026-10-31");
        // An empty result shows the no-data view, hides the list, and leaves the adapter empty.
        assertEquals(View.VISIBLE, ecg.findViewById(R.id.auto_history_treatment_no_data).getVisibility());
        assertEquals(View.GONE, ecg.findViewById(R.id.listView_ecg_report).getVisibility());
        assertTrue(((ListView) ecg.findViewById(R.id.listView_ecg_report)).getAdapter().isEmpty());
    }
}
