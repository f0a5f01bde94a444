/*
 * Lists the actions cached for one app number and starts the matching screen when a row is tapped.
 * onCreate reads appNum and title from the intent and takes the action list from StaticCache.map
 * under appNum. It then sets up the header and background, and hands the list to UserTypeAdapter.
 * Tapping a row passes that row's ActionsBean to AppStartUtils.startSecondActivity.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.UserTypeAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ActionsBean;
import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.utils.AppStartUtils;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.List;

public class UserTypeActivity extends BaseActivity implements IPantoTopBarClickListener {
    private int appNum;
    private String title;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    private UserTypeAdapter adapter;
    private List<ActionsBean> actionsList;
    @BindView(R.id.lv_user_type_liset)
    ListView lvUserTypeLiset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type);
        ButterKnife.bind(this);
        //获取传递的参数
        appNum = getIntent().getIntExtra("appNum", -1);

        title = getIntent().getStringExtra("title");
        // The cast is unchecked, so the cache entry under appNum must really be a list of
        // ActionsBean.
        actionsList = (List<ActionsBean>) StaticCache.map.get(appNum);
        initVeiw();
        getData();
    }

    private void getData() {
        adapter = new UserTypeAdapter(this, actionsList, appNum);
        lvUserTypeLiset.setAdapter(adapter);
    }

    @OnItemClick(R.id.lv_user_type_liset)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActionsBean bean = adapter.getItem(position);
        AppStartUtils.startSecondActivity(this, bean);
    }

    private void initVeiw() {
        // Only app number 31 shows the background image. App number 41 gets a fixed title in place
        // of the one from the intent.
        if (appNum == 31) {
            ivBg.setVisibility(View.VISIBLE);
        } else {
            ivBg.setVisibility(View.GONE);
        }

        if (41 == appNum) {
            topBar.setTitleText("晨检上报审核");
        } else {
            topBar.setTitleText(title);
        }
        topBar.setonTopBarClickListener(this);

    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
