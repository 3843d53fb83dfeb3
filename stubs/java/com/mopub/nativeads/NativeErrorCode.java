// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_TIMEOUT,
    NETWORK_INVALID_REQUEST,
    NETWORK_NO_FILL,
    UNSPECIFIED
}
