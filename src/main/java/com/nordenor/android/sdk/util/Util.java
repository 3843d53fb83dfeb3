package com.nordenor.android.sdk.util;

public class Util {
    /** Path of the ads API on a serve domain. */
    public static final String ADS_API = "/api/ads";

    /**
     * For example "ads.example.com" with ADS_API and secure false gives "http://ads.example.com/api/ads".
     */
    public static String getBaseUrl(String serveDomain, String api, boolean secure) {
        return (secure ? "https://" : "http://") + serveDomain + api;
    }
}
