/*
 * Exercises the ads tab's web bridges after a login: the MfunJS interface's user info, a transfer
 * call through the JsBridgeNative interface, a payment with an argument missing, and an ad click
 * followed by the advertised package being installed. The click stores a record in the greenDAO
 * session, and the package-added broadcast sent afterwards leads to the token dialog, so the
 * record is awaited before the broadcast is sent.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.greendao.GreenDaoHelper;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.TransActivity;
import com.mirotor.mfun.sdk.ui.dialog.GetTokenDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class AdsFragmentTest {

    /** The ads page's calls reach the SDK; an advertised app it sent to the store, once installed, pays its tokens. */
    @Test
    public void thePageReachesTheSdkAndAnInstalledAdPays() throws Exception {
        TestApp.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        MainActivity home = TestApp.tab(R.id.mfun_radio_adv);
        TestApp.await(() -> home.findViewById(R.id.web) != null);
        WebView page = home.findViewById(R.id.web);
        AdsFragment.MfunJsInterface js = (AdsFragment.MfunJsInterface) shadowOf(page).getJavascriptInterface("MfunJS");

        assertEquals(String.valueOf(UserPresenter.getInstance().getLoginResp().getUid()),
                JsonParser.parseString(js.getUserInfo()).getAsJsonObject().get("uid").getAsString());

        // The bridge's class is not imported here, so its call method is found by reflection and
        // made accessible before it is invoked.
        Object bridge = shadowOf(page).getJavascriptInterface("JsBridgeNative");   // the page's WebViewJavascriptBridge
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "transfer", "mfun://transfer", "");
        // The transfer's activity start is awaited, since the bridge's handling may finish after
        // the call returns.
        TestApp.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TransActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        js.payment("1001", "", "Game", "1", "USD");   // a payment with an argument missing starts nothing
        // The transfer's intent was taken off the queue above, so a null peek means the payment
        // started nothing.
        assertNull(shadowOf(home).peekNextStartedActivity());

        js.clickAd(41, "com.game.example");
        // Waits for the click's record, so that the install broadcast below finds it.
        TestApp.await(() -> GreenDaoHelper.getSession().getGoogleAdsDao().count() == 1);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.game.example";
        // Robolectric's package manager must report the package installed, alongside the broadcast
        // itself.
        shadowOf(app.getPackageManager()).installPackage(game);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game.example")));
        TestApp.await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GetTokenDialog));
        GetTokenDialog tokens = (GetTokenDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GetTokenDialog).findFirst().get();
        // The dialog's text must equal the resource formatted with the reward 5.0.
        assertEquals(home.getString(R.string.mfun_gettoken_content, "5.0"),
                ((TextView) tokens.getView().findViewById(R.id.txt_content)).getText().toString());
    }
}
