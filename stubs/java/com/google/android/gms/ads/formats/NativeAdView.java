// Stands in for the Google Mobile Ads (AdMob) SDK.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the host's layout of a native ad. Once given the ad, the asset views it was told of take
 * the ad's clicks, and the impression is counted when the view is on screen.
 */
public abstract class NativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();

    NativeAdView(Context context) {
        super(context);
    }

    void setAssetView(String asset, View view) {
        assetViews.put(asset, view);
    }

    public void setHeadlineView(View view) {
        setAssetView("headline", view);
    }

    public void setBodyView(View view) {
        setAssetView("body", view);
    }

    public void setCallToActionView(View view) {
        setAssetView("call_to_action", view);
    }

    public void setImageView(View view) {
        setAssetView("image", view);
    }

    public void setNativeAd(final NativeAd ad) {
        for (View view : assetViews.values()) {
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ad.performClick();
                    }
                });
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                ad.recordImpression();
            }
        });
    }
}
