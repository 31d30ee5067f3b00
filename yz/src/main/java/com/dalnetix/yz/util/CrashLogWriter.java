/*
 * Process-wide handler for uncaught exceptions: init installs it once, remembering the handler
 * that was there before, and each crash appends a timestamp, the thread name and the stack trace
 * to crash.log in internal storage before handing the exception on.
 */
package com.dalnetix.yz.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常写入应用目录下的 crash.log，再交给原来的处理器
 */
public class CrashLogWriter implements Thread.UncaughtExceptionHandler {
    private static CrashLogWriter instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static synchronized CrashLogWriter getInstance() {
        if (instance == null) {
            instance = new CrashLogWriter();
        }
        return instance;
    }

    public void init(Context context) {
        // A second init returns early, so the handler never wraps itself as its own previous
        // handler.
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try (PrintWriter pw = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true))) {
            pw.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + t.getName());
            e.printStackTrace(pw);
        } catch (Exception ignored) {
        }
        // Forwarding keeps the normal crash handling; writing errors are swallowed above so they
        // cannot stop this step.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
