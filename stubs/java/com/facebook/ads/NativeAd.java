// Stands in for the Facebook Audience Network SDK.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A plain local native ad of one placement. Once its view is registered, the impression is
 * counted when the view is on screen, and taps on the clickable views are counted as clicks.
 */
public class NativeAd {
    private static final String TAG = "AudienceNetwork";

    private final String baseUrl;
    private AdListener adListener;
    private View view;
    private final List<View> clickableViews = new ArrayList<>();
    private int impressions;
    private int clicks;

    private final Runnable impression = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "impression " + ++impressions);
            adListener.onLoggingImpression(NativeAd.this);
        }
    };

    public NativeAd(Context context, String placementId) {
        baseUrl = "https://audience-network.example/" + placementId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Loads at once and always succeeds with fixed assets, whereas the SDK fetches an ad and can
     * fail.
     */
    public void loadAd() {
        adListener.onAdLoaded(this);
    }

    public String getAdTitle() {
        return "Audience Network app";
    }

    public String getAdSubtitle() {
        return "Games";
    }

    public String getAdBody() {
        return "A local Audience Network ad";
    }

    public String getAdSocialContext() {
        return "Liked by 1,000 people";
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public Rating getAdStarRating() {
        return new Rating(4.5, 5);
    }

    public Image getAdIcon() {
        return new Image(baseUrl + "/icon.png", 128, 128);
    }

    public Image getAdCoverImage() {
        return new Image(baseUrl + "/cover.png", 1200, 628);
    }

    public Image getAdChoicesIcon() {
        return new Image(baseUrl + "/adchoices.png", 16, 16);
    }

    public String getAdChoicesLinkUrl() {
        return baseUrl + "/adchoices";
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        this.view = view;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click is only logged and reported; the SDK also opens the ad's
                    // destination.
                    Log.d(TAG, "click " + ++clicks);
                    adListener.onAdClicked(NativeAd.this);
                }
            });
            this.clickableViews.add(clickable);
        }
        // The impression is counted when this posted runnable runs, without the visibility check
        // the SDK makes.
        view.post(impression);
    }

    public void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews.clear();
        if (view != null) {
            view.removeCallbacks(impression);
            view = null;
        }
    }

    public void destroy() {
        unregisterView();
    }

    public static class Image {
        private final String url;
        private final int width;
        private final int height;

        Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class Rating {
        private final double value;
        private final double scale;

        Rating(double value, double scale) {
            this.value = value;
            this.scale = scale;
        }

        public double getValue() {
            return value;
        }

        public double getScale() {
            return scale;
        }
    }
}
