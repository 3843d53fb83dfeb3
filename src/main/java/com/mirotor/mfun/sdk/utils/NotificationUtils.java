/*
 * Posts high-priority local notifications and turns push payloads into screen navigation, all
 * through one eagerly created singleton. sendNotify first makes sure the notification channel
 * exists and caches the system NotificationManager. It then posts a notification whose tap sends a
 * broadcast to NotifyClickReceiver, carrying any payload map as JSON. parseData takes such a
 * payload, as a Map or a Bundle, and reads its numeric type code. It then either switches the page
 * of a MainActivity already on top or starts the matching screen, from the top activity if there
 * is one and from the application context otherwise.
 */
package com.mirotor.mfun.sdk.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.mirotor.mfun.sdk.ActivityLifecycleCallback;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.receiver.NotifyClickReceiver;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.activity.ExchangeActivity;
import com.mirotor.mfun.sdk.ui.activity.InviteFriendListActivity;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.NotifyActivity;
import com.mirotor.mfun.sdk.ui.activity.SettingsActivity;
import com.mirotor.mfun.sdk.ui.activity.TaskListActivity;
import com.mirotor.mfun.sdk.ui.activity.TransActivity;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;

import java.util.Map;

public class NotificationUtils {
    /**
     * Built when the class initialises, so mContext holds whatever MfunSdk.getApplication()
     * returns at that moment and is not refreshed later.
     */
    private static NotificationUtils mInstance = new NotificationUtils();
    /**
     * Payload keys read by parseData: BUNDLE_TYPE holds the type code as a numeric string, and
     * BUNDLE_URL holds the page address for web types.
     */
    public static final String BUNDLE_TYPE = "type";
    public static final String BUNDLE_URL = "link";
    /**
     * Intent extra under which sendNotify stores the payload map serialised to JSON by gson.
     */
    public static final String BUNDLE_PUSH_DATA = "mfun_bundle_push_data";
    /**
     * Holds the result of the latest getChannel call and stays null if the system service could
     * not be obtained.
     */
    private NotificationManager mMNotificationManager;
    private Context mContext;
    private Gson gson;

    private NotificationUtils() {
        mContext = MfunSdk.getApplication();
        gson = new Gson();
    }

    public static NotificationUtils getInstance() {
        return mInstance;
    }

