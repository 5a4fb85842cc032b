package com.fenvilio.extend.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.fenvilio.extend.utils.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * The pages' client: the JS bridge as the library does it, and phone, SMS and mail links handed to
 * the apps for them.
 */
public class CustomerWebViewClient extends BridgeWebViewClient {
    private final Activity activity;

    public CustomerWebViewClient(BridgeWebView webView, int fromType, Activity activity) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:"))) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                ToastUtils.showCenter(activity, "没有可以打开该链接的应用");
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
