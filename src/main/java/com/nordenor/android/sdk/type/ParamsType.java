package com.nordenor.android.sdk.type;

/**
 * Keys of the parameters a host hands to an ad view or to the native ads manager.
 */
public enum ParamsType {
    /** The ad configuration entry (a JSONObject, see view.AdConfig) naming the network and its parameters. */
    AD_NETWORK_CONFIG,
    /** A TargetingParams. */
    TARGETING_PARAMS,
    /** The banner background colour, an Integer. */
    VIEW_BACKGROUND
}
