/*
 * Starts the app's libraries once per process. Multidex is installed in attachBaseContext, then
 * onCreate initialises the photo library, push, the map SDK, the OkGo HTTP client and the IM SDK,
 * in that order. Static handles to this instance and to the application context serve code that
 * has no Context. sContext is only assigned inside the IM process check, so getContext and
 * getApplication return null until onCreate reaches initOpenIm.
 */
package com.cyvevel.panto_cqqg.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.wxlib.util.SysUtil;
import com.awen.photo.Awen;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.cyvevel.openIM.openIMUtils.InitHelper;
import com.cyvevel.panto_cqqg.bean.TeacherContact;
import com.cyvevel.panto_cqqg.concrete.TokenInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class App extends Application {

    private static App mInstance;
    public static List<TeacherContact> teacherSortByDepartment = new ArrayList<>();
    private static Context sContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run before onCreate so classes held in secondary dex files can be loaded when
        // onCreate first uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Awen.init(this);
        initJPush();
        initBaiduMap();
        okGoInit();

        initOpenIm();
    }

    /**
     * 百度地图初始化
     */
    private void initBaiduMap() {
        //在使用SDK各组件之前初始化context信息
        SDKInitializer.initialize(this);
        // BD09LL makes the map SDK take and return coordinates in its own latitude and longitude
        // system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * 初始化极光推送
     */
    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return sContext;
    }

    public static App getInstance() {
        return mInstance;
    }

    private void okGoInit() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Every request sent through OkGo passes the TokenInterceptor. Read, write and connect
        // each time out after 60000 ms, that is 60 seconds.
        clientBuilder.addInterceptor(new TokenInterceptor(this));
        clientBuilder.readTimeout(60000, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // Responses are never cached, and a failed request is retried up to 3 times.
        OkGo.getInstance().init(this)
                .setOkHttpClient(clientBuilder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3);
    }

    private void initOpenIm() {
        // The IM SDK is set up only when this is not its service process, which
        // mustRunFirstInsideApplicationOnCreate reports as true.
        if (!mustRunFirstInsideApplicationOnCreate()) {
            InitHelper.initYWSDK(this);
        }
    }

    /**
     * The application is registered with SysUtil and sContext is stored before the process check,
     * so both happen in every process.
     */
    private boolean mustRunFirstInsideApplicationOnCreate() {
        SysUtil.setApplication(this);
        sContext = this.getApplicationContext();
        if (SysUtil.isTCMSServiceProcess(sContext)) {
            return true;
        } else {
            return false;
        }
    }

    public static Context getApplication() {
        return sContext;
    }
}
