/*
 * JavaScript bridge base: ComeBack steps the given WebView back through its history when it can,
 * and otherwise hands control to the subclass's doWebBack.
 */
package com.cyvevel.panto_cqqg.base;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * des: JavaScript接口的基类.
 */
public abstract class BaseJavaScriptInterface {
    private static final String TAG = "BaseJavaScriptInterface";
    public abstract void doWebBack();

    @JavascriptInterface
    public void ComeBack(WebView webview) {
        if (null != webview && webview.canGoBack()) {
            webview.goBack();
        } else {
            doWebBack();
        }
    }

    @JavascriptInterface
    public void doWhatYouWant() {

    }
}
