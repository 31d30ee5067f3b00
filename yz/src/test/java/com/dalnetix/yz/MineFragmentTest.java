/*
 * Opens the Mine tab of MainActivity while logged out, checks the header text, and checks that
 * tapping the header starts LoginActivity. It then logs in through StandInRun.login with a wrong
 * password and then the right one. The header is read again only after a pause and resume of
 * MainActivity, which is when the shown name and the masked phone are expected to update.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.UserController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.yz.YzStandIn;

/** The Mine tab — not logged in, the header opens the login; after a login it shows the user. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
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
    public void mineShowsTheLoggedInHeaderAfterALogin() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_mine).performClick();
        // The name view is polled for because it is not certain to exist right after the tab
        // click.
        StandInRun.waitFor("mine tab", () -> main.findViewById(R.id.tv_mine_name) != null);
        TextView name = main.findViewById(R.id.tv_mine_name);
        assertEquals("您还未登录", name.getText().toString());

        main.findViewById(R.id.mine_userinfo_layout).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        StandInRun.login("zhangsan", "wrong-password");
        // This is checked without a resume: a failed login must leave the header as it was.
        assertEquals("您还未登录", name.getText().toString());
        LoginActivity login = StandInRun.login("zhangsan", "abc12345");
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(login).getResultCode());

        // The header is expected to refresh on resume. The phone 13912345678 then shows as
        // 139****5678, with its middle four digits masked.
        controller.pause().resume();
        assertEquals("张三", name.getText().toString());
        assertEquals("139****5678", ((TextView) main.findViewById(R.id.tv_mine_phone)).getText().toString());
    }
}
