// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView that keeps the handlers registered by
// name. The page sends a message by loading jsbridge://<handler name>?data=<text>[&callbackId=<id>]; the handler gets
// the text, and its answer goes back to the page as jsBridgeResponse(id, answer) when the page defines that function.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    /** Runs the handler a jsbridge:// url names; false for any other url. */
    boolean handleMessage(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || !"jsbridge".equals(uri.getScheme())) return false;
        BridgeHandler handler = handlers.get(uri.getHost());
        final String callbackId = uri.getQueryParameter("callbackId");
        if (handler != null) handler.handler(uri.getQueryParameter("data"), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                loadUrl("javascript:window.jsBridgeResponse&&jsBridgeResponse(" + JSONObject.quote(callbackId == null ? "" : callbackId)
                        + "," + JSONObject.quote(data == null ? "" : data) + ")");
            }
        });
        return true;
    }
}
