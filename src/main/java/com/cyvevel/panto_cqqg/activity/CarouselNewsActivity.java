/*
 * Sets up a WebView that runs JavaScript with DOM storage, bypasses the cache, and loads the URL
 * taken from the intent extra. onKeyDown lets Back walk the page history before leaving the
 * activity.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;

/**
 * 首页轮播图详情: shows the page of the banner picture that was tapped (extra bannerNew).
 */
public class CarouselNewsActivity extends BaseActivity {
    @BindView(R.id.base_web)
    WebView mBaseWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);

        WebSettings settings = mBaseWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With LOAD_NO_CACHE, every load goes to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mBaseWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mBaseWeb.loadUrl(getIntent().getStringExtra("bannerNew"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only while the page has history. On the first page it falls through
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBaseWeb.canGoBack()) {
            mBaseWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
