package com.dalvidex.ehealth_yz.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.helper.ScheduleKt;
import com.dalvidex.ehealth_lib.model.schedule.wrapper.ScheduleListDateL0;
import com.dalvidex.ehealth_lib.model.schedule.wrapper.ScheduleListDateL1;
import com.dalvidex.ehealth_lib.util.DateUtil;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.StandIn;
import com.dalvidex.ehealth_yz.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.DocSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth_yz.ui.register.v.dialog.ScheduleDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A department's doctors and dates from the stand-in's schedules (searchSchedue): doctors with
 * a number first, the general clinic on top, the calendar filtering by date; a doctor's card, his
 * schedule by date with 挂号 today and 预约 later, in date and time-of-day order whatever the seed's
 * order; a hospital without payment takes no 挂号.
 */
@RunWith(RobolectricTestRunner.class)
public class DocSelectTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    public static DocSelectActivity openDoctors(String hospitalName, String departmentName) throws Exception {
        DepSelectActivity dep = DepSelectTest.openDepartments(hospitalName);
        StandIn.tap(StandIn.text(dep.findViewById(R.id.swipe_target), departmentName));
        return StandIn.opened(dep, DocSelectActivity.class);
    }

    static List<String> doctors(DocSelectActivity doc) {
        List<String> names = new ArrayList<>();
        for (Expert e : ((DocSelectActivity.DocSelectAdapter) ((RecyclerView) doc.findViewById(R.id.swipe_target)).getAdapter()).getData()) {
            names.add(e.getExpertName());
        }
        return names;
    }

    /**
     * The label of a date row in the schedule dialog, days from today.
     */
    public static String dateRow(int days) {
        return days == 0 ? "今日" : DateUtil.getStringByFormat(new Date(System.currentTimeMillis() + days * 86400000L), "MM月dd日 EEE");
    }

    /** The status text ("有号"/"无号") on the doctor's row, which opens his schedule. */
    public static TextView rowStatus(DocSelectActivity doc, String doctor) throws Exception {
        View row = (View) StandIn.text(doc.findViewById(R.id.swipe_target), doctor).getParent().getParent().getParent();
        return row.findViewById(R.id.item_doc_schedule);
    }

    /** The schedule dialog's rows: the dates, and the times of day under the opened ones. */
    static List<String> rows(View schedule) {
        List<String> rows = new ArrayList<>();
        for (MultiItemEntity e : ((ScheduleDialog.ScheduleAdapter) ((RecyclerView) schedule.findViewById(R.id.swipe_target)).getAdapter()).getData()) {
            rows.add(e instanceof ScheduleListDateL0 ? ((ScheduleListDateL0) e).getShowDate() : ScheduleKt.displaySeeTime(((ScheduleListDateL1) e).getSchedule()));
        }
        return rows;
    }

    /**
     * Picks a number: the doctor's schedule (or the general clinic's, "普通门诊"), the date row (days
     * from today), the slot ("挂号"/"预约"); returns the confirm screen it opens.
     */
    public static RegConfirmActivity pick(DocSelectActivity doc, String doctor, int days, String slot) throws Exception {
        StandIn.tap("普通门诊".equals(doctor) ? StandIn.text(doc.findViewById(R.id.swipe_target), doctor) : rowStatus(doc, doctor));
        View schedule = StandIn.dialog(doc, "ScheduleDialog");
        StandIn.tap(StandIn.text(schedule, dateRow(days)));
        StandIn.tap(StandIn.text(schedule, slot));
        return StandIn.opened(doc, RegConfirmActivity.class);
    }

    @Test
    public void doctorsCalendarInfoAndSchedule() throws Exception {
        DocSelectActivity doc = openDoctors("扬州市第一人民医院", "心血管内科");
        assertEquals("有号", rowStatus(doc, "王建国").getText().toString());
        assertEquals("无号", rowStatus(doc, "刘芳").getText().toString());
        assertEquals(List.of("王建国", "刘芳"), doctors(doc));
        // the fee of his first schedule, today's
        assertEquals("￥12", ((TextView) ((View) rowStatus(doc, "王建国").getParent()).findViewById(R.id.item_doc_fee)).getText().toString());
        // the general clinic has only a stopped schedule
        assertEquals("无号", ((TextView) doc.findViewById(R.id.item_general_schedule)).getText().toString());

        // tomorrow only 刘芳 works, and the general clinic not
        RecyclerView calendar = doc.findViewById(R.id.calendar_pick_view);
        StandIn.tap(calendar.getLayoutManager().findViewByPosition(2));
        StandIn.waitFor(() -> doctors(doc).equals(List.of("刘芳")));
        assertNull(doc.findViewById(R.id.item_general_schedule));
        // the first cell (全部) has the width of its text, which this test host does not measure
        ((ViewGroup) calendar.getLayoutManager().findViewByPosition(0)).getChildAt(0).performClick();
        StandIn.waitFor(() -> doctors(doc).equals(List.of("王建国", "刘芳")));

        StandIn.tap(StandIn.text(doc.findViewById(R.id.swipe_target), "王建国"));
        View info = StandIn.dialog(doc, "DoctorInfoDialog");
        StandIn.text(info, "心血管内科/主任医师");
        StandIn.text(info, "高血压 心律失常");
        StandIn.tap(info.findViewById(R.id.doc_info_confirm_btn));

        StandIn.tap(StandIn.text(doc.findViewById(R.id.swipe_target), "有号"));
        View schedule = StandIn.dialog(doc, "ScheduleDialog");
        StandIn.tap(StandIn.text(schedule, dateRow(0)));
        StandIn.text(schedule, "挂号");
        StandIn.tap(StandIn.text(schedule, dateRow(2)));
        StandIn.text(schedule, "预约");
        assertEquals(List.of(dateRow(0), "上午", dateRow(2), "上午", "下午"), rows(schedule));
    }

    @Test
    public void hospitalWithoutPaymentOffersNoRegistration() throws Exception {
        DocSelectActivity doc = openDoctors("扬州市妇幼保健院", "儿科");
        StandIn.tap(StandIn.text(doc.findViewById(R.id.swipe_target), "普通门诊"));
        View schedule = StandIn.dialog(doc, "ScheduleDialog");
        StandIn.tap(StandIn.text(schedule, dateRow(0)));
        StandIn.tap(StandIn.text(schedule, "挂号"));
        StandIn.text(StandIn.dialog(doc, "TipsDialog"), doc.getString(R.string.un_support_register));
        assertNull(org.robolectric.Shadows.shadowOf(doc).getNextStartedActivity());
    }
}
