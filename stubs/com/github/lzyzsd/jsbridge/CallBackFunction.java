// Stand-in for lzyzsd JsBridge (not available in the version called): the answer channel back to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
