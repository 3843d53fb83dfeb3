/*
 * Hosts the ads fragment in a bare activity before any login and checks that it shows the login
 * offer instead of loading a page. The started LoginActivity is only checked, not run; the login
 * itself comes from TestApp.start, after which the already shown fragment must hide the offer and
 * load the page.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsFragmentLoginTest {

    /** Logged out, the ads page offers a login instead of the page; once logged in, the page loads. */
    @Test
    public void loggedOutItOffersLogin() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AdsFragment()).commitNow();
        View offer = host.findViewById(R.id.layout_login);
        WebView page = host.findViewById(R.id.web);
        assertEquals(View.VISIBLE, offer.getVisibility());
        // Logged out, no URL has been loaded into the web view at all.
        assertNull(shadowOf(page).getLastLoadedUrl());

        host.findViewById(R.id.main_login_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TestApp.start();
        // The fragment reacts to the login while already shown, so the offer's hiding is awaited
        // rather than read once.
        TestApp.await(() -> offer.getVisibility() == View.GONE);
        assertEquals("https://m.sdkvendor.example/$", shadowOf(page).getLastLoadedUrl());
    }
}
