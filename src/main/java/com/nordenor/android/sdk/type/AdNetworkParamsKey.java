package com.nordenor.android.sdk.type;

/**
 * Keys of the network parameters in an ad configuration entry.
 */
public enum AdNetworkParamsKey {
    PUBLISHER_ID,
    ADSPASE_ID,
    APP_ID,
    APP_KEY,
    API_KEY,
    AD_UNIT_ID,
    PLACEMENT_ID
}
