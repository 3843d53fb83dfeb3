/*
 * Event with no fields, created through build(); it carries nothing beyond its type.
 */
package com.mirotor.mfun.sdk.controller.request;

import com.mirotor.mfun.sdk.controller.BaseEvent;

public class ConfigRequestEvent extends BaseEvent {
    public static ConfigRequestEvent build() {
        return new ConfigRequestEvent();
    }
}
