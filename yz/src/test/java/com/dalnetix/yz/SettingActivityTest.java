package com.dalnetix.yz;

import static com.dalnetix.yz.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnetix.yz.activity.login.ResentPassWorldActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.AboutUsActivity;
import com.dalnetix.yz.fragment.mine.Activity.SettingActivity;
import com.dalnetix.yz.util.TitlebarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.yz.YzStandIn;

/** Settings from the Mine tab — about (version), contact (dialer), log out; change password from there. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
        // mLoginInfo is static; clearing it keeps this test's login out of the next one.
        UserController.mLoginInfo = null;
    }

    private static ListView rows(Activity settings) {
        // The settings list, whose row count depends on whether someone is logged in.
        return settings.findViewById(R.id.setting_listview);
    }

    private static Intent clickRow(SettingActivity settings, int position) {
        // Taps with a null view and the position as id, then takes the next started intent, which
        // is null when the row opened a dialog instead of a screen.
        rows(settings).performItemClick(null, position, position);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void settingsShowTheVersionDialTheServiceAndLogOut() throws Exception {
        // Logs in first so settings show the logged-in rows and the logout button.
        StandInRun.login("zhangsan", "abc12345");
        // The controller is kept so the main screen can be paused and resumed after the logout.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_mine).performClick();
        // The Mine tab's title exists only after the tab switch has run on the looper, hence the
        // wait.
        StandInRun.waitFor("mine tab", () -> main.findViewById(R.id.mine_title) != null);
        ((TitlebarView) main.findViewById(R.id.mine_title)).tv_right.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Three rows when logged in: 0 change password (second test), 1 about, 2 contact.
        assertEquals(3, rows(settings).getAdapter().getCount());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, clickRow(settings, 1)).setup().get();
        assertEquals("v2.3.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());

        // The contact row shows a dialog rather than starting a screen, so no intent is started.
        assertNull(clickRow(settings, 2));
        Button call = ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_tel_phone);
        assertEquals("10000000000", call.getText().toString());
        call.performClick();
        // The dialog's number button starts its dial intent from the settings activity.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());

        settings.findViewById(R.id.btn_logoutBtn).performClick();
        assertTrue(settings.isFinishing());
        // Pausing and resuming gives the Mine tab a chance to re-read the login state; its name
        // then shows the not-logged-in text.
        controller.pause().resume();
        assertEquals("您还未登录", ((TextView) main.findViewById(R.id.tv_mine_name)).getText().toString());

        // Built with no intent while logged out.
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Two rows when logged out: the change-password row is gone, so about moves up to position
        // 0.
        assertEquals(2, rows(loggedOut).getAdapter().getCount());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.btn_logoutBtn).getVisibility());
        assertEquals(AboutUsActivity.class.getName(), clickRow(loggedOut, 0).getComponent().getClassName());
    }

    @Test
    public void changePasswordNeedsThePresentOneThenOnlyTheNewOneLogsIn() throws Exception {
        StandInRun.login("zhangsan", "abc12345");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The change-password row opens the same identity form as the reset test, here with the
        // type extra "2000".
        Intent change = clickRow(settings, 0);
        assertEquals("2000", change.getStringExtra("type"));
        ResentPassWorldActivity form = Robolectric.buildActivity(ResentPassWorldActivity.class, change).setup().get();
        type(form, R.id.ev_account_value, "zhangsan");
        type(form, R.id.ev_cardId_value, "321002199001011234");
        type(form, R.id.ev_name_value, "张三");
        type(form, R.id.ev_phoneNumber_value, "13912345678");
        type(form, R.id.tv_passworld_value, "abc12346");
        // In this form the confirmation field holds the new password.
        type(form, R.id.ev_confirm_passworld_value, "xyz98765");
        form.findViewById(R.id.btn_commitBtn).performClick();
        StandInRun.waitFor("refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Only the present password is retyped; the other fields keep their values.
        type(form, R.id.tv_passworld_value, "abc12345");
        form.findViewById(R.id.btn_commitBtn).performClick();
        StandInRun.waitFor("change", form::isFinishing);
        // The stored user info holds the new password as soon as the form finishes.
        assertEquals("xyz98765", UserController.getCurrentUserInfo().getLogin_password());
        // The old password leaves the login screen open; the new one finishes it.
        assertFalse(StandInRun.login("zhangsan", "abc12345").isFinishing());
        assertTrue(StandInRun.login("zhangsan", "xyz98765").isFinishing());
    }
}
