/*
 * Stand-in for the AndPermission library (runtime permission requests): with(activity).runtime()
 * .permission(..).onGranted(..).onDenied(..).start() checks the permissions with the system and
 * calls onGranted when all are held, else asks the
 * system for them and calls onDenied with the ones missing.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    private final Activity activity;

    private AndPermission(Activity activity) {
        this.activity = activity;
    }

    public static AndPermission with(Activity activity) {
        return new AndPermission(activity);
    }

    public Runtime runtime() {
        return new Runtime(activity);
    }

    public static class Runtime {
        private final Activity activity;
        private final List<String> permissions = new ArrayList<>();
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Runtime(Activity activity) {
            this.activity = activity;
        }

        public Runtime permission(String... names) {
            permissions.addAll(Arrays.asList(names));
            return this;
        }

        public Runtime onGranted(Action<List<String>> action) {
            granted = action;
            return this;
        }

        public Runtime onDenied(Action<List<String>> action) {
            denied = action;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                if (granted != null) granted.onAction(permissions);
            } else {
                activity.requestPermissions(missing.toArray(new String[0]), 0x414e);
                // onDenied runs at once, before the user answers the system prompt; the library
                // waits for that answer and then calls onGranted or onDenied.
                if (denied != null) denied.onAction(missing);
            }
        }
    }
}
