/*
 * Lists the classes patrolled for the current user in a chosen month, paging 20 at a time, and
 * opens a detail screen with type 1 for a tapped class. The month text shown in time is also sent
 * as the date parameter. Changing the month or pulling down resets pageIndex, clears recordList
 * and calls getData again, while pulling up fetches the next page. ParadeRecordCallBack installs a
 * page as the adapter's list or appends it, and both of its callbacks end the refresh animation.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ParadeRecordAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ParadeRecordListResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 被巡查的班级
 */

public class WasPatrolledActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right)
    RelativeLayout right;
    @BindView(R.id.listview)
    PullToRefreshListView listview;

    /**
     * Null until the first response. While it is null or empty, the next response replaces it and
     * a new adapter is created.
     */
    private List<ParadeRecordListResult> recordList;
    /**
     * Sent as PageIndex; it is reset to 0 on every reload, raised on pull-up and lowered on a
     * network error.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private ParadeRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_was_patrolled);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // Starts on the current month, so the first getData call below queries this month.
        time.setText(CommonUtil.getYearAndMonth(new Date()));
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Emptying the list sends the next response down the first-load branch, which sets
                // a new adapter.
                if (recordList != null) recordList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                pageIndex = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex++;
                getData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted by one because the pull-to-refresh list counts its
                // header row first.
                ParadeRecordListResult result = adapter.getItem(position - 1);
                Intent intent = new Intent(WasPatrolledActivity.this,ParadeDetailActivity.class);
                intent.putExtra("id",result.getID());
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
        // The first load happens here in onCreate rather than in onResume, so returning from the
        // detail screen keeps the current rows.
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // Sends whatever month string the TextView shows, which is why initView fills it before
        // the first call.
        map.put("date", time.getText().toString());
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", pageSize + "");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/tour/MyTourClass", map, new ParadeRecordCallBack());
    }

    @OnClick(R.id.time)
    public void onViewClicked() {
        // The flags show only the year and month columns. Picking a month stores its text, resets
        // paging and reloads.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String str = CommonUtil.getYearAndMonth(date);
                time.setText(str);
                pageIndex = 0;
                if (recordList != null) recordList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                getData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        pvTime.show();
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

    /**
     * An inner class, so it can reach the activity's recordList, adapter, listview and pageIndex.
     */
    public class ParadeRecordCallBack implements PantoOkCallBack {
        @Override
        public void onSuccess(String response) {
            ResultBase<ParadeRecordListResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<ParadeRecordListResult>>() {
            }.getType());

            if (result.isSuccess()) {
                // A first page with zero rows still installs a new adapter; only a later empty
                // page produces the no-more-data message.
                List<ParadeRecordListResult> result1 = result.data;
                if (CommonUtil.isNullOrEmpty(recordList)) {
                    recordList = result1;
                    adapter = new ParadeRecordAdapter(WasPatrolledActivity.this, recordList);
                    listview.setAdapter(adapter);
                } else {
                    if (result1.size() == 0) {
                        showShortSnack("没有更多数据了");
                    } else {
                        recordList.addAll(result1);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Code -1 stores 0L through saveTokenAging before showing the message, while other
                // failures only show it.
                if (result.code == -1) {
                    SharedPrefrenceUtil.saveTokenAging(WasPatrolledActivity.this, 0L);
                    showShortSnack(result.msg);
                } else {
                    showShortSnack(result.msg);
                }
            }
            listview.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            // A failed pull-up from page 1 to page 2 puts pageIndex back to 1, so the next pull-up
            // asks for page 2 again.
            if (pageIndex > 0) pageIndex--;
            listview.onRefreshComplete();
            showShortSnack("网络连接失败");
        }
    }
}
