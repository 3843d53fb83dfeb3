package com.nordenor.android.sdk.networks.adapters;

import android.content.Context;

import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.type.AdNetworkParamsKey;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.ProvidedAdView;
import com.nordenor.android.sdk.view.ProvidedInterstitialView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Banner and interstitial support of one ad network, set up from the network parameters of a
 * configuration entry.
 */
public abstract class AdNetworkSupport {
    protected final AdNetworkInfo adNetworkInfo;

    public AdNetworkSupport(AdNetworkInfo adNetworkInfo) {
        this.adNetworkInfo = adNetworkInfo;
    }

    /**
     * Throws JSONException when the parameter is missing.
     */
    protected String getAdNetworkParameter(JSONObject config, AdNetworkParamsKey key) throws JSONException {
        return config.getString(key.name());
    }

    public abstract ProvidedAdView getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean networkException) throws Exception;

    public abstract ProvidedInterstitialView getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception;
}
