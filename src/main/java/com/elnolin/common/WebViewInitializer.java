package com.elnolin.common;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.concurrent.FutureTask;

/**
 * Sets a WebView up for the SDK's web pages (JavaScript, DOM storage) and reports loading
 * progress, page titles and link taps to a WebViewUIListener.
 */
public class WebViewInitializer {

    public interface WebViewUIListener {
        void onPageLoading(String url, int progress);

        void onTitleReceived(String url, String title);

        /**
         * @return true when the listener has handled the link and the WebView must not load it
         */
        boolean onUrlOverride(WebView view, String url);
    }

    private final WebView mWebView;
    private ProgressBar mProgressView;
    private WebViewUIListener mListener;

    public WebViewInitializer(Activity activity, WebView webView) {
        mWebView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A WebView subclass (the JS bridge) may have its own client; it keeps the first say on
        // links and still learns when a page has finished.
        final WebViewClient ownClient = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebViewClient() : null;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (ownClient != null && ownClient.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return mListener != null && mListener.onUrlOverride(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (ownClient != null) {
                    ownClient.onPageFinished(view, url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressView != null) {
                    mProgressView.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
                if (mListener != null) {
                    mListener.onPageLoading(view.getUrl(), newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mListener != null) {
                    mListener.onTitleReceived(view.getUrl(), title);
                }
            }
        });
    }

    public void loadWeb(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * The view is shown while a page loads and hidden when it is done.
     */
    public void setProgressView(ProgressBar progressView) {
        mProgressView = progressView;
    }

    public void setListener(WebViewUIListener listener) {
        mListener = listener;
    }

    /**
     * Whether the page shown now comes from the site (scheme, host and port) of the given link, so
     * that a JS bridge serves that site alone. The bridge asks from its own thread, so the page's
     * address is read on the main thread.
     */
    public boolean showsSiteOf(String link) {
        FutureTask<String> page = new FutureTask<>(mWebView::getUrl);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            page.run();
        } else {
            new Handler(Looper.getMainLooper()).post(page);
        }
        try {
            Uri shown = Uri.parse(page.get());
            Uri own = Uri.parse(link);
            return shown.getHost() != null && TextUtils.equals(shown.getScheme(), own.getScheme())
                    && shown.getHost().equals(own.getHost()) && shown.getPort() == own.getPort();
        } catch (Exception e) {
            return false;
        }
    }
}
