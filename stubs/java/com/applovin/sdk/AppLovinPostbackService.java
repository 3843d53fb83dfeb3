// Stands in for the AppLovin SDK.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Counts the tracking postbacks (such as impressions) it is sent and reports each done on the main thread.
 */
public class AppLovinPostbackService {
    private int postbacks;

    public void dispatchPostbackAsync(final String url, final AppLovinPostbackListener listener) {
        Log.d("AppLovin", "postback " + ++postbacks + ": " + url);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPostbackSuccess(url);
            }
        });
    }
}
