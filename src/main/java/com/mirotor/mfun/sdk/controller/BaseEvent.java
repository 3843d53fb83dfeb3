package com.mirotor.mfun.sdk.controller;

import android.content.Context;

import com.mirotor.mfun.sdk.MfunSdk;

import org.greenrobot.eventbus.EventBus;

import lombok.Getter;
import lombok.Setter;

/**
 * An event on the default EventBus: what happened (type), whether it went well (success) and its
 * result or error message (data). Subscribers tell the types apart by number.
 */
@Getter
@Setter
public class BaseEvent {
    int type;
    Object data;
    boolean success;

    public void postSuccess(int type) {
        postSuccess(type, null);
    }

    public void postSuccess(int type, Object data) {
        postSuccess(type, data, false);
    }

    /**
     * A sticky event also reaches subscribers that register later, until it is removed.
     */
    public void postSuccess(int type, Object data, boolean sticky) {
        post(type, data, true, sticky);
    }

    public void postError(int type) {
        postError(type, null);
    }

    public void postError(int type, Object data) {
        post(type, data, false, false);
    }

    /**
     * An error whose data is the text of the string resource, formatted with the given arguments:
     * the screens show getData().toString().
     */
    public void postErrorRes(int type, int resId, Object... formatArgs) {
        Context context = MfunSdk.getApplication();
        postError(type, formatArgs.length == 0 ? context.getString(resId) : context.getString(resId, formatArgs));
    }

    /**
     * Posts the event as it is, sticky.
     */
    public void postSticky() {
        EventBus.getDefault().postSticky(this);
    }

    private void post(int type, Object data, boolean success, boolean sticky) {
        this.type = type;
        this.data = data;
        this.success = success;
        if (sticky) {
            EventBus.getDefault().postSticky(this);
        } else {
            EventBus.getDefault().post(this);
        }
    }
}
