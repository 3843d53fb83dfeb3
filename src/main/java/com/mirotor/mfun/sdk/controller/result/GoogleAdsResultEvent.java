/*
 * Event type with no fields of its own; Lombok @Data adds its generated members, and build creates
 * an instance.
 */
package com.mirotor.mfun.sdk.controller.result;

import com.mirotor.mfun.sdk.controller.BaseEvent;

import lombok.Data;

@Data
public class GoogleAdsResultEvent extends BaseEvent {

    public static GoogleAdsResultEvent build() {
        return new GoogleAdsResultEvent();
    }
}
