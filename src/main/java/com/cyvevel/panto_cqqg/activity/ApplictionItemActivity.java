/*
 * Lets the user choose which apps appear as home shortcuts, up to seven. On create it binds an
 * adapter for the selected grid, then requests every app and splits them by shortcut flag into the
 * selected and unselected lists shown in two grids. Taps move an app between these two shared
 * lists and refresh both adapters. Confirming posts the selected app IDs and, on success, returns
 * the list to the caller as a result extra before closing.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.AppSelectAdapter;
import com.cyvevel.panto_cqqg.adapter.AppUnSelectAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.AppSelectRequest;
import com.cyvevel.panto_cqqg.bean.HomeAppResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页应用添加应用快捷方式添加界面
 */
public class ApplictionItemActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    @BindView(R.id.gv_app_item_select)
    NoScrollGridView gvAppItemSelect;
    @BindView(R.id.gv_app_item_unselected)
    NoScrollGridView gvAppItemUnselected;
    private AppSelectAdapter appSelectAdapter;
    private AppUnSelectAdapter appUnSelectAdapter;
    private String TAG = "ApplictionItemActivity";
    /**
     * Result code passed to setResult after a successful save, together with the selected list.
     */
    private int APP_SELECT_ACT = 15728931;


    /**
     * The tap handlers and the fetch callback edit this list in place, then call
     * notifyDataSetChanged on the selected adapter, which was given this list.
     */
    private List<HomeAppResult> appList = new ArrayList<>();//已选的应用
    /**
     * Unselected apps; their grid gets an adapter only once the fetch succeeds.
     */
    private List<HomeAppResult> unSelect = new ArrayList<>();//未选的应用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //第二个参数为退出动画
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apliction_item);
        ButterKnife.bind(this);
        // A fresh list, assigned before initSelectApp hands it to the adapter, so the adapter and
        // the fetch callback work on the same instance.
        appList = new ArrayList<>();
        initTitleBar();
        // Order matters: the selected adapter must exist before initUnSelectApp's callback and
        // initSelect's handlers call notifyDataSetChanged on it.
        initSelectApp();
        initUnSelectApp();
        initSelect();

    }

    /**
     * 点击已选应用将其移到未选应用，点击未选应用将其加入已选应用（最多7个），并刷新列表
     */
    private void initSelect() {
        gvAppItemSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the tapped app from appList to unSelect; no limit applies in this
                // direction.
                HomeAppResult homeAppResult = appSelectAdapter.getItem(position);
                appList.remove(homeAppResult);
                unSelect.add(homeAppResult);
                appSelectAdapter.notifyDataSetChanged();
                appUnSelectAdapter.notifyDataSetChanged();
            }
        });
        gvAppItemUnselected.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeAppResult homeAppResult = appUnSelectAdapter.getItem(position);
                // Cap of seven: with six selected, a tap adds the seventh; with seven, both lists
                // stay unchanged and a message shows instead.
                if (appList.size() < 7) {
                    unSelect.remove(homeAppResult);
                    appList.add(homeAppResult);
                    appSelectAdapter.notifyDataSetChanged();
                    appUnSelectAdapter.notifyDataSetChanged();
                } else {
                    showShortSnack("只能添加7个应用快捷方式");
                }

            }
        });
    }

    private void initUnSelectApp() {
        // Only the user id is sent; the response lists the apps, each with its shortcut flag.
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/app", params, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The TypeToken subclass keeps the generic type, so data deserializes to
                // HomeAppResult objects.
                ResultBase<HomeAppResult> resultBase = new Gson().fromJson(response, new TypeToken<ResultBase<HomeAppResult>>() {
                }.getType());
                if (resultBase.isSuccess()) {
                    if (resultBase.isNotNull()) {
                        List<HomeAppResult> data = resultBase.data;
                        // Splits by flag: 1 goes to selected, 0 goes to unselected, and any other
                        // value goes to neither. For example, flags 1, 0, 2 give one selected app,
                        // one unselected app, and one dropped.
                        for (int i = 0; i < data.size(); i++) {
                            //为1表示已选
                            if (data.get(i).getIsShortcut() == 1) {
                                appList.add(data.get(i));
                            }
                            //为0表示未选
                            else {
                                if (data.get(i).getIsShortcut() == 0) {
                                    unSelect.add(data.get(i));
                                }
                            }

                        }
                        // Created only after the list is filled, so the unselected grid stays
                        // empty until this response arrives.
                        appUnSelectAdapter = new AppUnSelectAdapter(ApplictionItemActivity.this, unSelect);
                        gvAppItemUnselected.setAdapter(appUnSelectAdapter);

                        //最后通知已选适配器更新
                        appSelectAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Code -1 is treated as an expired login: the message shows and the stored
                    // token age is reset to 0.
                    if (-1 == resultBase.code) {
                        showShortSnack(resultBase.msg);
                        SharedPrefrenceUtil.saveTokenAging(ApplictionItemActivity.this, 0L);//过期
                    } else {
                        showShortSnack(resultBase.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                // On failure both lists stay empty and the unselected grid has no adapter.
                showShortSnack("网络连接错误");
            }
        });
    }

    private void initSelectApp() {
        // Binds the still-empty appList now; the fetch fills it later.
        appSelectAdapter = new AppSelectAdapter(this, appList);

        gvAppItemSelect.setAdapter(appSelectAdapter);//绑定适配器
    }

    private void initTitleBar() {
        tvTitleBarBack.setText("取消");
        tvTitleBarBack.setTextSize(16);
        tvTitleBarBack.setTextColor(0xffffffff);//白色

        tvTitleBarTitle.setText("添加应用快捷方式");
        tvTitleBarTitle.setTextSize(18);
        tvTitleBarTitle.setTextColor(0xffffffff);
        tvTitleBarTitle.getPaint().setFakeBoldText(true);//加粗

        tvTitleBarRight.setText("确定");
        tvTitleBarRight.setTextColor(0xffffffff);
        tvTitleBarRight.setTextSize(16);
    }

    @OnClick({R.id.tv_title_bar_back, R.id.tv_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_back:
                finish();
                //第一个参数为进入动画，此处为退出时所以不需要
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.tv_title_bar_right:
                // Only app IDs are sent, in the current order of appList, along with the user id.
                if (appList.size() <= 7) {
                    List<AppSelectRequest.AppsBean> appIds = new ArrayList<>();
                    for (HomeAppResult app : appList
                            ) {
                        AppSelectRequest.AppsBean appID = new AppSelectRequest.AppsBean();
                        appID.setAppID(app.getAppID());
                        appIds.add(appID);
                    }
                    AppSelectRequest appSelectRequest = new AppSelectRequest();
                    appSelectRequest.setApps(appIds);
                    appSelectRequest.setUserid(SharedPrefrenceUtil.getUserID(this));

                    PantoInternetUtils.postResquest(this, "http://203.0.113.10:8201/api/v1/home/SetShortcutApp",
                            appSelectRequest, new PantoOkCallBack() {
                                @Override
                                public void onSuccess(String response) {
                                    // The raw ResultBase type is enough here, since only the
                                    // success flag is read.
                                    ResultBase resultBase = new Gson().fromJson(response, new TypeToken<ResultBase>() {
                                    }.getType());
                                    if (resultBase.isSuccess()) {
                                        Intent intent = new Intent();
                                        // The caller receives the selected list under the key
                                        // "app", with APP_SELECT_ACT as the result code.
                                        intent.putExtra("app", (Serializable) appList);
                                        setResult(APP_SELECT_ACT, intent);
                                        finish();//关闭当前
                                    } else {
                                        // Both failure paths still close the screen, and no result
                                        // is set for the caller.
                                        showShortSnack("网络错误，设置失败");
                                        finish();//关闭当前
                                    }
                                }

                                @Override
                                public void onError(String response) {
                                    showShortSnack("网络错误，设置失败");
                                    finish();//关闭当前
                                }
                            });


                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both shared lists and drops the adapters when the screen is destroyed.
        if (appList != null)
            appList.clear();
        if (unSelect != null)
            unSelect.clear();
        appUnSelectAdapter = null;
        appSelectAdapter = null;
    }
}
