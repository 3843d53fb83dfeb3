package com.nordenor.android.sdk.view;

import android.view.View;

/**
 * A network's banner view, as shown inside an ad view.
 */
public class ProvidedAdView {
    private final View view;

    public ProvidedAdView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * Releases the network's banner; networks that hold resources override it.
     */
    public void destroy() {
    }
}
