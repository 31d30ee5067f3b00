package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.MainActivityTwo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.yz.YzStandIn;

/** Real-name certification from the Mine grid, through the Alipay verification (stand-in) and the result query. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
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

    /** The certification screen as the Mine grid's 实名认证 tile opens it, the user logged in. */
    private static ActivityController<MainActivityTwo> openFromMine() throws Exception {
        StandInRun.login("zhangsan", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // The Mine page is built after the tab click, so its grid is looked up only once it
        // exists.
        StandInRun.waitFor("mine tab", () -> main.findViewById(R.id.mine_item_gridview) != null);
        GridView grid = main.findViewById(R.id.mine_item_gridview);
        // Position 4 is the certification tile; no item view is passed, so the click works from
        // the position alone.
        grid.performItemClick(null, 4, 4);
        // The screen is built from the intent MainActivity started, so it gets the same extras a
        // real tap would give.
        return Robolectric.buildActivity(MainActivityTwo.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static void submit(MainActivityTwo screen) {
        screen.findViewById(R.id.real_zhi).performClick();
        // The confirm button lives in a PopupWindow, not in the activity's views, so it is taken
        // from the latest popup the application shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.real_submit).performClick();
    }

    @Test
    public void certificationPassesAfterTheVerificationAndIsKept() throws Exception {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "alipay.app";
        alipay.activityInfo.name = "alipay.app.Verify";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
        ActivityController<MainActivityTwo> controller = openFromMine();
        MainActivityTwo screen = controller.get();
        // The identity number shown is the logged-in account's.
        assertEquals("321002199001011234", ((TextView) screen.findViewById(R.id.real_identity)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.real_not_certified).getVisibility());

        submit(screen);
        StandInRun.waitFor("verification page", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith("https://www.portal.example/app/authentication/certify?bizNo="));
        // Pausing and resuming stands in for coming back from the verification page; the certified
        // view only appears after this resume.
        controller.pause().resume();
        StandInRun.waitFor("certified", () -> screen.findViewById(R.id.real_yes_certified).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.real_not_certified).getVisibility());
        // Dropping the cached login first makes getCurrentUserInfo() supply the bizNo, rather than
        // the in-memory object the screen may have updated.
        UserController.mLoginInfo = null;
        assertNotNull(UserController.getCurrentUserInfo().getBizNo());
    }

    @Test
    public void withoutAlipayItOffersAlipaysSite() throws Exception {
        MainActivityTwo screen = openFromMine().get();
        submit(screen);
        StandInRun.waitFor("dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否下载并安装支付宝完成认证?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper's queued work lets the click's effects finish before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://m.alipay.com", shadowOf(screen).getNextStartedActivity().getDataString());
        // Only opening the site leaves the status at not certified.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.real_not_certified).getVisibility());
    }
}
