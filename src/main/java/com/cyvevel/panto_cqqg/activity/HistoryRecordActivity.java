/*
 * Lists the user's morning-check reports page by page, with filters for status and month. getData
 * builds its query from shared fields: status, an optional keyword and date range, the page index,
 * and a page size of 20. It replaces the list when the list is empty and appends otherwise.
 * Pull-down, the month picker and the status picker each reset the page to 0, clear the list and
 * reload; pull-up advances the page. Tapping a record with status 2 opens SickDetailsActivity with
 * its ID.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.HistoryRecordAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.BodyRecordBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HistoryRecordActivity extends BaseActivity implements OnOptionsSelectListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.ll_select_status)
    LinearLayout llSelectStatus;
    @BindView(R.id.lv_history)
    PullToRefreshListView lvHistory;

    private String mKeyWord;
    /**
     * First and last day of the month chosen in the time picker. While empty, no date filter is
     * sent.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Status filter code sent as "Status": -1 for the first picker entry, then 1, 2 and 0 for the
     * next three.
     */
    private int mStatus=-1;   //初始 默认 全部
    /**
     * Zero-based page index. It is stepped back by one when a request fails or the response
     * carries no data.
     */
    private int mPageIndex;
    /**
     * The same list object the adapter shows. Once set, later pages are appended to it in place.
     */
    private List<BodyRecordBean> bodyList;
    private HistoryRecordAdapter adapter;
    private ArrayList<String> selectList=new ArrayList<>();
    private OptionsPickerView<String> pvNoLinkOptions;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        emptyView = View.inflate(this,R.layout.empty_view,null);
        // The order of these entries is the index order the picker reports. onOptionsSelect maps
        // each entry back to a status by matching its text.
        selectList.add("全部");
        selectList.add("正常");
        selectList.add("生病");
        selectList.add("未提交");

        initOptionsPicker();

        // BOTH enables pull-down (reload from page 0) and pull-up (next page).
        lvHistory.setMode(PullToRefreshBase.Mode.BOTH);
        lvHistory.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPageIndex = 0;
                // Clearing before the reload makes getData take its replace branch, which treats
                // an empty list as a fresh first page.
                if (CommonUtil.isNotEmpty(bodyList)) {
                    bodyList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }
            //上拉
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPageIndex = mPageIndex + 1;
                getData();
            }
        });

        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Subtracts 1 because the pull-to-refresh list puts its header row at position 0.
                BodyRecordBean item = adapter.getItem(position - 1);

                // 生病
                if (item.getStatus() == 2) {
                    Intent intent = new Intent(HistoryRecordActivity.this, SickDetailsActivity.class);
                    intent.putExtra("id", item.getID());
                    startActivity(intent);
                }

            }
        });

        getData();
    }


    private void getData() {
        // Keyword and date filters are added only when non-empty, so the server sees no such key
        // otherwise. Example: PageIndex 2 with PageSize 20 asks for the third block of 20.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        map.put("Status", "" + mStatus+ "");
        if (CommonUtil.isNotEmpty(mKeyWord)) {
            map.put("keyword", mKeyWord);
        }
        if (CommonUtil.isNotEmpty(mStartDate)) {
            map.put("StartDate", mStartDate);
        }
        if (CommonUtil.isNotEmpty(mEndDate)) {
            map.put("EndDate", mEndDate);
        }
        map.put("PageIndex", "" + mPageIndex);
        map.put("PageSize", "20");

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/morningcheck/reports", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<BodyRecordBean> result = new Gson().fromJson(response,
                        new TypeToken<ResultBase<BodyRecordBean>>() {
                        }.getType());
                lvHistory.setEmptyView(emptyView);
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        List<BodyRecordBean> bodys = result.data;
                        // Null or empty list: the response becomes the list and gets a new
                        // adapter. Otherwise an empty page only shows the no-more-data message,
                        // and a non-empty page is appended.
                        if (CommonUtil.isNullOrEmpty(bodyList)) {
                            bodyList = bodys;
                            adapter = new HistoryRecordAdapter(HistoryRecordActivity.this, bodyList);
                            lvHistory.setAdapter(adapter);
                        } else {
                            if (bodys.size() == 0) {
                                showShortSnack("没有更多数据了");
                            } else {
                                bodyList.addAll(bodys);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // No data came back, so the page is stepped back and the next pull-up asks
                        // for the same page again.
                        if (mPageIndex > 0) {
                            mPageIndex = mPageIndex - 1;
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Code -1 also stores 0 as the token aging. Every failure shows the server's
                    // message.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(HistoryRecordActivity.this, 0L);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
                // Runs after every successful response, so the refresh indicator always stops.
                lvHistory.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                if (mPageIndex > 0) {
                    mPageIndex = mPageIndex - 1;
                }
                lvHistory.setEmptyView(emptyView);
                lvHistory.onRefreshComplete();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_select_time, R.id.ll_select_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_time:
                // The two true flags limit the picker to year and month.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //得到当前时间的year  month
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);

                        int year = calendar.get(Calendar.YEAR);
                        // 注意：month begin 0
                        int month = calendar.get(Calendar.MONTH);
                        // Calendar months start at 0, so 1 is added. Picking March gives month 2,
                        // which is passed as 3 to get that month's first and last day.
                        mStartDate = CommonUtil.getFirstDayOfMonth(year, month + 1);
                        mEndDate = CommonUtil.getLastDayOfMonth(year, month + 1);
                        mPageIndex = 0;
                        if (CommonUtil.isNotEmpty(bodyList)) {
                            bodyList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        getData();
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .build();
                pvTime.show();
                break;
            case R.id.ll_select_status:
                // The entries are set again on each show, before the picker opens.
                pvNoLinkOptions.setPicker(selectList);
                pvNoLinkOptions.show();
                break;
        }
    }


    /**
     * 状态选择器
     */
    public void initOptionsPicker() {
        // Passes this as the listener, so a confirmed choice arrives in onOptionsSelect.
        pvNoLinkOptions = new OptionsPickerBuilder(this, this)
                .isDialog(false)
                .setContentTextSize(18)
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.two_title_color))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .build();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes selectList. Each case sets its status code, resets paging, shows the
        // choice in the title bar, clears the list and reloads.
        String s = selectList.get(options1);
        switch (s) {
            case "全部":
                mStatus = -1;
                mPageIndex = 0;
                tvTitleBarTitle.setText(s);
                if (CommonUtil.isNotEmpty(bodyList)) {
                    bodyList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                break;

            case "正常":
                mStatus = 1;
                mPageIndex = 0;
                tvTitleBarTitle.setText(s);
                if (CommonUtil.isNotEmpty(bodyList)) {
                    bodyList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                break;

            case "生病":
                mStatus = 2;
                mPageIndex = 0;
                tvTitleBarTitle.setText(s);
                if (CommonUtil.isNotEmpty(bodyList)) {
                    bodyList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                break;

            case "未提交":
                mStatus = 0;
                mPageIndex = 0;
                tvTitleBarTitle.setText(s);
                if (CommonUtil.isNotEmpty(bodyList)) {
                    bodyList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                break;
        }

    }
}
