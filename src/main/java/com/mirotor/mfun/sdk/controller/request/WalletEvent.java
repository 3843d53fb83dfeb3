/*
 * Field-less event; build() returns a new instance on each call.
 */
package com.mirotor.mfun.sdk.controller.request;

import com.mirotor.mfun.sdk.controller.BaseEvent;

public class WalletEvent extends BaseEvent {
    public static WalletEvent build() {
        return new WalletEvent();
    }
}
