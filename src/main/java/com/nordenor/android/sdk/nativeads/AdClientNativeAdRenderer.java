package com.nordenor.android.sdk.nativeads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Ties the asset keys (such as "title_asset" or "icon_img") to the ids of the host's views inside
 * an AdClientNativeAdView. All those views take the ad's clicks.
 */
public class AdClientNativeAdRenderer {
    private final Map<String, Integer> viewIds;

    public AdClientNativeAdRenderer(Map<String, Integer> viewIds) {
        this.viewIds = viewIds;
    }

    /**
     * Null when the key has no view in the layout.
     */
    public View getViewByKey(AdClientNativeAdView adView, String key) {
        Integer id = viewIds.get(key);
        return id != null ? adView.findViewById(id) : null;
    }

    public List<View> getClickableViews(AdClientNativeAdView adView) {
        List<View> views = new ArrayList<>();
        for (String key : viewIds.keySet()) {
            View view = getViewByKey(adView, key);
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }

    public void setOnClickListener(AdClientNativeAdView adView, View.OnClickListener listener) {
        for (View view : getClickableViews(adView)) {
            view.setOnClickListener(listener);
        }
    }
}
