// Stand-in for lzyzsd JsBridge (not available in the version called): the client that takes yy://<data>
// loads as messages for the BridgeWebView instead of pages.
package com.github.lzyzsd.jsbridge;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("yy://")) {
            webView.dispatch(Uri.decode(url.substring("yy://".length())));
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
