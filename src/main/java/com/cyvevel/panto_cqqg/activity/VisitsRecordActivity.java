/*
 * Shows the current user's visit records in a pull-to-refresh list, loaded 20 per page from the
 * server, and opens a detail screen for a tapped record. Pull-down and onResume reset pageIndex to
 * 0 and empty mVisitsList, pull-up increments pageIndex, and all three then call getData. Its
 * callback either installs a page as the adapter's list or appends it.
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.VisitsRecordAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.VisitsRecordBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;
import java.util.List;

public class VisitsRecordActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Null until the first successful response; a new adapter is created whenever a response
     * arrives while mVisitsList is null or empty.
     */
    private VisitsRecordAdapter adapter;

    /**
     * Set to the parsed list of a fresh load, grown with addAll on later pages, and cleared before
     * every reload.
     */
    private List<VisitsRecordBean> mVisitsList;
    /**
     * Sent as pageindex; the first request sends 0, pull-up adds 1, and a network error takes 1
     * back.
     */
    private int pageIndex;
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.plv_weekly_record)
    PullToRefreshListView plvWeeklyRecord;
    @BindView(R.id.iv_release)
    ImageView ivRelease;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visits_record);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        //设置空页面
        View empty = View.inflate(this, R.layout.empty_view, null);
        plvWeeklyRecord.setEmptyView(empty);
        //设置上下刷新
        plvWeeklyRecord.setMode(PullToRefreshBase.Mode.BOTH);
        plvWeeklyRecord.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
                // Emptying the list sends the next response down the first-load branch in getData,
                // so a fresh adapter is installed instead of rows being appended.
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mVisitsList)) mVisitsList.clear();
                if (null != adapter) adapter.notifyDataSetChanged();
                // 下拉刷新业务
                getData();
            }

            @Override
            public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
                // After pages 0 and 1 this asks for page 2; its rows are appended, or an empty
                // page shows the no-more-data message.
                pageIndex++;
                //上拉加载业务
                getData();
            }
        });
        //设置item点击事件
        plvWeeklyRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position - 1是因为刷新时会在ListView中添加一条说明信息，所以要 - 1
                VisitsRecordBean bean = adapter.getItem(i - 1);
                Intent intent = new Intent(VisitsRecordActivity.this, VisitsDetailsActivity.class);
                intent.putExtra("id", bean.getID());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The response is handled asynchronously in the callback below, which uses the state of
        // mVisitsList at arrival time to choose between first load and append.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefrenceUtil.getUserID(this));
        params.put("pageindex", "" + pageIndex);//页码
        params.put("pagesize", "20");//每页数据条数

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/Patrols", params, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<VisitsRecordBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<VisitsRecordBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {//有效数据
                        List<VisitsRecordBean> newData = result.data;
                        // A null or empty list marks a fresh load. The received page becomes the
                        // list even when it has zero rows, and in that case the empty view stays
                        // visible.
                        if (CommonUtil.isNullOrEmpty(mVisitsList)) {
                            //第一次获取显示
                            mVisitsList = newData;
                            adapter = new VisitsRecordAdapter(VisitsRecordActivity.this, mVisitsList);
                            plvWeeklyRecord.setAdapter(adapter);
                        } else {
                            //刷新数据
                            if (newData.size() == 0) {
                                showShortSnack("没有更多数据了");
                            } else {
                                mVisitsList.addAll(newData);
                                adapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        //数据刷新完毕
                        if (null != adapter) adapter.notifyDataSetChanged();
                    }
                } else {
                    // Code -1 also stores 0L via saveTokenAging after showing the server message,
                    // while any other failure code only shows the message.
                    if (result.code == -1) {
                        //重置token时效
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(VisitsRecordActivity.this, 0L);

                    } else {
                        //获取数据失败
                        showShortSnack(result.msg);
                    }
                }
                plvWeeklyRecord.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                // A failed request for page 3 leaves pageIndex at 2, so the next pull-up retries
                // page 3; page 0 is never taken below zero.
                if (pageIndex > 0) pageIndex--;
                plvWeeklyRecord.onRefreshComplete();
                showShortSnack("网络连接失败，请检查网络设置！");
            }


        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on return from the detail or add screens, so the first
        // load happens here and the list is reloaded from page 0 each time.
        pageIndex = 0;
        //列表成功之前清空list
        if (CommonUtil.isNotEmpty(mVisitsList)) mVisitsList.clear();
        if (null != adapter) adapter.notifyDataSetChanged();
        getData();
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
     * On return from the add screen, onResume reloads the list from page 0.
     */
    @OnClick(R.id.iv_release)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddedVisitsActivity.class);
        startActivity(intent);

    }


}
