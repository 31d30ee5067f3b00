/*
 * Opens the record screen of the logged-in account and follows each section to the screen it
 * starts, reading one or two values from each. FileApplyTest shares the static helpers. openRecord
 * builds the screen from an explicit intent and blocks until its loading dialog is gone. value
 * reads the second child of a title/value row. pick works a row's ListDialog through to
 * completion. Each screen is taken with StandIn.next right after the click that starts it, so each
 * click and its next must stay paired in that order.
 */
package com.dalvidex.ehealth_yz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.ui.health.v.HealthDiseaseActivity;
import com.dalvidex.ehealth_yz.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth_yz.ui.health.v.PersonalInfoActivity;
import com.dalvidex.ehealth_yz.ui.health.v.file.GXYFilesActivity;
import com.dalvidex.ehealth_yz.ui.health.v.file.TNBFilesActivity;
import com.dalvidex.ehealth_yz.ui.health.v.follow.GXYFollowDetailActivity;
import com.dalvidex.ehealth_yz.ui.health.v.follow.GXYFollowListActivity;
import com.dalvidex.ehealth_yz.ui.health.v.follow.TNBFollowDetailActivity;
import com.dalvidex.ehealth_yz.ui.health.v.follow.TNBFollowListActivity;
import com.dalvidex.ehealth_yz.ui.register.v.dialog.ListDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Period;

import static org.junit.Assert.assertEquals;

/**
 * The health record of the logged-in person (opened as the Mine tab's row 3 opens it) with
 * its personal details, disease histories, hypertension and diabetes files and their follow-ups.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
        StandIn.login("13912345678", "12369");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Opens the record screen and waits for its three reads.
     */
    static HealthRecordActivity openRecord() throws InterruptedException {
        HealthRecordActivity record = Robolectric.buildActivity(HealthRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthRecordActivity.class)).setup().get();
        // Callers read fields right after this returns, so it must not return while the loading
        // dialog is still open.
        awaitReads();
        return record;
    }

    /**
     * Waits while the record screen's progress shows.
     */
    static void awaitReads() throws InterruptedException {
        // Waits while the latest dialog is a ProgressDialog that is still showing; if there is no
        // dialog, or the latest is another kind, it returns at once.
        StandIn.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * The value shown in a title/value row.
     */
    static String value(Activity screen, int row) {
        // Child 1 is the value view; the form, info and file screens all use this same row shape.
        return ((TextView) ((ViewGroup) screen.findViewById(row)).getChildAt(1)).getText().toString();
    }

    /**
     * Taps a picker row's value and picks the option from the list the screen then offers.
     */
    static void pick(FragmentActivity screen, int row, String option) throws InterruptedException {
        StandIn.click(((ViewGroup) screen.findViewById(row)).getChildAt(1));
        // The option list opens as a fragment tagged ListDialog, so the helper waits until that
        // fragment is attached.
        StandIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("ListDialog") != null);
        ListDialog<?> dialog = (ListDialog<?>) screen.getSupportFragmentManager().findFragmentByTag("ListDialog");
        StandIn.tapRow((RecyclerView) dialog.findViewById(R.id.swipe_target), option);
        // Waiting until the tag is gone stops the next pick from finding this closed dialog.
        StandIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("ListDialog") == null);
    }

    @Test
    public void recordShowsDetailsHistoriesFilesAndFollowUps() throws Exception {
        HealthRecordActivity record = openRecord();
        // Age in whole years from 1990-01-01 to today, so the header check holds in any year.
        int age = Period.between(LocalDate.of(1990, 1, 1), LocalDate.now()).getYears();
        assertEquals("张三  " + age + "岁", ((TextView) record.findViewById(R.id.health_rec_info_tx)).getText().toString());

        StandIn.click(record.findViewById(R.id.health_rec_jw_rl));
        RecyclerView past = StandIn.next(record, HealthDiseaseActivity.class).findViewById(R.id.swipe_target);
        // The list is read once it has two row views; the second one holds the history checked
        // below.
        StandIn.waitFor(() -> past.getChildCount() == 2);
        assertEquals("2型糖尿病", ((TextView) past.getChildAt(1).findViewById(R.id.item_disease_name_tx)).getText().toString());
        assertEquals("既往史日期", ((TextView) past.getChildAt(1).findViewById(R.id.item_disease_dcp_1)).getText().toString());
        assertEquals("E11", ((TextView) past.getChildAt(1).findViewById(R.id.item_disease_dcp_3_tx)).getText().toString());

        // The hypertension file and its follow-up list both start from the record screen; tapping
        // a follow-up row by its id opens that follow-up's details.
        StandIn.click(record.findViewById(R.id.health_rec_gxy_doc_tx));
        GXYFilesActivity gxy = StandIn.next(record, GXYFilesActivity.class);
        assertEquals("张三", value(gxy, R.id.gxy_file_0));
        assertEquals("22.9", value(gxy, R.id.gxy_file_11));
        StandIn.click(record.findViewById(R.id.health_rec_gxy_follow_tx));
        GXYFollowListActivity gxyFollows = StandIn.next(record, GXYFollowListActivity.class);
        StandIn.tapRow(gxyFollows.findViewById(R.id.swipe_target), "GS002");
        assertEquals("146", value(StandIn.next(gxyFollows, GXYFollowDetailActivity.class), R.id.gxy_follow_4));

        StandIn.click(record.findViewById(R.id.health_rec_tnb_doc_tx));
        assertEquals("7.8", value(StandIn.next(record, TNBFilesActivity.class), R.id.tnb_file_13));
        StandIn.click(record.findViewById(R.id.health_rec_tnb_follow_tx));
        TNBFollowListActivity tnbFollows = StandIn.next(record, TNBFollowListActivity.class);
        StandIn.tapRow(tnbFollows.findViewById(R.id.swipe_target), "TS001");
        assertEquals("6.9", value(StandIn.next(tnbFollows, TNBFollowDetailActivity.class), R.id.tnb_follow_23));

        // Personal details open last, from the info button, and rows 4, 6 and 7 show values from
        // the seeded record.
        StandIn.click(record.findViewById(R.id.health_rec_info_btn));
        PersonalInfoActivity info = StandIn.next(record, PersonalInfoActivity.class);
        assertEquals("东关街道", value(info, R.id.personal_info_4));
        assertEquals("东关社区卫生服务站", value(info, R.id.personal_info_6));
        assertEquals("王护士", value(info, R.id.personal_info_7));
    }
}
