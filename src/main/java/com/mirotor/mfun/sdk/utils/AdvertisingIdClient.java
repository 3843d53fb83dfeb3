package com.mirotor.mfun.sdk.utils;

import android.content.Context;

import java.io.IOException;

/**
 * The Google advertising id comes from Google Play services, which this build does not include.
 */
public class AdvertisingIdClient {

    /**
     * Always throws: without Play services there is no advertising id. GoogleAdsPresenter catches
     * this and keeps the clicked ads queued instead of claiming them without an id.
     */
    public static String getGoogleAdId(Context context) throws IOException {
        throw new IOException("Google Play services are not available");
    }
}
