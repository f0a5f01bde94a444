package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.fundamental.widget.shortcutbadger.ShortcutBadger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MessageListResult;
import com.cyvevel.panto_cqqg.bean.MessageNumBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;

/**
 * 系统通知详情界面
 */

public class ConventionalNoticeActivity extends BaseActivity  {
    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.wb_content)
    WebView mWeb;
    @BindView(R.id.tv_message_notice_title)
    TextView tvMessageNoticeTitle;
    @BindView(R.id.tv_message_notice_time)
    TextView tvMessageNoticeTime;
    MessageListResult result;
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conventional_notice);
        ButterKnife.bind(this);
        initWebView();
        result = (MessageListResult) getIntent().getSerializableExtra("content");
        content = result.getContent();
        initTitle();
        setData();
        sendNoticeMark();
    }

    /**
     * 标记为已读
     */
    private void sendNoticeMark() {
        HashMap<String,String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("Id",result.getId() );
        PantoInternetUtils.postRequest(this, "http://203.0.113.10:8201/api/v1/message/notificationrmarkread", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase result = new Gson().fromJson(response,new TypeToken<ResultBase>(){}.getType());//成功
                if(result.isSuccess()){
                    getDisplayed();
                }
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    /**
     * 获取未读消息
     */

    private void getDisplayed() {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/message/UnReadNumber", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MessageNumBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MessageNumBean>>() {
                }.getType());
                //请求成功
                if (result.isSuccess()) {
                    //有数据
                    if (result.isNotNull()) {
                        if (result.data.getNumber() > 0) {
                            ShortcutBadger.applyCount(ConventionalNoticeActivity.this, result.data.getNumber());//如果有通知显示数量
                        } else {
                            ShortcutBadger.removeCount(ConventionalNoticeActivity.this);//如果没有就移除数量
                        }
                    }
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(ConventionalNoticeActivity.this, 0);//Token过期
                }
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    /**
     * 标题栏的一些设置
     */
    public void initTitle() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(drawable, null, null, null);
        tvTitleBarTitle.setTextColor(0xffffffff);
        tvTitleBarBack.setTextSize(40);
        tvTitleBarTitle.setText(result.getTypeName());
    }

    //初始化WebView配置
    private void initWebView() {
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setBlockNetworkImage(false);
        mWeb.getSettings().supportMultipleWindows();
        mWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= 21) {
            mWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  //证书校验失败时不加载页面
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult != null) {
                    int type = hitTestResult.getType();
                    if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //点击的超链接交给外部应用打开
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        ///让本页面替换掉加载的页面
                        view.loadUrl(url);
                    }
                } else {
                    view.loadUrl(url);
                }


                return true;
            }
        });
    }

    /**
     * 设置Web展示数据
     */
    private void setData() {
        tvMessageNoticeTitle.setText(result.getTitle());
        tvMessageNoticeTime.setText(result.getDate());
        mWeb.loadDataWithBaseURL(null,
                content,
                "text/html", "utf-8",null);
    }

    @OnClick(R.id.tv_title_bar_back)
    public void onViewClicked() {
        finish();
        overridePendingTransition(0,R.anim.base_slide_right_out);
    }

}
