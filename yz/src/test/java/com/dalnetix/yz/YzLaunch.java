/*
 * Runs the app's startup screens in order under Robolectric with native graphics, against a
 * YzStandIn server that is started first and stopped in the finally block even when a step fails.
 * GuideActivity is built and its consent pop-up is accepted. The Intent it then starts is used to
 * build MainActivity, so MainActivity receives the extras that GuideActivity put there. Each stage
 * waits through StandInRun.waitFor on a condition before going on. The laid-out main screen is
 * then dumped as text and saved as a PNG.
 */
package com.dalnetix.yz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dalnetix.yz.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.yz.YzStandIn;

/**
 * Launches the program as a user does (not part of the test suite; README "Starting the programs"):
 * the stand-in server, GuideActivity, the consent accepted, the version check, then MainActivity;
 * prints what the main screen shows and saves it as target/screenshots/yz-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YzLaunch {

    @Test
    public void launch() throws Exception {
        YzStandIn standIn = StandInRun.start();
        try {
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
            // The pop-up is looked up through the application shadow, so it is the most recent
            // pop-up window shown anywhere in the app.
            StandInRun.waitFor("consent pop-up", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            System.out.println("GuideActivity: consent pop-up shown, accepting");
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.submit).performClick();
            // peek leaves the Intent queued, so the next line can still take it with
            // getNextStartedActivity.
            StandInRun.waitFor("main screen", () -> shadowOf(guide).peekNextStartedActivity() != null);
            Intent next = shadowOf(guide).getNextStartedActivity();
            System.out.println("GuideActivity started " + next.getComponent().getClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Home content counts as ready only when both hold: the marquee has at least one child
            // and the grid inside the modules fragment has an adapter.
            StandInRun.waitFor("home content", () -> ((ViewGroup) main.findViewById(R.id.marqueeView)).getChildCount() > 0
                    && ((GridView) main.findViewById(R.id.home_more_modules_fragment).findViewById(R.id.home_three_modules_gridview)).getAdapter() != null);

            View root = main.getWindow().getDecorView();
            // Measuring and laying out the decor view at exactly 480x1000 pixels gives the text
            // dump and the bitmap one fixed geometry; the bitmap must be the same size to hold the
            // whole view.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1000);
            System.out.println("MainActivity shows:");
            print(root);
            Bitmap bmp = Bitmap.createBitmap(480, 1000, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File png = new File(dir, "yz-main.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            standIn.stop();
        }
    }

    /** The texts on the screen, in view order (a marquee shows its items one at a time). */
    private static void print(View v) {
        // Returning here skips the whole subtree, so nothing inside an invisible or gone view is
        // printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass with non-empty text prints, including buttons; views with empty
        // text add no line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        // Children are visited depth-first in index order, which gives the printed order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
