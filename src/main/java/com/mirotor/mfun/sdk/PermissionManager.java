/*
 * Static helpers for runtime permissions. Below Android M they report everything as granted, or
 * return null where a list is expected. isAllowPermission is the per-permission check that the two
 * list and array methods loop over, and getAllPermission supplies a fixed list of four permissions
 * to feed them.
 */
package com.mirotor.mfun.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    public static List<String> getAllPermission(Activity context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Returns null rather than an empty list, so callers must handle null.
            return null;
        }
        try {
            PackageInfo packageInfo= context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);

            // The manifest's requested permissions are only logged; they do not shape the returned
            // list.
            String []permissions = packageInfo.requestedPermissions;
            for(String p:permissions)
                Log.i("ppp",p);

             List<String> list = new ArrayList<>();
             list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_PHONE_STATE);
                list.add(Manifest.permission.ACCESS_FINE_LOCATION);
                list.add(Manifest.permission.ACCESS_COARSE_LOCATION);

                return list;

        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name also yields null.
            return null;
        }
    }

    public static boolean isAllPermissionAllowed(Activity context,String []permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        // Stops at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            if (!PermissionManager.isAllowPermission(context, permission))
                return false;
        }
        return true;
    }


    public static List<String> getNotAllowedPermissions(Activity context, List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        // Empty when every permission is granted; null is returned only below Android M.
        List<String> mPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (!isAllowPermission(context, permission)) {
                mPermissionList.add(permission);
            }
        }
        return mPermissionList;
    }

    public static boolean isAllowPermission(Activity context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        try {
            // The result is discarded; this call only probes whether the check throws, and any
            // exception counts as granted.
            context.shouldShowRequestPermissionRationale(permission);
        } catch (Exception e) {
            return true;
        }
        // Any result other than PERMISSION_DENIED counts as granted.
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED;
    }
}
