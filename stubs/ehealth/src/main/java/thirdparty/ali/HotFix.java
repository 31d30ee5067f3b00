package thirdparty.ali;

import android.app.Application;

/**
 * Stand-in for the Ali hot-fix SDK wrapper: there is no patch service here, so init only records
 * what the program set up and no patch is ever loaded.
 */
public class HotFix {

    private static String appVersion;
    private static boolean initialized;

    public static void init(Application application, String appId, String version, String rsaSecret, boolean debug) {
        appVersion = version;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAppVersion() {
        return appVersion;
    }
}
