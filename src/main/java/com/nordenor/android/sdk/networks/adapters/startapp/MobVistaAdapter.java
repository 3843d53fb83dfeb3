/*
 * Wraps MobVista native ads. The constructor initializes the SDK with the app id and key, sets up
 * an MvNativeHandler that asks for one ad from the unit, and attaches a listener; load() only
 * starts the handler's request. On success the first campaign's fields become assets and the
 * campaign is kept for render(), which registers the view and its clickable views with the
 * handler. Impressions are left to the network, since isImpressionsSentBySupportNetwork returns
 * true.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.ImageAsset;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.NativeListener;

import java.util.List;
import java.util.Map;

public class MobVistaAdapter extends NativeAdAdapter {
    private MvNativeHandler nativeHandle;
    /**
     * First campaign from the last successful load; null after destroy and before any load, and
     * passed to registerView as it stands.
     */
    private Campaign mCampaign;
    public MobVistaAdapter(AdClientNativeAd nativeAd, String appId, String appKey, String unitId) throws Exception {
        super(nativeAd);

        // The SDK is initialized each time an adapter is constructed, using the application
        // context.
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, String> map = sdk.getMVConfigurationMap(appId, appKey);
        sdk.init(map, nativeAd.getContext().getApplicationContext());

        Map<String, Object> mvNativeProperties = MvNativeHandler.getNativeProperties(unitId);
        mvNativeProperties.put("layout_type", 0);
        //代码位
        mvNativeProperties.put("unit_id", unitId);
        //取消封面图的数据预加载
        mvNativeProperties.put("isPreloadImg", false);
        //单次请求返回的广告个数
        mvNativeProperties.put("ad_num", 1);
        mvNativeProperties.put("ad_num", 1);
        nativeHandle = new MvNativeHandler(mvNativeProperties, nativeAd.getContext().getApplicationContext());
        nativeHandle.setAdListener(new NativeListener.NativeAdListener() {

            NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.MOBVISTA) {
            };

            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                // A null or empty list is reported as a failure with a fixed message; only the
                // first campaign is used.
                if (list != null && list.size() > 0) {
                    fillNativeAd(list.get(0));
                    mCampaign = list.get(0);
                    // Assets and mCampaign are set before the delegate is told the ad loaded.
                    delegate.onLoadedAd(nativeAd, true);
                } else {
                    String error = "No campaign...";
                    delegate.onFailedToReceiveAd(nativeAd, error);
                }

            }

            @Override
            public void onAdLoadError(String s) {
                // The error string from MobVista is not passed on.
                delegate.onFailedToReceiveAd(nativeAd);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                delegate.onClickedAd(nativeAd);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }
        });
    }

    @Override
    public void load() throws Exception {
        nativeHandle.load();
    }

    private void fillNativeAd(final Campaign campaign) {
        addImageAsset("icon_img", new ImageAsset(campaign.getIconUrl(), 0, 0));
        addImageAsset("main_img", new ImageAsset(campaign.getImageUrl(), 0, 0));
        addTextAsset("title_asset", campaign.getAppName());
        addTextAsset("description_asset", campaign.getAppDesc());
        // String.valueOf turns the rating into text.
        addTextAsset("rating_asset", String.valueOf(campaign.getRating()));
        addTextAsset("cta_asset", campaign.getAdCall());
    }

    @Override
    protected synchronized void render(final AdClientNativeAdView view) {
        view.setSupportView(null);
        if (nativeHandle != null) {
            // Hands the view, the renderer's clickable views and the stored campaign to MobVista;
            // clicks come back through onAdClick.
            nativeHandle.registerView(view, getNativeAd().getRenderer().getClickableViews(view), mCampaign);
        }
        // MobVista supplies no privacy icon.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public void destroy() {
        if (nativeHandle != null) {
            // The handler is released before the base class cleans up.
            nativeHandle.release();
        }
        mCampaign = null;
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
