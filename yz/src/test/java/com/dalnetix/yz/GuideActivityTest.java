package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalnetix.yz.activity.GuideActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.yz.YzStandIn;

/** The start screen — consent, version check against the stand-in, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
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
     * Builds the screen, waits for the consent pop-up and taps its submit button.
     */
    private GuideActivity startAndAcceptConsent() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        StandInRun.waitFor("consent pop-up", () -> latestPopup() != null && latestPopup().isShowing());
        latestPopup().getContentView().findViewById(R.id.submit).performClick();
        return guide;
    }

    /**
     * Robolectric keeps the most recently shown PopupWindow on the application shadow;
     * AccountInfoActivityTest uses this helper too.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Intent nextStarted(GuideActivity guide) {
        return shadowOf(guide).peekNextStartedActivity();
    }

    @Test
    public void consentAndVersionCheckReachMainActivity() throws Exception {
        GuideActivity guide = startAndAcceptConsent();
        StandInRun.waitFor("main screen", () -> nextStarted(guide) != null);
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Accepting consent stores FIRST as false, which later starts use to skip the pop-up.
        assertFalse(guide.getSharedPreferences("isFirst", Context.MODE_PRIVATE).getBoolean("FIRST", true));
    }

    @Test
    public void newerForcedVersionShowsTheUpdateDialogOnly() throws Exception {
        standIn.publishVersion("Android", "9.9.9", "1", "新版本必须更新");
        GuideActivity guide = startAndAcceptConsent();
        StandInRun.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本必须更新", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // forced: no "否" button, and the program does not go on
        assertFalse(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        // No activity was started, so the program stays at the dialog.
        assertNull(nextStarted(guide));
    }

    @Test
    public void optionalUpdateDeclinedGoesOnToMainActivity() throws Exception {
        standIn.publishVersion("Android", "9.9.9", "2", "可选更新");
        GuideActivity guide = startAndAcceptConsent();
        StandInRun.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        StandInRun.waitFor("main screen", () -> nextStarted(guide) != null);
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }

    @Test
    public void savedPasswordLoginLogsInAgainAndKeepsThePassword() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // FIRST false skips the consent pop-up, and logintype "passworld" selects the
        // saved-password login.
        app.getSharedPreferences("isFirst", Context.MODE_PRIVATE).edit().putBoolean("FIRST", false).commit();
        app.getSharedPreferences("USERINFO_ACCOUNT", Context.MODE_PRIVATE).edit().putString("logintype", "passworld").commit();
        LoginInfoBean saved = new LoginInfoBean();
        saved.setUserName("zhangsan");
        saved.setLogin_password("abc12345");
        saved.setToken("old");
        // A stored login with a stale token; the screen is expected to log in again with the saved
        // name and password.
        UserController.saveLoginInfo(saved);

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        StandInRun.waitFor("new token", () -> !"old".equals(UserController.getCurrentUserInfo().getToken()));
        // The cached login info is dropped before reading it again, so the checks below see the
        // stored copy.
        UserController.mLoginInfo = null;
        LoginInfoBean stored = UserController.getCurrentUserInfo();
        assertNotNull(stored.getToken());
        assertEquals("张三", stored.getRealName());
        // The renewed login keeps the password, so a later start can log in again.
        assertEquals("abc12345", stored.getLogin_password());
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }

    /**
     * Optional update accepted: the package is downloaded from the stand-in, and installed only when
     * its signature is the program's own. Robolectric's package manager reads no archive, so the
     * test tells it the signatures a device would read; the device's storage is mounted.
     */
    @Test
    public void acceptedUpdateDownloadsAndInstallsOnlyAPackageSignedLikeTheProgram() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(Environment.getExternalStorageDirectory(), "jkyz/jiankangyangzhou.apk");
        PackageManager pm = app.getPackageManager();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app's own signature is set here; each later archive is given either the same
        // signature or a different one.
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b0c")};

        PackageInfo foreign = new PackageInfo();
        foreign.signatures = new Signature[]{new Signature("0d0e0f")};
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), foreign);
        // First try: the archive's signature differs, so the toast shows and no installer is
        // started.
        GuideActivity refused = acceptUpdate();
        StandInRun.waitFor("signature check", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("安装包校验失败，无法更新apk", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(refused));

        PackageInfo own = new PackageInfo();
        own.signatures = new Signature[]{new Signature("0a0b0c")};
        // Second try with a matching signature; acceptUpdate builds a new screen without the
        // consent pop-up, since one was already shown.
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), own);
        GuideActivity guide = acceptUpdate();
        StandInRun.waitFor("installer", () -> nextStarted(guide) != null);
        Intent install = nextStarted(guide);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download actually wrote the file.
        assertTrue(apk.length() > 0);
    }

    private GuideActivity acceptUpdate() throws Exception {
        standIn.publishVersion("Android", "9.9.9", "2", "可选更新");
        // Clears the dialog left by the previous attempt, so the wait below sees only this run's
        // update dialog.
        ShadowDialog.reset();
        // the consent pop-up shows on the first start only
        GuideActivity guide = latestPopup() == null ? startAndAcceptConsent() : Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The instanceof check also fails on null, so this waits until a dialog appears.
        StandInRun.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return guide;
    }
}
