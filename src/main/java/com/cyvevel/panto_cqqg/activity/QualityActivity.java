/*
 * Shows the student assessment web pages inside a WebView, choosing the page from the role saved
 * in SharedPrefrenceUtil. onCreate reads the role, applies the WebView settings in initWeb and
 * only then loads the page in requestData, so JavaScript, DOM storage and no-cache mode are in
 * place for the first load. Link navigation is kept inside the same WebView. The page can call
 * ReturnFromH5.ComeBack() to step back through its history or close the screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.constant.InterfaceConfig;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

public class QualityActivity extends BaseActivity {
    private static final String TAG = "QualityActivity";
    private WebView web;
    /**
     * Role read once in onCreate; requestData switches on it.
     */
    private int UserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quality);
        UserType = SharedPrefrenceUtil.getRole(this);
        Log.d(TAG, "UserType:" + UserType);

        web = findViewById(R.id.wb_web);
        initWeb();
        requestData();
    }

    private void requestData() {
        Log.d(TAG, "UserType:" + UserType);
        // Roles 0 and 9 load the school page, 2 the personal page, 3 the class page, and 5 and 8
        // the same supervisor page. Each URL appends the stored user ID, so role 3 loads
        // /view/class.html?ID=headerTeacher&UserID= followed by that ID.
        switch (UserType) {
            case 0:
                web.loadUrl("http://" + InterfaceConfig.IP + ":" + InterfaceConfig.STUDENT_ASSESSMENT_HOST + "/school.html?UserID=" + SharedPrefrenceUtil.getUserID(this));
                break;
            case 2:
                web.loadUrl("http://" + InterfaceConfig.IP + ":" + InterfaceConfig.STUDENT_ASSESSMENT_HOST + "/view/person.html?UserID=" + SharedPrefrenceUtil.getUserID(this));
                break;
            case 3:
                web.loadUrl("http://" + InterfaceConfig.IP + ":" + InterfaceConfig.STUDENT_ASSESSMENT_HOST + "/view/class.html?ID=headerTeacher&UserID=" + SharedPrefrenceUtil.getUserID(this));
                break;
            // Roles 4 and 6 get a no-permission message, and the screen closes with no enter
            // animation and a slide-out to the right.
            case 4:
                showShortSnack("无查看权限");
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case 5:
                web.loadUrl("http://" + InterfaceConfig.IP + ":" + InterfaceConfig.STUDENT_ASSESSMENT_HOST + "/view/profess.html?ID=supervisor&UserID=" + SharedPrefrenceUtil.getUserID(this));
                break;
            case 6:
                showShortSnack("无查看权限");
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case 8:
                web.loadUrl("http://" + InterfaceConfig.IP + ":" + InterfaceConfig.STUDENT_ASSESSMENT_HOST + "/view/profess.html?ID=supervisor&UserID=" + SharedPrefrenceUtil.getUserID(this));
                break;
            case 9:
                web.loadUrl("http://" + InterfaceConfig.IP + ":" + InterfaceConfig.STUDENT_ASSESSMENT_HOST + "/school.html?UserID=" + SharedPrefrenceUtil.getUserID(this));
                break;
            // Any other role loads nothing, leaving the WebView blank.
            default:
                break;
        }
    }

    protected void initWeb() {

        WebSettings settings = web.getSettings();
        web.copyBackForwardList();
        settings.setJavaScriptEnabled(true);// 设置支持Js
        // LOAD_NO_CACHE makes every load fetch from the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);// 设置支持缩放
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        // 打开本地缓存提供JS调用
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true); // 支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setNeedInitialFocus(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片

        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String s) {
                // When the WebView gives no hit-test result and the URL is non-empty, the URL is
                // loaded here in the same WebView and true is returned; otherwise the default
                // implementation decides.
                WebView.HitTestResult hit = wv.getHitTestResult();
                boolean handled;
                if (!TextUtils.isEmpty(s) && hit == null) {
                    wv.loadUrl(s);
                    handled = true;
                } else {
                    handled = super.shouldOverrideUrlLoading(wv, s);
                }
                return handled;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        // 页面通过 ReturnFromH5.ComeBack() 返回上一页或关闭界面
        web.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void ComeBack() {
                // JavaScript interface methods run off the UI thread, so the WebView is touched
                // only inside a Runnable posted to it.
                web.post(new Runnable() {
                    @Override
                    public void run() {
                        // Steps back through the page history first; only when there is no history
                        // does the activity close, with the same slide-out as the no-permission
                        // case.
                        if (web.canGoBack()) {
                            web.goBack();
                        } else {
                            finish();
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        }
                    }
                });
            }
        }, "ReturnFromH5");
    }
}
