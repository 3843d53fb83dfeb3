package com.mirotor.mfun.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.ViewPager;

import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.ui.activity.ExchangeActivity;
import com.mirotor.mfun.sdk.ui.activity.FreezeBalanceActivity;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.MyWalletActivity;
import com.mirotor.mfun.sdk.ui.activity.NotifyActivity;
import com.mirotor.mfun.sdk.ui.activity.PayConfirmActivity;
import com.mirotor.mfun.sdk.ui.activity.SettingsActivity;
import com.mirotor.mfun.sdk.ui.activity.SplashActivity;
import com.mirotor.mfun.sdk.ui.activity.TransActivity;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkManagerTest {

    /** Each mfun:// link the ads page follows opens its screen; home, me and ranking open the home on their tab. */
    @Test
    public void linksOpenTheirScreens() throws Exception {
        TestApp.start();
        Context app = RuntimeEnvironment.getApplication();
        MainActivity home = TestApp.allow(TestApp.next(Robolectric.buildActivity(com.mirotor.mfun.android.MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get()));
        // The test waits until the view with id web exists before it reads that view's
        // WebViewClient from the shadow.
        TestApp.await(() -> home.findViewById(R.id.web) != null);
        WebView page = home.findViewById(R.id.web);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Drains every start queued so far, such as what the start asked for, so each
        // getNextStartedActivity below sees only the start caused by its own link.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the start asked for (the permissions)
        }
        // Each row holds the link, the expected activity and, for the home links, the expected tab
        // index; a null activity means the link must start nothing.
        Object[][] links = {
                {"mfun://home", MainActivity.class, 0}, {"mfun://me", MainActivity.class, 2}, {"mfun://ranking", MainActivity.class, 0},
                {"mfun://rule", WebActivity.class}, {"mfun://history", MyWalletActivity.class},
                {"mfun://notifycation", NotifyActivity.class}, {"mfun://exchange", ExchangeActivity.class},
                {"mfun://setting", SettingsActivity.class}, {"mfun://frozen", FreezeBalanceActivity.class},
                {"mfun://transfer", TransActivity.class},
                {"mfun://order?orderId=7&productName=Gems&company=Games&price=2&country=USD", PayConfirmActivity.class},
                {"mfun://login", null},   // logged in already
        };
        for (Object[] link : links) {
            client.shouldOverrideUrlLoading(page, (String) link[0]);
            Intent started = shadowOf(home).getNextStartedActivity();
            if (link[1] == null) {
                assertNull((String) link[0], started);
                continue;
            }
            assertEquals((String) link[0], ((Class<?>) link[1]).getName(), started.getComponent().getClassName());
            if (link.length > 2) {
                // The started intent is run through a fresh MainActivity to read the tab it
                // selects, and that activity is destroyed so it does not outlive the check.
                ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, started).setup();
                assertEquals((String) link[0], link[2], ((ViewPager) opened.get().findViewById(R.id.mfun_viewpager)).getCurrentItem());
                opened.destroy();
            }
        }

        // Once logged out, links that need a user send to SplashActivity instead; the second
        // getNextStartedActivity proves that exactly one activity was started per link.
        UserPresenter.getInstance().logout();
        for (String link : new String[]{"mfun://login", "mfun://exchange", "mfun://frozen"}) {
            client.shouldOverrideUrlLoading(page, link);
            assertEquals(link, SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertNull(link, shadowOf(home).getNextStartedActivity());
        }
    }
}
