// Stand-in for lzyzsd JsBridge (not available in the version called): a WebView whose pages send messages
// to the default handler, by window.WebViewJavascriptBridge.send(data) or by loading yy://<data>.
// An answer is passed to the page's window.onBridgeResponse(data), if the page has one.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(final String data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(data);
                    }
                });
            }
        }, "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public BridgeHandler getDefaultHandler() {
        return defaultHandler;
    }

    /** Hands one message from the page to the default handler. */
    public void dispatch(String data) {
        if (defaultHandler == null) return;
        defaultHandler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String response) {
                evaluateJavascript("window.onBridgeResponse && window.onBridgeResponse("
                        + JSONObject.quote(response) + ")", null);
            }
        });
    }
}
