// Stands in for JsBridge's DefaultHandler: answers, empty, the page's messages that name no handler.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        function.onCallBack(null);
    }
}
