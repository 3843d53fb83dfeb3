package com.nordenor.android.sdk.networks.adapters.inlocomedia;

import com.inlocomedia.android.ads.AdRequest;
import com.nordenor.android.sdk.type.TargetingParams;

public class InLocoMediaTargetingHelper {

    /**
     * Adds the keywords, the targeting an In Loco Media request takes.
     */
    public static AdRequest addTargetingToAdRequest(TargetingParams targetingParams, AdRequest adRequest) {
        if (targetingParams != null && targetingParams.getKeywords() != null) {
            adRequest.setKeywords(targetingParams.getKeywords());
        }
        return adRequest;
    }
}
