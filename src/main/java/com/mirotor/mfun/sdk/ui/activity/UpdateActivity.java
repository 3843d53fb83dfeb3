/*
 * Opens the store listing for this app's own package. It first tries the market URI, which an
 * installed store app handles, then the https web page, and does nothing if no app can handle
 * either. Both addresses are built by appending the package name, looked up through
 * PackageManager, to a fixed prefix.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

public class UpdateActivity  extends FragmentActivity {


    public static String GooglePlayHead = "https://play.google.com/store/apps/details?id=";
    public static String GooglePlayStore = "market://details?id=";

    public void updateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getCurrentGooglePlayMarketUrl()));
        // resolveActivity returns null when no installed app handles the intent. Checking first
        // avoids calling startActivity with no handler, which throws ActivityNotFoundException.
        boolean isPlayStore = intent.resolveActivity(getPackageManager()) != null;
        if (isPlayStore) {
            startActivity(intent);
        } else {
            // no store app, fall back to the web page
            intent.setData(Uri.parse(getCurrentGooglePlayUrl()));
            boolean isPlayBrowser = intent.resolveActivity(getPackageManager()) != null;
            if (isPlayBrowser) {
                startActivity(intent);
            }
        }
    }

    public String getCurrentGooglePlayUrl() {
        try {
            // The package name is read back from this app's own package info and appended to the
            // prefix. If the lookup fails, the method returns null.
            String uri = GooglePlayHead + getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).packageName;
            return uri;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getCurrentGooglePlayMarketUrl() {
        try {
            // This has the same lookup and null result on failure, but uses the market prefix, so
            // the URI is GooglePlayStore followed by the package name.
            String uri = GooglePlayStore + getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).packageName;
            return uri;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
