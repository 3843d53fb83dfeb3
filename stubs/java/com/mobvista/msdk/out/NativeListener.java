// Stands in for the Mobvista ad SDK.
package com.mobvista.msdk.out;

import java.util.List;

public class NativeListener {

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String error);

        void onAdClick(Campaign campaign);

        void onAdFramesLoaded(List<Frame> frames);
    }
}
