package com.mopub.nativeads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MoPub's part for the YouAppi custom event: created by name, as MoPub does from its server's configuration, it
 * loads an ad for the server extras and reports to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class YouAppiNativeTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<BaseNativeAd> loaded = new ArrayList<>();
    private final List<NativeErrorCode> failed = new ArrayList<>();

    /** YouAppi's title, text and the ad unit's images; the impression of its shown view and a tap are counted. */
    @Test
    public void loadsTheAdAndReportsItsImpressionAndClick() throws Exception {
        load("unit");
        assertEquals(Collections.emptyList(), failed);
        StaticNativeAd ad = (StaticNativeAd) loaded.get(0);
        assertEquals("YouAppi app", ad.getTitle());
        assertEquals("A local YouAppi ad", ad.getText());
        assertEquals("https://youappi.example/unit/icon.png", ad.getIconImageUrl());
        assertEquals("https://youappi.example/unit/image.png", ad.getMainImageUrl());

        new NativeAd(ad);   // MoPub wraps the ad, lets it prepare its shown view; the user taps it
        View view = new View(activity);
        activity.setContentView(view);
        ad.prepare(view);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(Arrays.asList("impression 1", "click 1"), messages("MoPub"));
        assertEquals(Collections.singletonList("click 1"), messages("YouAppi"));
    }

    /** YouAppi's failure (a request without an ad unit) reaches MoPub as its own error code. */
    @Test
    public void aFailedLoadReachesTheListenerAsMoPubsErrorCode() throws Exception {
        load("");
        assertEquals(Collections.emptyList(), loaded);
        assertEquals(Collections.singletonList(NativeErrorCode.NETWORK_INVALID_REQUEST), failed);
    }

    private void load(String adUnitId) throws Exception {
        Map<String, String> serverExtras = new HashMap<>();
        serverExtras.put("accessToken", "token");
        serverExtras.put("adUnitId", adUnitId);
        CustomEventNative customEvent = (CustomEventNative) Class.forName("com.mopub.nativeads.YouAppiNative").newInstance();
        customEvent.loadNativeAd(activity, new CustomEventNative.CustomEventNativeListener() {
            @Override
            public void onNativeAdLoaded(BaseNativeAd ad) {
                loaded.add(ad);
            }

            @Override
            public void onNativeAdFailed(NativeErrorCode errorCode) {
                failed.add(errorCode);
            }
        }, new HashMap<String, Object>(), serverExtras);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
