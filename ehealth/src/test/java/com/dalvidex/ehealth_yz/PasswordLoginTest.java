/*
 * Drives one path through password login and registration. An empty login is refused, then a
 * registration with mismatched passwords is refused, and a matching one succeeds and logs the user
 * in. A second registration with the same account name is refused. Login then fails with a wrong
 * password and succeeds with the right one. Helpers from AccountTest type text, click, follow the
 * next started activity and deliver results back, while StandIn with data runs for the test.
 */
package com.dalvidex.ehealth_yz;

import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.v.LoginActivity;
import com.dalvidex.ehealth_yz.ui.account.v.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dalvidex.ehealth_yz.AccountTest.awaitToast;
import static com.dalvidex.ehealth_yz.AccountTest.back;
import static com.dalvidex.ehealth_yz.AccountTest.click;
import static com.dalvidex.ehealth_yz.AccountTest.currentUser;
import static com.dalvidex.ehealth_yz.AccountTest.next;
import static com.dalvidex.ehealth_yz.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account-name and password login (LoginActivity, declared in the manifest, opened by its
 * intent) and its registration form (RegisterActivity) against the stand-in's patientLogin and
 * createPatient.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void registerAccountThenLoginWithPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_phone_confirm_btn);
        // Checked at once without waiting, so the empty-field refusal must come before any reply
        // from the server.
        assertEquals("用户名或密码不能为空!", ShadowToast.getTextOfLatestToast());

        click(login, R.id.login_register_btn);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.login_user_et, "wangwu01");
        type(register, R.id.register_phone_et, "13700005555");
        type(register, R.id.register_iden_et, "320102199202021236");
        type(register, R.id.register_name_et, "王五");
        type(register, R.id.register_code_et, "abc123");
        // The confirmation differs from the password by one character, so the mismatch toast is
        // expected at once.
        type(register, R.id.register_verify_code_et, "abc124");
        click(register, R.id.register_confirm_btn);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.register_verify_code_et, "abc123");
        click(register, R.id.register_confirm_btn);
        // Success is detected by the register screen finishing, and the toast is read only after
        // that.
        StandIn.waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        back(register, login);
        // After back hands the register result to login, login must report result code 2000 to its
        // own caller.
        assertEquals(2000, shadowOf(login).getResultCode());
        assertEquals("王五", currentUser().getName());
        // Registration alone leaves the new user as the current user, with accountVersion 1.0.
        assertEquals("1.0", currentUser().getAccountVersion());

        // the account name is taken now
        new AccountPresenter(StandIn.app().userMgt()).logout();
        // With the user logged out, a fresh LoginActivity is built. Only the account name wangwu01
        // repeats here, and every other field differs from the first registration.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.login_register_btn);
        RegisterActivity twice = next(again, RegisterActivity.class);
        type(twice, R.id.login_user_et, "wangwu01");
        type(twice, R.id.register_phone_et, "13700006666");
        type(twice, R.id.register_iden_et, "320102199303031237");
        type(twice, R.id.register_name_et, "王六");
        type(twice, R.id.register_code_et, "xyz789");
        type(twice, R.id.register_verify_code_et, "xyz789");
        click(twice, R.id.register_confirm_btn);
        // The duplicate refusal is awaited as a reply, and the form must then stay open.
        awaitToast("该账号已存在");
        assertFalse(twice.isFinishing());

        type(again, R.id.login_user_et, "wangwu01");
        // abc124 is the earlier mismatched value, so this first login attempt must be refused.
        type(again, R.id.login_pwd_et, "abc124");
        click(again, R.id.login_phone_confirm_btn);
        awaitToast("用户名或密码错误");
        type(again, R.id.login_pwd_et, "abc123");
        click(again, R.id.login_phone_confirm_btn);
        StandIn.waitFor(again::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The ID number is the one from the first registration, so the login matched that account
        // and not the refused second one.
        assertEquals("320102199202021236", currentUser().getIdNo());
    }
}
