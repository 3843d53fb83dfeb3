/*
 * Formats a millisecond timestamp as a yyyy-MM-dd date in the default time zone; for example, 0
 * gives 1970-01-01 under UTC. A new formatter is built on each call, so no SimpleDateFormat
 * instance is shared between threads.
 */
package com.mirotor.mfun.sdk.eth;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String currentDay(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timestamp));
    }
}
