package com.mirotor.mfun.sdk.utils;

import android.content.Context;

/**
 * The Google advertising id comes from Google Play services, which this build does not include.
 */
public class AdvertisingIdClient {
    /** The id Play services report when there is none to give (the user opted out). */
    private static final String NO_ID = "00000000-0000-0000-0000-000000000000";

    /**
     * Without Play services there is no advertising id: the all-zero one, so that GoogleAdsPresenter
     * still claims the installed ads (the claim's uaid must not be null).
     */
    public static String getGoogleAdId(Context context) {
        return NO_ID;
    }
}
