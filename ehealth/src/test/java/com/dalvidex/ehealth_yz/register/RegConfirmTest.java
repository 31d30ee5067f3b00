package com.dalvidex.ehealth_yz.register;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.StandIn;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth_yz.ui.register.v.DocSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth_yz.ui.register.v.RegResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirming a number picked in the schedule — 挂号 with nothing due (registerSummaryJkzj,
 * confirmPayBiz, getMyOrderInfo), 挂号 with a fee (the pay stand-in leaves it unpaid), 预约
 * (preRegisterConfirm) — with the patient and card choice, the hospital's reminders, the result
 * screen, and the stand-in's rules (card, remaining numbers); logged out, the login gate (left, the
 * screen closes; logged in, the form fills).
 */
@RunWith(RobolectricTestRunner.class)
public class RegConfirmTest {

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

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Submits and lets the program's clock run until the confirm screen opens the result.
     */
    private RegResultActivity submit(RegConfirmActivity reg) throws Exception {
        StandIn.tap(reg.findViewById(R.id.reg_confirm_btn));
        StandIn.waitFor(() -> {
            standIn.clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return shadowOf(reg).peekNextStartedActivity() != null;
        });
        assertTrue(reg.isFinishing());
        return StandIn.opened(reg, RegResultActivity.class);
    }

    private static void choosePatient(RegConfirmActivity reg, String name) throws Exception {
        StandIn.tap(reg.findViewById(R.id.reg_confirm_patient_name));
        StandIn.tap(StandIn.text(StandIn.dialog(reg, "ListDialog"), name));
    }

    @Test
    public void registrationWithNothingDue() throws Exception {
        DocSelectActivity doc = DocSelectTest.openDoctors("扬州市社区卫生服务中心", "全科");
        RegConfirmActivity reg = DocSelectTest.pick(doc, "普通门诊", 0, "挂号");
        StandIn.text(reg.getWindow().getDecorView(), "挂号确认");
        assertEquals("普通门诊", text(reg, R.id.reg_confirm_info_doc_name_tx));
        assertEquals("0元", text(reg, R.id.reg_confirm_info_fee_tx));
        assertEquals("请携带身份证按时就诊", text(reg, R.id.view_reminder_tips_content));
        EditText card = reg.findViewById(R.id.reg_confirm_card_et);
        StandIn.waitFor(() -> card.getText().toString().equals("SQ0017001"));
        // the first tap puts the focus in the field, the next opens the card list
        StandIn.tap(card);
        StandIn.tap(card);
        StandIn.tap(StandIn.text(StandIn.dialog(reg, "ListDialog"), "医保卡 3210A1234567"));
        StandIn.waitFor(() -> card.getText().toString().equals("3210A1234567"));

        // the other patient has no card at this hospital, which wants one for 挂号
        choosePatient(reg, "李桂英");
        StandIn.waitFor(() -> card.getText().toString().isEmpty());
        StandIn.tap(reg.findViewById(R.id.reg_confirm_btn));
        StandIn.waitFor(() -> "请选择就诊卡".equals(StandIn.toast()));

        choosePatient(reg, "张三");
        StandIn.waitFor(() -> card.getText().toString().equals("SQ0017001"));
        RegResultActivity result = submit(reg);
        String facts = text(result, R.id.reg_result_tips1);
        assertTrue(facts, facts.contains("订单状态 已挂号") && facts.contains("就诊人 张三") && facts.contains("挂号序号 1"));
        assertEquals("请携带身份证按时就诊", text(result, R.id.reg_result_tips2));
    }

    /** The login screen the confirm screen opened, left by back or by drawing the gesture; its result handed back. */
    private static void gate(RegConfirmActivity reg, String gesture) throws Exception {
        Intent login = shadowOf(reg).getNextStartedActivity();
        LoginLockVerifyActivity lock = Robolectric.buildActivity(LoginLockVerifyActivity.class, login).setup().get();
        if (gesture == null) {
            lock.onBackPressed();
        } else {
            StandIn.drawGesture(lock.findViewById(R.id.lock_gesture_view), gesture);
            StandIn.waitFor(lock::isFinishing);
        }
        shadowOf(reg).receiveResult(login, shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent());
    }

    @Test
    public void loginGateThenRegistration() throws Exception {
        new AccountPresenter(StandIn.app().userMgt()).logout();
        DocSelectActivity doc = DocSelectTest.openDoctors("扬州市社区卫生服务中心", "全科");
        RegConfirmActivity left = DocSelectTest.pick(doc, "普通门诊", 0, "挂号");
        gate(left, null);
        assertTrue(left.isFinishing());

        StandIn.tap(StandIn.text(StandIn.dialog(doc, "ScheduleDialog"), "挂号"));
        RegConfirmActivity reg = StandIn.opened(doc, RegConfirmActivity.class);
        gate(reg, "12369");
        StandIn.text(reg.getWindow().getDecorView(), "挂号确认");
        StandIn.waitFor(() -> text(reg, R.id.reg_confirm_card_et).equals("SQ0017001"));
        String facts = text(submit(reg), R.id.reg_result_tips1);
        assertTrue(facts, facts.contains("订单状态 已挂号") && facts.contains("就诊人 张三"));
    }

    @Test
    public void registrationWithAFeeEndsUnpaid() throws Exception {
        DocSelectActivity doc = DocSelectTest.openDoctors("扬州市第一人民医院", "心血管内科");
        RegConfirmActivity reg = DocSelectTest.pick(doc, "王建国", 0, "挂号");
        assertEquals("12元", text(reg, R.id.reg_confirm_info_fee_tx));
        StandIn.waitFor(() -> text(reg, R.id.reg_confirm_card_et).equals("YY2001887"));

        StandIn.tap(reg.findViewById(R.id.reg_confirm_btn));
        StandIn.waitFor(() -> "支付失败".equals(StandIn.toast()));
        assertFalse(reg.isFinishing());
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void reservationTakesTheLastNumber() throws Exception {
        DocSelectActivity doc = DocSelectTest.openDoctors("扬州市社区卫生服务中心", "全科");
        RegConfirmActivity reg = DocSelectTest.pick(doc, "陈静", 1, "预约");
        StandIn.text(reg.getWindow().getDecorView(), "预约确认");
        assertEquals("请提前30分钟到达", text(reg, R.id.view_reminder_tips_content));
        String facts = text(submit(reg), R.id.reg_result_tips1);
        assertTrue(facts, facts.contains("订单状态 已预约") && facts.contains("医生 陈静") && facts.matches("(?s).*验证码 \\d{6}.*"));

        // 陈静 had one number left: the schedule still open on the doctor screen offers it in vain
        StandIn.tap(StandIn.text(StandIn.dialog(doc, "ScheduleDialog"), "预约"));
        RegResultActivity failed = submit(StandIn.opened(doc, RegConfirmActivity.class));
        assertEquals("预约失败\n该时段号源已约满", text(failed, R.id.reg_result_tips1));
        assertEquals("无号", DocSelectTest.rowStatus(DocSelectTest.openDoctors("扬州市社区卫生服务中心", "全科"), "陈静").getText().toString());
    }
}
