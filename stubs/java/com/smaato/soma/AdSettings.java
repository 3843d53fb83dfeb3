// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma;

import lombok.Getter;
import lombok.Setter;

/**
 * What a banner request asks for.
 */
@Getter
@Setter
public class AdSettings {
    private AdDimension adDimension = AdDimension.DEFAULT;
    private int bannerWidth;
    private int bannerHeight;
    private int publisherId;
    private int adspaceId;
    private AdType adType = AdType.ALL;
}
