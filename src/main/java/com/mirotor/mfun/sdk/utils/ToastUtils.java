/*
 * Shows long toasts through one shared Toast, so a new message replaces the current text rather
 * than queueing another toast; a null context or empty text is ignored.
 */
package com.mirotor.mfun.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Created from the first context passed in and kept for later calls, whichever context those
     * pass.
     */
    private static Toast mToast;

    private ToastUtils() {
    }
    public static void showToast(Context context, String s) {
        if (context == null || TextUtils.isEmpty(s)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(context, s, Toast.LENGTH_LONG);
        } else {
            mToast.setText(s);
        }
        mToast.show();
    }

    public static void showToast(Context context, int resId) {
        // The resource is resolved first only so empty strings can be skipped; an existing toast
        // then takes the id itself.
        String s = context != null ? context.getString(resId) : null;
        if (context == null || TextUtils.isEmpty(s)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(context, s, Toast.LENGTH_LONG);
        } else {
            mToast.setText(resId);
        }
        mToast.show();
    }

    public static void hideToast(){
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
