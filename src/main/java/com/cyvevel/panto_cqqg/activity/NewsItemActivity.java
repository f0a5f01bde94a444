/*
 * Shows the page named by the "url" extra in a WebView with JavaScript, zoom and no cache,
 * displaying a loading dialog from each page start until that page finishes. Every link loads
 * inside the same WebView. Both the back key and the page's ReturnFromH5.ComeBack() step back
 * through history before closing the screen with a slide-out animation.
 */
package com.cyvevel.panto_cqqg.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;

public class NewsItemActivity extends BaseActivity {
    @BindView(R.id.base_web)
    WebView mBaseWeb;
    private String url;
    private LoadingDailog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        initLoading();
        initVeiw();
    }

    /**
     * The dialog can be cancelled, including by tapping outside it. A dimAmount of 0 leaves the
     * page behind it undimmed.
     */
    private void initLoading() {
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        Window window = loadingDailog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
    }

    private void initVeiw() {

        WebSettings settings = mBaseWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true); // 支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setNeedInitialFocus(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片

        // The bridge call arrives from JavaScript off the UI thread, so the history step is posted
        // to the WebView.
        mBaseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void ComeBack() {
                mBaseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBaseWeb.canGoBack()) {
                            mBaseWeb.goBack();
                        } else {
                            finish();
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        }
                    }
                });
            }
        }, "ReturnFromH5");

        mBaseWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDailog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingDailog.dismiss();
            }

            // Loading the link here and returning true keeps every link inside this WebView,
            // whatever its scheme or host.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mBaseWeb.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBaseWeb.canGoBack()) {
                mBaseWeb.goBack();
            } else {
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog in case a page load was still showing it.
        loadingDailog.dismiss();
        super.onDestroy();
    }
}
