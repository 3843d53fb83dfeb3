// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A banner that slides in at the bottom of the given parent once loaded.
 */
public class ToasterBanner extends BannerView {
    private final View parent;

    public ToasterBanner(Context context, View parent) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void asyncLoadNewBanner() {
        super.asyncLoadNewBanner();
        ((ViewGroup) parent).addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
