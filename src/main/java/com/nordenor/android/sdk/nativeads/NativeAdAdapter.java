package com.nordenor.android.sdk.nativeads;

/**
 * Loads one native ad from one network, fills its assets and binds it to the rendered view.
 */
public abstract class NativeAdAdapter {
    protected final AdClientNativeAd nativeAd;
    private boolean impressionsSentBySupportNetwork;
    private boolean showedMinimalTimeFromSupportNetwork;
    private boolean supportNetworkHasPrivacyIcon;

    public NativeAdAdapter(AdClientNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public AdClientNativeAd getNativeAd() {
        return nativeAd;
    }

    public abstract void load() throws Exception;

    protected abstract void render(AdClientNativeAdView view);

    /**
     * True when the network itself tells when the ad has been shown long enough, so the SDK
     * does not count the impression itself.
     */
    public abstract boolean waitForShowedMinimalTimeFromSupportNetwork();

    public boolean isImpressionsSentBySupportNetwork() {
        return impressionsSentBySupportNetwork;
    }

    public void setImpressionsSentBySupportNetwork(boolean sent) {
        impressionsSentBySupportNetwork = sent;
    }

    /**
     * Set by the networks that tell when the ad has been shown long enough.
     */
    public void setShowedMinimalTimeFromSupportNetwork(boolean showed) {
        showedMinimalTimeFromSupportNetwork = showed;
    }

    /**
     * True when the network shows its own privacy icon; otherwise the layout's privacy icon is hidden.
     */
    public boolean hasSupportNetworkPrivacyIcon() {
        return supportNetworkHasPrivacyIcon;
    }

    public void setSupportNetworkHasPrivacyIcon(boolean hasPrivacyIcon) {
        supportNetworkHasPrivacyIcon = hasPrivacyIcon;
    }

    /**
     * Called when the rendered ad is shown; networks that count impressions on request override it.
     */
    public void sendImpressionsFromSupportNetwork(AdClientNativeAdView view) {
    }

    public void destroy() {
    }

    public void addImageAsset(String key, ImageAsset asset) {
        nativeAd.addImageAsset(key, asset);
    }

    public void addTextAsset(String key, String value) {
        nativeAd.addTextAsset(key, value);
    }
}
