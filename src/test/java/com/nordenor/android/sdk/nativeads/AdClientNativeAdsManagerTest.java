/*
 * Runs one Robolectric test per ad network, covering every AdNetworkInfo value except SMAATO. Each
 * run loads a native ad through AdClientNativeAdsManager, using a network config built from one
 * fixed parameter set. It renders the ad into a layout of three TextViews and then taps the
 * call-to-action view. The listener appends each callback to a shared list. The test then checks
 * that the list reads load, impression, click in that order, and that every asset view ended up
 * with text.
 */
package com.nordenor.android.sdk.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.type.ParamsType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each network's native ad loads through the manager, renders into the host's layout, and its
 * impression and a tap on its call to action reach the listener.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdClientNativeAdsManagerTest {

    /**
     * The runner builds one test instance per array in this list and names each run after its
     * first element, the network.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> networks() {
        List<Object[]> networks = new ArrayList<>();
        for (AdNetworkInfo network : AdNetworkInfo.values()) {
            if (network != AdNetworkInfo.SMAATO) {
                networks.add(new Object[]{network});
            }
        }
        return networks;
    }

    private final AdNetworkInfo network;

    public AdClientNativeAdsManagerTest(AdNetworkInfo network) {
        this.network = network;
    }

    @Test
    public void loadsRendersAndReportsImpressionAndClick() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AdClientNativeAdView adView = new AdClientNativeAdView(activity);
        Map<String, Integer> viewIds = new HashMap<>();
        // The renderer gets these keys mapped to freshly generated ids, so findViewById can later
        // find exactly the view each asset was rendered into.
        for (String key : Arrays.asList("title_asset", "description_asset", "cta_asset")) {
            TextView view = new TextView(activity);
            view.setId(View.generateViewId());
            adView.addView(view);
            viewIds.put(key, view.getId());
        }
        activity.setContentView(adView);
        // Every network's run receives this same parameter object, whatever keys that network
        // reads.
        JSONObject parameters = new JSONObject().put("APP_ID", "app").put("APP_KEY", "key").put("API_KEY", "key")
                .put("AD_UNIT_ID", "unit").put("PLACEMENT_ID", "42");
        HashMap<ParamsType, Object> params = new HashMap<>();
        // The config nests the network's id and its parameters under NETWORK, keyed in the params
        // map by AD_NETWORK_CONFIG.
        params.put(ParamsType.AD_NETWORK_CONFIG, new JSONObject().put("NETWORK", new JSONObject().put("ID", network.getId()).put("PARAMETERS", parameters)));
        final List<String> events = new ArrayList<>();

        new AdClientNativeAdsManager(activity, params, new AdClientNativeAdRenderer(viewIds)).loadNativeAd(new ClientNativeAdListener() {
            @Override
            public void onLoadingAd(AdClientNativeAd ad, String networkName) {
                events.add("loaded from " + networkName);
                // Rendering happens inside the load callback, so the ad's views and click handling
                // are in place before the tap below.
                ad.renderView(adView);
            }

            @Override
            public void onReceivedAd(AdClientNativeAd ad) {
                events.add("impression");
            }

            @Override
            public void onClickedAd(AdClientNativeAd ad) {
                events.add("click");
            }

            @Override
            public void onFailedToReceiveAd(AdClientNativeAd ad) {
                events.add("failed");
            }
        });
        // Idling runs every task queued on the main looper, so callbacks posted there have fired
        // before the tap and the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // A tap goes to the innermost view under it that handles clicks.
        View tapped = adView.findViewById(viewIds.get("cta_asset"));
        // If no ancestor has a click listener, the walk reaches a parent that is not a View, and
        // the cast throws, failing the test.
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();

        // Comparing whole lists fixes both order and count: exactly one of each event, no
        // "failed", and a network name equal to the enum's name().
        assertEquals(Arrays.asList("loaded from " + network.name(), "impression", "click"), events);
        for (Map.Entry<String, Integer> asset : viewIds.entrySet()) {
            // The asset key is the assertion message, so a failure names the asset whose view
            // stayed empty.
            assertFalse(asset.getKey(), TextUtils.isEmpty(((TextView) adView.findViewById(asset.getValue())).getText()));
        }
    }
}
