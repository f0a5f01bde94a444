/*
 * Lists the inspection records for the user's school month by month, with pull-down refresh,
 * pull-up paging and a month picker. getData sends the school ID, the month shown in the time
 * view, pageIndex and a page size of 20. ParadeRecordCallBack then either builds the adapter on
 * the first page or appends later pages to recordList. The first load waits until requestDatas
 * sees the view prepared, the fragment visible and nothing loaded yet. After that, refreshes and
 * picker changes reset pageIndex and clear the list before fetching, and tapping a record opens
 * its detail screen.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ParadeDetailActivity;
import com.cyvevel.panto_cqqg.activity.ParadeRegisterActivity;
import com.cyvevel.panto_cqqg.adapter.ParadeRecordAdapter;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.ParadeRecordListResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @package name:com.cyvevel.panto_cqqg.fragment
 * @class describe:巡课检查的记录
 */
public class ParadeRecordFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right)
    RelativeLayout right;
    @BindView(R.id.listview)
    PullToRefreshListView listview;

    /**
     * Set once the views exist; requestDatas will not fetch before that.
     */
    private boolean isPrepared;
    /**
     * Static, so the flag is shared by every instance; it is reset whenever a view is created and
     * set after each parsed reply.
     */
    public static boolean hasLoadedOnce = false;
    private ParadeRecordAdapter adapter;
    private List<ParadeRecordListResult> recordList;
    //分页索引
    private int pageIndex = 0;
    /**
     * Records per page, sent to the server as the PageSize string.
     */
    private int pageSize = 20;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parade_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        isPrepared = true;
        hasLoadedOnce = false;

        //显示当前时间
        time.setText(CommonUtil.getYearAndMonth(new Date()));

        // BOTH enables the pull-down and pull-up gestures, which are routed to the two listener
        // methods below.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing the list in place and resetting to page 0 makes the next reply take the
                // first-load branch and rebuild the adapter.
                if (recordList != null) {
                    recordList.clear();
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Moves to the next page before asking for it; onError steps the counter back if
                // the request fails.
                pageIndex++;
                getData();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The pull-to-refresh list places a header row before the data rows, so list
                // position 1 is adapter item 0.
                ParadeRecordListResult data = adapter.getItem(position - 1);

                Intent intent = new Intent(getActivity(), ParadeDetailActivity.class);
                intent.putExtra("id", data.getID());
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void requestDatas() {
        // isVisible comes from BaseFragment; all three conditions together limit this path to one
        // fetch once the view is ready.
        if (isPrepared && isVisible && !hasLoadedOnce) {
            getData();
        }
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(getActivity()));
        // The month text shown on screen is the query date, so the picker changes the request by
        // changing this text.
        map.put("date", time.getText().toString());
        map.put("PageIndex", "" + pageIndex);
        map.put("PageSize", "" + pageSize);

        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:8201/api/v1/tour/TourClass", map, new ParadeRecordCallBack());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.right)
    public void onViewClicked() {

        // The type array shows only the year and month columns, which matches the year-and-month
        // text written into the time view.
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String currentDateString = CommonUtil.getYearAndMonth(date);
                time.setText(currentDateString);

                //请求接口
                pageIndex = 0;
                if (recordList != null) {
                    recordList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        pvTime.show();

    }

    public class ParadeRecordCallBack implements PantoOkCallBack {

        @Override
        public void onSuccess(String response) {
            // A reply that arrives after the view was torn down or the fragment was detached is
            // dropped.
            if (listview == null || getActivity() == null) {
                return;
            }
            // TypeToken keeps the generic argument, so Gson fills data with ParadeRecordListResult
            // items.
            Type type = new TypeToken<ResultBase<ParadeRecordListResult>>() {
            }.getType();
            ResultBase<ParadeRecordListResult> result = new Gson().fromJson(response, type);
            if (result.isSuccess()) {
                //成功
                List<ParadeRecordListResult> data = result.data;

                // An absent or empty list means this is a first page, so the reply's list itself
                // becomes recordList and gets a new adapter. Otherwise the page is appended, or
                // reported as the end when it comes back empty.
                if (CommonUtil.isNullOrEmpty(recordList)) {
                    //第一次加载
                    recordList = data;

                    adapter = new ParadeRecordAdapter(getActivity(), recordList);
                    listview.setAdapter(adapter);
                } else {
                    //更新或加载更多
                    if (data.size() == 0) {
                        //没有更多数据
                        ((ParadeRegisterActivity) getActivity()).showShortSnack("没有更多数据了");
                    } else {
                        //加载更多
                        recordList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Code -1 also sets the stored token aging to 0 before the server message is
                // shown.
                if (result.code == -1) {
                    SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                    ((ParadeRegisterActivity) getActivity()).showShortSnack(result.msg);
                } else {
                    //失败
                    ((ParadeRegisterActivity) getActivity()).showShortSnack(result.msg);
                }
            }

            // The refresh indicator is stopped whatever the outcome, and hasLoadedOnce is then set
            // even after a failure status, so requestDatas will not retry on its own.
            listview.onRefreshComplete();

            //标记
            hasLoadedOnce = true;
        }

        @Override
        public void onError(String response) {
            // The pull-up increment is rolled back before the detach check, so the counter stays
            // correct even when the reply is dropped. For example, a failed pull-up from page 2 to
            // 3 returns the counter to 2, and the next pull-up asks for page 3 again.
            if (pageIndex > 0) {
                pageIndex--;
            }
            if (listview == null || getActivity() == null) {
                return;
            }
            listview.onRefreshComplete();
            ((ParadeRegisterActivity) getActivity()).showShortSnack("网络连接失败");
        }

    }
}
