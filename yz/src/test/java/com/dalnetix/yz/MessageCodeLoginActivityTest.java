/*
 * Drives the SMS-code login from LoginActivity into MessageCodeLoginActivity against a YzStandIn,
 * reading the code it recorded for the phone. The first test fills in phone and ID number and asks
 * for a code. It tries a wrong code and then the right one, lets the countdown run out, and checks
 * that a later GuideActivity start does not restore the login. The second test checks the refusals
 * for a short number and for an unregistered one. tearDown clears the static
 * UserController.mLoginInfo so that a login cannot carry into the next test.
 */
package com.dalnetix.yz;

import static com.dalnetix.yz.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalnetix.yz.activity.GuideActivity;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.MessageCodeLoginActivity;
import com.dalnetix.yz.activity.login.utils.UserController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.yz.YzStandIn;

/** Login by SMS code — the code from the stand-in, the 60 s countdown, a wrong code refused. */
@RunWith(RobolectricTestRunner.class)
public class MessageCodeLoginActivityTest {
    private static final String PHONE = "13912345678";
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
        UserController.mLoginInfo = null;
    }

    @Test
    public void smsCodeLogsInAndTheNextStartDoesNotResumeTheSession() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The SMS screen is built from the intent that LoginActivity started, so it receives
        // whatever extras the login screen passes.
        login.findViewById(R.id.login_messageloginbtn).performClick();
        MessageCodeLoginActivity sms = Robolectric.buildActivity(MessageCodeLoginActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(sms, R.id.msg_ev_account_value, PHONE);
        type(sms, R.id.msg_ev_idCard_value, "321002199001011234");
        TextView getCode = sms.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // The countdown label appears only once the code request has been answered. Waiting for it
        // means the YzStandIn has recorded the code before smsSentTo reads it.
        StandInRun.waitFor("countdown", () -> getCode.getText().toString().endsWith("秒后重新获取"));
        String code = standIn.smsSentTo(PHONE);

        ((CheckBox) sms.findViewById(R.id.isSub)).setChecked(true);
        // Appending a 0 makes the typed code one digit longer than the one sent, so it can never
        // match.
        type(sms, R.id.msg_etv_messagecode_login, code + "0");
        sms.findViewById(R.id.msg_btn_loginBtn).performClick();
        StandInRun.waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserController.isLogin());

        type(sms, R.id.msg_etv_messagecode_login, code);
        sms.findViewById(R.id.msg_btn_loginBtn).performClick();
        StandInRun.waitFor("login", sms::isFinishing);
        assertEquals("张三", UserController.getCurrentUserInfo().getRealName());

        // Advancing the main looper's clock by 61 seconds, one second past the 60-second
        // countdown, lets the button return to its idle label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());

        // an SMS session is not logged in again with the code as a password at the next start
        sms.getSharedPreferences("isFirst", Context.MODE_PRIVATE).edit().putBoolean("FIRST", false).commit();
        // The FIRST flag in the isFirst preferences is committed before GuideActivity is built, so
        // it is false when that screen starts.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        StandInRun.waitFor("main screen", () -> shadowOf(guide).peekNextStartedActivity() != null);
        // Clearing mLoginInfo after GuideActivity has started the next screen leaves only what was
        // persisted. isLogin staying false then shows that the start did not log the SMS session
        // in again.
        UserController.mLoginInfo = null;
        assertFalse(UserController.isLogin());
    }

    @Test
    public void codeForAnUnknownOrShortPhoneIsNotSent() throws Exception {
        MessageCodeLoginActivity sms = Robolectric.buildActivity(MessageCodeLoginActivity.class).setup().get();
        TextView getCode = sms.findViewById(R.id.tv_get_code);
        type(sms, R.id.msg_ev_account_value, "1391234");
        getCode.performClick();
        // This is asserted right after the click with no wait, so a seven-digit number is refused
        // before any reply could come.
        assertEquals("请输入有效手机号码", ShadowToast.getTextOfLatestToast());

        type(sms, R.id.msg_ev_account_value, "13700000000");
        getCode.performClick();
        // An 11-digit number that the YzStandIn does not know is refused only by the reply, so the
        // toast is waited for. The label staying 获取验证码 shows that no countdown began.
        StandInRun.waitFor("refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", getCode.getText().toString());
    }
}
