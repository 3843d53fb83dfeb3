// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

import java.util.LinkedHashSet;
import java.util.Set;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * An ad made of fixed assets.
 */
@Getter
@Setter(AccessLevel.PROTECTED)
public class StaticNativeAd extends BaseNativeAd {
    /**
     * This stub class is concrete, while MoPub's StaticNativeAd is abstract.
     */
    private String title;
    private String text;
    private String callToAction;
    private Double starRating;
    private String iconImageUrl;
    private String mainImageUrl;
    private String clickDestinationUrl;
    private String privacyInformationIconClickThroughUrl;
    private String privacyInformationIconImageUrl;
    @Setter(AccessLevel.NONE)
    private final Set<String> impressionTrackers = new LinkedHashSet<>();

    protected final void addImpressionTracker(String url) {
        impressionTrackers.add(url);
    }
}
