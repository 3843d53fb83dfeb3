// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Records an ad's impression once its view is on screen.
 */
public class ImpressionTracker {
    private final Map<View, Runnable> tracked = new HashMap<>();

    public ImpressionTracker(Context context) {
    }

    public void addView(final View view, final StaticNativeAd ad) {
        Runnable impression = new Runnable() {
            @Override
            public void run() {
                tracked.remove(view);
                ad.recordImpression(view);
            }
        };
        tracked.put(view, impression);
        // Recorded on the view's next message-loop turn in this stub; MoPub waits until the view
        // has been visible for a set time.
        view.post(impression);
    }

    public void removeView(View view) {
        Runnable impression = tracked.remove(view);
        if (impression != null) {
            view.removeCallbacks(impression);
        }
    }

    public void destroy() {
        for (Map.Entry<View, Runnable> entry : tracked.entrySet()) {
            entry.getKey().removeCallbacks(entry.getValue());
        }
        tracked.clear();
    }
}
