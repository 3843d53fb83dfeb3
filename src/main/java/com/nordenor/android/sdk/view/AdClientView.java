/*
 * Builds and swaps the banner of this view. load() reads the configuration entry from the view's
 * ParamParser, parses it with AdConfig and resolves the network through AdNetworkInfo.fromId.
 * SmaatoSupport then hands back a ProvidedAdView, which is added as a child. The entry's banner id
 * becomes currentBannerId. Any failure along the way, from bad JSON or a cast to an unknown or
 * unsupported network or a missing view, is logged and reported to the listeners through
 * onFailedToReceiveAd.
 */
package com.nordenor.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nordenor.android.sdk.networks.adapters.AdNetworkSupport;
import com.nordenor.android.sdk.networks.adapters.SmaatoSupport;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;

import org.json.JSONObject;

/**
 * A 320x50 banner. load() shows the ad of the configuration entry given as
 * ParamsType.AD_NETWORK_CONFIG, or of the default Smaato entry when the host gave none.
 */
public class AdClientView extends AbstractAdClientView {
    /**
     * Used only when no AD_NETWORK_CONFIG was given; its network id 13 maps to
     * AdNetworkInfo.SMAATO, the only network load() accepts.
     */
    private static final String DEFAULT_CONFIG =
            "{\"ID\": 1, \"NETWORK\": {\"ID\": 13, \"PARAMETERS\": {\"PUBLISHER_ID\": \"0\", \"ADSPASE_ID\": \"0\"}}}";

    private ProvidedAdView providedAdView;

    public AdClientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load() {
        try {
            Object config = getParamParser().getParams().get(ParamsType.AD_NETWORK_CONFIG);
            AdConfig adConfig = AdConfig.parse(config != null ? (JSONObject) config : new JSONObject(DEFAULT_CONFIG));
            AdNetworkInfo network = AdNetworkInfo.fromId(adConfig.getNetwork().getId());
            if (network != AdNetworkInfo.SMAATO) {
                throw new IllegalArgumentException("No banner support for " + network);
            }
            AdNetworkSupport support = new SmaatoSupport(network, adConfig.getNetwork().getParameters());
            // A repeated load() releases and removes the previous banner first, so the old network
            // view does not stay beside the new one.
            if (providedAdView != null) {
                providedAdView.destroy();
                removeView(providedAdView.getView());
            }
            currentBannerId = adConfig.getId();
            providedAdView = support.getProvidedView(getContext(), AdType.BANNER_320X50, this, false);
            if (providedAdView == null) {
                throw new IllegalStateException("No banner view from " + network);
            }
            addView(providedAdView.getView());
        } catch (Exception e) {
            AdClientLog.e("AdClientSDK", "Banner failed to load", e);
            onFailedToReceiveAd();
        }
    }
}
