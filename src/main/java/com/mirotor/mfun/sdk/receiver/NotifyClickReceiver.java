/*
 * Handles a notification click by parsing the JSON string in the "mfun_bundle_push_data" extra
 * into a Map and handing it to NotificationUtils.parseData with the flag set to true.
 */
package com.mirotor.mfun.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirotor.mfun.sdk.utils.NotificationUtils;

import java.util.Map;

/**
 * 点击了状态栏消息
 */

public class NotifyClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent==null){
            return;
        }

        String str=intent.getStringExtra("mfun_bundle_push_data");


        Map notifyData = NotificationUtils.getInstance().getGson().fromJson(str, Map.class);
        NotificationUtils.getInstance().parseData(true,notifyData);
    }

}
