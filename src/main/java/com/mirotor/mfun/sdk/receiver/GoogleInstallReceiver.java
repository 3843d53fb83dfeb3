/*
 * Handles an app-install broadcast by reading the package name from the intent's data URI and
 * passing it to GoogleAdsPresenter.installApk.
 */
package com.mirotor.mfun.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mirotor.mfun.sdk.controller.presenter.GoogleAdsPresenter;

/**
 * 收到应用安装广播后，把安装的包名交给GoogleAdsPresenter
 */

public class GoogleInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.i("GoogleAdsPresenter", "收到安装推送 : " + intent.getDataString());

        if (intent == null || intent.getData() == null) {
            return;
        }
        // For a URI like "package:com.example.app", the scheme-specific part is the bare package
        // name.
        String packageName = intent.getData().getSchemeSpecificPart();
        Log.i("GoogleAdsPresenter", "安装了：" + packageName);
        GoogleAdsPresenter.getInstance().installApk(packageName);
    }

}
