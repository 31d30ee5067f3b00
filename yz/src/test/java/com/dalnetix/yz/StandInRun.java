package com.dalnetix.yz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.yz.YzStandIn;

/** Test help: the server stand-in as this JVM's HTTP proxy, and waiting for answers on the main looper. */
public final class StandInRun {
    private StandInRun() {
    }

    public static YzStandIn start() throws Exception {
        return new YzStandIn(0).start().useAsHttpProxy();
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
}
