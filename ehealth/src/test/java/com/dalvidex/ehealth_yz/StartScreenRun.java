/*
 * Drives the start sequence end to end under Robolectric with native graphics. StandIn supplies a
 * server and a clock the test moves by hand. Each next activity is built from the intent the
 * previous one recorded, starting at LoadingActivity. When that intent names GuangGaoActivity, the
 * ad page is drawn, saved and passed by its button or its countdown, and MainTabActivity is then
 * built from the intent the ad page started. screenshot sizes a root view, prints what it shows
 * through print and writes a PNG. StandIn.stop sits in the finally block, so it runs even when a
 * wait, cast or lookup throws.
 */
package com.dalvidex.ehealth_yz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.view.widget.CircleProgressView;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.loading.v.GuangGaoActivity;
import com.dalvidex.ehealth_yz.ui.loading.v.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (surefire's default names leave it out): the README's start command. Starts the
 * stand-in, launches the program at LoadingActivity, waits out the 3 s countdown; with the stand-in's
 * ad banners it prints and saves the ad page (target/screenshots/ehealth-ad.png) and goes on by its
 * skip button (several banners) or countdown (one); then prints what the main screen shows and saves
 * it as target/screenshots/ehealth-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenRun {

    @Test
    public void run() throws Exception {
        // start() is outside the try, so if it throws there is no StandIn to stop.
        StandIn standIn = StandIn.start();
        try {
            System.out.println("stand-in catalogue: " + standIn.server.getManifestUrl());
            // setup() takes the activity through create, start and resume, so the work it begins
            // on opening is already under way when awaitDataSource is called.
            LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            System.out.println("LoadingActivity started; data source: " + StandIn.awaitDataSource());
            // The countdown (on the tests' clock) runs out once the ad banners of the seed, if any, are answered.
            if (standIn.server.seed().toString().contains("\"bannerType\":\"08\"")) {
                System.out.println("ad banners answered: " + StandIn.awaitAdBanners(loading));
            }
            // Three seconds on the test clock reach the end of the countdown, and waitFor then
            // polls until LoadingActivity is finishing.
            standIn.clock.advanceTimeBy(3, TimeUnit.SECONDS);
            StandIn.waitFor(loading::isFinishing);
            // getNextStartedActivity removes the intent it returns, and next.getComponent() throws
            // if nothing was started.
            Intent next = shadowOf(loading).getNextStartedActivity();
            System.out.println("after the countdown LoadingActivity opened " + next.getComponent().getShortClassName());

            // Compared by full class name; any other target skips the ad block and is built as
            // MainTabActivity below.
            if (next.getComponent().getClassName().equals(GuangGaoActivity.class.getName())) {
                // Building from next hands the ad page whatever extras LoadingActivity put in the
                // intent.
                GuangGaoActivity ad = Robolectric.buildActivity(GuangGaoActivity.class, next).setup().get();
                ViewPager pager = ad.findViewById(R.id.viewPager);
                // Waits until the first page exists and its drawable is set, so the screenshot
                // does not catch an empty pager; the cast assumes the pages are ImageViews.
                StandIn.waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
                CircleProgressView button = ad.findViewById(R.id.circleProgressView);
                System.out.println("=== GuangGaoActivity shows " + pager.getAdapter().getCount() + " banner(s), button "
                        + button.getShownText() + " ===");
                screenshot(ad.getWindow().getDecorView(), "ehealth-ad.png");
                // With one banner the button is left alone and the clock advance below ends the
                // page.
                if (pager.getAdapter().getCount() > 1) {
                    System.out.println("tapping " + button.getShownText());
                    button.performClick();
                }
                standIn.clock.advanceTimeBy(3, TimeUnit.SECONDS);
                StandIn.waitFor(ad::isFinishing);
                // Reassigning next lets the MainTabActivity step use the ad page's intent on this
                // path and LoadingActivity's on the other.
                next = shadowOf(ad).getNextStartedActivity();
                System.out.println("the ad page opened " + next.getComponent().getShortClassName());
            }

            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
            // findViewById returns null until a view with this id is in the tree, so this waits
            // for the hospital name to be inflated.
            StandIn.waitFor(() -> main.findViewById(R.id.item_hos_name_tv) != null);
            System.out.println("=== MainTabActivity shows ===");
            screenshot(main.getWindow().getDecorView(), "ehealth-main.png");
        } finally {
            standIn.stop();
        }
    }

    /**
     * EXACTLY specs force the root to 480 by 800 pixels whatever the host's display, and layout
     * must follow measure because it uses the measured sizes; print comes after layout since it
     * compares child positions that layout sets.
     */
    private static void screenshot(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        print(root);
        // The bitmap matches the laid-out size, so draw fills it exactly.
        Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // A relative path resolves against the working directory; mkdirs returns false when the
        // folder already exists, which is ignored.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, name);
        // try-with-resources closes the file even when compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, parents before children, and stops at any view that isShown
     * reports hidden, together with its subtree. WebViews print their last loaded URL and
     * TextViews (buttons included) their text, with empty texts skipped.
     */
    private static void print(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof WebView) {
            System.out.println("[web] " + shadowOf((WebView) v).getLastLoadedUrl());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                // Of a pager's pages only the current one is on screen.
                if (!(v instanceof ViewPager) || child.getLeft() == v.getScrollX()) {
                    print(child);
                }
            }
        }
    }
}
