package com.cyvevel.panto_cqqg.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvevel.panto_cqqg.R;

/**
 * des: 网页Activity的基类. Shows the activity_base_web WebView with JavaScript on, loads the
 * "url" extra when one is given, then lets the subclass load its page or data
 * (webLoadPageAndData). Back (the key, or ReturnFromH5.ComeBack() from the page) goes back in
 * the page history; with nothing left to go back to, processNotReturn() runs and the screen
 * closes.
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected WebView baseWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        baseWeb = findViewById(R.id.base_web);
        WebSettings settings = baseWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        baseWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        baseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void ComeBack() {
                baseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        goBack();
                    }
                });
            }
        }, "ReturnFromH5");
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            baseWeb.loadUrl(url);
        }
        webLoadPageAndData(baseWeb);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        if (baseWeb.canGoBack()) {
            baseWeb.goBack();
        } else {
            processNotReturn();
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);
        }
    }

    /**
     * 加载网页和数据
     */
    protected abstract void webLoadPageAndData(WebView baseWeb);

    /**
     * 网页无可返回时的处理, before the screen closes
     */
    public abstract void processNotReturn();
}
