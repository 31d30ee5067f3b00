package com.dalnetix.yz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.fragment.home.bean.HomeModulesBean;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.yz.YzStandIn;

/** Test help: the server stand-in as this JVM's HTTP proxy, and waiting for answers on the main looper. */
public final class StandInRun {
    private StandInRun() {
    }

    public static YzStandIn start() throws Exception {
        return new YzStandIn(0).start().useAsHttpProxy();
    }

    /** Logs in through the login screen, as a user does: account, password, privacy box, login button. */
    public static LoginActivity login(String account, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ev_account_value)).setText(account);
        ((EditText) login.findViewById(R.id.ev_passworld_value)).setText(password);
        ((CheckBox) login.findViewById(R.id.isSub)).setChecked(true);
        login.findViewById(R.id.btn_loginBtn).performClick();
        waitFor("login answer", () -> login.isFinishing() || login.findViewById(R.id.auto_register_hos_gif).getVisibility() != android.view.View.VISIBLE);
        return login;
    }

    /** Runs the main looper (its clock by steps) until the condition holds; OkHttp answers come from other threads. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Starts the program's main screen and taps the Home module tile of that title; returns the intent it starts. */
    public static Intent tapHomeModule(String title) throws InterruptedException {
        return tapHomeTile(Robolectric.buildActivity(MainActivity.class).setup().get(), title);
    }

    /** Creates and shows the screen that the activity started last, with the intent it started it with. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        return follow(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The page a web view gets for that address, non-ASCII characters percent-encoded as it does (through the stand-in, as the program's traffic goes). */
    public static String page(String url) throws IOException {
        return page(url, Map.of());
    }

    /** The page a web view gets for that address with those request headers (loadUrl's additional headers). */
    public static String page(String url, Map<String, String> headers) throws IOException {
        URLConnection connection = new URL(URI.create(url).toASCIIString()).openConnection();
        headers.forEach(connection::setRequestProperty);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the Home module tile of that title (the three-tile grid, else the module grid) and returns what it started. */
    public static Intent tapHomeTile(MainActivity main, String title) throws InterruptedException {
        for (int fragment : new int[]{R.id.home_three_modules_fragment, R.id.home_more_modules_fragment}) {
            GridView grid = main.findViewById(fragment).findViewById(R.id.home_three_modules_gridview);
            waitFor("module tiles", () -> grid.getAdapter() != null);
            if (tapTile(grid, title)) {
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no Home tile " + title);
    }

    /** Taps the module tile of that title in the grid; false when it has none. */
    public static boolean tapTile(GridView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((HomeModulesBean) grid.getAdapter().getItem(i)).getTitleStr())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return true;
            }
        }
        return false;
    }
}
