// Stands in for the Google Mobile Ads (AdMob) SDK.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeContentAdView extends NativeAdView {

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setAdvertiserView(View view) {
        setAssetView("advertiser", view);
    }

    public void setLogoView(View view) {
        setAssetView("logo", view);
    }
}
