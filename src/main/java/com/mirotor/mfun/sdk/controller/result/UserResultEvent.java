/*
 * Event type with no fields of its own, instantiated through its static build method.
 */
package com.mirotor.mfun.sdk.controller.result;

import com.mirotor.mfun.sdk.controller.BaseEvent;

public class UserResultEvent extends BaseEvent {

    public static UserResultEvent build() {
        return new UserResultEvent();
    }
}