    public void sendNotify(String title, String content, Map<String, String> data) {
        // Runs first so that, on Android O and above, the mfun_id channel exists before a
        // notification is posted to it.
        getChannel();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "mfun_id");
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setLargeIcon(null);
        builder.setSmallIcon(R.mipmap.ic_launcher).setColor(ContextCompat.getColor(mContext, R.color.mfun_colorPrimary))
                .setContentTitle(title).setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content));

        // 设置点击 通知事件
        Intent clickIntent = new Intent();
        clickIntent.setClass(mContext, NotifyClickReceiver.class);
        // A null or empty map adds no extra, so the receiver then finds no BUNDLE_PUSH_DATA.
        if (null != data && data.size() > 0) {
            clickIntent.putExtra(BUNDLE_PUSH_DATA, gson.toJson(data));
        }
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23, and newer Android versions reject PendingIntents that
        // declare neither mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code is the current time cut to an int, so notifications posted in different
        // milliseconds get separate PendingIntents. FLAG_UPDATE_CURRENT therefore does not
        // overwrite an earlier notification's payload.
        PendingIntent broadcast = PendingIntent.getBroadcast(mContext, (int) System.currentTimeMillis(), clickIntent, pendingFlags);
        builder.setContentIntent(broadcast);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sets an empty pattern on the builder; from Android O on, vibration follows the
            // channel settings instead.
            builder.setVibrate(new long[0]);
        }

        setNotificationManager(builder.build());
    }

    private void setNotificationManager(Notification notification) {
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Falls back to the compat manager when getChannel left mMNotificationManager null.
        if (mMNotificationManager == null) {
            NotificationManagerCompat.from(mContext).notify(getNotiId(), notification);
        } else {
            mMNotificationManager.notify(getNotiId(), notification);
        }
    }

    public int getNotiId() {
        // Picks a random id from 1000 to 1999, because Math.random() * 1000 truncates to 0..999
        // before the offset. An id that is still on screen gets replaced by the new notification.
        return (int) (Math.random() * 1000) + 1000;
    }

    private void getChannel() {
        try {
            // If the service is null on Android O and above, createNotificationChannel throws; the
            // catch swallows it and the manager stays null.
            mMNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mNotificationChannel = new NotificationChannel("mfun_id", "mfun", NotificationManager.IMPORTANCE_HIGH);
                mNotificationChannel.enableLights(true);
                mNotificationChannel.setLightColor(Color.RED);
                mNotificationChannel.enableVibration(true);
                mNotificationChannel.setVibrationPattern(new long[]{
                        100, 200, 300, 400, 500, 400, 300, 200, 400
                });
                mMNotificationManager.createNotificationChannel(mNotificationChannel);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * o must be a Map<String, String> when isMap is true and a Bundle otherwise. Any other type
     * throws ClassCastException, and parseData does not catch this for the type lookup.
     */
    private String getData(boolean isMap, Object o, String key) {
        if (isMap) {
            Map<String, String> data = (Map<String, String>) o;
            return data.get(key);
        } else {
            return ((Bundle) o).getString(key);
        }
    }

    public void parseData(boolean isMap, Object o) {
        Class<?> clz = null;

        Intent intent = new Intent();
        if (null == o) return;
        String type = getData(isMap, o, BUNDLE_TYPE);

        if (TextUtils.isEmpty(type)) return;
        // The top activity decides whether MainActivity can switch pages in place and which
        // context starts the new screen; it may be null.
        Activity activity = ActivityLifecycleCallback.getInstance().getTopActivity();
        try {
            // A non-numeric type makes Integer.valueOf throw; the catch logs it and clz stays
            // null. For example, "abc" and an unknown code such as "1012" both end up at
            // MainActivity.
            switch (Integer.valueOf(type)) {
                case 1000:
                case 1005:
                case 1006:
                    clz = WebActivity.class;
                    intent.putExtra(BUNDLE_URL, getData(isMap, o, BUNDLE_URL));
                    break;
                case 1001:
                    // Types 1001 to 1003 map to page indexes 0 to 2. With MainActivity on top,
                    // type "1002" calls openPage(1) and returns; otherwise the index travels as
                    // BUNDLE_OPEN_ADS to a new MainActivity.
                    if (null != activity && activity instanceof MainActivity) {
                        ((MainActivity) activity).openPage(0);
                        return;
                    }
                    clz = MainActivity.class;
                    intent.putExtra(MainActivity.BUNDLE_OPEN_ADS, 0);
                    break;
                case 1002:
                    if (null != activity && activity instanceof MainActivity) {
                        ((MainActivity) activity).openPage(1);
                        return;
                    }
                    clz = MainActivity.class;
                    intent.putExtra(MainActivity.BUNDLE_OPEN_ADS, 1);
                    break;
                case 1003:
                    if (null != activity && activity instanceof MainActivity) {
                        ((MainActivity) activity).openPage(2);
                        return;
                    }
                    clz = MainActivity.class;
                    intent.putExtra(MainActivity.BUNDLE_OPEN_ADS, 2);
                    break;
                case 1004: // 交易
                    clz = TransActivity.class;
                    break;
                case 1007: // 任务
                    clz = TaskListActivity.class;
                    break;
                case 1008: // 通知
                    clz = NotifyActivity.class;
                    break;
                case 1009: // 邀请好友
                    clz = InviteFriendListActivity.class;
                    break;
                case 1010: // 兑换
                    clz = ExchangeActivity.class;
                    break;
                case 1011: // 设置
                    clz = SettingsActivity.class;
                    break;
            }
        } catch (Exception e) {
            Log.i("dai", "error : " + e.toString());
        }

        if (null == clz) clz = MainActivity.class;

        if (null != activity) {
            // Launches nothing when the top activity already is the target, compared by simple
            // class name, so repeated taps do not stack copies. WebActivity is exempt because each
            // web payload may carry a different link. An unknown type with MainActivity on top
            // therefore does nothing.
            if (activity.getClass().getSimpleName().equals(clz.getSimpleName()) && clz != WebActivity.class) return;
            if (clz.getSimpleName().equals(MainActivity.class.getSimpleName())) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setClass(activity, clz);
            activity.startActivity(intent);
        } else {
            intent.setClass(mContext, clz);
            // An activity started from the application context has no calling task, so
            // FLAG_ACTIVITY_NEW_TASK is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    // 将保存的 fcm token 绑定到服务器
    public void requestBindFcm() {
        // Reads the token saved under key_fcm_token; a missing or empty token only logs and sends
        // nothing.
        String fcmToken = DataUtils.get("key_fcm_token", String.class);
        if (!TextUtils.isEmpty(fcmToken)) {
           ServerManager.bindFcmToken(fcmToken);
        } else {
            Log.i("mfun_fire", "fcm token is null");
        }
    }

    public Gson getGson() {
        return gson;
    }
}
