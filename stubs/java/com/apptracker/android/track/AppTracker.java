// Stands in for the AppTracker (Leadbolt) ad SDK.
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeAdOptions;
import com.apptracker.android.nativead.ATNativeListener;

import java.util.Collections;

import lombok.Setter;

/**
 * The session of one app; native ads are plain local ones, delivered to the native listener.
 */
public final class AppTracker {
    private static ATNativeListener nativeListener;
    private static String apiKey;
    @Setter
    private static String ageRange;
    @Setter
    private static String gender;

    private AppTracker() {
    }

    public static void setNativeListener(ATNativeListener listener) {
        nativeListener = listener;
    }

    public static void startSession(Context context, String key) {
        apiKey = key;
    }

    public static void loadNativeAds(ATNativeAdOptions options) {
        nativeListener.onAdLoadSuccess(Collections.singletonList(new ATNativeAd("https://apptracker.example/" + apiKey, options, nativeListener)));
    }
}
