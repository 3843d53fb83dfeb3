/*
 * Event carrying an advId. build() with no argument sets advId to 0, and Lombok's @Data generates
 * its accessors.
 */
package com.mirotor.mfun.sdk.controller.request;

import com.mirotor.mfun.sdk.controller.BaseEvent;

import lombok.Data;

@Data
public class GoogleAdsEvent extends BaseEvent {

    int advId;

    public static GoogleAdsEvent build() {
        return build(0);
    }

    public static GoogleAdsEvent build(int advId) {
        GoogleAdsEvent event = new GoogleAdsEvent();
        event.setAdvId(advId);
        return event;
    }

}
