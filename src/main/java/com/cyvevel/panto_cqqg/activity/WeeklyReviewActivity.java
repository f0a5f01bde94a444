/*
 * Shows a paged, pull-to-refresh list of students' internship reports for review, filtered by one
 * of three status tabs and a chosen report number. onCreate binds the views and calls initView,
 * which wires the listeners and fetches the report-number list through getDate into a grid shown
 * in a popup. onResume then resets paging and calls getData. getData sends user, page, page size,
 * report type, week and status, and the PracticeStudentList callback either builds the adapter
 * from the first page or appends later pages. Each tab change, week pick, pull-down and resume
 * clears the list and restarts from page zero.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.WeeklyReviewAdapter;
import com.cyvevel.panto_cqqg.adapter.WriteWeeklyAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.WeeklyBean;
import com.cyvevel.panto_cqqg.bean.WeeklyStudentInfoBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class WeeklyReviewActivity  extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.tv_titel)
    TextView tvTitle;
    @BindView(R.id.rl_0)
    RelativeLayout rl0;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.lv_record)
    PullToRefreshListView lvRecord;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    /**
     * Sent as Status to the server and handed to the adapter and detail screen; the tabs set it
     * out of order: rl_0 gives 1, rl_1 gives 0, rl_2 gives 2.
     */
    private int label=0;//状态：0未提交 1 已提交 2已批阅
    private int reportType;
    /**
     * Zero-based page to request next; reset to 0 before a fresh load and advanced only when a
     * non-empty page arrives.
     */
    private int pageindex;
    private View empty;
    private List<WeeklyStudentInfoBean> mStudentList;
    /**
     * Built only when the title is tapped with a non-empty week list; the grid and close-area
     * listeners dismiss it, and they are reachable only while it is showing.
     */
    private PopupWindow mPop;
    private View weekPop;
    private GridView termGrid;
    private WriteWeeklyAdapter weekAdapter;
    private RelativeLayout selsetWeek; //选择周报
    private List<WeeklyBean> weekly;//周报列表
    private WeeklyBean weekSelect; //选中周报
    private WeeklyReviewAdapter adapter;
    /**
     * Stays 0 until a grid item is picked; getDate marks weekSelect from the server status but
     * does not set this field.
     */
    private int week;//选中周数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_review);
        ButterKnife.bind(this);

        initView();
    }


    private void initView() {
        // Start on the tab that sends Status 1 before any data is loaded.
        label=1;
        selectLabel(label);
        // -1 when the launching intent sets no ReportType; then neither title branch runs and the
        // layout text stays.
        reportType = getIntent().getIntExtra("ReportType",-1);
        if (reportType==1){
            tvTitle.setText("实习周报审核");
        }else if (reportType==2){
            tvTitle.setText("实习月报审核");
        }
        empty = View.inflate(this, R.layout.empty_view, null);
        lvRecord.setEmptyView(empty);
        weekPop = getLayoutInflater().inflate(R.layout.popupwindow_week, null);
        termGrid = ButterKnife.findById(weekPop, R.id.termGrid);
        selsetWeek = ButterKnife.findById(weekPop, R.id.rl_select_week);
        // BOTH lets pull-down reload from page 0 and pull-up fetch the next page with the current
        // pageindex.
        lvRecord.setMode(PullToRefreshBase.Mode.BOTH);
        lvRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }

        });
        termGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WeeklyBean item = weekAdapter.getItem(position);
                // Mark the tapped item and unmark the previous one so the grid shows a single
                // selection; tapping the already selected item leaves it selected.
                item.setStatus(1);
                if (CommonUtil.isNotEmpty(weekSelect)){
                    if (!weekSelect.equals(item)){
                        weekSelect.setStatus(0);
                        weekSelect=item;
                    }
                }else {
                    weekSelect=item;
                }

                //用以更新adapter中的数据
                weekAdapter.notifyDataSetChanged();
                mPop.dismiss();
                // Reset paging and reload so the list shows only students for the newly picked
                // report number.
                week = item.getReportNo();
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();

            }
        });
        selsetWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header as position 0, so the adapter index
                // is one less.
                WeeklyStudentInfoBean item = adapter.getItem(position-1);

                // Only rows whose status text is the submitted value open the detail screen, which
                // gets the student plus the current report type, week and status tab.
                if ("已提交".equals(item.getStatus())){
                    Intent intent = new Intent(WeeklyReviewActivity.this,ReportReviewDetailsActivity.class);

                    intent.putExtra("studentID", item.getID());
                    intent.putExtra("studentName", item.getName());
                    intent.putExtra("ReportType", reportType);
                    intent.putExtra("Week", week);
                    intent.putExtra("Status", label);
                    startActivity(intent);
                }
            }
        });
        // The student list is not loaded here; onResume, which runs after onCreate, does the first
        // getData.
        getDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the list is refetched from
        // page 0 each time.
        pageindex = 0;
        if (CommonUtil.isNotEmpty(mStudentList)) {
            mStudentList.clear();
            adapter.notifyDataSetChanged();
        }
        getData();
    }

    @OnClick({R.id.rl_title, R.id.iv_back, R.id.rl_0, R.id.rl_1, R.id.rl_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title:
                if (CommonUtil.isNotEmpty(weekly)) {
                    // weekly is filled only by the getDate response, so a title tap before it
                    // arrives does nothing.
                    mPop = CurriculumPopupUtils.showWarpContent(this, weekPop);
                    mPop.showAtLocation(topBar, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_0:
                // rl_0 selects status 1 and rl_1 selects status 0, matching selectLabel, which
                // lights tv0 for 1 and tv1 for 0.
                label = 1;
                selectLabel(label);
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                break;
            case R.id.rl_1:
                label = 0;
                selectLabel(label);
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                break;
            case R.id.rl_2:
                label = 2;
                selectLabel(label);
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                break;
        }
    }

    /**
     * Colors one tab's text and shows its underline while dimming the other two; label 1 lights
     * tab 0, label 0 lights tab 1, label 2 lights tab 2, and any other value changes nothing.
     */
    public void selectLabel(int label) {
        switch (label) {
            case 0:
                tv0.setTextColor(getResources().getColor(R.color.one_title_color));
                view0.setVisibility(View.INVISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.colorPrimary));
                view1.setVisibility(View.VISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.one_title_color));
                view2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv0.setTextColor(getResources().getColor(R.color.colorPrimary));
                view0.setVisibility(View.VISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.one_title_color));
                view1.setVisibility(View.INVISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.one_title_color));
                view2.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv0.setTextColor(getResources().getColor(R.color.one_title_color));
                view0.setVisibility(View.INVISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.one_title_color));
                view1.setVisibility(View.INVISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.colorPrimary));
                view2.setVisibility(View.VISIBLE);
                break;
        }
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
     * Requests one page of 20 students for the current report type, week and status; the response
     * goes to PracticeStudentList, which advances pageindex.
     */
    public void getData() {
        HashMap<String,String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("PageIndex", pageindex+"");
        map.put("PageSize", "20");
        map.put("ReportType", reportType+"");
        if (CommonUtil.isNotEmpty(week+"")){
            map.put("Week", week+"");
        }
        if (CommonUtil.isNotEmpty(label+"")){
            map.put("Status", label+"");
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/ReportAuditList", map,new PracticeStudentList());

    }

    /**
     * Loads the report-number list for the user's school and report type, keeps it in weekly,
     * remembers the last entry with status 1 as weekSelect, and builds the grid adapter.
     */
    public void getDate() {
        HashMap<String,String> map = new HashMap<>();
        map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
        map.put("ReportType", reportType+"");
        PantoInternetUtils.getRequest(this,  "http://203.0.113.10:8201/api/v1/Internship/GetReportNoList", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String data) {
                Type type = new TypeToken<ResultBase<WeeklyBean>>() {}.getType();
                ResultBase<WeeklyBean> result = new Gson().fromJson(data, type);
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        weekly = result.data;
                        for (WeeklyBean weeklyBean : weekly) {
                            if (1 == weeklyBean.getStatus()){
                                weekSelect=weeklyBean;
                            }
                        }
                        weekAdapter = new WriteWeeklyAdapter(WeeklyReviewActivity.this, weekly,reportType);
                        termGrid.setAdapter(weekAdapter);
                    }
                } else if (-1 == result.code) {
                    // Code -1 resets the stored token age to 0; other failures show the server
                    // message.
                    SharedPrefrenceUtil.saveTokenAging(WeeklyReviewActivity.this, 0L);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String data) {

            }
        });
    }

    /**
     * Handles student-list responses for every load path, merging pages into mStudentList and
     * ending the refresh animation.
     */
    class PracticeStudentList implements PantoOkCallBack {
        @Override
        public void onSuccess(String data) {
            Type type = new TypeToken<ResultBase<WeeklyStudentInfoBean>>() {}.getType();
            ResultBase<WeeklyStudentInfoBean> result = new Gson().fromJson(data, type);
            if (result.isSuccess()) {
                if (result.isNotNull()) {
                    List<WeeklyStudentInfoBean> students = result.data;
                    // Advance only on a non-empty page: page 0 returns 20 rows and pageindex
                    // becomes 1; if page 1 comes back empty it stays 1 and the next pull-up asks
                    // for page 1 again.
                    if (students.size() > 0) {
                        pageindex++;
                    }
                    // A null or empty list means a fresh load, so this page becomes the list of a
                    // new adapter built with the current status; an empty first page still sets an
                    // adapter, letting the empty view show.
                    if (CommonUtil.isNullOrEmpty(mStudentList)) {
                        mStudentList = students;
                        adapter = new WeeklyReviewAdapter(WeeklyReviewActivity.this, mStudentList, reportType,label);
                        lvRecord.setAdapter(adapter);
                    } else {
                        // On a later page an empty result means the end has been reached.
                        if (students.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            mStudentList.addAll(students);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    // With no data in the response the current adapter is redrawn; before the
                    // first page it is still null, hence the check.
                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {

                if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(WeeklyReviewActivity.this, 0L);
                }else {
                    showShortSnack(result.msg);
                }
            }
            // Ends the pull indicator after every success branch; onError does the same for failed
            // requests.
            lvRecord.onRefreshComplete();
        }

        @Override
        public void onError(String data) {
            lvRecord.onRefreshComplete();
        }
    }


}
