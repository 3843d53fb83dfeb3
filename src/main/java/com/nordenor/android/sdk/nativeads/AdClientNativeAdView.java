package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the host's layout of a native ad. A network that needs its own view around that layout
 * sets it as the support view, and the layout moves into it.
 */
public class AdClientNativeAdView extends FrameLayout {
    private ViewGroup supportView;

    public AdClientNativeAdView(Context context) {
        super(context);
    }

    public ViewGroup getSupportView() {
        return supportView;
    }

    /**
     * Null removes the support view and puts the layout back in this view.
     */
    public void setSupportView(ViewGroup newSupportView) {
        if (newSupportView == supportView) {
            return;
        }
        ViewGroup from = supportView != null ? supportView : this;
        ViewGroup to = newSupportView != null ? newSupportView : this;
        if (supportView != null) {
            removeView(supportView);
        }
        List<View> layout = new ArrayList<>();
        for (int i = 0; i < from.getChildCount(); i++) {
            layout.add(from.getChildAt(i));
        }
        from.removeAllViews();
        for (View child : layout) {
            to.addView(child);
        }
        if (newSupportView != null) {
            addView(newSupportView);
        }
        supportView = newSupportView;
    }
}
