package com.elnolin.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtils {

    /**
     * The phone's IMEI/MEID when the app may read it, otherwise the Android id.
     */
    public static String getTMDeviceId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = manager == null ? null : manager.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } catch (SecurityException e) {
            // no READ_PHONE_STATE, or Android 10 and later, where only system apps may read it
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Wi-Fi MAC address; since Android 6 the system gives every app 02:00:00:00:00:00.
     */
    public static String getMac(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }
}
