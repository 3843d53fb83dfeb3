// Stands in for the Pubnative ad SDK.
package net.pubnative.sdk.core;

import net.pubnative.sdk.core.request.PNAdTargetingModel;

import lombok.Setter;

/**
 * Keeps the COPPA mode and user targeting of later requests.
 */
public final class Pubnative {
    @Setter
    private static boolean coppaMode;
    @Setter
    private static PNAdTargetingModel targeting;

    private Pubnative() {
    }
}
