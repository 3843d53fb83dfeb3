/*
 * Passes info-level messages to the Android log under the given tag.
 */
package com.elnolin.common;

import android.util.Log;

public class Logger {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
