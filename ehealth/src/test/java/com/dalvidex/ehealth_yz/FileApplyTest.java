/*
 * Logs in as an account whose record screen shows no data, accepts the 建档申请 offer in setUp and
 * keeps both screens, so each test starts on the application form. save submits through the form's
 * menu and takes the result screen that opens. The first test fills in the address and expects
 * success, and the second saves the untouched form and expects the refusal. The success case then
 * reopens the record through HealthRecordTest.openRecord and checks what the saved form put there.
 */
package com.dalvidex.ehealth_yz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth_yz.ui.health.v.PersonalInfoActivity;
import com.dalvidex.ehealth_yz.ui.health.v.apply.FileApplyActivity;
import com.dalvidex.ehealth_yz.ui.health.v.apply.FileApplyResultActivity;
import com.dalvidex.ehealth_yz.ui.health.v.dialog.HealthApplyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;

import static com.dalvidex.ehealth_yz.HealthRecordTest.pick;
import static com.dalvidex.ehealth_yz.HealthRecordTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A person with no health record is offered 建档申请 from the record screen; the filled-in
 * application opens the record, which the next read shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FileApplyTest {

    private StandIn standIn;
    private HealthRecordActivity record;
    private FileApplyActivity apply;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
        // Unlike the account HealthRecordTest logs in, this one has no record, which brings up the
        // HealthApplyDialog.
        StandIn.login("13912345679", "14789");
        record = HealthRecordTest.openRecord();
        assertEquals(View.VISIBLE, record.findViewById(R.id.view_no_data).getVisibility());
        HealthApplyDialog offer = (HealthApplyDialog) record.getSupportFragmentManager().findFragmentByTag("HealthApplyDialog");
        StandIn.click(offer.findViewById(R.id.dialog_right_btn));
        apply = StandIn.next(record, FileApplyActivity.class);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private FileApplyResultActivity save() throws InterruptedException {
        shadowOf(apply).clickMenuItem(R.id.save_btn);
        // Saving is answered asynchronously, so the test waits until an activity has started
        // before StandIn.next takes it.
        StandIn.waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        return StandIn.next(apply, FileApplyResultActivity.class);
    }

    private static String text(FileApplyResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void applicationOpensTheRecordTheNextReadShows() throws Exception {
        // The expected age is whole years from 1992-05-15 up to today, so the check holds in any
        // year.
        int age = Period.between(LocalDate.of(1992, 5, 15), LocalDate.now()).getYears();
        assertEquals("王芳", value(apply, R.id.personal_info_0));
        assertEquals("女", value(apply, R.id.personal_info_1));
        assertEquals(String.valueOf(age), value(apply, R.id.personal_info_3));
        // Tapping the city row's value before any province is picked only shows a toast.
        StandIn.click(((ViewGroup) apply.findViewById(R.id.personal_info_6)).getChildAt(1));
        assertEquals("请先选择上一级地址", ShadowToast.getTextOfLatestToast());
        // Each level is picked after the one above it, from province down to community, as the
        // check just above requires.
        pick(apply, R.id.personal_info_5, "江苏省");
        pick(apply, R.id.personal_info_6, "扬州市");
        pick(apply, R.id.personal_info_7, "广陵区");
        pick(apply, R.id.personal_info_8, "文峰街道");
        pick(apply, R.id.personal_info_9, "文峰社区居委会");
        ((TextView) ((ViewGroup) apply.findViewById(R.id.personal_info_10)).getChildAt(1)).setText("文峰路8号");

        FileApplyResultActivity result = save();
        assertEquals("提交成功", text(result, R.id.apply_result_tips1));
        assertEquals("请耐心等待\n您的专属家庭医生将于您联系建档。", text(result, R.id.apply_result_tips2));
        assertEquals(View.GONE, result.findViewById(R.id.apply_result_again_btn).getVisibility());

        HealthRecordActivity again = HealthRecordTest.openRecord();
        assertEquals("王芳  " + age + "岁", ((TextView) again.findViewById(R.id.health_rec_info_tx)).getText().toString());
        // Once a record exists, the reopened screen offers no application dialog, and each of the
        // three history labels reads 暂无.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("HealthApplyDialog"));
        for (int label : new int[]{R.id.health_rec_jw_btn, R.id.health_rec_gm_btn, R.id.health_rec_jz_btn}) {
            assertEquals("暂无", ((TextView) again.findViewById(label)).getText().toString());
        }
        StandIn.click(again.findViewById(R.id.health_rec_info_btn));
        PersonalInfoActivity info = StandIn.next(again, PersonalInfoActivity.class);
        assertEquals("文峰路8号", value(info, R.id.personal_info_1));
        assertEquals("文峰社区居委会", value(info, R.id.personal_info_5));
        assertEquals("女", value(info, R.id.personal_info_11));
    }

    @Test
    public void refusedApplicationShowsTheReasonAndLeadsBackToTheForm() throws Exception {
        // Saving the untouched form fails on the missing address. The retry button, hidden after a
        // success, finishes the result screen.
        FileApplyResultActivity result = save();
        assertEquals("提交失败", text(result, R.id.apply_result_tips1));
        assertEquals("请选择完整的家庭地址", text(result, R.id.apply_result_tips2));
        StandIn.click(result.findViewById(R.id.apply_result_again_btn));
        assertTrue(result.isFinishing());
    }
}
