// Stands in for the MoPub ad SDK.
package com.mopub.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.EnumSet;

/**
 * Opens URLs with the viewer the system picks; "about:" URLs are dropped when IGNORE_ABOUT_SCHEME
 * is supported.
 */
public class UrlHandler {
    private final EnumSet<UrlAction> supportedUrlActions;

    private UrlHandler(EnumSet<UrlAction> supportedUrlActions) {
        this.supportedUrlActions = supportedUrlActions;
    }

    public void handleUrl(Context context, String url) {
        if (url.startsWith("about:") && supportedUrlActions.contains(UrlAction.IGNORE_ABOUT_SCHEME)) {
            return;
        }
        // Any other URL is opened here whatever actions are supported; MoPub's handler acts only
        // through the supported actions.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class Builder {
        private final EnumSet<UrlAction> supportedUrlActions = EnumSet.noneOf(UrlAction.class);

        public Builder withSupportedUrlActions(UrlAction first, UrlAction... others) {
            supportedUrlActions.add(first);
            for (UrlAction action : others) {
                supportedUrlActions.add(action);
            }
            return this;
        }

        public UrlHandler build() {
            return new UrlHandler(supportedUrlActions);
        }
    }
}
