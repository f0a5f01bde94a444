/*
 * Shows the splash layout for 2000 ms while it requests the latest app version info, then routes
 * the user. A stored version code below the installed one leads to the guide pages. Otherwise, if
 * a user name, password and user ID are all stored, the password is checked with the server;
 * failing that, the login screen opens. The delay is a Handler post of mGoNextRunnable that
 * onDestroy cancels. The version request runs on its own, only writes shared preferences, and
 * goNext does not wait for it.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.VersionInfo;
import com.cyvevel.panto_cqqg.constant.InterfaceConfig;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.utils.SystemTool;

import java.util.HashMap;

/**
 * 启动页: 首次运行或版本更新 -> 引导页; 已保存账号密码 -> 验证密码, 未过期进入首页, 已过期重新登录;
 * 否则 -> 登录页. 同时获取服务器上的最新版本信息 (关于页面读取).
 * Opened with extra type=1 when a notification is tapped; the home screen then shows the messages.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before goNext runs.
     */
    private static final int SPLASH_TIME = 2000;
    /**
     * Created while the activity is built on the main thread, so the posted runnable runs on the
     * UI thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mGoNextRunnable = new Runnable() {
        @Override
        public void run() {
            goNext();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getVersion();
        mHandler.postDelayed(mGoNextRunnable, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps goNext from starting another activity after this one
        // is destroyed, for example when the user presses back within the 2000 ms.
        mHandler.removeCallbacks(mGoNextRunnable);
        super.onDestroy();
    }

    private void goNext() {
        // For example, a stored code 3 with installed code 4 opens GuidePagesActivity even when
        // credentials are saved; extras of the launching intent are not passed on along this path.
        if (SharedPrefrenceUtil.getVersionCode(this) < SystemTool.getAppVersionCode(this)) {
            startActivity(new Intent(this, GuidePagesActivity.class));
            finish();
        } else if (!TextUtils.isEmpty(SharedPrefrenceUtil.getUserName(this))
                && !TextUtils.isEmpty(SharedPrefrenceUtil.getPassword(this))
                && !TextUtils.isEmpty(SharedPrefrenceUtil.getUserID(this))) {
            // finish is left to the request's callbacks, so the splash stays on screen while the
            // password is checked.
            psdVerification();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    //判断密码是否已经过期
    private void psdVerification() {
        // The stored user ID and password are sent as they are, under the keys the server reads.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("password", SharedPrefrenceUtil.getPassword(this));
        PantoInternetUtils.getVersionInfo(this, InterfaceConfig.BASEPATH + InterfaceConfig.TEST_USER_PASSWORD, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Parsed as a raw ResultObjBase because only the success flag is used.
                ResultObjBase result = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                }.getType());
                if (result.isSuccess()) {
                    //密码未过期  直接进入首页
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    // Forwards the launching intent's type extra, 0 when absent, so HomeActivity
                    // can show the messages after a notification tap.
                    intent.putExtra("type", getIntent().getIntExtra("type", 0));
                    startActivity(intent);
                } else {
                    //密码已过期 进入登陆界面重新登陆
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                // Both outcomes finish the splash so back does not return to it.
                finish();
            }

            @Override
            public void onError(String response) {
                // A network failure is handled like an expired password: the user must log in
                // again.
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * 获取最新版本信息
     */
    private void getVersion() {
        // Sends no parameters and reuses the same request helper as the password check.
        PantoInternetUtils.getVersionInfo(this, InterfaceConfig.BASEPATH + InterfaceConfig.GET_APP_VERSION, null, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<VersionInfo> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<VersionInfo>>() {
                }.getType());
                // Only a successful result with data is saved for the about page; code -1 instead
                // resets the stored token age to 0, and other failures and network errors change
                // nothing.
                if (result.isSuccess() && result.isNotNull()) {
                    SharedPrefrenceUtil.saveVersionInfo(SplashActivity.this, result.data);
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(SplashActivity.this, 0L);
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }
}
