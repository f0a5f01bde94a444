/*
 * Shows four guide images in a banner and, when the user taps enter or skip, sends them on to the
 * home or login screen. If a user name, password and user ID are all stored, the password is
 * checked with the server and, after a two second delay, a pass opens home while a failure or
 * error opens login; otherwise login opens at once. The current app version code is saved on every
 * enter or skip tap. Delayed navigation runs through mHandler, whose pending tasks are cleared in
 * onDestroy.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.utils.SystemTool;

import java.util.HashMap;

public class GuidePagesActivity extends BaseActivity {

    /**
     * These three views are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.banner_guide_background)
    BGABanner mVpSplash;
    @BindView(R.id.tv_guide_skip)
    TextView tvGuideSkip;
    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pages);
        ButterKnife.bind(this);

        // The enter button and the skip text both lead to this one callback.
        mVpSplash.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // All three stored values must be non-empty; if any one is empty the user goes
                // straight to login.
                if (!TextUtils.isEmpty(SharedPrefrenceUtil.getUserName(GuidePagesActivity.this))
                        && !TextUtils.isEmpty(SharedPrefrenceUtil.getPassword(GuidePagesActivity.this))
                        && !TextUtils.isEmpty(SharedPrefrenceUtil.getUserID(GuidePagesActivity.this))) {
                    psdVerification();//判断密码是否过期
                } else {
                    startActivity(new Intent(GuidePagesActivity.this, LoginActivity.class));
                    finish();
                }
                // Runs after both branches; psdVerification only starts the request, so the
                // version is saved before the server answers.
                SharedPrefrenceUtil.saveVersionCode(GuidePagesActivity.this, SystemTool.getAppVersionCode(GuidePagesActivity.this));
            }
        });

        // Four drawable pages, shown in this order.
        mVpSplash.setData(R.mipmap.guide_image_1, R.mipmap.guide_image_2, R.mipmap.guide_image_3, R.mipmap.guide_image_4);
    }

    @Override
    protected void onDestroy() {
        // Dropping every pending task stops a delayed navigation from starting another screen
        // after this one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //判断密码是否已经过期
    public void psdVerification() {
        HashMap<String, String> map = new HashMap<>();
        // Sends the stored user ID and password; the answer comes back through the callback below.
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("password", SharedPrefrenceUtil.getPassword(this));
        String url = "http://203.0.113.10:8201/api/v1/Common/VerifyPassword";
        PantoInternetUtils.getVersionInfo(this, url, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // isSuccess true means the password still holds; any other result leads to login.
                ResultObjBase result = gson.fromJson(response, new TypeToken<ResultObjBase>() {
                }.getType());
                if (result.isSuccess()) {
                    //密码未过期  直接进入首页
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(GuidePagesActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 2000);
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //密码已过期 进入登陆界面重新登陆.
                            startActivity(new Intent(GuidePagesActivity.this, LoginActivity.class));
                            finish();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onError(String response) {
                // A request error is handled like a failed check: login after the same two second
                // delay.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(GuidePagesActivity.this, LoginActivity.class));
                        finish();
                    }
                }, 2000);

            }
        });
    }

}
