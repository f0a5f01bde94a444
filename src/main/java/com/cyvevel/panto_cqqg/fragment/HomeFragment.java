/*
 * Builds the home screen: a title bar with the school name and an avatar button, an image banner,
 * a grid of shortcut apps and a news list. onCreateView binds the views, then initView attaches
 * adapters and listeners, and initData fires three independent GET requests. Each request callback
 * replaces its backing list and installs a fresh adapter, and drops the response if the view has
 * already been destroyed. A static hasLoadedOnce flag is reset on view creation and set by parsed
 * responses, and it lets requestDatas skip reloading. Banner clicks find their link by image path
 * in a map that setBannerData fills.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ApplictionItemActivity;
import com.cyvevel.panto_cqqg.activity.CarouselNewsActivity;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.PersonCenterActivity;
import com.cyvevel.panto_cqqg.adapter.HomeAppGridAdapter;
import com.cyvevel.panto_cqqg.adapter.HomeNewAdapter;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.BannerImgResult;
import com.cyvevel.panto_cqqg.bean.HomeAppResult;
import com.cyvevel.panto_cqqg.bean.HomeNewsListResult;
import com.cyvevel.panto_cqqg.bean.NewsResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.AppStartUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 介绍：首页Fragment
 */
public class HomeFragment extends BaseFragment implements BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.bg_view_news)
    View bgViewNews;
    /**
     * Static, so all instances share it. It is reset in onCreateView and set true when any of the
     * three requests returns a parsed response, whether that response reports success or failure;
     * onError never sets it, so after a network failure requestDatas may retry.
     */
    public static boolean hasLoadedOnce = false;
    /**
     * Host activity, captured in onCreateView and used by the adapters and requests; it is null
     * before the view is created.
     */
    private Context mContext;
    private View view;
    @BindView(R.id.bn_home_banner)
    BGABanner bnHomeBanner;
    @BindView(R.id.gv_home_app)
    NoScrollGridView gvHomeApp;
    @BindView(R.id.tv_home_news)
    TextView tvHomeNews;
    @BindView(R.id.iv_home_more)
    ImageView ivHomeMore;
    @BindView(R.id.rl_home_news_title)
    RelativeLayout rlHomeNewsTitle;
    @BindView(R.id.lv_home_news_list)
    NoScrollListview lvHomeNewsList;
    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * 首页banner对象
     */
    private List<BannerImgResult> data = new ArrayList<>();
    /**
     * 首页app对象
     */
    private List<HomeAppResult> appList = new ArrayList<>();
    /**
     * 首页新闻对象
     */
    private List<NewsResult> news;

    /**
     * Binding returned by ButterKnife.bind; released in onDestroyView, which nulls every bound
     * field.
     */
    Unbinder unbinder;

    private HomeAppGridAdapter appAdapter;
    /**
     * Request code for the full app list screen; onActivityResult accepts only results carrying
     * it.
     */
    private static final int RESPONSE = 1;
    /**
     * Filled by the news response and opened by the "more" icon; stays null until that request
     * succeeds.
     */
    private String newsHomeUrl;
    /**
     * Set once the views are inflated and bound; requestDatas will not load before that.
     */
    private boolean isPrepared;

    private HomeNewAdapter homeNewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before initTitleBar and initView, which dereference the bound fields.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        isPrepared = true;
        // Clears the shared flag so that a recreated view is allowed to load again through
        // requestDatas.
        hasLoadedOnce = false;
        initTitleBar();
        initView();
        return view;
    }

    private void initTitleBar() {
        // The title bar's back icon is reused as an avatar; onViewClicked opens the personal
        // center for it.
        ivBack.setImageResource(R.mipmap.icon_home_avatar);
        ivBack.setVisibility(View.VISIBLE);

        tvTitleBarTitle.getPaint().setFakeBoldText(true);
        tvTitleBarTitle.setText(SharedPrefrenceUtil.getSchoolName(getActivity()));
    }

    /**
     * 初始化控件并去请求所有数据
     */
    private void initView() {
        //新闻资讯标签加粗
        tvHomeNews.getPaint().setFakeBoldText(true);
        bnHomeBanner.setAdapter(this);
        bnHomeBanner.setDelegate(this);
        // Starts with the empty list; initAppData and onActivityResult replace both the list and
        // the adapter.
        appAdapter = new HomeAppGridAdapter(mContext, appList);
        gvHomeApp.setAdapter(appAdapter);
        gvHomeApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size is the cell one past the last app. With 7
                // apps, tapping 0 to 6 starts that app, and tapping 7 opens the full list, whose
                // result comes back under RESPONSE.
                if (position == appList.size()) {
                    Intent intent = new Intent(mContext, ApplictionItemActivity.class);
                    // The cast works only if the runtime list object is Serializable.
                    intent.putExtra("appList", (Serializable) appList);
                    startActivityForResult(intent,RESPONSE);
                }else{
                    HomeAppResult item = appAdapter.getItem(position);
                    AppStartUtils.startApp(getActivity(),item);
                }
            }
        });
        // news is still null here; the adapter is replaced once the news request succeeds.
        homeNewAdapter = new HomeNewAdapter(mContext, news);
        lvHomeNewsList.setAdapter(homeNewAdapter);
        lvHomeNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the current adapter, so a position always refers to the list that is
                // on screen.
                String url = homeNewAdapter.getItem(position).getUrl();
                AppStartUtils.startH5Activity(getActivity(),url);
            }
        });
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The three requests are asynchronous and independent, so their callbacks may arrive in
        // any order.
        initBannerData();
        initAppData();
        initNewsData();
    }

    /**
     * 初始化新闻数据
     */
    private void initNewsData() {
        Map<String, String> map = new HashMap<>();
        map.put("schoolId", SharedPrefrenceUtil.getSchoolID(mContext));
        map.put("userid", SharedPrefrenceUtil.getUserID(mContext));
        PantoInternetUtils.getRequest(mContext, "http://203.0.113.10:8201/api/v1/home/news", map,
                new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The response can arrive after onDestroyView has nulled the bound fields;
                        // with no view, the result is dropped.
                        if (getView() == null) return;
                        // The anonymous TypeToken subclass captures the nested generic type, so
                        // Gson builds typed news objects.
                        ResultObjBase<HomeNewsListResult<NewsResult>> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<HomeNewsListResult<NewsResult>>>() {
                        }.getType());
                        // There are three outcomes: success replaces the data; code -1 zeroes the
                        // stored token aging and shows a generic error; any other failure shows
                        // the server's msg. A success with no data changes nothing.
                        if (result.isSuccess()) {
                            if (result.isNotNull()) {
                                newsHomeUrl = result.data.newsurl;
                                news = result.data.news;
                                // The "more" icon appears only once a news URL has arrived.
                                ivHomeMore.setVisibility(View.VISIBLE);
                                // A new adapter is built because the old one still holds the
                                // previous list reference.
                                homeNewAdapter = new HomeNewAdapter(mContext,news);
                                lvHomeNewsList.setAdapter(homeNewAdapter);
                            }
                        } else if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging(getContext(), 0l);
                            ((HomeActivity) getContext()).showShortSnack("网络连接错误");
                        } else {
                            ((HomeActivity) getContext()).showShortSnack(result.msg);
                        }
                        // Reached on all three branches, so even a failure code marks the page as
                        // loaded.
                        hasLoadedOnce = true;
                    }

                    @Override
                    public void onError(String response) {
                        if (getView() == null) return;
                        ((HomeActivity) getContext()).showShortSnack("网络连接错误");
                    }
                });
    }

    /**
     * 初始化App数据
     */
    private void initAppData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(mContext));
        PantoInternetUtils.getRequest(mContext, "http://203.0.113.10:8201/api/v1/home/shortcutapp", map,
                new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (getView() == null) return;
                        ResultBase<HomeAppResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<HomeAppResult>>() {
                        }.getType());
                        if (result.isSuccess()) {
                            if (result.isNotNull()) {
                                // The field is reassigned, so the grid click handler, which reads
                                // appList, sees the new size.
                                appList = result.data;
                                appAdapter = new HomeAppGridAdapter(mContext, appList);
                                gvHomeApp.setAdapter(appAdapter);
                            }
                        } else if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging(getContext(), 0l);
                            ((HomeActivity) getContext()).showShortSnack("网络连接错误");
                        } else {
                            ((HomeActivity) getContext()).showShortSnack(result.msg);
                        }
                        hasLoadedOnce = true;
                    }

                    @Override
                    public void onError(String response) {
                        if (getView() == null) return;
                        ((HomeActivity) getContext()).showShortSnack("网络连接错误");
                    }
                });
    }

    /**
     * 初始化Banner图
     */
    private void initBannerData() {
        Map<String, String> map = new HashMap<>();
        map.put("schoolId", SharedPrefrenceUtil.getSchoolID(mContext));
        PantoInternetUtils.getRequest(mContext, "http://203.0.113.10:8201/api/v1/home/slideshow", map,
                new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (getView() == null) return;
                        ResultBase<BannerImgResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<BannerImgResult>>() {
                        }.getType());
                        if (result.isSuccess()) {
                            if (result.isNotNull()) {
                                // Replaces the whole list, then rebuilds the banner models and the
                                // click map from it.
                                data = result.data;
                                setBannerData();
                            }
                        } else if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging(getContext(), 0l);
                            ((HomeActivity) getContext()).showShortSnack("网络连接错误");
                        } else {
                            ((HomeActivity) getContext()).showShortSnack(result.msg);
                        }
                        hasLoadedOnce = true;
                    }

                    @Override
                    public void onError(String response) {
                        if (getView() == null) return;
                        ((HomeActivity) getContext()).showShortSnack("网络连接错误");
                    }
                });
    }


    @Override
    protected void requestDatas() {
        // Loads only when the views exist, the fragment is visible, and no response has yet set
        // the shared flag.
        if (isPrepared && isVisible && !hasLoadedOnce) {
            initData();
        }
    }

    /**
     * Banner图片路径与点击链接的对应关系
     */
    private HashMap<String, String> map;

    /**
     * Keeps the image paths in order as banner models and maps each path to its click URL. If two
     * slides share an image path, both are shown, but both open the later slide's URL, because the
     * map keeps the last value.
     */
    public void setBannerData() {
        ArrayList<String> strings = new ArrayList<>();
        map = new HashMap<>();
        for (BannerImgResult bannerImgResult : data) {
            String imgPath = bannerImgResult.getImgPath();
            String imgUrl = bannerImgResult.getImgUrl();
            strings.add(imgPath);
            map.put(imgPath, imgUrl);
        }
        // The second argument is the list of tip texts; null shows no captions.
        bnHomeBanner.setData(strings, null);
    }


    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Binding Glide to the fragment ties each load to the fragment's lifecycle; dontAnimate
        // skips the fade-in.
        Glide.with(this)
                .load(model)
                .dontAnimate()
                .centerCrop()
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // Looks up the tapped image path in the map; a path missing from the map yields a null
        // extra.
        String s = map.get(model);
        Intent intent = new Intent(getActivity(), CarouselNewsActivity.class);
        intent.putExtra("bannerNew", s);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Both codes must match; any other result, including a cancel, leaves the grid unchanged.
        if (requestCode == RESPONSE && resultCode == 15728931){
            // The returned "app" list replaces appList, and a new adapter shows it.
            appList = (List<HomeAppResult>) data.getSerializableExtra("app");
            appAdapter = new HomeAppGridAdapter(mContext,appList);
            gvHomeApp.setAdapter(appAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_home_more, R.id.iv_back})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_home_more:
                // The icon is shown only after the news request succeeds, so by then newsHomeUrl
                // has normally been set.
                AppStartUtils.startH5Activity(getActivity(), AppStartUtils.urlStitching(getActivity(),newsHomeUrl));
                break;
            case R.id.iv_back:
                intent = new Intent(getActivity(), PersonCenterActivity.class);
                startActivity(intent);

                break;
        }
    }
}
