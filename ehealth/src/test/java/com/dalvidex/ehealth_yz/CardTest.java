/*
 * Walks from the patient list to a patient's detail screen, then to one card's screen and the
 * hospital picker, each step tapping a row and taking the screen it opened. In setUp every test
 * logs in the same account on the seeded data, so the three cards and their linked hospitals are
 * known in advance. The helpers build on each other: openCard goes through detail. pickHospital
 * returns from the picker to the card screen, so the test can then read the card screen's result
 * code and refreshed list.
 */
package com.dalvidex.ehealth_yz;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.ui.patient.v.CardInfoActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientDetailActivity;
import com.dalvidex.ehealth_yz.ui.register.v.HosSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.dalvidex.ehealth_yz.AccountTest.awaitToast;
import static com.dalvidex.ehealth_yz.AccountTest.back;
import static com.dalvidex.ehealth_yz.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Patient cards: a row of the Mine tab's 常用就诊人 opens PatientDetailActivity with the patient's
 * cards (getUserRegisterCardNewList); a card opens CardInfoActivity, whose 添加关联医院 opens the
 * hospital list for request 1002 and links the hospital picked there (addUserRegisterCardNew).
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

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

    private static PatientDetailActivity detail() throws Exception {
        PatientActivity patients = PatientTest.openPatients();
        StandIn.tapRow(PatientTest.list(patients), "张三");
        return StandIn.opened(patients, PatientDetailActivity.class);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.swipe_target);
    }

    private static CardInfoActivity openCard(String cardNo) throws Exception {
        PatientDetailActivity detail = detail();
        StandIn.tapRow(list(detail), cardNo);
        return StandIn.opened(detail, CardInfoActivity.class);
    }

    /** 添加关联医院, then the hospital tapped in the list it opens (started for a result). */
    private static void pickHospital(CardInfoActivity card, String name) throws Exception {
        StandIn.tap(StandIn.text(list(card), "+ 添加关联医院"));
        HosSelectActivity hos = StandIn.opened(card, HosSelectActivity.class);
        // Setting the calling activity makes the hospital list see the card screen as its caller,
        // as the launch for a result would.
        shadowOf(hos).setCallingActivity(card.getComponentName());
        StandIn.tapRow(list(hos), name);
        back(hos, card);
    }

    private static String hosNum(RecyclerView list, String cardNo) throws Exception {
        // The card number's text view sits directly in the row, so its parent is the row that also
        // holds the hospital count.
        View row = (View) StandIn.text(list, cardNo).getParent();
        return ((TextView) row.findViewById(R.id.item_hos_num)).getText().toString();
    }

    @Test
    public void cardsOfAPatientAndLinkingAHospital() throws Exception {
        PatientDetailActivity detail = detail();
        assertEquals("321002199001011234", text(detail, R.id.patient_detail_id_tv));
        // Called only to find the hospital card's number in the list; its result is dropped.
        StandIn.text(list(detail), "SQ0017001");
        assertEquals(3, list(detail).getAdapter().getItemCount());
        assertEquals("1", hosNum(list(detail), "3210A1234567"));

        StandIn.tapRow(list(detail), "3210A1234567");
        CardInfoActivity card = StandIn.opened(detail, CardInfoActivity.class);
        assertEquals("医保卡", text(card, R.id.card_info_type));
        assertEquals("3210A1234567", text(card, R.id.card_info_no));
        StandIn.text(list(card), "扬州市社区卫生服务中心");

        pickHospital(card, "扬州市第一人民医院");
        StandIn.text(list(card), "扬州市第一人民医院");
        // After a successful link the card screen's result code becomes 2002. The card's hospital
        // count then rises from 1 to 2, read through a newly opened detail screen so the list is
        // loaded again.
        assertEquals(2002, shadowOf(card).getResultCode());
        assertEquals("2", hosNum(list(detail()), "3210A1234567"));
    }

    @Test
    public void linkRules() throws Exception {
        CardInfoActivity card = openCard("3210A1234567");
        pickHospital(card, "扬州市社区卫生服务中心");
        // Linking a hospital the card already has shows a toast and leaves the result at
        // RESULT_CANCELED, the code an activity holds until it sets one.
        awaitToast("该卡已关联此医院");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(card).getResultCode());

        CardInfoActivity hospitalCard = openCard("SQ0017001");
        assertEquals("就诊卡", text(hospitalCard, R.id.card_info_type));
        StandIn.text(list(hospitalCard), "扬州市社区卫生服务中心");
        // A hospital-issued card shows its hospital but offers no row for adding another.
        assertNull(find(list(hospitalCard), "+ 添加关联医院"));
    }

    /**
     * Returns null when no view under root shows the text, so a test can assert that a row is
     * absent; FIND_VIEWS_WITH_TEXT matches views whose shown text contains the string.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
