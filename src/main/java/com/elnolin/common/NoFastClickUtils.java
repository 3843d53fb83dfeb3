package com.elnolin.common;

import android.os.SystemClock;

/**
 * Tells taps that follow an accepted tap too closely, so that a double tap acts once.
 */
public class NoFastClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /**
     * True when the previous accepted tap was less than MIN_INTERVAL_MS ago; the caller then
     * ignores this tap. Otherwise this tap is accepted and the interval starts again.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
