/*
 * Offers a static checkAction hook for a context and a URL; it does nothing.
 */
package com.mirotor.mfun.sdk.utils;

import android.content.Context;

public class DeepLinkUtils {
    public static void checkAction(Context context, String url) {
    }
}
