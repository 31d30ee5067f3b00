/*
 * Drives the four pregnancy tools under the Home 孕期工具 module in Robolectric. Each test reaches its
 * tool through tapTool, then builds the screen that tap started with StandInRun.follow. setUp
 * starts a YzStandIn through StandInRun.start(), and tearDown stops it and clears the static login
 * so no test inherits another's user. Inputs are typed into the screens' fields, and outcomes are
 * read back from toasts, result views or shared preferences. The antenatal tests log in first,
 * because that tool sends a logged-out user to LoginActivity.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.pregtool.AntenatalCareActivity;
import com.dalnetix.yz.pregtool.BloodActivity;
import com.dalnetix.yz.pregtool.PreBirthActivity;
import com.dalnetix.yz.pregtool.PregBBActivity;
import com.dalnetix.yz.pregtool.PregMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.yz.YzStandIn;

/** The pregnancy tools from Home → 孕期工具: due date, B-ultrasound reference, blood type, antenatal reminders. */
@RunWith(RobolectricTestRunner.class)
public class PregMainActivityTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
        // UserController.mLoginInfo is static, so without this reset a login made in one test
        // would carry into the next and change where the antenatal tool leads.
        UserController.mLoginInfo = null;
    }

    /** Opens the pregnancy tools from Home and taps the tool in that row. */
    private static PregMainActivity tapTool(int row) throws Exception {
        PregMainActivity preg = StandInRun.follow(StandInRun.tapHomeModule("孕期工具"));
        ListView tools = preg.findViewById(R.id.preg_listView);
        // performItemClick needs a view, so one is built from the adapter for that row; the caller
        // then follows the activity this click started from the returned PregMainActivity.
        tools.performItemClick(tools.getAdapter().getView(row, null, tools), row, 0);
        return preg;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void dueDateIs280DaysAfterTheLastPeriod() throws Exception {
        PreBirthActivity birth = StandInRun.follow(tapTool(0));
        birth.findViewById(R.id.pre_birth_btn).performClick();
        assertEquals("请输入末次月经时间", ShadowToast.getTextOfLatestToast());
        ((EditText) birth.findViewById(R.id.pre_birth_last)).setText("2026-02-30");
        birth.findViewById(R.id.pre_birth_btn).performClick();
        assertEquals("请按 年-月-日 输入日期，如 2026-01-01", ShadowToast.getTextOfLatestToast());
        ((EditText) birth.findViewById(R.id.pre_birth_last)).setText("2026-10-01");
        birth.findViewById(R.id.pre_birth_btn).performClick();
        // 280 days on from the typed day: 30 days remain in the start month, the next eight months
        // add 242 (with a 28-day February), and 8 more days reach the asserted day.
        assertEquals("预产期：2027-07-08", text(birth.findViewById(R.id.pre_birth_result)));
    }

    @Test
    public void ultrasoundReferenceListsTheWeeksAndShowsTheTypedOne() throws Exception {
        PregBBActivity bb = StandInRun.follow(tapTool(1));
        ListView list = bb.findViewById(R.id.preg_bb_list);
        // 28 rows match weeks 13 through 40 inclusive (40 - 13 + 1), the same range the
        // out-of-range toast names.
        assertEquals(28, list.getAdapter().getCount());
        ((EditText) bb.findViewById(R.id.preg_bb_week)).setText("24");
        bb.findViewById(R.id.preg_bb_btn).performClick();
        // A valid week narrows the same adapter to a single row, and its reference values are read
        // from a freshly built row view.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("孕24周", text(row.findViewById(R.id.bb_tilte)));
        assertEquals("双顶径(BPD)：6.05±0.50", text(row.findViewById(R.id.bb_label1)));
        assertEquals("股骨长(FL)：4.36±0.51", text(row.findViewById(R.id.bb_label2)));
        assertEquals("腹围：18.74±2.23", text(row.findViewById(R.id.bb_label3)));
        ((EditText) bb.findViewById(R.id.preg_bb_week)).setText("41");
        bb.findViewById(R.id.preg_bb_btn).performClick();
        // 41 is one past the upper bound, so it gets the range toast.
        assertEquals("请输入13-40之间的孕周", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bloodTypesOfTheChildComeFromTheParents() throws Exception {
        BloodActivity blood = StandInRun.follow(tapTool(2));
        // Submitting with nothing chosen shows the order of the checks: the user's own type is
        // demanded before the partner's.
        blood.findViewById(R.id.bool_summit_btn).performClick();
        assertEquals("请选择您的血型", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) blood.findViewById(R.id.first_re)).getChildAt(0).performClick(); // A
        blood.findViewById(R.id.bool_summit_btn).performClick();
        assertEquals("请选择您配偶的血型", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) blood.findViewById(R.id.second_re)).getChildAt(2).performClick(); // O
        blood.findViewById(R.id.bool_summit_btn).performClick();
        // The result panel appears asynchronously, so the test waits for it before reading; an A
        // parent and an O parent can only give A or O.
        StandInRun.waitFor("blood types", () -> blood.findViewById(R.id.bloor_alter).getVisibility() == View.VISIBLE);
        assertEquals("有可能为：A或O", text(blood.findViewById(R.id.alter_label2)));
        assertEquals("不可能为：B或AB", text(blood.findViewById(R.id.alter_label3)));
    }

    @Test
    public void antenatalReminderIsSetForTheTypedWeekAndSwitchedOff() throws Exception {
        // Before any login, the antenatal tool starts LoginActivity instead of its own screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(tapTool(3)).getNextStartedActivity().getComponent().getClassName());
        StandInRun.login("zhangsan", "abc12345");
        AntenatalCareActivity care = StandInRun.follow(tapTool(3));
        // The phone number shown is the logged-in account's.
        assertEquals("13912345678", text(care.findViewById(R.id.getphonestring)));
        ((EditText) care.findViewById(R.id.ev_baby_weeks)).setText("39");
        care.findViewById(R.id.confirm_btn).performClick();
        // 39 is refused and 20 accepted, so the accepted limit lies between them.
        assertEquals("请输入正确的怀孕周数", ShadowToast.getTextOfLatestToast());
        ((EditText) care.findViewById(R.id.ev_baby_weeks)).setText("20");
        care.findViewById(R.id.confirm_btn).performClick();
        // Success finishes the screen, so isFinishing marks that the reply has arrived.
        StandInRun.waitFor("reminder added", care::isFinishing);
        assertEquals("添加提醒成功", ShadowToast.getTextOfLatestToast());

        AntenatalCareActivity again = StandInRun.follow(tapTool(3));
        // Reopening the tool shows the week saved by the reminder just added.
        assertEquals("20", text(again.findViewById(R.id.ev_baby_weeks)));
        ((Switch) again.findViewById(R.id.switch1)).setChecked(false);
        StandInRun.waitFor("reminder off", () -> again.findViewById(R.id.anitenbottom_layout).getVisibility() == View.GONE);
        // getBoolean defaults to true here, so the assertion passes only if false was written
        // under the account's phone number.
        assertFalse(again.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("13912345678", true));
    }

    @Test
    public void antenatalSwitchWithoutTheServerSaysNetworkError() throws Exception {
        StandInRun.login("zhangsan", "abc12345");
        AntenatalCareActivity care = StandInRun.follow(tapTool(3));
        // Stopping the server after the screen has loaded makes only the switch's request fail.
        standIn.stop();
        ((Switch) care.findViewById(R.id.switch1)).setChecked(false);
        StandInRun.waitFor("network error", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // The loading indicator is hidden again after the failure.
        assertEquals(View.GONE, care.findViewById(R.id.antenatal_hos_gif).getVisibility());
    }
}
