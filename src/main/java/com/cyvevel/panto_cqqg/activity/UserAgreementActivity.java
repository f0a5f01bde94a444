/*
 * Web-page activity built on BaseWebActivity. Its page-loading hook and its processNotReturn hook
 * both have empty bodies.
 */
package com.cyvevel.panto_cqqg.activity;

import android.webkit.WebView;

import com.cyvevel.panto_cqqg.base.BaseWebActivity;

public class UserAgreementActivity extends BaseWebActivity  {
    private static final String TAG = UserAgreementActivity.class.getSimpleName();

    @Override
    protected void webLoadPageAndData(WebView baseWeb) {


    }

    @Override
    public void processNotReturn() {


    }


}
