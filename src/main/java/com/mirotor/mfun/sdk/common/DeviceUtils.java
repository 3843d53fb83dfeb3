package com.mirotor.mfun.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.UUID;

/**
 * What the requests tell the server about the host app and the device. The host app names its
 * credentials in its manifest:
 * {@code <meta-data android:name="MFUN_APP_ID" android:value="..."/>}, likewise MFUN_APP_KEY
 * and MFUN_APP_SECRET.
 */
public class DeviceUtils {
    private static final String META_APP_ID = "MFUN_APP_ID";
    private static final String META_APP_KEY = "MFUN_APP_KEY";
    private static final String META_APP_SECRET = "MFUN_APP_SECRET";
    private static final String SP_DEVICE = "mfun_device";
    private static final String KEY_DEVICE_AGENT = "device_agent";

    /** 0 when the host app names none. */
    public static int getAppId(Context context) {
        Bundle metaData = getMetaData(context);
        return metaData == null ? 0 : metaData.getInt(META_APP_ID);
    }

    /** Empty when the host app names none. */
    public static String getAppKey(Context context) {
        return getMetaString(context, META_APP_KEY);
    }

    /** The secret that every request signature starts with; empty when the host app names none. */
    public static String getAppSecret(Context context) {
        return getMetaString(context, META_APP_SECRET);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The id this installation sends as its device id: made up once, then kept.
     */
    public static synchronized String createDeviceAgent(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_DEVICE, Context.MODE_PRIVATE);
        String agent = preferences.getString(KEY_DEVICE_AGENT, null);
        if (agent == null) {
            agent = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_AGENT, agent).apply();
        }
        return agent;
    }

    private static String getMetaString(Context context, String name) {
        Bundle metaData = getMetaData(context);
        return metaData == null ? "" : metaData.getString(name, "");
    }

    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
