/*
 * Copies the SDK's targeting values onto an AdMob request builder.
 */
package com.nordenor.android.sdk.networks.adapters.util;

import com.google.android.gms.ads.AdRequest;
import com.nordenor.android.sdk.type.TargetingParams;

public class AdMobTargetingUtils {

    /**
     * Adds the location and keywords, the targeting an AdMob request takes.
     */
    public static AdRequest.Builder appendTargetParamsToRequestBuilder(TargetingParams targetingParams, AdRequest.Builder builder) {
        // Null targeting leaves the builder unchanged, and each field is applied only when it is
        // present.
        if (targetingParams != null) {
            if (targetingParams.getLocation() != null) {
                builder.setLocation(targetingParams.getLocation());
            }
            if (targetingParams.getKeywords() != null) {
                // Each keyword is added on its own, so ["sports", "news"] makes two addKeyword
                // calls.
                for (String keyword : targetingParams.getKeywords()) {
                    builder.addKeyword(keyword);
                }
            }
        }
        // Returns the same builder that was passed in, so the caller can keep chaining on it.
        return builder;
    }
}
