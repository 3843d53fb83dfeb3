// Stands in for the Google Mobile Ads (AdMob) SDK.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setStarRatingView(View view) {
        setAssetView("star_rating", view);
    }

    public void setIconView(View view) {
        setAssetView("icon", view);
    }
}
