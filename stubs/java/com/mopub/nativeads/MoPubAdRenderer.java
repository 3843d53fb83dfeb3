// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the ads it supports; an ad is delivered only when a registered renderer supports it.
 */
public interface MoPubAdRenderer {

    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, BaseNativeAd ad);

    boolean supports(BaseNativeAd ad);
}
