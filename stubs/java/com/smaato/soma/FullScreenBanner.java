// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma;

import android.app.Dialog;
import android.content.Context;

/**
 * A banner shown full screen once loaded.
 */
public class FullScreenBanner extends AlertBanner {

    public FullScreenBanner(Context context) {
        super(context);
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(this);
        return dialog;
    }
}
