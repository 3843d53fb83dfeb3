/*
 * Firebase Cloud Messaging service that logs each incoming push. When the push carries a
 * notification payload, it shows that payload through NotificationUtils with its title, body and
 * data map. Each new registration token is passed to MfunSdk.bindFCMToken and logged.
 */
package com.mirotor.mfun.android;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.utils.NotificationUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i("mfun_fire","receive a push");
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages have no notification part, so they are dropped here.
        if (notification == null) {
            return;
        }
        NotificationUtils.getInstance().sendNotify(notification.getTitle(),notification.getBody(),remoteMessage.getData());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        MfunSdk.bindFCMToken(s);
        Log.i("mfun_fire","onNewToken : "+s);
    }
}
