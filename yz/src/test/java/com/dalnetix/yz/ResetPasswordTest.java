package com.dalnetix.yz;

import static com.dalnetix.yz.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.ResentMessagePwdActivity;
import com.dalnetix.yz.activity.login.ResentPassWorldActivity;
import com.dalnetix.yz.activity.login.utils.UserController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.yz.YzStandIn;

/** Forgotten password reset by SMS code, or by the account's own details; then only the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
        // mLoginInfo is static and outlives the test; nulling it keeps a login made here from
        // leaking into the next test.
        UserController.mLoginInfo = null;
    }

    /** The screen the login's forgot-password choice opens. */
    private static Intent forgotPassword(int choice) {
        // Builds a fresh login screen, taps forgot-password and picks item choice of the dialog it
        // shows; the tests use 0 for the SMS screen and 1 for the identity screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_resent_Passworld).performClick();
        // The latest dialog is cast to AlertDialog because clickOnItem needs the shadow of a list
        // dialog.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
        // Returns the intent without starting it, so the caller builds the reset screen with the
        // extras the login screen put in it.
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * The old password must leave the login screen open with the wrong-password toast; the new one
     * must end with RESULT_OK and be the password stored in the current user info.
     */
    private static void assertOnlyTheNewPasswordLogsIn(String newPassword) throws Exception {
        // A login screen that is not finishing means the login was refused.
        assertFalse(StandInRun.login("zhangsan", "abc12345").isFinishing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        LoginActivity login = StandInRun.login("zhangsan", newPassword);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(newPassword, UserController.getCurrentUserInfo().getLogin_password());
    }

    @Test
    public void resetBySmsCode() throws Exception {
        ResentMessagePwdActivity reset = Robolectric.buildActivity(ResentMessagePwdActivity.class, forgotPassword(0)).setup().get();
        type(reset, R.id.messagecode_phone_value, "13912345678");
        type(reset, R.id.messagecode_idCard_value, "321002199001011234");
        TextView getCode = reset.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // The code request is answered on another thread; the countdown suffix on the button is
        // taken as the sign that the request went through.
        StandInRun.waitFor("countdown", () -> getCode.getText().toString().endsWith("秒后重新获取"));
        type(reset, R.id.messagecode_code_login_etv, standIn.smsSentTo("13912345678"));
        type(reset, R.id.messagecode_pwd_value, "newpass88");
        // The confirmation differs by one character, and the toast is checked at once without
        // waiting, so the refusal comes from the screen itself.
        type(reset, R.id.messagecode_confirm_pwd_value, "newpass89");
        reset.findViewById(R.id.messagecode_resentpwd_commitBtn).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        // Only the confirmation is retyped; the phone, ID, code and password keep their values
        // from the first try.
        type(reset, R.id.messagecode_confirm_pwd_value, "newpass88");
        reset.findViewById(R.id.messagecode_resentpwd_commitBtn).performClick();
        StandInRun.waitFor("reset", reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertOnlyTheNewPasswordLogsIn("newpass88");
    }

    @Test
    public void resetByIdentityShowsTheNewPassword() throws Exception {
        Intent byIdentity = forgotPassword(1);
        ResentPassWorldActivity reset = Robolectric.buildActivity(ResentPassWorldActivity.class, byIdentity).setup().get();
        type(reset, R.id.ev_account_value, "zhangsan");
        type(reset, R.id.ev_cardId_value, "321002199001011234");
        type(reset, R.id.ev_name_value, "张四");
        type(reset, R.id.ev_phoneNumber_value, "13912345678");
        reset.findViewById(R.id.btn_commitBtn).performClick();
        StandInRun.waitFor("refusal", () -> "用户信息不匹配".equals(ShadowToast.getTextOfLatestToast()));

        // Remembers the dialog showing now, so the wait below can tell when a new one has replaced
        // it.
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        type(reset, R.id.ev_name_value, "张三");
        reset.findViewById(R.id.btn_commitBtn).performClick();
        // A new latest dialog is the sign that the details were accepted and the new password is
        // shown.
        StandInRun.waitFor("new password", () -> ShadowAlertDialog.getLatestAlertDialog() != choices);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message is passed as the failure text, so a failing run shows what the dialog said.
        assertTrue(message, message.startsWith("重置密码为:"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets any work the button posted run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reset.isFinishing());
        // The new password is whatever follows the prefix; a message of the prefix plus "k3x9"
        // would give "k3x9".
        assertOnlyTheNewPasswordLogsIn(message.substring("重置密码为:".length()));
    }
}
