/*
 * Field-less event made by build(); here @Data adds only Lombok's equals, hashCode and toString.
 */
package com.mirotor.mfun.sdk.controller.request;

import com.mirotor.mfun.sdk.controller.BaseEvent;

import lombok.Data;

@Data
public class StellarEvent extends BaseEvent {
    public static StellarEvent build() {
        return new StellarEvent();
    }
}
