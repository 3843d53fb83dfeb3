/*
 * Drives the SDK's public calls from a plain host Activity. With a user logged in, startLogin must
 * report onLoginResult with that user's uid to a recorded callback and start no screen.
 * registerFloatView must add a FloatView window whose tap opens the SDK MainActivity, and
 * unRegister must remove that window.
 */
package com.mirotor.mfun.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.view.FloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The host's API: login callbacks, startLogin, and the float view that opens the SDK's home. */
@RunWith(RobolectricTestRunner.class)
public class MfunSdkTest {

    @Test
    public void startLoginAnswersAtOnceWhenLoggedInAndTheFloatViewOpensTheHome() throws Exception {
        TestApp.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = TestApp.callbacks();
        MfunSdk.startLogin(host);
        // The callback can come after a main looper pass, so await idles the looper until this
        // exact line, with the current uid, is recorded.
        TestApp.await(() -> calls.contains("onLoginResult true " + UserPresenter.getInstance().getLoginResp().getUid()));
        assertNull(shadowOf(host).getNextStartedActivity());

        MfunSdk.registerFloatView(host);
        // The float view is taken as the last view held by the window manager shadow, which the
        // next line checks is a FloatView.
        View floatView = windows(host).get(windows(host).size() - 1);
        assertTrue(floatView instanceof FloatView);
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, make a tap with no movement.
        floatView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        MfunSdk.unRegister();
        assertFalse(windows(host).contains(floatView));
    }

    private static List<View> windows(Activity activity) {
        return ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
    }
}
