/*
 * Event type with no fields of its own, created through the static build factory.
 */
package com.mirotor.mfun.sdk.controller.result;

import com.mirotor.mfun.sdk.controller.BaseEvent;

public class BannerEvent extends BaseEvent {
    public static BannerEvent build() {
        return new BannerEvent();
    }
}
