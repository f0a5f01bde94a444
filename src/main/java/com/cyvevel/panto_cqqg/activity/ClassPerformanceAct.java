/*
 * Shows the page whose address arrives in the "url" intent extra inside a WebView with JavaScript
 * and DOM storage enabled and caching off. A dimless loading dialog is shown while each page
 * loads. The page can call three JavaScript objects: ReturnFromH5.ComeBack goes back in history or
 * closes the screen, ReturnH5.ComeHomeBack always closes it, and ClearH5.ClearHistory empties the
 * history. The back key follows the same rule as ComeBack, and onDestroy dismisses the dialog and
 * cancels OkGo requests tagged with this activity.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.lzy.okgo.OkGo;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.CourseResult;

public class ClassPerformanceAct extends BaseActivity {

    private static final String TAG = "NewsActivity";
    @BindView(R.id.base_web)
    WebView mBaseWeb;
    private CourseResult course;
    private LoadingDailog loadingDailog;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_performance);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        initLoading();
        initVeiw();
    }

    private void initLoading() {
        // Cancelable and closable by an outside tap, so the user can dismiss it while a page is
        // still loading.
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        Window window = loadingDailog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of 0 keeps the page behind the dialog undarkened.
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
    }

    private void initVeiw() {
        WebSettings settings = mBaseWeb.getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        //设置不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以被显示的屏幕控制
        settings.setBuiltInZoomControls(true);
        // 设置宽度充满
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // 允许载入网络图片
        settings.setBlockNetworkImage(false);
        // 默认支持缩放
        settings.setSupportZoom(true);
        // 单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        // 设置文件访问权限
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // Methods exposed this way are called from a WebView background thread, so each one posts
        // its work to the view to run on the UI thread.
        mBaseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void ComeBack() {
                mBaseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same rule as the back key in onKeyDown: leave web history first, and
                        // close the activity with a slide-out animation only at its start.
                        if (mBaseWeb.canGoBack())
                            mBaseWeb.goBack();
                        else {
                            finish();
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        }
                    }
                });
            }
        }, "ReturnFromH5");
        mBaseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void ComeHomeBack() {
                mBaseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    }
                });
            }
        }, "ReturnH5");
        mBaseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void ClearHistory() {
                mBaseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        mBaseWeb.clearHistory();
                    }
                });
            }
        }, "ClearH5");
        // 设置Web视图
        mBaseWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Called for every navigation, including links loaded through
                // shouldOverrideUrlLoading, so the dialog appears on each new page.
                loadingDailog.show();
                // 网页开始加载时执行
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 网页加载完毕时执行
                loadingDailog.dismiss();
                //调用loading关闭
            }

            // Returning true means the WebView does not handle the link itself. mailto:, geo: and
            // tel: links are handed to a system app through ACTION_VIEW, and every other link is
            // loaded again in this same view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页内的链接由自己处理,而不是使用系统浏览器
                // 判断网页内容
                if ((url != null && url.startsWith("mailto:")) || url.startsWith("geo:")
                        || url.startsWith("tel:")) {
                    // 使用系统应用打开链接
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mBaseWeb.loadUrl(url);
    }

    /**
     * 返回上个页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBaseWeb.canGoBack()) {
                mBaseWeb.goBack();
            } else {
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
            // The back key is always consumed here, so the superclass never sees it.
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 退出清除所有请求
     */
    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        loadingDailog.dismiss();
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
