/*
 * Covers registration started from LoginActivity in Robolectric. fill builds RegisterActivity from
 * a given intent and types every form field through LoginActivityTest.type. The main path takes
 * the intent LoginActivity started for a result and submits the form. It then hands the register
 * screen's result intent back with receiveResult, so the login screen pre-fills the new account
 * name before logging in. The second test walks the checks in the order the app applies them:
 * password match, agreement, then the server's user-name refusal.
 */
package com.dalnetix.yz;

import static com.dalnetix.yz.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.RegisterActivity;
import com.dalnetix.yz.activity.login.utils.UserController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.yz.YzStandIn;

/** Register from the login screen, back to it with the new account, and log in with it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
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

    private static RegisterActivity fill(Intent toRegister, String userName, String password, String confirm) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.ev_account_value, userName);
        type(register, R.id.ev_phoneNumber_value, "13612345678");
        type(register, R.id.ev_cardId_value, "321002198807082315");
        type(register, R.id.ev_name_value, "王五");
        type(register, R.id.evregis_passworld_value, password);
        type(register, R.id.evregis_confirmpwd_value, confirm);
        return register;
    }

    @Test
    public void registeredAccountComesBackToTheLoginAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        // Registration is started for a result; this intent is needed later to deliver that result
        // back.
        Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = fill(toRegister, "wangwu", "wuwang123", "wuwang123");
        ((CheckBox) register.findViewById(R.id.check_btn_agreement)).setChecked(true);
        register.findViewById(R.id.btn_commitBtn).performClick();
        // The screen finishing is the sign that the server accepted the account.
        StandInRun.waitFor("registration", register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // Separately built activities aren't linked, so the result is delivered to the login
        // screen by hand with the same intent.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals("wangwu", ((EditText) login.findViewById(R.id.ev_account_value)).getText().toString());
        type(login, R.id.ev_passworld_value, "wuwang123");
        ((CheckBox) login.findViewById(R.id.isSub)).setChecked(true);
        login.findViewById(R.id.btn_loginBtn).performClick();
        StandInRun.waitFor("login", login::isFinishing);
        // The real name typed at registration comes back in the logged-in user info, showing that
        // the login used the new account.
        assertEquals("王五", UserController.getCurrentUserInfo().getRealName());
        assertEquals(0, UserController.getCurrentUserInfo().getSex());
    }

    @Test
    public void formRulesAndATakenUserNameShowTheirMessages() throws Exception {
        // An empty Intent is enough here since nothing receives this screen's result; the two
        // passwords differ only in the last character.
        RegisterActivity register = fill(new Intent(), "wangwu", "wuwang123", "wuwang124");
        register.findViewById(R.id.btn_commitBtn).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.evregis_confirmpwd_value, "wuwang123");
        register.findViewById(R.id.btn_commitBtn).performClick();
        // With the passwords matching, the unchecked agreement is the next thing refused.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.check_btn_agreement)).setChecked(true);
        // zhangsan already exists (the other tests log in with it), so this passes the local
        // checks and is refused by the server.
        type(register, R.id.ev_account_value, "zhangsan");
        register.findViewById(R.id.btn_commitBtn).performClick();
        StandInRun.waitFor("refusal", () -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // After a refusal the screen stays open and the commit button is usable again for another
        // try.
        assertTrue(register.findViewById(R.id.btn_commitBtn).isEnabled());
    }
}
