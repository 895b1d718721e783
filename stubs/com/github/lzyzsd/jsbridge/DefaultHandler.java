// Stand-in for lzyzsd JsBridge (not available in the version called): the handler used when none is set.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        // Messages nobody handles are dropped without an answer.
    }
}
