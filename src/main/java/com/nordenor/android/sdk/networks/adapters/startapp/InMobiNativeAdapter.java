/*
 * Adapts InMobi native ads and requires an Activity context. The constructor rejects any other
 * context, which makes the Activity casts in load() and init hold. load() initializes the InMobi
 * SDK with the app ID and targeting, then creates and loads an InMobiNative for the placement with
 * a listener bound to this adapter. render binds the ad to the SDK view, reports impressions
 * through the delegate when InMobi signals one, and sends clicks to InMobi. A weak reference to
 * the bound view lets destroy unbind it.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.nordenor.android.sdk.globals.AdClientGlobals;
import com.nordenor.android.sdk.listeners.InMobiNativeAdListener;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.inmobi.ads.InMobiNative;
import com.inmobi.sdk.InMobiSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class InMobiNativeAdapter extends NativeAdAdapter {

    private InMobiNative inMobiNative;
    private String applicationId;
    private long placementId;
    /**
     * A weak reference, set in render, so destroy can unbind the view without this adapter keeping
     * it alive.
     */
    WeakReference<AdClientNativeAdView> view;

    /**
     * Reports impressions from the InMobi event listener set in render.
     */
    NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.IN_MOBI_V3) {

    };

    /**
     * Creates a new InMobi native ad adapter.
     *
     * @param nativeAd native ad.
     * @throws Exception if the context of the native ad is not an Activity
     */
    public InMobiNativeAdapter(AdClientNativeAd nativeAd, String appId, long placementId) throws Exception {
        super(nativeAd);

        this.applicationId = appId;
        this.placementId = placementId;
        Context context = nativeAd.getContext();
        // Fails at construction, because init and load cast the context to Activity.
        if (!(context instanceof Activity)) {
            throw new Exception("Context not is instance of Activity");
        }
    }

    private void init(final Context context, String appId, TargetingParams targetingParams) {
        InMobiSdk.init((Activity) context, appId);
        if (targetingParams != null) {
            // Location
            if (targetingParams.getLocation() != null) {
                InMobiSdk.setLocation(targetingParams.getLocation());
            } else if (AdClientGlobals.getInstance().getLocation() != null) {
                InMobiSdk.setLocation(AdClientGlobals.getInstance().getLocation());
            }
            // Age is passed on even when it is 0 or less, while birth year is passed only when
            // positive.
            InMobiSdk.setAge(targetingParams.getAge());
            if (targetingParams.getBirthYear() > 0) {
                InMobiSdk.setYearOfBirth(targetingParams.getBirthYear());
            }
            if (targetingParams.getGender() != null) {
                InMobiSdk.setGender(targetingParams.getGender() == Gender.MALE ? InMobiSdk.Gender.MALE : InMobiSdk.Gender.FEMALE);
            }
            if (targetingParams.getInterests() != null) {
                // Interests are joined with commas, so ["sports", "music"] becomes "sports,music".
                InMobiSdk.setInterests(TextUtils.join(",", targetingParams.getInterests()));
            }
            if (targetingParams.getLanguage() != null) {
                InMobiSdk.setLanguage(targetingParams.getLanguage());
            }
        } else if (AdClientGlobals.getInstance().getLocation() != null) {
            InMobiSdk.setLocation(AdClientGlobals.getInstance().getLocation());
        }
    }

    @Override
    public void load() throws Exception {
        // The SDK is initialized again on every load, before the InMobiNative for this request is
        // created.
        init((Activity) nativeAd.getContext(), applicationId, getNativeAd().getParamParser().getTargetingParams());

        InMobiNativeAdListener listener = new InMobiNativeAdListener(nativeAd, this);
        // A new InMobiNative is created for each load, replacing any earlier one.
        inMobiNative = new InMobiNative((Activity) nativeAd.getContext(), placementId, listener);
        inMobiNative.load();
    }

    /**
     * Binds the InMobi ad to the given view and registers impression and click handling.
     */
    @Override
    protected synchronized void render(AdClientNativeAdView view) {
        view.setSupportView(null);
        if (inMobiNative != null) {
            InMobiNative.bind(view, inMobiNative);
            // The bound view is remembered only after a successful bind, so destroy unbinds
            // exactly what render bound.
            this.view = new WeakReference<AdClientNativeAdView>(view);

            inMobiNative.setNativeAdEventListener(new InMobiNative.NativeAdEventsListener() {
                @Override
                public void onAdImpressed(InMobiNative inMobiNative) {
                    // The impression callback sets the showed-minimal-time and impressions-sent
                    // flags before reporting, which pairs with
                    // waitForShowedMinimalTimeFromSupportNetwork returning true.
                    setShowedMinimalTimeFromSupportNetwork(true);
                    setImpressionsSentBySupportNetwork(true);
                    delegate.onReceivedAd(getNativeAd());
                }
            });

            getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are reported to InMobi with an empty map of extra parameters, and
                    // InMobi opens the landing page.
                    inMobiNative.reportAdClickAndOpenLandingPage(new HashMap<String, String>());
                }
            });
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unbinds only when render has run and the view has not been garbage collected.
        if (this.view != null && this.view.get() != null) {
            InMobiNative.unbind(this.view.get());
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }
}
