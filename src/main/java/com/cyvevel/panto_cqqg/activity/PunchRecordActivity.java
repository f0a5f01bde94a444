/*
 * Shows a paged list of clock-in records for one date and one clock-in state filter, fetched from
 * the internship list API into a pull-to-refresh list. Resuming, pulling down, tapping a tab or
 * picking a date in the calendar dialog each reset pageindex to 0, empty the shared dateList and
 * call getData. Pulling up only increments pageindex, so the next page is appended. getData reads
 * pageindex, clockInState and selectDate from fields at call time, so callers set them first.
 * Tapping an unclocked record for today opens the attendance-edit screen for that student.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.PunchRecordAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.PunchRecordBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.MaterialCalendarDialog;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Desc: 打卡记录
 */
public class PunchRecordActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_no_select)
    TextView tvNoSelect;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_no_select)
    View viewNoSelect;
    @BindView(R.id.lv_record_list)
    PullToRefreshListView lvRecordList;
    /**
     * Date whose records are listed; set to now in onCreate, replaced only by the calendar dialog,
     * and sent as clockInDate after formatting with CommonUtil.date2String.
     */
    private Date selectDate;
    /**
     * Holds every page loaded so far and is the same list object the adapter shows, so while
     * non-empty it is cleared in place and followed by notifyDataSetChanged.
     */
    private List<PunchRecordBean> dateList;
    private PunchRecordAdapter adapter;
    /**
     * Zero-based page sent with each request; with 15 records a page, pageindex 2 asks for records
     * 31 to 45.
     */
    private int pageindex = 0;// 初始为第0页
    private int clockInState = 0;// 打卡状态筛选，不限为：0
    private View mListEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_record);
        // Inflated without a parent so initView can hand it to setEmptyView.
        mListEmptyView = View.inflate(this, R.layout.item_list_empty_view, null);
        ButterKnife.bind(this);
        initView();
        // Assigned after initView because listeners read it only when they fire; the first request
        // comes from onResume, which runs after onCreate.
        selectDate = new Date();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first start, reloads page 0 of the current date and filter,
        // so returning from the edit screen shows fresh records.
        pageindex = 0;
        if (CommonUtil.isNotEmpty(dateList)) {
            dateList.clear();
            adapter.notifyDataSetChanged();
        }
        getData(selectDate);
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // BOTH enables pull-down (reload from page 0) and pull-up (next page).
        lvRecordList.setMode(PullToRefreshBase.Mode.BOTH);
        lvRecordList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (dateList != null) {
                    dateList.clear();
                    adapter.notifyDataSetChanged();
                }
                pageindex = 0;
                getData(selectDate);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request; onError steps it back on failure, so the next
                // pull-up asks for the same page again.
                pageindex += 1;
                getData(selectDate);
            }
        });
        lvRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the inner list count the pull-to-refresh header row, so position
                // 1 is the first record.
                PunchRecordBean punchRecordBean = adapter.getItem(position - 1);
                if (!punchRecordBean.isClockInState()) {
                    String selectString = CommonUtil.date2String(selectDate);
                    String nowString = CommonUtil.date2String(new Date());
                    // Editing is offered only when the selected date and now format to the same
                    // date2String text, and only for records that carry a student ID.
                    if (nowString.equals(selectString) && !CommonUtil.isNullOrEmpty(punchRecordBean.getStudentID())) {
                        Intent intent = new Intent(PunchRecordActivity.this, ModifyAttendanceRecordActivity.class);
                        intent.putExtra("studentId", punchRecordBean.getStudentID());
                        startActivity(intent);
                    }
                }
            }
        });
        lvRecordList.setEmptyView(mListEmptyView);
    }

    // 选择了不同的打卡状态
    private void selectIndicator(int select) {
        // 0 highlights the all tab and 1 the not-clocked tab; any other value leaves the colors
        // unchanged.
        switch (select) {
            case 0:
                tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewAll.setBackgroundResource(R.color.colorPrimary);
                tvNoSelect.setTextColor(getResources().getColor(R.color.text_color_dark_gray));
                viewNoSelect.setBackgroundResource(R.color.bg_default_gray);
                break;
            case 1:
                tvAll.setTextColor(getResources().getColor(R.color.text_color_dark_gray));
                viewAll.setBackgroundResource(R.color.bg_default_gray);
                tvNoSelect.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewNoSelect.setBackgroundResource(R.color.colorPrimary);
                break;
        }
    }

    // 顶部tab
    @OnClick({R.id.tv_all, R.id.tv_no_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                selectIndicator(0);
                // Set before getData because the request reads this field, not an argument.
                clockInState = 0;
                pageindex = 0;
                if (CommonUtil.isNotEmpty(dateList)) {
                    dateList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData(selectDate);
                break;
            case R.id.tv_no_select:
                selectIndicator(1);
                clockInState = 1;
                pageindex = 0;
                if (CommonUtil.isNotEmpty(dateList)) {
                    dateList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData(selectDate);
                break;
        }
    }

    /**
     * 获取打卡列表
     */
    public void getData(Date date) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", SharedPrefrenceUtil.getUserID(this));
        params.put("schoolId", SharedPrefrenceUtil.getSchoolID(this));
        params.put("pageindex", "" + pageindex);
        params.put("pagesize", "15");
        // The date is sent only when CommonUtil.isNotEmpty accepts it; otherwise the request
        // carries no clockInDate.
        if (CommonUtil.isNotEmpty(date)) {
            params.put("clockInDate", CommonUtil.date2String(date));
        }
        params.put("clockInState", "" + clockInState);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/GetList", params, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<PunchRecordBean> resultBase = gson.fromJson(response, new TypeToken<ResultBase<PunchRecordBean>>() {
                }.getType());
                if (resultBase.isSuccess()) {
                    List<PunchRecordBean> data = resultBase.data;
                    if (resultBase.isNotNull()) {
                        // An empty or null dateList marks a fresh load: the response list becomes
                        // dateList and a new adapter is attached. Otherwise the page is appended,
                        // and an empty later page only shows a no-more-data message.
                        if (CommonUtil.isNullOrEmpty(dateList)) {
                            dateList = data;
                            adapter = new PunchRecordAdapter(PunchRecordActivity.this, dateList);
                            lvRecordList.setAdapter(adapter);
                        } else {
                            if (data.size() == 0) {
                                showShortSnack("没有更多数据了");
                            } else {
                                dateList.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // Code -1 resets the stored token aging to 0L; other failure codes only end
                    // the refresh below.
                    if (-1 == resultBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(PunchRecordActivity.this, 0L);
                    }
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Reached on every success path, so the pull indicator stops whether or not data
                // arrived.
                lvRecordList.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                // Undoes the pull-up increment; page 0 stays 0.
                if (pageindex > 0) pageindex--;
                showShortSnack("网络连接失败，请检查网络设置！");
                lvRecordList.onRefreshComplete();
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The top bar's left button closes the screen here; the returned listener is null.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The dialog opens on the current date, not on selectDate.
        final MaterialCalendarDialog calendarDialog = MaterialCalendarDialog.getInstance(this,
                new Date());
        calendarDialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
            @Override
            public void onOkClick(Date date) {
                // A picked date restarts paging at 0 with the current clockInState.
                selectDate = date;
                pageindex = 0;
                if (CommonUtil.isNotEmpty(dateList)) {
                    dateList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData(selectDate);
            }
        });
        calendarDialog.show(getSupportFragmentManager(), "PunchRecordActivity");
        return null;
    }
}
