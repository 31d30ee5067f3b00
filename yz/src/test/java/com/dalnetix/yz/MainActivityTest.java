/*
 * Checks under Robolectric that MainActivity shows a dialog asking to enable notifications when
 * the shadow NotificationManager reports them off. It then checks that the dialog's positive
 * button starts the system's app-notification-settings screen. A YzStandIn from StandInRun.start()
 * runs for the length of the test and is stopped in tearDown, as in the other screen tests here.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.yz.YzStandIn;

/** With notifications off, the main screen asks to turn them on and opens the app's notification settings. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void notificationsOffPromptOpensTheNotificationSettings() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // This is set before the activity is built because the dialog is read straight after
        // setup(), so the prompt has to come up while the activity starts.
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("通知权限未打开，是否前去打开?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's effect may be posted to the main looper, so idling runs it before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    }
}
