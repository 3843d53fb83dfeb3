package com.mirotor.mfun.sdk.helper;

import org.greenrobot.eventbus.EventBus;

/**
 * The SDK's subscribers on the default EventBus. Registering twice and unregistering what is not
 * registered are both harmless.
 */
public class MEventBusHelper {

    public static synchronized void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static synchronized void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void removeStickyEvent(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
