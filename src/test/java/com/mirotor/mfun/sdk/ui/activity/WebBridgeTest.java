package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.ui.fragment.AdsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web pages' bridges serve the site of their own link alone. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /** A notice's page has the user and the wallet from the bridge; a page that it leads on to has neither. */
    @Test
    public void givesTheUserAndTheSeedToItsOwnSiteAlone() throws Exception {
        TestApp.start();
        String seed = Wallets.wallet(Wallets.PASSWORD);
        Intent link = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("link", "https://app.example/sign-in");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, link).setup().get();
        WebView page = web.findViewById(R.id.web);
        WebActivity.MfunJsInterface js = (WebActivity.MfunJsInterface) shadowOf(page).getJavascriptInterface("MfunJS");
        assertEquals(String.valueOf(UserPresenter.getInstance().getLoginResp().getUid()),
                JsonParser.parseString(js.getUserInfo()).getAsJsonObject().get("uid").getAsString());
        assertEquals(seed, js.getSecretSeed(Wallets.PASSWORD));

        js.changeUrl("https://elsewhere.example/");   // the page follows a link to another site
        assertNull(js.getUserInfo());
        assertEquals("", js.getSecretSeed(Wallets.PASSWORD));
        assertNull(js.getSessionSignature());
    }

    /** A page that the ads tab leads on to gets neither the user nor the device, and opens no app. */
    @Test
    public void theAdsPageGivesNothingToAnotherSite() throws Exception {
        TestApp.start();
        MainActivity home = TestApp.tab(R.id.mfun_radio_adv);
        TestApp.await(() -> home.findViewById(R.id.web) != null);
        WebView page = home.findViewById(R.id.web);
        AdsFragment.MfunJsInterface js = (AdsFragment.MfunJsInterface) shadowOf(page).getJavascriptInterface("MfunJS");
        js.trade("https://elsewhere.example/");   // a followed link opens in the same view
        assertNull(js.getUserInfo());
        assertNull(js.getDeviceInfo());
        assertNull(js.getSessionSignature());
        js.openApp(home.getPackageName());
        js.openWeb("mfun://transfer");
        assertNull(shadowOf(home).peekNextStartedActivity());
        TestApp.closeAll();
    }
}
