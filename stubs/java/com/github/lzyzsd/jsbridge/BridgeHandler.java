// Stands in for JsBridge's com.github.lzyzsd.jsbridge.BridgeHandler: native code a page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
