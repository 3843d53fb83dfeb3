// Stands in for the MoPub ad SDK.
package com.mopub.common;

/**
 * Ways a UrlHandler may treat a URL.
 */
public enum UrlAction {
    IGNORE_ABOUT_SCHEME,
    OPEN_NATIVE_BROWSER,
    OPEN_IN_APP_BROWSER,
    HANDLE_SHARE_TWEET,
    FOLLOW_DEEP_LINK_WITH_FALLBACK,
    FOLLOW_DEEP_LINK
}
