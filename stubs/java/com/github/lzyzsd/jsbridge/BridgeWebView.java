// Stands in for JsBridge's BridgeWebView: gives loaded pages window.WebViewJavascriptBridge, handlers both ways.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String NATIVE = "JsBridgeNative";
    /**
     * Calls pass through this script and a JavaScript interface instead of the library's
     * URL-scheme message queue, and the page object has no init as the library's does.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=0,cbs={},hs={},N=window." + NATIVE + ";"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,h){hs[name]=h;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb'+(++n);cbs[id]=cb;}"
            + "N.call(name||'',data==null?'':String(data),id);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},"
            + "_response:function(id,data){var c=cbs[id];delete cbs[id];if(c)c(data);},"
            + "_handle:function(name,data,id){var h=hs[name];if(h)h(data,function(r){"
            + "if(id)N.respond(id,r==null?'':String(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})()";

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    /**
     * Null until set, so page messages that name no handler go unanswered; the library starts with
     * a DefaultHandler here.
     */
    private BridgeHandler defaultHandler;
    private int callbackCount;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Native(), NATIVE);
        setWebViewClient(null);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void callHandler(String name, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "native" + (++callbackCount);
            callbacks.put(id, callBack);
        }
        // Unlike the library, nothing queues calls made before onPageFinished injects the script;
        // such a call finds no WebViewJavascriptBridge and is lost.
        evaluateJavascript("WebViewJavascriptBridge._handle(" + JSONObject.quote(name) + "," + JSONObject.quote(data)
                + "," + JSONObject.quote(id) + ")", null);
    }

    // The page's own client (set by whoever loads it) keeps its calls; the bridge script goes in once a page is loaded.
    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(new BridgeClient(client != null ? client : new WebViewClient()));
    }

    private class Native {
        @JavascriptInterface
        public void call(final String name, final String data, final String id) {
            mainThread.post(() -> {
                BridgeHandler handler = handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
                if (handler != null) {
                    handler.handler(data, response -> {
                        if (!id.isEmpty()) {
                            evaluateJavascript("WebViewJavascriptBridge._response(" + JSONObject.quote(id) + ","
                                    + JSONObject.quote(response) + ")", null);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void respond(final String id, final String data) {
            mainThread.post(() -> {
                CallBackFunction callBack = callbacks.remove(id);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }

    /**
     * Only these five callbacks reach the wrapped client; any other override it has is never
     * called.
     */
    private static class BridgeClient extends WebViewClient {
        private final WebViewClient client;

        BridgeClient(WebViewClient client) {
            this.client = client;
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
            view.evaluateJavascript(BRIDGE_JS, null);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            client.onReceivedError(view, request, error);
        }
    }
}
