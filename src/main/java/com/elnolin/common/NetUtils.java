package com.elnolin.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetUtils {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_OTHER = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * The kind of the connected network: NETWORK_WIFI, NETWORK_MOBILE, NETWORK_OTHER (ethernet,
     * VPN ...), or NETWORK_NONE when there is no connection.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            default:
                return NETWORK_OTHER;
        }
    }

    /**
     * The name of the mobile operator the phone is registered with; empty without one.
     */
    public static String getOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }
}
