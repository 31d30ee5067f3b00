package com.dalvidex.ehealth_yz;

import android.app.Activity;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.view.gesturelock.GestureView;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth_yz.ui.loading.v.LoadingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.ehealth.EhealthServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the server stand-in on an ephemeral port with the program's catalogue setting
 * pointed at it, a virtual clock for the program's timers, and a bounded wait that runs the main
 * looper until a condition holds.
 */
public final class StandIn {

    public final EhealthServer server;
    public final TestScheduler clock = new TestScheduler();

    private StandIn(EhealthServer server) {
        this.server = server;
    }

    /**
     * Starts the stand-in and points the catalogue setting (meta-data hsps.manifestUrl) at it.
     */
    public static StandIn start() throws Exception {
        return start(true);
    }

    /** Starts the stand-in and the program's data source, and waits for the data source's first data. */
    public static StandIn startWithData() throws Exception {
        StandIn s = start();
        app().hspsDataSource().start();
        awaitDataSource();
        return s;
    }

    /**
     * @param virtualClock true: the program's timers run on {@link #clock}; false: in real time
     */
    public static StandIn start(boolean virtualClock) throws Exception {
        resetSpHelper();
        StandIn s = new StandIn(new EhealthServer().start(0));
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        if (info.metaData == null) {
            info.metaData = RuntimeEnvironment.getApplication().getPackageManager()
                    .getApplicationInfo(info.packageName, PackageManager.GET_META_DATA).metaData;
        }
        info.metaData.putString(AppConfig.KEY_HSPS_URL, s.server.getManifestUrl());
        if (virtualClock) {
            RxJavaHooks.setOnComputationScheduler(scheduler -> s.clock);
        }
        return s;
    }

    public void stop() {
        RxJavaHooks.reset();
        server.stop();
    }

    /**
     * SpHelper keeps one instance per process; each test has its own application and preferences.
     */
    static void resetSpHelper() throws Exception {
        Field f = SpHelper.class.getDeclaredField("spHelper");
        f.setAccessible(true);
        f.set(null, null);
    }

    public static AppComponent app() {
        return ((EhApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /**
     * Runs the main looper, its clock keeping pace with the wait (layout passes wait for the next
     * frame), until the condition holds, at most 15 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 15 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Draws a pattern over the points (1-9, by rows) of a gesture view, as a finger does.
     */
    public static void drawGesture(GestureView view, String points) {
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int p = points.charAt(i) - '0';
            float x = cell * ((p - 1) % 3) + cell / 2;
            float y = cell * ((p - 1) / 3) + cell / 2;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length() - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * Taps a view as a finger does: scrolled into sight, down and up at its centre, dispatched
     * through its window, a moment after the last tap (the program ignores taps within half a second).
     */
    public static void tap(View v) throws InterruptedException {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    /**
     * Clicks a view (wherever it is scrolled) a moment after the last tap (the program ignores taps
     * within half a second).
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shown TextView under root with this text, once it is there.
     */
    public static TextView text(View root, String text) throws InterruptedException {
        AtomicReference<TextView> found = new AtomicReference<>();
        waitFor(() -> {
            found.set(find(root, text));
            return found.get() != null;
        });
        return found.get();
    }

    private static TextView find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * The window of the dialog shown under this tag, once it shows.
     */
    public static View dialog(FragmentActivity activity, String tag) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().isShowing());
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /**
     * The screen the activity starts next, once it is started: checked and set up.
     */
    public static <T extends Activity> T opened(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs in as a returning user does: the gesture screen for the phone number, the pattern drawn.
     */
    public static LoginLockVerifyActivity login(String phone, String gesture) throws InterruptedException {
        LoginLockVerifyActivity login = Robolectric.buildActivity(LoginLockVerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginLockVerifyActivity.class).putExtra("phone", phone)).setup().get();
        drawGesture(login.findViewById(R.id.lock_gesture_view), gesture);
        waitFor(login::isFinishing);
        return login;
    }

    /**
     * Waits until LoadingActivity holds the ad banners the stand-in answered (its countdown decides
     * by them) and returns how many.
     */
    public static int awaitAdBanners(LoadingActivity loading) throws Exception {
        Field banners = LoadingActivity.class.getDeclaredField("banners");
        banners.setAccessible(true);
        waitFor(() -> {
            try {
                return !((List<?>) banners.get(loading)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return ((List<?>) banners.get(loading)).size();
    }

    /**
     * Waits for the data source's sticky end event and returns it.
     */
    public static HspsDataSource.EventType awaitDataSource() throws InterruptedException {
        AtomicReference<HspsDataSource.EventType> last = new AtomicReference<>();
        app().rxBus().subscribeEventSticky(HspsDataSource.EventType.class, HspsDataSource.TAG, last::set);
        waitFor(() -> last.get() == HspsDataSource.EventType.success || last.get() == HspsDataSource.EventType.failed);
        return last.get();
    }

    /**
     * The screen the activity started last, built from the intent it started it with.
     */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(screen.getSimpleName() + " not started: " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Taps, as a finger does, the list row that shows the text.
     */
    public static void tapRow(RecyclerView list, String text) throws InterruptedException {
        waitFor(() -> row(list, text) != null);
        View row = row(list, text);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The page at a web view's address, as a browser fetches it (quotes and braces escaped).
     */
    public static String page(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url.replace("\"", "%22").replace("{", "%7B").replace("}", "%7D")).openConnection();
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
