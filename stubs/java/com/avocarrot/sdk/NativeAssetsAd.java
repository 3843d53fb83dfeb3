// Stands in for the Avocarrot ad SDK.
package com.avocarrot.sdk;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;

/**
 * Loads a plain local ad. Bound to a layout, it fills the layout's views, counts the impression
 * once the view is on screen and counts taps on the clickable views as clicks.
 */
public class NativeAssetsAd {
    private static final String TAG = "Avocarrot";

    private final Configuration configuration;
    private int impressions;
    private int clicks;

    NativeAssetsAd(Configuration configuration) {
        this.configuration = configuration;
    }

    public void loadAd() {
        // Always succeeds at once with one local ad, so onAdError is never called, unlike
        // Avocarrot, which fetches the ad and can fail.
        configuration.callback.onAdLoaded(this, Collections.singletonList(new NativeAssets(configuration.apiKey + "/" + configuration.adUnitId)));
    }

    public void bindView(AdLayout layout, final NativeAssets assets) {
        setText(layout.title, assets.getTitle());
        setText(layout.text, assets.getText());
        setText(layout.callToAction, assets.getCallToAction());
        setImage(layout.icon, assets.getIconUrl());
        setImage(layout.adChoices, assets.getAdChoices().getIconUrl());
        for (View view : layout.clickableViews) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClick(assets);
                    }
                });
            }
        }
        layout.view.post(new Runnable() {
            @Override
            public void run() {
                // Impression URLs are only logged, not requested, and no visibility is measured
                // before counting.
                Log.d(TAG, "impression " + ++impressions + ": " + assets.getImpressionUrls());
                configuration.callback.onAdImpression();
            }
        });
    }

    public void handleClick(NativeAssets assets) {
        // A click is counted and reported but opens nothing, where the SDK opens the ad's landing
        // page.
        Log.d(TAG, "click " + ++clicks + ": " + assets.getTitle());
        configuration.callback.onAdClicked();
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    private static void setImage(ImageView view, String url) {
        if (view != null) {
            view.setImageURI(Uri.parse(url));
        }
    }

    public static class Configuration {
        private final String apiKey;
        private final String adUnitId;
        private final NativeAssetsAdCallback callback;

        private Configuration(Builder builder) {
            apiKey = builder.apiKey;
            adUnitId = builder.adUnitId;
            callback = builder.callback;
        }

        public static class Builder {
            private String apiKey;
            private String adUnitId;
            private NativeAssetsAdCallback callback = new NativeAssetsAdCallback();

            public Builder setApiKey(String apiKey) {
                this.apiKey = apiKey;
                return this;
            }

            public Builder setAdUnitId(String adUnitId) {
                this.adUnitId = adUnitId;
                return this;
            }

            public Builder setCallback(NativeAssetsAdCallback callback) {
                this.callback = callback;
                return this;
            }

            Configuration build() {
                return new Configuration(this);
            }
        }
    }
}
