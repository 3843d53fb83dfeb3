// Stands in for the Mobvista ad SDK.
package com.mobvista.msdk.out;

import com.mobvista.msdk.MobVistaSDK;

public final class MobVistaSDKFactory {
    private static final MobVistaSDK SDK = new MobVistaSDK();

    private MobVistaSDKFactory() {
    }

    public static MobVistaSDK getMobVistaSDK() {
        return SDK;
    }
}
