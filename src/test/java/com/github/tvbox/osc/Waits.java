package com.github.tvbox.osc;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the paused main looper while background threads (HTTP, downloads) do their work. */
public final class Waits {
    private Waits() {
    }

    /** Idles the main looper in 100 ms steps of its clock until done holds; fails after timeoutMs of real time. */
    public static void until(String what, long timeoutMs, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
