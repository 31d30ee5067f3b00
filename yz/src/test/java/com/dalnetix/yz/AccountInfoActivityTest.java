package com.dalnetix.yz;

import static com.dalnetix.yz.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.AccountInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.yz.YzStandIn;

/** Account info from the Mine header — edit and save, log in again, the Mine header shows the change. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
        // The login state lives in a static field, so it is cleared here or the next test would
        // start logged in.
        UserController.mLoginInfo = null;
    }

    @Test
    public void savedInfoNeedsANewLoginThenMineShowsIt() throws Exception {
        StandInRun.login("zhangsan", "abc12345");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_mine).performClick();
        StandInRun.waitFor("mine tab", () -> main.findViewById(R.id.mine_userinfo_layout) != null);
        main.findViewById(R.id.mine_userinfo_layout).performClick();
        // Robolectric records the started intent without launching it, so the test builds the next
        // activity from that intent itself.
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("zhangsan", ((TextView) info.findViewById(R.id.user_account_name_value)).getText().toString());
        assertEquals("张三", ((EditText) info.findViewById(R.id.info_name_value)).getText().toString());

        info.findViewById(R.id.info_idcard_save).performClick();
        assertEquals("与修改前信息一致，无法修改", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // the save button ignores a second tap within a second

        type(info, R.id.info_name_value, "张山");
        type(info, R.id.info_phonenumber_value, "13987654321");
        info.findViewById(R.id.info_idcard_save).performClick();
        StandInRun.waitFor("saved", () -> GuideActivityTest.latestPopup() != null && GuideActivityTest.latestPopup().isShowing());
        assertFalse(UserController.isLogin());
        // The saved account is now the ID number rather than the user name, and the login screen
        // prefills it below.
        assertEquals("321002199001011234", info.getSharedPreferences("USERINFO_ACCOUNT", Context.MODE_PRIVATE).getString("account", ""));

        GuideActivityTest.latestPopup().getContentView().findViewById(R.id.acc_popu_cum).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("321002199001011234", ((EditText) login.findViewById(R.id.ev_account_value)).getText().toString());
        type(login, R.id.ev_passworld_value, "abc12345");
        ((CheckBox) login.findViewById(R.id.isSub)).setChecked(true);
        login.findViewById(R.id.btn_loginBtn).performClick();
        StandInRun.waitFor("login", login::isFinishing);

        // The header is checked after a pause and resume of MainActivity, which the test relies on
        // to redraw it from the new login.
        controller.pause().resume();
        assertEquals("张山", ((TextView) main.findViewById(R.id.tv_mine_name)).getText().toString());
        // The phone 13987654321 keeps its first three and last four digits: 139****4321.
        assertEquals("139****4321", ((TextView) main.findViewById(R.id.tv_mine_phone)).getText().toString());
    }
}
