// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * A banner shown in a dialog once loaded.
 */
public class AlertBanner extends BannerView {

    public AlertBanner(Context context) {
        super(context);
    }

    public void setPublisherId(int publisherId) {
        getAdSettings().setPublisherId(publisherId);
    }

    public void setAdSpaceId(int adspaceId) {
        getAdSettings().setAdspaceId(adspaceId);
    }

    public void setAlertBannerStateListener(AlertBannerStateListener listener) {
        setBannerStateListener(listener);
    }

    protected Dialog createDialog() {
        return new AlertDialog.Builder(getContext()).setView(this).create();
    }

    @Override
    public void asyncLoadNewBanner() {
        super.asyncLoadNewBanner();
        createDialog().show();
    }
}
