/*
 * Static pass-throughs to android.util.Log at error, warning and debug level, so SDK code such as
 * AdClientView.load logs through one class.
 */
package com.nordenor.android.sdk.util;

import android.util.Log;

public class AdClientLog {

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
