/*
 * Tests the personal-information update screen reached from the health record. setUp logs in,
 * opens the record, then PersonalInfoActivity and, through its update menu item,
 * PersonalUpdateActivity. One test fills measures, a blood type and a lower address, saves, passes
 * the results back up the chain by hand, and reopens the details to read the saved values. The
 * other saves an address with only the city changed and expects the server's refusal. pick and
 * value come from HealthRecordTest.
 */
package com.dalvidex.ehealth_yz;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth_yz.ui.health.v.PersonalInfoActivity;
import com.dalvidex.ehealth_yz.ui.health.v.PersonalUpdateActivity;
import com.dalvidex.ehealth_yz.ui.health.v.file.GXYFilesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dalvidex.ehealth_yz.HealthRecordTest.pick;
import static com.dalvidex.ehealth_yz.HealthRecordTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 更新信息 from the personal details: typed measures, an option from options.json and a new
 * address picked level by level are saved, and the record read again shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalUpdateTest {

    private StandIn standIn;
    /**
     * All three screens are kept because the test passes results from update to info to record by
     * hand.
     */
    private HealthRecordActivity record;
    private PersonalInfoActivity info;
    private PersonalUpdateActivity update;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
        StandIn.login("13912345678", "12369");
        record = HealthRecordTest.openRecord();
        StandIn.click(record.findViewById(R.id.health_rec_info_btn));
        info = StandIn.next(record, PersonalInfoActivity.class);
        shadowOf(info).clickMenuItem(R.id.update_btn);
        update = StandIn.next(info, PersonalUpdateActivity.class);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Each form row is a ViewGroup whose second child, at index 1, holds the value, so the text is
     * set there directly.
     */
    private void type(int row, String text) {
        ((TextView) ((ViewGroup) update.findViewById(row)).getChildAt(1)).setText(text);
    }

    @Test
    public void updateIsSavedAndTheNextReadShowsIt() throws Exception {
        type(R.id.personal_info_16, "180");
        type(R.id.personal_info_17, "81");
        pick(update, R.id.personal_info_10, "B型");
        pick(update, R.id.personal_info_4, "邗江区");
        // After the district is picked, the street row is empty.
        assertEquals("", value(update, R.id.personal_info_5));
        StandIn.click(((ViewGroup) update.findViewById(R.id.personal_info_6)).getChildAt(1));
        // The third address level cannot be chosen while the second is empty, and tapping its
        // value shows this toast.
        assertEquals("请先选择上一级地址", ShadowToast.getTextOfLatestToast());
        pick(update, R.id.personal_info_5, "蒋王街道");
        pick(update, R.id.personal_info_6, "佘山社区居委会");

        shadowOf(update).clickMenuItem(R.id.save_btn);
        StandIn.waitFor(update::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between activities here, so update's result code is
        // handed to info, which must then report 2002 for record.
        shadowOf(info).receiveResult(update.getIntent(), shadowOf(update).getResultCode(), null);
        assertEquals(2002, shadowOf(info).getResultCode());
        shadowOf(record).receiveResult(info.getIntent(), 2002, null);
        // Waits for the record's reads to finish before the details are opened again.
        HealthRecordTest.awaitReads();

        StandIn.click(record.findViewById(R.id.health_rec_info_btn));
        PersonalInfoActivity again = StandIn.next(record, PersonalInfoActivity.class);
        // The details screen numbers its rows differently from the update form. The street picked
        // in row 5 shows in row 4, the community from row 6 in row 5, the blood type from row 10
        // in row 15, and the height from row 16 in row 24.
        assertEquals("蒋王街道", value(again, R.id.personal_info_4));
        assertEquals("佘山社区居委会", value(again, R.id.personal_info_5));
        assertEquals("B型", value(again, R.id.personal_info_15));
        assertEquals("180", value(again, R.id.personal_info_24));
        StandIn.click(record.findViewById(R.id.health_rec_gxy_doc_tx));
        // The saved measures must also reach GXYFilesActivity opened from the record, which shows
        // 25.0 in gxy_file_11.
        assertEquals("25.0", value(StandIn.next(record, GXYFilesActivity.class), R.id.gxy_file_11));
    }

    @Test
    public void partAddressIsRefusedWithTheServersMessage() throws Exception {
        // Only the city is picked, and no lower address level is chosen again before saving.
        pick(update, R.id.personal_info_3, "镇江市");
        shadowOf(update).clickMenuItem(R.id.save_btn);
        // The refusal text is awaited as the server's reply, and the screen must stay open.
        StandIn.waitFor(() -> "请选择完整的家庭地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());
    }
}
