// Stand-in for lzyzsd JsBridge (not available in the version called): handles a message from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
