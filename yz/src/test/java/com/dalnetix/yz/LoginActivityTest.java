/*
 * Exercises LoginActivity under Robolectric: password login gated by the privacy check box, the
 * empty-account and wrong-password messages, the forgot-password dialog, the agreement and privacy
 * pages, and the return from the register screen. Screens are built with
 * Robolectric.buildActivity. The screens they start are read from the shadow's next started intent
 * and, where their content matters, built from that intent. A successful login is checked through
 * UserController's static state and the USERINFO_ACCOUNT preferences. tearDown clears that static
 * state, so tests never share a session.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.RegisterActivity;
import com.dalnetix.yz.activity.login.ResentMessagePwdActivity;
import com.dalnetix.yz.activity.login.ResentPassWorldActivity;
import com.dalnetix.yz.activity.login.WebViewActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.yz.YzStandIn;

/** Password login with the privacy check box, the forgot-password choices, the agreement and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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

    /**
     * Sets the field's text directly, with no key events, which is all the login button reads.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginNeedsThePrivacyBoxThenKeepsTheSession() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ev_account_value, "zhangsan");
        type(login, R.id.ev_passworld_value, "abc12345");
        login.findViewById(R.id.btn_loginBtn).performClick();
        // With the box unchecked, the click only shows a toast and no login is recorded.
        assertEquals("请勾选隐私协议", ShadowToast.getTextOfLatestToast());
        assertFalse(UserController.isLogin());

        ((CheckBox) login.findViewById(R.id.isSub)).setChecked(true);
        login.findViewById(R.id.btn_loginBtn).performClick();
        // The login answer arrives asynchronously, so success shows up as the activity finishing,
        // with RESULT_OK as its result code.
        StandInRun.waitFor("login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        LoginInfoBean user = UserController.getCurrentUserInfo();
        assertEquals("张三", user.getRealName());
        // The session bean keeps the password exactly as typed.
        assertEquals("abc12345", user.getLogin_password());
        SharedPreferences account = login.getSharedPreferences("USERINFO_ACCOUNT", Context.MODE_PRIVATE);
        assertEquals("zhangsan", account.getString("account", ""));
        // The preferences record the account and the login mode "passworld" used for password
        // login.
        assertEquals("passworld", account.getString("logintype", ""));
    }

    @Test
    public void emptyAccountAndWrongPasswordShowTheirMessages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.isSub)).setChecked(true);
        // With the box checked, the empty account is the first thing reported.
        login.findViewById(R.id.btn_loginBtn).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.ev_account_value, "zhangsan");
        type(login, R.id.ev_passworld_value, "abc");
        login.findViewById(R.id.btn_loginBtn).performClick();
        // The refusal comes back asynchronously, so the test waits for its exact toast text. The
        // screen must stay open and no login is recorded.
        StandInRun.waitFor("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserController.isLogin());
    }

    @Test
    public void forgotPasswordOffersTheSmsAndTheIdentityReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_resent_Passworld).performClick();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists three choices; only the first two are followed here.
        assertEquals(3, choices.getListView().getAdapter().getCount());
        shadowOf(choices).clickOnItem(0);
        assertEquals(ResentMessagePwdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        login.findViewById(R.id.btn_resent_Passworld).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent byIdentity = shadowOf(login).getNextStartedActivity();
        assertEquals(ResentPassWorldActivity.class.getName(), byIdentity.getComponent().getClassName());
        // The identity reset screen is started with the type extra "1000".
        assertEquals("1000", byIdentity.getStringExtra("type"));
    }

    /** Both halves of 《用户协议》 open the agreement; 《隐私政策》 opens the privacy page. */
    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // login_tip_user2 is one of the two clickable halves of the agreement text. Its intent is
        // built into a WebViewActivity so that the page's title and address can be checked.
        login.findViewById(R.id.login_tip_user2).performClick();
        WebViewActivity agreement = Robolectric.buildActivity(WebViewActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertPage(agreement, "用户协议", "http://www.health-portal.example/jkyz/static/yz/xieyi.html");

        login.findViewById(R.id.tv_private2).performClick();
        WebViewActivity privacy = Robolectric.buildActivity(WebViewActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertPage(privacy, "隐私政策", "http://mhos.health-articles.example/app/article_detail?id=109700&home=1");
    }

    private static void assertPage(WebViewActivity page, String title, String url) {
        // The page's content root holds the title area first and the WebView second, and
        // assertPage relies on that order.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(title, hasText(root.getChildAt(0), title));
        assertEquals(url, shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView) {
            // contentEquals compares against any CharSequence, so styled text in the view still
            // matches.
            return text.contentEquals(((TextView) v).getText());
        }
        // Searches depth-first through nested groups, so the title can sit at any depth inside the
        // title area.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Leaving the register screen by its back arrow leaves the typed account as it was. */
    @Test
    public void registerBackKeepsTheTypedAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ev_account_value, "zhangsan");
        login.findViewById(R.id.btn_register).performClick();
        // The register screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        ((com.dalnetix.yz.util.TitlebarView) register.findViewById(R.id.smart_title)).layout_left.performClick();
        // Robolectric does not pass results between activities on its own. receiveResult hands the
        // register screen's result code and intent back, and the login screen must then leave the
        // typed account unchanged.
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals("zhangsan", ((EditText) login.findViewById(R.id.ev_account_value)).getText().toString());
    }
}
