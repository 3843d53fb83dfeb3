/*
 * Event type whose static factory is named Build; EVENT_TYPE_UPDATE_NOTICE is a type constant with
 * the value 0.
 */
package com.mirotor.mfun.sdk.controller.result;

import com.mirotor.mfun.sdk.controller.BaseEvent;

public class NoticeEvent extends BaseEvent {

    public static final int EVENT_TYPE_UPDATE_NOTICE = 0;

    public static NoticeEvent Build() {
        return new NoticeEvent();
    }
}
