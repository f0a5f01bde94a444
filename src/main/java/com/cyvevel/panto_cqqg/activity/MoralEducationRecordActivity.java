/*
 * Shows the current user's check records as a paged, pull-to-refresh list and opens a detail
 * screen for a tapped record. getData sends the user id and PageIndex. A response that arrives
 * while the cache is empty becomes the cache and gets a new adapter, and later pages are appended
 * to that same list. Pulling down resets to page 0 and empties the cache. Pulling up advances the
 * page, and a failed request steps it back.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MoralEduInspectRegisterAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MoralEducationInspectRegister;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：学生纪录检查的列表
 */

public class MoralEducationRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 第几页
     */
    private int PageIndex = 0;


    @BindView(R.id.plv_student_status_list)
    PullToRefreshListView mPlvStudentStatusList;

    private MoralEduInspectRegisterAdapter mRegisterAdapter;
    /**
     * Holds the page most recently received. After a first page it is the same list object as
     * mRegisters, until the next response reassigns it.
     */
    private List<MoralEducationInspectRegister> mInspectRegisters;
    /**
     * 缓存数据的集合
     */
    private List<MoralEducationInspectRegister> mRegisters;
    @BindView(R.id.icon_back_arrow_left)
    ImageView icon_back_arrow_left;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moral_education_record);
        ButterKnife.bind(this);
        icon_back_arrow_left.setOnClickListener(this);
        getData();
        init();

    }

    private void init() {
        mPlvStudentStatusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoralEducationRecordActivity.this, HeadTeacherRegisterDetailsActivity.class);
                // The pull-to-refresh header takes the first position of the wrapped list, so
                // subtracting 1 maps the tap to its cached record. The "type" extra is fixed to
                // "student".
                intent.putExtra("id", mRegisters.get(position - 1).getSignID());
                intent.putExtra("type", "student");
                startActivity(intent);

            }
        });

        PullToRefreshListView mRefreshListView = mPlvStudentStatusList;

        // 设置模式--上下拉
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        // 设置刷新事件
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Clearing the cache empties the list the adapter is showing. The next successful
                // response then finds the cache empty and installs a fresh adapter over the new
                // first page.
                PageIndex = 0;
                if (mRegisters!=null){
                    mRegisters.clear();
                    mRegisterAdapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // For example, PageIndex goes from 0 to 1. If that request fails, onError puts it
                // back to 0, so the next pull-up asks for page 1 again.
                PageIndex++;
                getData();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                // The back arrow is the only view wired to this handler.
                finish();
                break;
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // The page number is sent as a decimal string alongside the user id read from preferences.
        map.put("PageIndex", PageIndex + "");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/moral/MyCheckItem", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<MoralEducationInspectRegister> result = gson.fromJson(response, new TypeToken<ResultBase<MoralEducationInspectRegister>>() {
                }.getType());
                if (result.isSuccess()) {
                    // When the response carries no data, the list is left as it is, and the
                    // refresh indicator is still stopped below.
                    if (result.isNotNull()) {
                        mInspectRegisters = result.data;
                        // An empty cache is treated as a first page. If page 0 returns an empty
                        // list, the cache stays empty, and the next pull-up's page 1 replaces it
                        // with a new adapter instead of being appended.
                        if (CommonUtil.isNullOrEmpty(mRegisters)) {
                            mRegisters = mInspectRegisters;
                            mRegisterAdapter = new MoralEduInspectRegisterAdapter(MoralEducationRecordActivity.this, mRegisters);
                            mPlvStudentStatusList.setAdapter(mRegisterAdapter);
                        } else {
                            // An empty later page shows a snack but leaves PageIndex advanced, so
                            // the next pull-up requests the page after it.
                            if (mInspectRegisters.size() == 0) {
                                showShortSnack("没有更多数据了");
                            } else {
                                // Appends in place so the existing adapter, which holds this same
                                // list, only needs a change notification.
                                mRegisters.addAll(mInspectRegisters);
                                mRegisterAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // Both branches show the server's msg, and only code -1 also resets the stored
                    // token aging.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        //让token失效
                        SharedPrefrenceUtil.saveTokenAging(MoralEducationRecordActivity.this, 0L);
                    } else {
                        showShortSnack(result.msg);
                    }
                }

                //刷新完成
                mPlvStudentStatusList.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                // Undoes the increment from a pull-up so a retry fetches the same page, and never
                // drops below 0.
                if (PageIndex > 0) PageIndex--;
                showShortSnack("网络连接失败");
                //刷新完成
                mPlvStudentStatusList.onRefreshComplete();
            }
        });


    }
}
