package com.dalvidex.ehealth_yz;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for web screens and lists: Robolectric's WebView runs no script and loads nothing,
 * so a test reads the page the program's web view was given from the stand-in, calls the program's
 * bridge object as a link of that page does, and reads the script the program answers with.
 */
final class Pages {

    private Pages() {
    }

    /**
     * The page the web view was last told to load, fetched from the stand-in (with its address
     * percent-encoded as a web view sends it).
     */
    static String page(WebView web) throws Exception {
        try (InputStream in = new URL(new URI(shadowOf(web).getLastLoadedUrl()).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The bridge call (JSON) of the page's link with the given text.
     */
    static String linkCall(String page, String text) {
        Matcher m = Pattern.compile("data-call='([^']*)'[^>]*>" + text + "<").matcher(page);
        if (!m.find()) {
            throw new AssertionError("no link " + text + " in " + page);
        }
        return m.group(1);
    }

    /**
     * The address of the page's link with the given text.
     */
    static String linkHref(String page, String text) {
        Matcher m = Pattern.compile("href='([^']*)'>" + text + "<").matcher(page);
        if (!m.find()) {
            throw new AssertionError("no link " + text + " in " + page);
        }
        return m.group(1);
    }

    /**
     * Calls jkwyJsBridge.dispatch(json) on the object the program added to the web view.
     */
    static void dispatch(WebView web, String json) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("jkwyJsBridge");
        Method dispatch = bridge.getClass().getMethod("dispatch", String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(bridge, json);
        StandIn.waitFor(() -> true);
    }

    /**
     * Taps the list row at the position, as a finger does, at the centre of the row's view
     * (or of its child view with the given id, 0 for the row).
     */
    static void tapRow(RecyclerView list, int position, int childId) throws InterruptedException {
        StandIn.waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        View target = childId == 0 ? row : row.findViewById(childId);
        float x = row.getX() + (target == row ? 0 : target.getLeft()) + target.getWidth() / 2f;
        float y = row.getY() + (target == row ? 0 : target.getTop()) + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The texts of the view with the given id in each row the list shows, once it shows rows.
     */
    static List<String> texts(RecyclerView list, int id) throws InterruptedException {
        StandIn.waitFor(() -> list.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
