/*
 * Drives one native ad from its configuration to its display. setParams supplies the
 * configuration, and the listener and renderer must be set before load and renderView use them.
 * load picks the network adapter named by the entry and starts it. The network's listener later
 * fills the text and image assets and calls onLoaded. renderView copies those assets into the
 * host's views and hands the view to the adapter. The impression reaches the host only once
 * through onImpression, whether the network or the SDK reports it.
 */
package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenor.android.sdk.networks.adapters.startapp.AdMobNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.AppLovinNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.AppTrackerNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.AppnextNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.AvocarrotNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.FacebookNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.InLocoMediaNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.InMobiNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.MoPubAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.MobVistaAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.MyTargetAdapter;
import com.nordenor.android.sdk.networks.adapters.startapp.PubnativeAdapter;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.type.AdNetworkParamsKey;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.ParamParser;
import com.nordenor.android.sdk.view.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One native ad. load() builds the adapter of the network that the configuration entry
 * (ParamsType.AD_NETWORK_CONFIG) names and runs it; renderView binds the loaded ad to the host's view.
 */
public class AdClientNativeAd {
    private final Context context;
    /**
     * Starts with an empty parameter map, so getParamParser returns a parser even before setParams
     * is called.
     */
    private ParamParser paramParser = new ParamParser(new HashMap<ParamsType, Object>());
    private AdClientNativeAdRenderer renderer;
    private ClientNativeAdListener listener;
    private NativeAdAdapter adapter;
    /**
     * Filled by the network listeners through the adapter before onLoaded is called. Keys are the
     * names the renderer maps to view ids.
     */
    private final Map<String, String> textAssets = new HashMap<>();
    private final Map<String, ImageAsset> imageAssets = new HashMap<>();
    private boolean adLoaded;
    /**
     * Set when onImpression first forwards the impression and never cleared, so a native ad
     * reports at most one impression.
     */
    private boolean impressionCounted;
    private boolean destroyed;

