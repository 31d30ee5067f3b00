/*
 * Tests the common-patient screens against StandIn's server for an account logged in during setUp.
 * Static helpers open the list from the Mine tab, find a row by its text and swipe a row left with
 * synthetic touch events. fillForm types the add form and reads the SMS code back from the server.
 * The tests cover adding and deleting a patient, adding a minor with a guardian ID, local form
 * messages, a phone change, closed rows ignoring menu taps and the list's limit. The server's
 * patient list for the account is read directly to confirm each change.
 */
package com.dalvidex.ehealth_yz;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.ui.account.v.PhoneResetActivity;
import com.dalvidex.ehealth_yz.ui.account.v.dialog.GuarderDialog;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientAddActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import static com.dalvidex.ehealth_yz.AccountTest.awaitToast;
import static com.dalvidex.ehealth_yz.AccountTest.back;
import static com.dalvidex.ehealth_yz.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Common patients: the list from the Mine row (searchCommonlyUsers), adding one with the SMS code
 * (getCheckCode, modifyCommonlyUser 新增) and the guardian retry on 1035, deleting and changing the
 * phone through the swipe menu (删除, 编辑 in PhoneResetActivity), and the list's limit of five.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
        // Every test starts logged in as this account. The size checks below show that its server
        // list first holds two patients.
        StandIn.login("13912345678", "12369");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The Mine tab's 常用就诊人 row, once the list shows the account's patients. */
    static PatientActivity openPatients() throws Exception {
        MainTabActivity main = AccountTest.mineTab().get();
        StandIn.tap(main.findViewById(R.id.mine_family_tv));
        PatientActivity patients = StandIn.opened(main, PatientActivity.class);
        // Checked before returning, so every caller starts from a list that shows 李桂英.
        StandIn.text(list(patients), "李桂英");
        return patients;
    }

    static RecyclerView list(PatientActivity patients) {
        return patients.findViewById(R.id.swipe_target);
    }

    /**
     * Searches only the row views now attached to the RecyclerView, not the adapter data. It
     * returns the first row whose subtree shows the text, or null if none does, which tests use to
     * detect a deleted row.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Swipes the row that shows the text to the left, as a finger does, and returns it. */
    static View swipe(RecyclerView list, String text) {
        View row = row(list, text);
        // The finger goes down at 80% of the row's width and half its height, inside the row and
        // near its right edge, which leaves room to move left.
        float x = row.getX() + row.getWidth() * 0.8f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of 80 pixels each, 20 ms apart, carry the finger from x to x − 400. The UP
        // event at 120 ms ends at that same point.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - 80 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        // Idling the main looper for 300 ms runs whatever the swipe posted before the caller reads
        // or taps the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return row;
    }

    /** Fills the add form and asks for the SMS code; returns the code the phone received. */
    private String fillForm(PatientAddActivity add, String name, String idNo, String phone) throws Exception {
        type(add, R.id.patient_name_et, name);
        type(add, R.id.patient_id_et, idNo);
        type(add, R.id.patient_phone_et, phone);
        StandIn.tap(add.findViewById(R.id.patient_verify_code_btn));
        // The tap does not guarantee that the request has arrived, so the code for key "1" and
        // this phone is read only after waitFor sees it recorded.
        StandIn.waitFor(() -> standIn.server.smsCode("1", phone) != null);
        return standIn.server.smsCode("1", phone);
    }

    @Test
    public void addWithSmsCodeThenDeleteBySwipe() throws Exception {
        PatientActivity patients = openPatients();
        assertEquals("13852700001", ((TextView) row(list(patients), "李桂英").findViewById(R.id.item_patient_phone_tv)).getText().toString());

        shadowOf(patients).clickMenuItem(R.id.add_btn);
        PatientAddActivity add = StandIn.opened(patients, PatientAddActivity.class);
        // The code the server actually sent is typed into the code field before saving.
        type(add, R.id.patient_verify_code_et, fillForm(add, "王小红", "321002198808082345", "13700004444"));
        shadowOf(add).clickMenuItem(R.id.save_btn);
        StandIn.waitFor(add::isFinishing);
        back(add, patients);
        StandIn.text(list(patients), "王小红");
        StandIn.text(list(patients), "321002198808082345");

        View row = swipe(list(patients), "王小红");
        StandIn.tap(row.findViewById(R.id.swipe_menu_delete_btn));
        StandIn.waitFor(() -> row(list(patients), "王小红") == null);
        // Deleting the added row brings the server list back to its two starting entries.
        assertEquals(2, standIn.server.patientsOf("13912345678").size());
        StandIn.text(list(patients), "李桂英");
    }

    @Test
    public void underSixteenTakesGuardianAndRetries() throws Exception {
        PatientActivity patients = openPatients();
        shadowOf(patients).clickMenuItem(R.id.add_btn);
        PatientAddActivity add = StandIn.opened(patients, PatientAddActivity.class);
        type(add, R.id.patient_verify_code_et, fillForm(add, "张小花", "321002201609090026", "13700005555"));
        shadowOf(add).clickMenuItem(R.id.save_btn);

        // Saving this patient opens GuarderDialog, found by its tag. The guardian ID typed there
        // goes with the retried save.
        View dialog = StandIn.dialog(add, GuarderDialog.TAG);
        ((EditText) dialog.findViewById(R.id.dialog_guarder_id_et)).setText("321002199001011234");
        StandIn.click(dialog.findViewById(R.id.dialog_confirm_btn));
        StandIn.waitFor(add::isFinishing);
        back(add, patients);
        StandIn.text(list(patients), "张小花");
        // The new patient is the third entry, at index 2, in the server list, and its guarderIdNo
        // holds the ID typed in the dialog.
        assertEquals("321002199001011234", standIn.server.patientsOf("13912345678").get(2).get("guarderIdNo").getAsString());
    }

    @Test
    public void formMistakesShowTheirMessages() throws Exception {
        PatientActivity patients = openPatients();
        shadowOf(patients).clickMenuItem(R.id.add_btn);
        PatientAddActivity add = StandIn.opened(patients, PatientAddActivity.class);

        // Asking for a code on an empty form is refused with the missing-name message, checked at
        // once.
        StandIn.tap(add.findViewById(R.id.patient_verify_code_btn));
        assertEquals("请输入就诊人姓名", StandIn.toast());
        fillForm(add, "王小红", "321002198808082345", "13700004444");
        shadowOf(add).clickMenuItem(R.id.save_btn);
        // Saving with an empty code field is refused even though a code was sent.
        assertEquals("请输入验证码", StandIn.toast());

        // Types whichever of 000000 and 111111 differs from the code actually sent, so the code is
        // wrong whatever value the server produced.
        type(add, R.id.patient_verify_code_et, "000000".equals(standIn.server.smsCode("1", "13700004444")) ? "111111" : "000000");
        shadowOf(add).clickMenuItem(R.id.save_btn);
        awaitToast("验证码错误");
        assertFalse(add.isFinishing());
        // No patient was added, so the server list still holds two entries.
        assertEquals(2, standIn.server.patientsOf("13912345678").size());
    }

    @Test
    public void phoneChangeFromTheSwipeMenu() throws Exception {
        PatientActivity patients = openPatients();
        View row = swipe(list(patients), "李桂英");
        StandIn.tap(row.findViewById(R.id.swipe_menu_edit_btn));
        PhoneResetActivity reset = StandIn.opened(patients, PhoneResetActivity.class);

        StandIn.tap(reset.findViewById(R.id.phone_rest_confirm_btn));
        // An empty new number is refused at once with this prompt.
        assertEquals("请输入新的手机号码", StandIn.toast());
        type(reset, R.id.phone_rest_new_et, "13852709999");
        StandIn.tap(reset.findViewById(R.id.phone_rest_confirm_btn));
        awaitToast("修改成功");
        StandIn.waitFor(reset::isFinishing);
        back(reset, patients);
        // The list must show the new number once the reset screen's result has been delivered
        // back.
        StandIn.text(list(patients), "13852709999");
    }

    @Test
    public void closedRowsTakeNoMenuTapsAndListStopsAtFive() throws Exception {
        PatientActivity patients = openPatients();
        View self = swipe(list(patients), "张三");
        // Swiping the 张三 row must not reveal its delete button.
        assertFalse(self.findViewById(R.id.swipe_menu_delete_btn).isShown());
        // Tapping the hidden delete button of the unswiped 李桂英 row opens PatientDetailActivity
        // instead, and the server keeps both entries.
        StandIn.tap(row(list(patients), "李桂英").findViewById(R.id.swipe_menu_delete_btn));
        assertEquals(PatientDetailActivity.class.getName(), shadowOf(patients).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, standIn.server.patientsOf("13912345678").size());

        // Three patients are added straight to the server list, bringing it to five, before the
        // list is opened again.
        for (String[] p : new String[][]{{"甲", "321002198001010011"}, {"乙", "321002198001010027"}, {"丙", "321002198001010035"}}) {
            JsonObject patient = new JsonObject();
            patient.addProperty("patientName", p[0]);
            patient.addProperty("patientID", p[1]);
            patient.addProperty("patientPhoneNum", "13700006666");
            standIn.server.patientsOf("13912345678").add(patient);
        }
        patients = openPatients();
        shadowOf(patients).clickMenuItem(R.id.add_btn);
        // With five patients the add item is refused with a toast and starts no activity.
        assertEquals("已超过可添加人数", StandIn.toast());
        assertNull(shadowOf(patients).getNextStartedActivity());
    }
}
