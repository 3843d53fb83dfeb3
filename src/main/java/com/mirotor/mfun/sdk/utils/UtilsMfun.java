package com.mirotor.mfun.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.mirotor.mfun.sdk.MfunSdk;

public class UtilsMfun {

    /**
     * The version code of the host app.
     */
    public static long getAppVersion() {
        Context context = MfunSdk.getApplication();
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
            throw new IllegalStateException(e);
        }
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
