/*
 * Robolectric test of the push path. After TestApp.start logs a user in and the launcher reaches
 * the next screen, a message intent is fed to MyFirebaseMessagingService. The service must post
 * exactly one notification, and tapping it must start TaskListActivity. A second service start
 * with the new-token action must then make the backend record that token for the logged-in user's
 * uid.
 */
package com.mirotor.mfun.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.ui.activity.TaskListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** A push shows a notification; tapping it opens the screen its type names. A new push token is bound. */
    @Test
    public void aPushOpensItsScreenAndANewTokenIsBound() throws Exception {
        TestApp.start();
        Context app = RuntimeEnvironment.getApplication();
        // home is the screen the launcher activity starts, with its permission request granted;
        // the notification's tap is checked below as an activity recorded on this screen's shadow.
        Activity home = TestApp.allow(TestApp.next(Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get()));

        // The gcm.notification extras carry the title and body as a notification message would;
        // the assertions expect type 1007 to lead to TaskListActivity.
        Intent push = new Intent().putExtra("gcm.notification.title", "New tasks").putExtra("gcm.notification.body", "Share for 10 tokens")
                .putExtra("type", "1007");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New tasks", shadowOf(shown.get(0)).getContentTitle().toString());
        shown.get(0).contentIntent.send();
        // The tap is not recorded at once, so await idles the main looper until a start shows up;
        // peek leaves the intent in place for the get below.
        TestApp.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TaskListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-token-1")).create().startCommand(0, 2);
        long uid = UserPresenter.getInstance().getLoginResp().getUid();
        TestApp.await(() -> "fcm-token-1".equals(TestApplication.backend.fcmToken(uid)));
    }
}
