/*
 * Checks the settings screen opened from the Mine tab's menu. It reads the version on the about
 * screen and checks that contact opens the dialer with a number. It checks that password reset
 * starts its screen. Log out finishes settings with result 2001, after which the Mine tab shows
 * the logged-out header, the user's ID number is empty, and a reopened settings screen hides log
 * out. Steps run in that order on one settings instance, since its started intents are consumed
 * one at a time.
 */
package com.dalvidex.ehealth_yz;

import android.content.Intent;
import android.view.View;

import com.dalvidex.ehealth.yz.ui.home.SettingActivity;
import com.dalvidex.ehealth_yz.ui.account.v.PwdResetActivity;
import com.dalvidex.ehealth_yz.ui.home.AboutUsActivity;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.dalvidex.ehealth_yz.AccountTest.click;
import static com.dalvidex.ehealth_yz.AccountTest.next;
import static com.dalvidex.ehealth_yz.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen of the Mine tab — about (version), contact (dialer), reset password, and
 * log out, after which the Mine tab shows the not-logged-in header.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        // No login here; the test logs in itself so it can check both the logged-in and logged-out
        // states.
        standIn = StandIn.startWithData();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void settingsAboutContactResetAndLogout() throws Exception {
        StandIn.login("13912345678", "12369");
        ActivityController<MainTabActivity> main = AccountTest.mineTab();
        assertEquals("张三", text(main.get(), R.id.mine_name_tv));

        // Fires the options menu item as the toolbar button would.
        shadowOf(main.get()).clickMenuItem(R.id.setting_btn);
        SettingActivity setting = next(main.get(), SettingActivity.class);

        setting.findViewById(R.id.setting_about_us_btn).performClick();
        AboutUsActivity about = next(setting, AboutUsActivity.class);
        assertEquals("V1.00.00", text(about, R.id.version_code));

        // Contact must offer the number in the dialer (ACTION_DIAL), not place a call.
        setting.findViewById(R.id.setting_contact_us_btn).performClick();
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        click(setting, R.id.setting_pwd_reset_btn);
        next(setting, PwdResetActivity.class);

        // While logged in, log out is offered.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_logout_btn).getVisibility());
        click(setting, R.id.setting_logout_btn);
        assertTrue(setting.isFinishing());
        // 2001 is the result code the Mine tab receives from settings after a log out.
        assertEquals(2001, shadowOf(setting).getResultCode());
        // A pause and resume cycle lets the tab show the changed login state before the header is
        // read.
        main.pause().resume();
        assertEquals("您还未登录", text(main.get(), R.id.mine_name_tv));
        assertEquals("", AccountTest.currentUser().getIdNo());

        // logged out, the settings screen offers no log-out
        shadowOf(main.get()).clickMenuItem(R.id.setting_btn);
        SettingActivity again = next(main.get(), SettingActivity.class);
        // GONE rather than INVISIBLE, so the button takes no space.
        assertEquals(View.GONE, again.findViewById(R.id.setting_logout_btn).getVisibility());
    }
}
