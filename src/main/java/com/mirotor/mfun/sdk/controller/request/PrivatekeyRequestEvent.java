/*
 * Event with no fields, created through build(); it carries no data beyond its type.
 */
package com.mirotor.mfun.sdk.controller.request;

import com.mirotor.mfun.sdk.controller.BaseEvent;

public class PrivatekeyRequestEvent extends BaseEvent {

    public static PrivatekeyRequestEvent build() {
        return new PrivatekeyRequestEvent();
    }
}
