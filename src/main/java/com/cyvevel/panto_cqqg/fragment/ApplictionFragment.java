/*
 * Builds the home application screen. After inflating and binding its views, it shows the stored
 * school name and sends two independent GET requests: one for the school's weather and countdown
 * data, and one for the user's app list. Each response is parsed with Gson into a ResultBase
 * wrapper and copied into a shared list on StaticCache before it is rendered. The first weather
 * entry fills the header text and background image. The app list feeds a grid whose taps launch
 * the chosen app through AppStartUtils. Both callbacks return early once the fragment has no view,
 * so late responses leave the widgets alone.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ProgramOneAdapter;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.ApplicationWeather;
import com.cyvevel.panto_cqqg.bean.HomeAppResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.AppStartUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

public class ApplictionFragment extends BaseFragment {
    Unbinder mBind;
    @BindView(R.id.Countdown)
    TextView Countdown;
    @BindView(R.id.rl_application)
    RelativeLayout rl_application;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_temperature)
    TextView tv_temperature;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    /**
     * Holds the latest parsed app-list response. The grid does not read it; it reads
     * StaticCache.HomeAppResult, which is refilled from this response's data.
     */
    private ResultBase<HomeAppResult> mAppResult;
    /**
     * Created on the first successful app-list response and reused after that. Later responses
     * therefore only refresh the grid instead of replacing its adapter and click listener.
     */
    private ProgramOneAdapter mPageOneAdapter;
    /**
     * Weather response whose first data entry setData renders. It must be assigned before setData
     * runs.
     */
    private ResultBase<ApplicationWeather> mResultBase;
    @BindView(R.id.iv_application_bg)
    ImageView iv_application_bg;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appliction, container, false);
        mBind = ButterKnife.bind(this, view);
        initTitle();
        // The two requests have no ordering between them, and each callback fills only its own
        // widgets.
        getWeatherData();
        getProgramData();
        // Fake bold makes the regular font draw heavier, so no bold typeface is needed.
        tvSchoolName.getPaint().setFakeBoldText(true);
        tvSchoolName.setText(SharedPrefrenceUtil.getSchoolName(getActivity()));
        return view;
    }
    private void initTitle() {
        tvSchoolName.setText(SharedPrefrenceUtil.getSchoolName(getActivity()));
    }


    public void getProgramData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", SharedPrefrenceUtil.getUserID(getActivity()));
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.1:8201/api/v1/app", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // A response can arrive after the view is destroyed; returning here keeps the
                // callback away from the unbound grid.
                if (getView() == null) return;
                mAppResult = new Gson().fromJson(response, new TypeToken<ResultBase<HomeAppResult>>() {
                }.getType());
                if (mAppResult.isSuccess() && mAppResult.isNotNull()) {
                    // Clearing and then adding replaces the shared list in place. The adapter
                    // built over that same list object sees the new contents after
                    // notifyDataSetChanged.
                    StaticCache.HomeAppResult.clear();
                    StaticCache.HomeAppResult.addAll(mAppResult.data);
                    if (mPageOneAdapter != null) {
                        mPageOneAdapter.notifyDataSetChanged();
                    } else {
                        mPageOneAdapter = new ProgramOneAdapter(getActivity(), StaticCache.HomeAppResult);
                        gridview.setAdapter(mPageOneAdapter);
                        //事件响应
                        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Maps the tapped position to an item through the adapter, which
                                // is backed by the shared StaticCache list.
                                HomeAppResult item = mPageOneAdapter.getItem(position);
                                AppStartUtils.startApp(getActivity(), item);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }



    public void getWeatherData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("schoolID", SharedPrefrenceUtil.getSchoolID(getContext()));
        PantoInternetUtils.getRequest(getContext(), "http://203.0.113.1:8201/api/v1/app/school", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Same guard as the app-list callback: no widget updates once the view is gone.
                if (getView() == null) return;
                mResultBase = new Gson().fromJson(response, new TypeToken<ResultBase<ApplicationWeather>>() {
                }.getType());
                if (mResultBase.isSuccess() && mResultBase.isNotNull()) {
                    // The weather list is also mirrored into StaticCache, but setData renders from
                    // mResultBase, not from the cache.
                    StaticCache.applicationWeather.clear();
                    StaticCache.applicationWeather.addAll(mResultBase.data);
                    setData();
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    @Override
    protected void requestDatas() {

    }

    /**
     * Renders only the first weather entry: date, temperature, weather text, countdown, and a
     * background image that Glide loads from the entry's image value.
     */
    protected void setData() {
        tv_date.setText(mResultBase.data.get(0).getDate());
        tv_temperature.setText(mResultBase.data.get(0).getTemperature());
        tv_weather.setText(mResultBase.data.get(0).getWeather());
        Countdown.setText(mResultBase.data.get(0).getCountdown());
        Glide.with(getContext()).load(mResultBase.data.get(0).getImg()).into(iv_application_bg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding, which nulls every bound view field.
        mBind.unbind();
    }
}
