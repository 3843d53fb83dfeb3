/*
 * Gets the device location through the platform LocationManager and reports it to a single
 * listener. getLngAndLat first tries the last known fix and sends it through onLocationResult; if
 * there is none, it subscribes locationListener, whose later fixes arrive through OnLocationChange
 * until removeListener unsubscribes. Separately, it fetches JSON from a given URL over HTTP and
 * extracts the formatted_address of the last result.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GPSUtils {

    /**
     * onLocationResult receives a cached fix from getLngAndLat; OnLocationChange receives each
     * fresh fix from an update subscription.
     */
    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }

    private Context mContext;
    private LocationManager locationManager;
    private static GPSUtils instance = null;
    private OnLocationResultListener mOnLocationListener;

    private GPSUtils(Context context) {
        mContext = context;
    }

    /**
     * Lazily created and not synchronized; the context passed on the first call is kept, and later
     * contexts are ignored.
     */
    public static GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    public void getLngAndLat(OnLocationResultListener listener) {
        // Replaces any earlier listener, so only the latest caller is notified.
        mOnLocationListener = listener;
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {

        }
        if (locationManager == null) {
            return;
        }
        // 获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        String locationProvider = null;
        // The network provider is preferred over GPS when both are enabled; with neither enabled,
        // the method returns without calling the listener.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        //获取Location
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            //不为空,显示地理位置经纬度
            if (mOnLocationListener != null) {
                mOnLocationListener.onLocationResult(location);
            }
            // Drops any subscription left by an earlier call that found no cached fix.
            locationManager.removeUpdates(locationListener);
        } else {
            //监视地理位置变化
            locationManager.requestLocationUpdates(locationProvider, 1000, 0, locationListener);
        }
    }

    /**
     * Stops updates to locationListener; the stored result listener itself is kept.
     */
    public void removeListener() {
        mContext = null;
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public LocationListener locationListener = new LocationListener() {

        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {

        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
        }

        //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {
            // Fires only while subscribed, and goes to OnLocationChange rather than
            // onLocationResult.
            if (mOnLocationListener != null) {
                mOnLocationListener.OnLocationChange(location);
            }
        }
    };

    /**
     * The request is asynchronous: onResponse runs on an OkHttp worker thread, and failures are
     * ignored.
     */
    public void sendLocationAdressRequest(String address) {
        HttpUtil.sendOkHttpRequest(address, new Callback() {
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response != null) {
                    String locationSucess = response.body().string();
                    showResponse(locationSucess);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

        });
    }

    /**
     * Takes the last entry of the results array and returns its formatted_address. Any parse error
     * yields the empty string; for example, an empty array makes index -1 throw a JSONException.
     */
    private String showResponse(String response) {
        String address = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray results = jsonObject.getJSONArray("results");
            Log.e("GPS", "lenth = " + results.length());
            JSONObject obj = results.getJSONObject(results.length() - 1);
            String elements = obj.getString("formatted_address");
            address = elements;
            Log.e("GPS", "address json success = " + address);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("GPS", "address json success error");
        }
        return address;
    }


}
