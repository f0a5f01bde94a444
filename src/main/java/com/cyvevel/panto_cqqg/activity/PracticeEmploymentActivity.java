/*
 * Lets a student clock in for a placement. On start it checks permissions, sets up a Baidu map
 * with a location client, and fetches the clock-in site and radius from the server, drawing that
 * range as a circle. The location listener keeps the latest fix in latitude, longitude and mLoc,
 * while getData fills mSitePoint and mClockInRadius. Pressing the clock-in button refuses if mock
 * locations are allowed, otherwise compares the distance from mLoc to mSitePoint with the radius
 * and, when inside, posts the fix to the server. The server's reply opens a success or failure
 * popup, and the map view follows the activity's resume, pause and destroy callbacks.
 */
package com.cyvevel.panto_cqqg.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.PunchTheClockUpBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.StudentPunchTheColckBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.PermissionsChecker;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:顶岗实习打卡
 */

public class PracticeEmploymentActivity extends BaseActivity implements IPantoTopBarClickListener, View.OnClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.punch_the_clock)
    Button mPunchTheClock;
    @BindView(R.id.bmapView)
    MapView mBmapView;
    /**
     * Anchor view for both result popups, which are shown centred over it.
     */
    @BindView(R.id.deep)
    RelativeLayout mDeep;


    /**
     * Map controller taken from mBmapView in initView before the location client starts; the
     * location listener, the circle overlay and onDestroy all use it.
     */
    private BaiduMap mBaiduMap;
    // UI相关
    private boolean isFirstLoc = true;// 是否首次定位
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    /**
     * Last received fix, written by the location listener and sent by upData; both stay 0.0 until
     * the first fix arrives.
     */
    private double latitude;
    private double longitude;
    /**
     * Same fix as a LatLng for the distance check; it is null until the first fix, which
     * clockInIfInRange treats as not ready yet.
     */
    private LatLng mLoc;
    /**
     * Reassigned each time the success popup is built, so it points at the place text of the most
     * recent popup.
     */
    private TextView mPlace;

    private LocationClient mLocClient; // 定位相关
    public MyLocationListenner locListener = new MyLocationListenner(); // 定位监听

    /**
     * 圆心
     */
    private LatLng mSitePoint;
    /**
     * 打卡范围
     */
    private int mClockInRadius;
    /**
     * Passed to PermissionsActivity and matched again in onActivityResult to recognise its reply.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE,

            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private PermissionsChecker mPermissionsChecker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_employment);
        ButterKnife.bind(this);
        //  权限管理
        mPermissionsChecker = new PermissionsChecker(this);
        // The permission screen is started without waiting: initView and getData still run at
        // once, and the activity only closes later if onActivityResult reports a refusal.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }
        initView();
        getData();
    }


    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * 获取圆心和打卡范围
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Query keys are UserId and schoolID, both read from saved preferences.
        map.put("UserId", SharedPrefrenceUtil.getUserID(this));
        map.put("schoolID", SharedPrefrenceUtil.getSchoolID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/GetRange", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The reply is parsed into a single-object envelope whose data holds the site
                // latitude, longitude and clock-in radius.
                ResultObjBase<StudentPunchTheColckBean> result = gson.fromJson(response, new TypeToken<ResultObjBase<StudentPunchTheColckBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        StudentPunchTheColckBean clockInSite = result.data;
                        double siteLatitude = clockInSite.getLatitude();
                        double siteLongitude = clockInSite.getLongitude();
                        // The radius is stored before the circle is drawn; mSitePoint, set inside
                        // drawClockInRange, is what clockInIfInRange takes as the sign that the
                        // range has loaded.
                        mClockInRadius = clockInSite.getRangeClockIn();
                        drawClockInRange(siteLatitude, siteLongitude, mClockInRadius);
                    }
                } else {
                    // Code -1 also resets the stored token-aging value to 0; every other failure
                    // only shows the server message.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(PracticeEmploymentActivity.this,0);
                    } else {
                        showShortSnack(result.msg);
                    }
                }

            }

            @Override
            public void onError(String response) {
                // A network failure leaves mSitePoint null, so clock-in attempts keep answering
                // that location data is still being fetched.
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    /**
     * 圆形写入
     *
     * @param siteLatitude   纬度
     * @param siteLongitude  经度
     * @param radius 范围
     */
    private void drawClockInRange(double siteLatitude, double siteLongitude, int radius) {

        // The site point is kept in a field so the later range check can measure against it.
        mSitePoint = new LatLng(siteLatitude, siteLongitude);
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(mSitePoint);             //圆心
        circleOptions.fillColor(0x221797FA);     //圆颜色的
        // Drawn with the same radius that clockInIfInRange compares in metres, so the circle on
        // screen matches the accepted range.
        circleOptions.radius(radius);         //圆半径的
        mBaiduMap.addOverlay(circleOptions);

    }

    private void initView() {
        // 配置自己的Toolbar数据
        topBar.setonTopBarClickListener(this);
        mPunchTheClock.setOnClickListener(this);
        mBmapView.showZoomControls(false);
        // 不显示比例尺
        mBmapView.showScaleControl(false);
        mBaiduMap = mBmapView.getMap();
        // Starts at zoom level 14; the first location fix later recentres the map without changing
        // the zoom.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14);
        mBaiduMap.setMapStatus(msu);
        // 设置地图模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 初始化开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        // The listener is registered before start so that no fix is missed.
        mLocClient.registerLocationListener(locListener);
        LocationClientOption option = new LocationClientOption();

        // 打开GPS
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // Asks for a new fix every 5000 ms, so mLoc keeps being refreshed while the screen is
        // open; these fixes are compared directly with the server's site point, with no coordinate
        // conversion in between.
        option.setScanSpan(5000);
        option.setNeedDeviceDirect(true);

        mLocClient.setLocOption(option);
        //开启定位
        mLocClient.start();

    }


    @Override
    public void onClick(View v) {
        // Only the clock-in button is handled here.
        switch (v.getId()) {
            case R.id.punch_the_clock:
                // 读取系统设置，判断模拟位置是否打开
                int isOpen = Settings.Secure.getInt(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0);
                // A default of 0 is used when the setting is absent, which counts as turned off.
                if (isOpen != 0) {
                    showShortSnack("您的模拟位置已打开，无法打卡，请先关闭！");
                } else {
                    clockInIfInRange();
                }
                break;
        }

    }

    /**
     * 判断圆形
     */
    private void clockInIfInRange() {
        // Either value may still be null: mSitePoint until getData succeeds, mLoc until the first
        // fix arrives.
        if (mSitePoint == null || mLoc == null) {
            showShortSnack("正在获取位置信息，请稍后重试");
            return;
        }
        double distance = DistanceUtil.getDistance(mSitePoint, mLoc);
        // The distance in metres is truncated, not rounded, and the boundary is inclusive; for
        // example 150.9 m becomes 150 and passes a radius of 150, while 151.2 m becomes 151 and
        // fails.
        int distanceMetres = (int) distance;
        if (distanceMetres <= mClockInRadius) {
            //在圆圈内，上传服务器进行打卡
            upData();
        } else {
            //超出打卡位制
            showLongSnack("您不在打卡范围内，请重试");
        }
    }


    /**
     * 顶岗实习打卡失败
     */
    private void PunchTheColckFailed() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_punch_the_locok_failes, null);
        // A full-screen popup, made focusable after construction.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // A background drawable is set so that touches outside the content can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView succes = view.findViewById(R.id.succes);
        popupWindow.showAtLocation(mDeep, Gravity.CENTER, 0, 0);

        // Besides an outside touch, tapping the succes view closes the popup.
        succes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * 顶岗实习打卡成功
     */
    private void PunchTheColckSucces() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_punch_the_locok_succes, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // mPlace is reassigned here, which is why upData must call this method before it sets the
        // place text.
        mPlace = view.findViewById(R.id.place);
        TextView succes = view.findViewById(R.id.succes);
        popupWindow.showAtLocation(mDeep, Gravity.CENTER, 0, 0);

        succes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * @Description 上传打卡数据
     */
    private void upData() {
        // The coordinates come from the latitude and longitude fields, which the listener writes
        // together with mLoc, so they match the fix that passed the range check.
        String userID = SharedPrefrenceUtil.getUserID(this);
        PunchTheClockUpBean upBean = new PunchTheClockUpBean();
        upBean.setStudentID(userID);
        upBean.setLatitude(latitude);
        upBean.setLongitude(longitude);
        PantoInternetUtils.postUpObj(this, "http://203.0.113.10:8201/api/v1/Internship/ClockedIN", upBean, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase<StudentPunchTheColckBean> resultUp = gson.fromJson(response, new TypeToken<ResultObjBase<StudentPunchTheColckBean>>() {
                }.getType());
                if (resultUp.isSuccess()) {
                    if (resultUp.isNotNull()) {
                        // The popup is built first because it assigns mPlace, which the next lines
                        // fill with the enterprise name from the reply.
                        PunchTheColckSucces();
                        //动态赋值值
                        StudentPunchTheColckBean data = resultUp.data;
                        String enterpriseName = data.getEnterpriseName();
                        mPlace.setText("打卡地点：" + enterpriseName);

                    }
                } else {
                    // Every failure path, including code -1 and network errors, opens the failure
                    // popup; code -1 also resets the stored token-aging value to 0.
                    if (resultUp.code == -1) {
                        PunchTheColckFailed();
                        showShortSnack(resultUp.msg);
                        SharedPrefrenceUtil.saveTokenAging(PracticeEmploymentActivity.this,0);
                    } else {
                        PunchTheColckFailed();
                        showShortSnack(resultUp.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                PunchTheColckFailed();
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });


    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mBaiduMap == null) {
                return;
            }
            // Each fix moves the location marker and its accuracy circle, with the direction set
            // to a fixed 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // 第一次定位时，将地图位置移动到当前位置
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            mLoc = new LatLng(latitude, longitude);
            // Only the first fix recentres the map, so the fixes that follow every few seconds do
            // not pull the view back while the user is panning.
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(mLoc);
                mBaiduMap.animateMapStatus(msu);
            }

        }
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Left top-bar action: closes the screen directly and returns null instead of a listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Right top-bar action: opens PunchAnnalActivity, again returning null.
        startActivity(new Intent(PracticeEmploymentActivity.this, PunchAnnalActivity.class));
        return null;
    }

    @Override
    protected void onDestroy() {
        //退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Location updates are stopped and the location layer switched off before the map view is
        // destroyed and released.
        mBmapView.onDestroy();
        mBmapView = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view receives each lifecycle call from the activity, as the Baidu MapView
        // expects.
        mBmapView.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 权限被拒绝时退出
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBmapView.onPause();
    }

}
