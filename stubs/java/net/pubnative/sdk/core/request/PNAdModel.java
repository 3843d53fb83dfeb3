// Stands in for the Pubnative ad SDK.
package net.pubnative.sdk.core.request;

import android.util.Log;
import android.view.View;

/**
 * A plain local ad under the given base URL. Tracking a view counts the impression once the view
 * is on screen and counts taps on it as clicks.
 */
public class PNAdModel {
    private static final String TAG = "Pubnative";

    private final String baseUrl;
    private View view;
    private Listener listener;
    private int impressions;
    private int clicks;

    private final Runnable impression = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "impression " + ++impressions);
            listener.onPNAdImpression(PNAdModel.this);
        }
    };

    PNAdModel(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Each getter returns a fixed value or one built from the base URL, whereas Pubnative's model
     * carries what its server sent.
     */
    public String getTitle() {
        return "Pubnative app";
    }

    public String getDescription() {
        return "A local Pubnative ad";
    }

    public String getCallToAction() {
        return "Install";
    }

    public float getStarRating() {
        return 3.9f;
    }

    public String getIconUrl() {
        return baseUrl + "/icon.png";
    }

    public String getBannerUrl() {
        return baseUrl + "/banner.png";
    }

    public String getContentInfoImageUrl() {
        return baseUrl + "/content_info.png";
    }

    public String getContentInfoClickUrl() {
        return baseUrl + "/content_info";
    }

    public void startTracking(View view, Listener listener) {
        stopTracking();
        this.view = view;
        this.listener = listener;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only logs and notifies the listener, whereas Pubnative also opens the ad's
                // click destination.
                Log.d(TAG, "click " + ++clicks);
                PNAdModel.this.listener.onPNAdClick(PNAdModel.this);
            }
        });
        view.post(impression);
    }

    public void stopTracking() {
        if (view != null) {
            view.setOnClickListener(null);
            view.removeCallbacks(impression);
            view = null;
        }
    }

    public interface Listener {
        void onPNAdImpression(PNAdModel model);

        void onPNAdClick(PNAdModel model);
    }
}
