// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeHandler): handles one named message from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
