package com.dalvidex.ehealth_yz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.loading.v.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (surefire's default names leave it out): the README's start command. Starts the
 * stand-in, launches the program at LoadingActivity, waits out the 3 s countdown, prints what the
 * main screen shows and saves it as target/screenshots/ehealth-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenRun {

    @Test
    public void run() throws Exception {
        StandIn standIn = StandIn.start(false);
        try {
            System.out.println("stand-in catalogue: " + standIn.server.getManifestUrl());
            LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            System.out.println("LoadingActivity started; data source: " + StandIn.awaitDataSource());
            StandIn.waitFor(loading::isFinishing);
            Intent next = shadowOf(loading).getNextStartedActivity();
            System.out.println("after the countdown LoadingActivity opened " + next.getComponent().getShortClassName());

            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
            StandIn.waitFor(() -> main.findViewById(R.id.item_hos_name_tv) != null);
            View root = main.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);

            System.out.println("=== MainTabActivity shows ===");
            print(root);
            Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File png = new File(dir, "ehealth-main.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            standIn.stop();
        }
    }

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
