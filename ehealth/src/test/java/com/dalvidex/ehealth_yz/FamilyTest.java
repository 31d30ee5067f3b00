/*
 * Drives the family member screens, which start directly from explicit intents through start.
 * Every test runs on seeded data with one account logged in. fill types three fields, then works
 * the relation and sex pop-ups with pick and confirmPick; the address pop-ups are picked level by
 * level with no confirm. Both pick helpers read whichever pop-up was shown last, so each call must
 * follow the tap that opens its pop-up. A swipe brings up the delete pop-up, and pausing and
 * resuming the controller makes the member list read again.
 */
package com.dalvidex.ehealth_yz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_yz.ui.family.v.AddFamilyDetailsActivity;
import com.dalvidex.ehealth_yz.ui.family.v.AddFamilyMemberActivity;
import com.dalvidex.ehealth_yz.ui.family.v.SelectFamilyMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.dalvidex.ehealth_yz.AccountTest.awaitToast;
import static com.dalvidex.ehealth_yz.AccountTest.text;
import static com.dalvidex.ehealth_yz.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Family members (screens only the other spelling's registration screens opened; nothing in the
 * built program starts them, so they start from their intents): the list (searchFamilyMembers), adding
 * one with the relation, sex and address pickers (createFamilyMember), deleting by swipe
 * (deleteFamilyMember), and picking one for a registration (SelectFamilyMemberActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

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
     * setup() runs create, start and resume. The controller is returned so a test can pause and
     * resume the screen later.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    /**
     * Picks the choice in the bottom pop-up shown last (an item click: the address pop-ups are taller
     * than the screen).
     */
    private static void pick(String choice) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View row = (View) StandIn.text(popup.getContentView(), choice).getParent();
        ListView list = popup.getContentView().findViewById(R.id.lvChoiceType);
        // performItemClick gets the row's list position, so the list's item listener sees the same
        // position and id a touch would give.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Idling the main looper runs what the click posted, so the next pop-up or the filled
        // field is in place before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmPick() throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandIn.tap(popup.getContentView().findViewById(R.id.tvConfirm));
    }

    private static void fill(AddFamilyDetailsActivity details, String name, String idNo, String relation, String sex) throws Exception {
        type(details, R.id.etName, name);
        type(details, R.id.etIdentityCard, idNo);
        type(details, R.id.etPhoneNum, "13700007777");
        StandIn.tap(details.findViewById(R.id.etRelation));
        pick(relation);
        confirmPick();
        StandIn.tap(details.findViewById(R.id.etSex));
        pick(sex);
        confirmPick();
    }

    /** Swipes the list row that shows the text to the left, as a finger does. */
    private static void swipe(ListView list, String text) throws Exception {
        View row = (View) StandIn.text(list, text).getParent();
        // The finger starts at 80% of the row's width, halfway down, so it moves left across most
        // of the row.
        float x = row.getX() + row.getWidth() * 0.8f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves 20 ms apart, 60 px each, reach 300 px left of the start at 100 ms; the up
            // event lands at that same point at 120 ms.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - 60 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void listAddWithPickersAndDeleteBySwipe() throws Exception {
        ActivityController<AddFamilyMemberActivity> members = start(AddFamilyMemberActivity.class);
        ListView list = members.get().findViewById(R.id.lvMyFamilyMembers);
        StandIn.text(list, "李桂英");
        StandIn.text(list, "张小宝");

        StandIn.tap(members.get().findViewById(R.id.btnAddFamilyMember));
        AddFamilyDetailsActivity details = StandIn.opened(members.get(), AddFamilyDetailsActivity.class);
        fill(details, "王芳", "321002199205152342", "配偶", "女");
        assertEquals("配偶", text(details, R.id.etRelation));
        assertEquals("女", text(details, R.id.etSex));
        StandIn.tap(details.findViewById(R.id.etAddress));
        // Province, city and district are picked in three pop-ups without a confirm, and the field
        // joins them as 江苏省扬州市邗江区.
        pick("江苏省");
        pick("扬州市");
        pick("邗江区");
        assertEquals("江苏省扬州市邗江区", text(details, R.id.etAddress));

        StandIn.tap(details.findViewById(R.id.tvSave));
        awaitToast("保存成功");
        StandIn.waitFor(details::isFinishing);
        // Pausing and resuming the list screen makes it read the members again, so the newly saved
        // member appears.
        members.pause().resume();
        StandIn.text(list, "王芳");

        swipe(list, "张小宝");
        // Tapping the content of the pop-up brought up by the swipe confirms the delete; the test
        // then waits until the list counts two entries.
        StandIn.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        awaitToast("删除成功");
        StandIn.waitFor(() -> list.getCount() == 2);
        members.pause().resume();
        StandIn.text(list, "王芳");
        assertEquals(2, list.getCount());
    }

    @Test
    public void saveMistakesShowTheirMessages() throws Exception {
        AddFamilyDetailsActivity details = start(AddFamilyDetailsActivity.class).get();
        type(details, R.id.etName, "王芳");
        StandIn.tap(details.findViewById(R.id.tvSave));
        // Only the name is typed, so saving stops at once with the incomplete-form toast.
        assertEquals("请先完善信息再保存", StandIn.toast());

        // The 17th digit of this id number, 4, is even, which the national id number standard
        // reads as female, so picking 男 brings up the mismatch toast.
        fill(details, "王芳", "321002199205152342", "配偶", "男");
        StandIn.tap(details.findViewById(R.id.tvSave));
        awaitToast("性别与身份证号不符");
        assertFalse(details.isFinishing());
    }

    @Test
    public void selectOneForRegistration() throws Exception {
        SelectFamilyMemberActivity select = start(SelectFamilyMemberActivity.class).get();
        ListView list = select.findViewById(R.id.lvMyFamilyMembers);
        StandIn.text(list, "张三");
        View row = (View) StandIn.text(list, "张小宝").getParent();
        // The checkbox sits in the same row as the name and is found through the name's parent.
        StandIn.tap(row.findViewById(R.id.cbSelect));
        StandIn.tap(select.findViewById(R.id.btnSelectFamilyMember));

        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The picked member comes back as a serializable Patient under the extra patient, carrying
        // the member's name and id number.
        Patient patient = (Patient) shadowOf(select).getResultIntent().getSerializableExtra("patient");
        assertEquals("张小宝", patient.getPatientName());
        assertEquals("321002201506200013", patient.getPatientID());
    }
}
