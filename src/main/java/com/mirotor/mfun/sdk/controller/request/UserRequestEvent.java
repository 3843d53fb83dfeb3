/*
 * Field-less event created by build(); it carries nothing but its type.
 */
package com.mirotor.mfun.sdk.controller.request;

import com.mirotor.mfun.sdk.controller.BaseEvent;

public class UserRequestEvent extends BaseEvent {

    public static UserRequestEvent build() {
        return new UserRequestEvent();
    }

}
