// Stands in for the AppTracker (Leadbolt) ad SDK.
package com.apptracker.android.nativead;

import java.util.List;

public interface ATNativeListener {

    void onAdLoadSuccess(List<ATNativeAd> ads);

    void onAdClicked(ATNativeAd ad);
}
