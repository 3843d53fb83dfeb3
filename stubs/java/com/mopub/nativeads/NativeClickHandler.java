// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens click destinations and routes a view's taps to an ad.
 */
public class NativeClickHandler {
    private final Context context;

    public NativeClickHandler(Context context) {
        this.context = context;
    }

    public void openClickDestinationUrl(String url, View view) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void setOnClickListener(View view, final StaticNativeAd ad) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.handleClick(v);
            }
        });
    }

    public void clearOnClickListener(View view) {
        view.setOnClickListener(null);
    }
}
