/*
 * Checks the Mine tab of MainTabActivity when nobody is logged in. It clears the stored
 * preferences, switches to the third page and reads the header texts. It then confirms that
 * tapping a row starts LoginPhoneActivity. No StandIn server is started in this test.
 */
package com.dalvidex.ehealth_yz;

import android.content.Intent;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_lib.view.widget.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * With nobody logged in the Mine tab shows the not-logged-in header, and its rows lead to login.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineShowsNotLoggedInHeader() throws Exception {
        // The preferences are cleared first, so a login left by an earlier test cannot show a
        // logged-in header.
        StandIn.resetSpHelper();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();

        main.findViewById(R.id.main_tab_mine).performClick();
        // Page index 2 is the Mine page. The test waits on the pager, since the click alone need
        // not switch pages at once.
        StandIn.waitFor(() -> ((NoScrollViewPager) main.findViewById(R.id.main_tab_viewpager)).getCurrentItem() == 2);

        assertEquals("您还未登录", ((TextView) main.findViewById(R.id.mine_name_tv)).getText().toString());
        assertEquals("登录健康扬州，享受健康之旅！", ((TextView) main.findViewById(R.id.mine_phone_tv)).getText().toString());

        main.findViewById(R.id.mine_reg_tv).performClick();
        // The intent started by the row click must target the phone login screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
    }
}
