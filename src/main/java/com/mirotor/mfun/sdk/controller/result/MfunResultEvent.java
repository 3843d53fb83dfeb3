/*
 * Event carrying an excuteTaskType value. Lombok generates its getter, setter and toString, and an
 * equals and hashCode that ignore BaseEvent's state because callSuper is false.
 */
package com.mirotor.mfun.sdk.controller.result;

import com.mirotor.mfun.sdk.controller.BaseEvent;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class MfunResultEvent extends BaseEvent {

    int excuteTaskType;

    public static MfunResultEvent build() {
        return new MfunResultEvent();
    }
}
