// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebViewClient): passes bridge messages (jsbridge:// links,
// see BridgeWebView) to the web view's handlers and lets every other link load.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return webView.handleMessage(url) || super.shouldOverrideUrlLoading(view, url);
    }
}
