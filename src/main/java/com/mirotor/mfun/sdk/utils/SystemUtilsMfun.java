package com.mirotor.mfun.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class SystemUtilsMfun {

    /**
     * Opens a store link as given, or the store page of a package: in the store app, else in the
     * browser. Nothing happens when nothing can open it.
     */
    public static void goAppStore(String packageOrLink, Context context) {
        if (packageOrLink.contains("://")) {
            open(packageOrLink, context);
        } else if (!open("market://details?id=" + packageOrLink, context)) {
            open("https://play.google.com/store/apps/details?id=" + packageOrLink, context);
        }
    }

    public static boolean isAPPInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean open(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