    public AdClientNativeAd(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setParams(HashMap<ParamsType, Object> params) {
        paramParser = new ParamParser(params);
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    public void setRenderer(AdClientNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public AdClientNativeAdRenderer getRenderer() {
        return renderer;
    }

    public void setClientNativeAdListener(ClientNativeAdListener listener) {
        this.listener = listener;
    }

    ClientNativeAdListener getClientNativeAdListener() {
        return listener;
    }

    /**
     * Failures, including a missing or bad configuration entry, reach onFailedToReceiveAd.
     */
    public void load() {
        try {
            // The entry must be a JSONObject under AD_NETWORK_CONFIG. Any other type fails the
            // cast with ClassCastException, which the catch below turns into onFailedToReceiveAd.
            AdConfig.Network network = AdConfig.parse((JSONObject) paramParser.getParams().get(ParamsType.AD_NETWORK_CONFIG)).getNetwork();
            // The adapter is kept in a field because renderView and destroy use it later.
            adapter = createAdapter(AdNetworkInfo.fromId(network.getId()), network.getParameters());
            // Success is not reported here: the network's listener calls onLoaded through
            // NativeAdDelegate.
            adapter.load();
        } catch (Exception e) {
            AdClientLog.e("AdClientSDK", "Native ad failed to load", e);
            // This needs the listener to have been set before load is called.
            listener.onFailedToReceiveAd(this);
        }
    }

    private NativeAdAdapter createAdapter(AdNetworkInfo network, JSONObject parameters) throws Exception {
        // Each case reads its own required keys. A missing key throws JSONException, and a
        // non-numeric PLACEMENT_ID for InMobi or MyTarget throws NumberFormatException; both end
        // in load's catch.
        switch (network) {
            case AD_MOB:
                return new AdMobNativeAdapter(this, param(parameters, AdNetworkParamsKey.AD_UNIT_ID));
            case APPLOVIN:
                return new AppLovinNativeAdapter(this, param(parameters, AdNetworkParamsKey.API_KEY));
            case APP_TRACKER:
                return new AppTrackerNativeAdapter(this, param(parameters, AdNetworkParamsKey.API_KEY));
            case APPNEXT:
                return new AppnextNativeAdapter(this, param(parameters, AdNetworkParamsKey.PLACEMENT_ID));
            case AVOCARROT:
                return new AvocarrotNativeAdapter(this, param(parameters, AdNetworkParamsKey.API_KEY), param(parameters, AdNetworkParamsKey.PLACEMENT_ID));
            case FACEBOOK:
                return new FacebookNativeAdapter(this, param(parameters, AdNetworkParamsKey.PLACEMENT_ID));
            case IN_LOCO_MEDIA:
                return new InLocoMediaNativeAdapter(this, param(parameters, AdNetworkParamsKey.APP_ID), param(parameters, AdNetworkParamsKey.AD_UNIT_ID));
            case IN_MOBI_V3:
                // The InMobi placement is parsed as a long, so a PLACEMENT_ID of "1234567890"
                // becomes 1234567890L.
                return new InMobiNativeAdapter(this, param(parameters, AdNetworkParamsKey.APP_ID), Long.parseLong(param(parameters, AdNetworkParamsKey.PLACEMENT_ID)));
            case MO_PUB:
                return new MoPubAdapter(this, param(parameters, AdNetworkParamsKey.AD_UNIT_ID));
            case MOBVISTA:
                return new MobVistaAdapter(this, param(parameters, AdNetworkParamsKey.APP_ID), param(parameters, AdNetworkParamsKey.APP_KEY), param(parameters, AdNetworkParamsKey.AD_UNIT_ID));
            case MY_TARGET:
                // The MyTarget placement is parsed as an int, so a value above 2147483647 fails
                // just as text does.
                return new MyTargetAdapter(this, Integer.parseInt(param(parameters, AdNetworkParamsKey.PLACEMENT_ID)));
            case PUBNATIVE:
                return new PubnativeAdapter(this, param(parameters, AdNetworkParamsKey.API_KEY), param(parameters, AdNetworkParamsKey.PLACEMENT_ID));
            default:
                // Reached for any AdNetworkInfo value without a native adapter, and turned into
                // onFailedToReceiveAd by load.
                throw new IllegalArgumentException("No native ads from " + network);
        }
    }

    private static String param(JSONObject parameters, AdNetworkParamsKey key) throws JSONException {
        // The key is looked up by the enum constant's name, so AdNetworkParamsKey.API_KEY reads
        // the "API_KEY" field.
        return parameters.getString(key.name());
    }

    /**
     * Shows the loaded ad in the host's view: text assets go into TextViews and image assets into
     * ImageViews (by URI), then the network binds its clicks. Unless the network tells itself when
     * the ad has been shown, the impression is counted once the view is on screen.
     */
    public void renderView(final AdClientNativeAdView view) {
        // A key with no view in the layout, or whose view is not a TextView, is skipped without
        // error.
        for (Map.Entry<String, String> text : textAssets.entrySet()) {
            View textView = renderer.getViewByKey(view, text.getKey());
            if (textView instanceof TextView) {
                ((TextView) textView).setText(text.getValue());
            }
        }
        for (Map.Entry<String, ImageAsset> image : imageAssets.entrySet()) {
            View imageView = renderer.getViewByKey(view, image.getKey());
            // An asset that is null or has no URL is skipped, as is a key whose view is missing or
            // is not an ImageView.
            if (imageView instanceof ImageView && image.getValue() != null && image.getValue().getUrl() != null) {
                ((ImageView) imageView).setImageURI(Uri.parse(image.getValue().getUrl()));
            }
        }
        // This runs after the assets are written, so the network binds to a layout that is already
        // filled.
        adapter.render(view);
        View privacyIcon = renderer.getViewByKey(view, "privacy_icon_img_asset");
        // Null when the layout has no view for the privacy icon key.
        if (privacyIcon != null) {
            privacyIcon.setVisibility(adapter.hasSupportNetworkPrivacyIcon() ? View.VISIBLE : View.GONE);
        }
        // When the network reports the impression itself, this branch is skipped and the count
        // arrives from its listener through NativeAdDelegate.onReceivedAd.
        if (!adapter.waitForShowedMinimalTimeFromSupportNetwork()) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    // The adapter's impression hook runs first; onImpression then reports the
                    // impression to the host once.
                    adapter.sendImpressionsFromSupportNetwork(view);
                    onImpression();
                }
            });
        }
    }

    void addTextAsset(String key, String value) {
        // A repeated key replaces the earlier value.
        textAssets.put(key, value);
    }

    void addImageAsset(String key, ImageAsset asset) {
        imageAssets.put(key, asset);
    }

    void onLoaded(boolean loaded, String networkName) {
        // The flag is set before the host is told, so isAdLoaded already returns it inside
        // onLoadingAd. networkName is the delegate's AdNetworkInfo constant name, for example
        // "PUBNATIVE".
        adLoaded = loaded;
        listener.onLoadingAd(this, networkName);
    }

    /**
     * Counts the impression once, whether the network or the SDK reports it first.
     */
    void onImpression() {
        // If both a network listener and renderView's posted task call this, only the first call
        // reaches listener.onReceivedAd.
        if (!impressionCounted) {
            impressionCounted = true;
            listener.onReceivedAd(this);
        }
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Nothing to do: neither the SDK nor the adapters run timers or reloads that would wait.
     */
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        destroyed = true;
        // The adapter is null when load never ran or failed before an adapter was built.
        if (adapter != null) {
            adapter.destroy();
        }
    }
}
