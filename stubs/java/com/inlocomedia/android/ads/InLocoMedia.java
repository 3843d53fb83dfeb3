// Stands in for the In Loco Media ad SDK.
package com.inlocomedia.android.ads;

import android.content.Context;
import android.util.Log;

public final class InLocoMedia {

    private InLocoMedia() {
    }

    public static void init(Context context, InLocoMediaOptions options) {
        if (options.isLogEnabled()) {
            Log.d("InLocoMedia", "initialised with ads key " + options.getAdsKey());
        }
    }
}
