/*
 * Checks the 预防接种 screen for a logged-in household: the child list with a trailing add tile, the
 * vaccine plan grid, the record list and one record's detail, and the notice link. The second test
 * adds two children through the family-member screens, with ID numbers built from today's date, so
 * the under-12 cutoff and the age text are tested to the day. The helpers lay RecyclerViews out by
 * hand and wait until both of the screen's adapters are set.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.IncompleteRecordsActivity;
import com.dalnetix.yz.fragment.home.activity.ChildrenImmueActivity;
import com.dalnetix.yz.fragment.home.activity.IncompleteDetailActivity;
import com.dalnetix.yz.fragment.mine.Activity.AddFamilyMemberActivity;
import com.dalnetix.yz.fragment.mine.Activity.FamilyMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import standin.yz.YzStandIn;

/** Children immunization from Home → 预防接种: household children under 12, their plan, records and record detail, notice page. */
@RunWith(RobolectricTestRunner.class)
public class ChildrenImmueActivityTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
        StandInRun.login("zhangsan", "abc12345");
    }

    @After
    public void tearDown() {
        standIn.stop();
        UserController.mLoginInfo = null;
    }

    /** Lays the list out and returns the row shown at that position. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds view holders only during layout, so the list is first measured and
        // laid out on a 1080 by 1920 screen. A position that is not laid out has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Waits for both adapters, the child list's and the plan grid's, before handing back the list.
     */
    private static RecyclerView children(ChildrenImmueActivity immue) throws InterruptedException {
        RecyclerView list = immue.findViewById(R.id.children_recycler_view);
        StandInRun.waitFor("children and plan", () -> list.getAdapter() != null
                && ((GridView) immue.findViewById(R.id.children_num_grid)).getAdapter() != null);
        return list;
    }

    @Test
    public void childShowsWithPlanRecordsAndNotice() throws Exception {
        ChildrenImmueActivity immue = StandInRun.follow(StandInRun.tapHomeModule("预防接种"));
        RecyclerView list = children(immue);
        assertEquals("the child and the add tile; the adult member is left out", 2, list.getAdapter().getItemCount());
        assertEquals("张小花", text(row(list, 0).findViewById(R.id.item_child_name)));
        assertTrue(text(immue.findViewById(R.id.children_vaccination)).startsWith(LocalDate.now().toString()));
        GridView plan = immue.findViewById(R.id.children_num_grid);
        assertEquals(2, plan.getAdapter().getCount());
        View free = plan.getAdapter().getView(0, null, plan);
        assertEquals("脊灰减毒活疫苗 第4剂", text(free.findViewById(R.id.item_vaccinesName)));
        assertEquals("免费", text(free.findViewById(R.id.item_vaccinesType)));
        assertEquals("自费", text(plan.getAdapter().getView(1, null, plan).findViewById(R.id.item_vaccinesType)));

        immue.findViewById(R.id.children_immue_book).performClick();
        IncompleteRecordsActivity records = StandInRun.follow(immue);
        RecyclerView recordList = records.findViewById(R.id.recordsListView);
        StandInRun.waitFor("records", () -> recordList.getAdapter() != null);
        // Records are listed newest first, so position 0 is the record opened for detail below.
        assertEquals(20, recordList.getAdapter().getItemCount());
        View newest = row(recordList, 0);
        assertEquals("A群C群流脑多糖疫苗(第1次)", text(newest.findViewById(R.id.inocVaccName)));
        newest.performClick();
        IncompleteDetailActivity detail = StandInRun.follow(records);
        assertEquals("2021-05-06", text(detail.findViewById(R.id.detail_inocDate)));
        assertEquals("第1次", text(detail.findViewById(R.id.detail_inocDose)));
        assertEquals("左上肢", text(detail.findViewById(R.id.detail_inocSite)));

        immue.findViewById(R.id.children_notice).performClick();
        // The notice opens WebListActivity with a webUrl extra, and the page at that address is
        // read through StandInRun.page.
        Intent notice = shadowOf(immue).getNextStartedActivity();
        assertEquals(WebListActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(StandInRun.page(notice.getStringExtra("webUrl")).contains("<h3>接种须知</h3>"));
    }

    /** Adds a family member through the add tile, as the user does. */
    private static void addMember(ChildrenImmueActivity immue, String name, String idCard) throws Exception {
        RecyclerView list = immue.findViewById(R.id.children_recycler_view);
        // The last row of the child list is the add tile, which opens the family-member screen.
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        FamilyMemberActivity family = StandInRun.follow(immue);
        family.findViewById(R.id.family_add_btn).performClick();
        AddFamilyMemberActivity add = StandInRun.follow(family);
        ((EditText) add.findViewById(R.id.add_family_name_value)).setText(name);
        ((EditText) add.findViewById(R.id.add_family_phone_value)).setText("13912345678");
        ((EditText) add.findViewById(R.id.add_family_cardid_value)).setText(idCard);
        add.findViewById(R.id.add_family_relation_value).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 子女
        add.findViewById(R.id.add_family_btn).performClick();
        // The form finishes on success, so waiting for that ensures the member is saved before the
        // next step.
        StandInRun.waitFor("member added", add::isFinishing);
    }

    @Test
    public void childrenJoinByTheirAgeToTheDay() throws Exception {
        DateTimeFormatter ymd = DateTimeFormatter.BASIC_ISO_DATE;
        ActivityController<ChildrenImmueActivity> controller = Robolectric.buildActivity(ChildrenImmueActivity.class,
                StandInRun.tapHomeModule("预防接种")).setup();
        ChildrenImmueActivity immue = controller.get();
        children(immue);
        // ID numbers are 321002, an eight-digit yyyyMMdd birth date and four more digits. This
        // child was born 100 days ago; the next one turns 12 tomorrow, so it is still under 12
        // today.
        addMember(immue, "张小宝", "321002" + LocalDate.now().minusDays(100).format(ymd) + "1236");
        addMember(immue, "张大宝", "321002" + LocalDate.now().plusDays(1).minusYears(12).format(ymd) + "1213");
        // Pausing and resuming reloads the list, which must then hold four rows: the existing
        // child, both new children and the add tile.
        controller.pause().resume();
        RecyclerView list = children(immue);
        StandInRun.waitFor("new children", () -> list.getAdapter().getItemCount() == 4);

        // The row is laid out again after the click before its text is read.
        row(list, 1).performClick();
        View baby = row(list, 1);
        assertEquals("张小宝", text(baby.findViewById(R.id.item_child_name)));
        // 100 days before today is expected to read as 3 months and 10 days.
        assertEquals("3月10天", text(baby.findViewById(R.id.item_child_age)));
    }
}
