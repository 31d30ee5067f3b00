package com.dalvidex.ehealth_yz;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_yz.ui.patient.v.CardInfoActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.dalvidex.ehealth_yz.AccountTest.awaitToast;
import static com.dalvidex.ehealth_yz.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * E10 patient cards: PatientDetailActivity (nothing in the program starts it: built from the intent
 * its startFor makes) lists a patient's cards (getUserRegisterCardNewList); a card opens
 * CardInfoActivity, which links the hospital its picker hands back (request 1002, addUserRegisterCardNew).
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.start();
        StandIn.app().hspsDataSource().start();
        StandIn.awaitDataSource();
        StandIn.login("13912345678", "12369");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static PatientDetailActivity detail() {
        Patient self = new Patient();
        self.setPatientName("张三");
        self.setPatientID("321002199001011234");
        self.setPatientPhoneNum("13912345678");
        return Robolectric.buildActivity(PatientDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientDetailActivity.class).putExtra("data", self)).setup().get();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.swipe_target);
    }

    private static CardInfoActivity openCard(String cardNo) throws Exception {
        PatientDetailActivity detail = detail();
        StandIn.tapRow(list(detail), cardNo);
        return StandIn.opened(detail, CardInfoActivity.class);
    }

    /** What the hospital picker hands back for request 1002. */
    private static void pickHospital(CardInfoActivity card, String code, String name) {
        card.onActivityResult(1002, Activity.RESULT_OK,
                new Intent().putExtra("hosInfo", new AppConstant.IntentHosInfo().sethCode(code).sethName(name)));
    }

    private static String hosNum(RecyclerView list, String cardNo) throws Exception {
        View row = (View) StandIn.text(list, cardNo).getParent();
        return ((TextView) row.findViewById(R.id.item_hos_num)).getText().toString();
    }

    @Test
    public void cardsOfAPatientAndLinkingAHospital() throws Exception {
        PatientDetailActivity detail = detail();
        assertEquals("321002199001011234", text(detail, R.id.patient_detail_id_tv));
        StandIn.text(list(detail), "SQ0017001");
        assertEquals(3, list(detail).getAdapter().getItemCount());
        assertEquals("1", hosNum(list(detail), "3210A1234567"));

        StandIn.tapRow(list(detail), "3210A1234567");
        CardInfoActivity card = StandIn.opened(detail, CardInfoActivity.class);
        assertEquals("医保卡", text(card, R.id.card_info_type));
        assertEquals("3210A1234567", text(card, R.id.card_info_no));
        StandIn.text(list(card), "扬州市社区卫生服务中心");
        StandIn.text(list(card), "+ 添加关联医院");

        pickHospital(card, "320001", "扬州市第一人民医院");
        StandIn.text(list(card), "扬州市第一人民医院");
        assertEquals(2002, shadowOf(card).getResultCode());
        assertEquals("2", hosNum(list(detail()), "3210A1234567"));
    }

    @Test
    public void linkRules() throws Exception {
        CardInfoActivity card = openCard("3210A1234567");
        pickHospital(card, "sq3211017", "扬州市社区卫生服务中心");
        awaitToast("该卡已关联此医院");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(card).getResultCode());

        CardInfoActivity hospitalCard = openCard("SQ0017001");
        assertEquals("就诊卡", text(hospitalCard, R.id.card_info_type));
        StandIn.text(list(hospitalCard), "扬州市社区卫生服务中心");
        assertNull(find(list(hospitalCard), "+ 添加关联医院"));
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
