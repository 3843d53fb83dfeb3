/*
 * Connects Pubnative native ads. load() sets Pubnative's global targeting and COPPA mode, then
 * starts a PNRequest that reports to a PubnativeTrackingListener created once in the constructor.
 * That listener is used for the rest of the ad's life: render() starts tracking on the view and
 * wires the privacy icon to open its content-info URL, and destroy() stops tracking. Impressions
 * are left to the network.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.nordenor.android.sdk.listeners.PubnativeTrackingListener;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.type.TargetingParams;

import java.util.ArrayList;

import net.pubnative.sdk.core.Pubnative;
import net.pubnative.sdk.core.request.PNAdTargetingModel;
import net.pubnative.sdk.core.request.PNRequest;

public class PubnativeAdapter extends NativeAdAdapter{

    /**
     * Created once and reused by every load, render and destroy of this adapter.
     */
    private PubnativeTrackingListener listener;
    private String appToken;
    private String placementName;
    public PubnativeAdapter(AdClientNativeAd nativeAd, String appToken, String placementName) throws Exception {
        super(nativeAd);
        this.appToken = appToken;
        this.placementName = placementName;
        listener = new PubnativeTrackingListener(getNativeAd(), this);
    }

    /**
     * Pubnative.setTargeting and setCoppaMode are static calls, so they apply process-wide. A
     * model is set even when targeting is null, leaving it empty, and gender is sent as the enum
     * constant's name.
     */
    private void setUpCustomParams() {
        TargetingParams targetingParams = getNativeAd().getParamParser().getTargetingParams();
        PNAdTargetingModel params = new PNAdTargetingModel();
        if (targetingParams != null) {

            Pubnative.setCoppaMode(targetingParams.isForChildren());

            if (targetingParams.getAge() > 0) {
                params.age = targetingParams.getAge();
            }

            if (targetingParams.getGender() != null) {
                params.gender = targetingParams.getGender().name();
            }

            if (targetingParams.getInterests() != null) {
                // Interests are copied into a new list.
                params.interests = new ArrayList<String>(targetingParams.getInterests());
            }
        }
        Pubnative.setTargeting(params);
    }

    @Override
    public void load() throws Exception {
        setUpCustomParams();
        PNRequest adRequest = new PNRequest();
        // The ad's own context is used here, not the application context; results arrive in the
        // listener.
        adRequest.start(getNativeAd().getContext(), appToken, placementName, listener);
    }

    @Override
    protected void render(AdClientNativeAdView view) {
        view.setSupportView(null);
        listener.startTracking(view);
        // Tapping the privacy icon fires ACTION_VIEW on the listener's content-info URL from the
        // ad's context.
        ImageView privacyIconImg = (ImageView)getNativeAd().getRenderer().getViewByKey(view, "privacy_icon_img_asset");
        if (privacyIconImg != null) {
            privacyIconImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(listener.getContentInfoClickUrl()));
                    nativeAd.getContext().startActivity(intent);
                }
            });
        }
        // The privacy flag is set even when the layout has no privacy icon view.
        setSupportNetworkHasPrivacyIcon(true);
    }

    @Override
    public void destroy() {
        // Tracking stops before the base class cleans up.
        listener.stopTracking();
        super.destroy();
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        return true;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }
}
