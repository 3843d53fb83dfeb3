// Stands in for the YouAppi ad SDK.
package com.youappi.sdk.nativeads;

public enum NativeErrorCode {
    NETWORK_TIMEOUT,
    NETWORK_FAILED,
    NO_FILL
}
