// Stands in for the YouAppi ad SDK.
package com.youappi.sdk.nativeads.listener;

import com.youappi.sdk.nativeads.NativeAd;
import com.youappi.sdk.nativeads.NativeErrorCode;

public interface NativeAdListener {

    void onLoaded(NativeAd ad);

    void onLoadFailed(Exception e, NativeErrorCode code);
}
