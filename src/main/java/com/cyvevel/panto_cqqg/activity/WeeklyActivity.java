/*
 * Shows a paged, pull-to-refresh list of the signed-in user's weekly or monthly reports and sends
 * taps to an edit or a detail screen. onCreate reads the UserType and ReportType extras. Each
 * onResume resets to page 0 and clears the list. For user type 1 it also fetches the student's
 * status, which decides whether writing a report is allowed. It then calls getData, which requests
 * one page of 20 items. The first non-empty page creates the adapter, and later pages are appended
 * to the shared mWeekly list. The release button and item clicks read isAdd, myWeekly and item
 * status, all set by these callbacks.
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
import com.cyvevel.panto_cqqg.adapter.WeeklyAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MyWeeklyBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.WeeklyListBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;
import java.util.List;

public class WeeklyActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.plv_weekly_record)
    PullToRefreshListView plvWeeklyRecord;
    @BindView(R.id.iv_release)
    ImageView ivRelease;

    private int pageIndex;//请求的第几页
    /**
     * Only values 1 and 2 change behaviour here; it is -1 when the intent lacks the extra.
     */
    private int userType;
    /**
     * 1 selects the weekly title and 2 the monthly one; the value is also sent to the server and
     * passed on to the next screens.
     */
    private int reportType;
    /**
     * The same list object is handed to WeeklyAdapter, so clearing or appending here and then
     * notifying the adapter changes what the list shows.
     */
    private List<WeeklyListBean> mWeekly;
    private WeeklyAdapter adapter;
    /**
     * Opens the write screen when true. Every resume sets it to true for user type 2; for type 1
     * only the status response sets it, so it stays false on first launch until that response
     * arrives.
     */
    private boolean isAdd;
    /**
     * Latest status from getStudentStatus; null until the first response, and the release button
     * then shows no message.
     */
    private MyWeeklyBean myWeekly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly);
        ButterKnife.bind(this);
        userType = getIntent().getIntExtra("UserType", -1);
        reportType = getIntent().getIntExtra("ReportType", -1);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start again from page 0 with no rows, so returning from the edit or write screens
        // reloads the list rather than appending a second copy.
        pageIndex = 0;
        if (CommonUtil.isNotEmpty(mWeekly)) {
            mWeekly.clear();
            adapter.notifyDataSetChanged();
        }
        if (userType == 1) {
            getStudentStatus();
        } else if (userType == 2) {
            isAdd = true;
        }
        getData();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        if (reportType == 1) {
            topBar.setTitleText("周报");
        } else if (reportType == 2) {
            topBar.setTitleText("月报");
        }

        View empty = View.inflate(this, R.layout.empty_view, null);
        // BOTH enables pull-down to reload from page 0 and pull-up to fetch the next page.
        plvWeeklyRecord.setMode(PullToRefreshBase.Mode.BOTH);
        plvWeeklyRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mWeekly)) {
                    mWeekly.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // onError steps this back, so a failed pull-up asks for the same page on the next
                // try.
                pageIndex = pageIndex + 1;
                getData();
            }
        });
        plvWeeklyRecord.setEmptyView(empty);
        plvWeeklyRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header row in position, hence the minus one
                // when reading the adapter.
                WeeklyListBean item = adapter.getItem(position - 1);
                String status = item.getStatus();
                // Type 1 opens the modify screen only for the not-yet-reviewed status and the
                // details screen only for the reviewed status; any other status does nothing. Type
                // 2 always opens the modify screen.
                if (userType == 1) {
                    if ("未审核".equals(status)) {
                        Intent intent = new Intent(WeeklyActivity.this, WeeklyModifyActivity.class);
                        intent.putExtra("ReportID", item.getReportID());
                        intent.putExtra("ReportType", reportType);
                        intent.putExtra("UserType", userType);
                        startActivity(intent);
                    } else if ("已审核".equals(status)) {
                        Intent intent = new Intent(WeeklyActivity.this, WeeklyDetailsActivity.class);
                        intent.putExtra("ReportID", item.getReportID());
                        intent.putExtra("ReportType", reportType);
                        intent.putExtra("UserType", userType);
                        startActivity(intent);
                    }
                } else if (userType == 2) {
                    Intent intent = new Intent(WeeklyActivity.this, WeeklyModifyActivity.class);
                    intent.putExtra("ReportID", item.getReportID());
                    intent.putExtra("ReportType", reportType);
                    intent.putExtra("UserType", userType);
                    startActivity(intent);
                }
            }
        });
    }

    public void getData() {
        // Request uses the stored school and user IDs plus the current page, with the page size
        // fixed at 20.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));
        map.put("ReportType", reportType + "");
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", "20");

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/GetReportList", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<WeeklyListBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<WeeklyListBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        List<WeeklyListBean> weeklyListBeen = result.data;
                        // An empty mWeekly means a fresh load after a reset: the response list
                        // becomes the backing list and a new adapter is attached. Otherwise the
                        // page is appended, and an empty page shows the no-more-data message.
                        if (CommonUtil.isNullOrEmpty(mWeekly)) {
                            mWeekly = weeklyListBeen;
                            adapter = new WeeklyAdapter(WeeklyActivity.this, mWeekly, userType, reportType);
                            plvWeeklyRecord.setAdapter(adapter);
                        } else {
                            if (weeklyListBeen.size() == 0) {
                                showShortSnack("没有更多数据了");
                            } else {
                                mWeekly.addAll(weeklyListBeen);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }

                } else if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(WeeklyActivity.this, 0L);

                } else {
                    showShortSnack(result.msg);
                }
                // Stops the refresh indicator on every success path, including error codes.
                plvWeeklyRecord.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                // Undo the pull-up increment; page 0 stays 0, so a failed first load never goes
                // negative.
                if (pageIndex > 0) pageIndex = pageIndex - 1;
                plvWeeklyRecord.onRefreshComplete();
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Finishes the activity when the top bar calls this and returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }


    @OnClick(R.id.iv_release)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_release://写周报月报
                // Without permission, a loaded status explains why: no enterprise assigned, or a
                // status other than the in-internship one. Nothing is shown when myWeekly is null.
                if (isAdd) {
                    Intent intent = new Intent(this, WriteWeeklyActivity.class);
                    intent.putExtra("UserType", userType);
                    intent.putExtra("ReportType", reportType);
                    startActivity(intent);
                } else {
                    if (CommonUtil.isNotEmpty(myWeekly)) {
                        if (CommonUtil.isNullOrEmpty(myWeekly.getEnterpriseName())) {
                            showShortSnack("您还没有分配企业");
                        } else {
                            if (!"实习中".equals(myWeekly.getStatus())) {
                                showShortSnack("您不在实习期间");
                            }

                        }
                    }
                }

                break;
        }
    }


    //学生获取状态
    public void getStudentStatus() {
        // isAdd becomes true only on success with data whose enterprise name is non-empty and
        // whose status is the in-internship string; every other successful outcome sets it false.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/GetMyInfo", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {

                ResultObjBase<MyWeeklyBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MyWeeklyBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    myWeekly = result.data;
                    if (result.isNotNull()) {
                        if (CommonUtil.isNotEmpty(result.data.getEnterpriseName())) {
                            if ("实习中".equals(myWeekly.getStatus())) {
                                isAdd = true;
                            } else {
                                isAdd = false;
                            }
                        } else {
                            isAdd = false;
                        }
                    } else {
                        isAdd = false;
                    }
                } else if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(WeeklyActivity.this, 0L);

                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }
}
