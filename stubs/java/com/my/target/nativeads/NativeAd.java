// Stands in for the myTarget ad SDK.
package com.my.target.nativeads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.my.target.ads.CustomParams;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

/**
 * Loads a plain local banner of one slot. A registered view counts the impression once on screen
 * and its clickable views count clicks.
 */
public class NativeAd {
    private static final String TAG = "myTarget";

    private final int slotId;
    private final CustomParams customParams = new CustomParams();
    @Setter
    private boolean autoLoadImages;
    @Setter
    private boolean autoLoadVideo;
    @Setter
    private NativeAdListener listener;
    private NativePromoBanner banner;
    private View view;
    private final List<View> clickableViews = new ArrayList<>();
    private int impressions;
    private int clicks;

    private final Runnable impression = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "impression " + ++impressions);
        }
    };

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    /**
     * myTarget requests the ad over the network and calls back later, but this stub builds the
     * banner and calls onLoad before returning, and never calls onNoAd.
     */
    public void load() {
        banner = new NativePromoBanner(slotId);
        listener.onLoad(this);
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    public void registerView(View view, List<View> clickableViews) {
        this.view = view;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only logs and notifies the listener, whereas myTarget also opens the
                    // ad's destination.
                    Log.d(TAG, "click " + ++clicks);
                    listener.onClick(NativeAd.this);
                }
            });
            this.clickableViews.add(clickable);
        }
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

    public interface NativeAdListener {
        void onLoad(NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onClick(NativeAd ad);
    }
}
