/*
 * Shows a teacher a paged list of students' internship summaries, split into a not-rated tab
 * (status 2) and a rated tab (status 3), with a name search, pull-down refresh, pull-up paging and
 * an optional class filter. Every full reload runs in the same order: pageIndex goes back to 0,
 * mStudentList is cleared, and then getData fetches one page of pageSize rows. getData either
 * builds a fresh adapter, when the list is empty, or appends to the current one. Tapping an entry
 * whose status is the not-rated text opens PracticeAssessReviewActivity with the current filters.
 * The list reloads in onResume, so it is refreshed on first show and after returning from any
 * other screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.cyvevel.panto_cqqg.adapter.PracticeScoreAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.TeacherPracticeBean;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;

import java.util.HashMap;
import java.util.List;

/**
 * 实习考评
 */
public class PracticeAssessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_rated)
    TextView tvRated;
    @BindView(R.id.view_rated)
    View viewRated;
    @BindView(R.id.rl_rated)
    RelativeLayout rlRated;
    @BindView(R.id.tv_not_reted)
    TextView tvNotReted;
    @BindView(R.id.view_not_rated)
    View viewNotRated;
    @BindView(R.id.rl_not_rated)
    RelativeLayout rlNotRated;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.ets_search)
    EtSearchView etsSearch;
    @BindView(R.id.lv_student)
    PullToRefreshListView lvStudent;


    /**
     * Read from the "Type" extra and passed unchanged to the server and to the review screen.
     */
    private String type;
    private String keyword;
    /**
     * Set only from the class picker's result. It is sent as "classid" only when non-empty.
     */
    private String classID;
    /**
     * Zero-based index of the next page to request. It grows only when a page comes back with at
     * least one row.
     */
    private int pageIndex;
    /**
     * Request code that ties the class picker's result back in onActivityResult.
     */
    private final int START_SELECT_CLASS = 4;
    /**
     * Backing list of the adapter. After a clear, the next response list replaces it, so this
     * reference changes on every full reload.
     */
    private List<TeacherPracticeBean> mStudentList;
    private PracticeScoreAdapter adapter;
    /**
     * 2 means the not-rated tab and 3 means the rated tab. It is sent as "Status", given to the
     * adapter, and passed to the review screen.
     */
    private int status = 0;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_assess);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The screen always opens on the not-rated tab.
        status = 2;
        type = getIntent().getStringExtra("Type");
        //设置显示内容
        etsSearch.setSearchText("请输入学生姓名");
        etsSearch.setTextGone(true);
        //点击按钮事件
        etsSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String etstring) {

            }

            @Override
            public void setOnInputSearchClick(String etstring) {
                // A new search starts again from page 0 with the typed text as the keyword.
                keyword = etstring.toString().trim();
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void setOnIvClick(String etstring) {
                // Clearing the search drops the keyword so that all students are listed again from
                // page 0.
                keyword = null;
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void setEditTextSearchClick(String etString) {

            }
        });
        // The empty layout is shown whenever the adapter has no rows.
        View empty = View.inflate(this, R.layout.empty_view, null);
        //设置空布局
        lvStudent.setEmptyView(empty);
        //设置刷新模式
        lvStudent.setMode(PullToRefreshBase.Mode.BOTH);
        //设置刷新
        lvStudent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the current rows and asks for page pageIndex, which getData
                // appends when the list is not empty.
                getData();
            }
        });

        lvStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list puts its header row at position 0, so adapter rows are
                // offset by one. For example, tapping the first student gives position 1, which
                // maps to getItem(0).
                TeacherPracticeBean item = adapter.getItem(position - 1);
                // Only rows whose status equals the literal "未评" open the review screen. Taps on
                // any other row do nothing.
                if ("未评".equals(item.getStatus())) {
                    Intent intent = new Intent(PracticeAssessActivity.this, PracticeAssessReviewActivity.class);
                    intent.putExtra("ID", item.getID());
                    // The review screen reads every extra with getStringExtra, so the int status
                    // is sent as a string.
                    intent.putExtra("Status", status + "");
                    intent.putExtra("Type", type);
                    intent.putExtra("classid", classID);
                    intent.putExtra("studentName", item.getName());
                    intent.putExtra("keyword", keyword);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This is the only reload on start, because onCreate does not fetch. It also runs after
        // onActivityResult, so a newly picked class takes effect here.
        pageIndex = 0;
        if (CommonUtil.isNotEmpty(mStudentList)) {
            mStudentList.clear();
            adapter.notifyDataSetChanged();
        }
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        map.put("pageindex", pageIndex + "");
        map.put("pagesize", pageSize + "");
        map.put("Status", status + "");
        // String concatenation turns a null type into the text "null", while classid and Keyword
        // below are left out entirely when empty.
        map.put("Type", type + "");
        if (CommonUtil.isNotEmpty(classID)) {
            map.put("classid", classID);
        }
        if (CommonUtil.isNotEmpty(keyword)) {
            map.put("Keyword", keyword);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/Summary", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed into a ResultBase whose data field is a list of
                // TeacherPracticeBean.
                ResultBase<TeacherPracticeBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<TeacherPracticeBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        List<TeacherPracticeBean> students = result.data;
                        // For example, with pageIndex 0 and 20 rows returned, pageIndex becomes 1
                        // and the next pull-up asks for page 1. An empty page leaves the index
                        // where it is.
                        if (students.size() > 0) {
                            pageIndex++;
                        }
                        // An empty list means this is the first page after a reset. The response
                        // list becomes the backing list and a new adapter is set, while later
                        // pages are appended or reported as the end of the data.
                        if (CommonUtil.isNullOrEmpty(mStudentList)) {
                            mStudentList = students;
                            adapter = new PracticeScoreAdapter(PracticeAssessActivity.this, mStudentList, status);
                            lvStudent.setAdapter(adapter);
                        } else {
                            if (students.size() == 0) {
                                showShortSnack("没有更多数据了");
                            } else {
                                mStudentList.addAll(students);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        // A success with no data still refreshes the adapter, so a list that was
                        // just cleared shows the empty view.
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                } else {
                    // Code -1 shows the server message and also stores 0 as the token aging value.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(PracticeAssessActivity.this, 0L);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
                // The refresh indicator is stopped on every success path here and in onError, so a
                // pull gesture never stays spinning.
                lvStudent.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                lvStudent.onRefreshComplete();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only for the class-picker request, an OK result, and non-empty data.
        // The class is read from the serializable "classID" extra.
        if (requestCode == START_SELECT_CLASS && resultCode == RESULT_OK && CommonUtil.isNotEmpty(data)) {
            ClassResult classBean = (ClassResult) data.getSerializableExtra("classID");
            classID = classBean.getId();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.rl_rated, R.id.rl_not_rated})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent(this, SelectClassActivity.class);
                startActivityForResult(intent, START_SELECT_CLASS);
                break;
            case R.id.rl_rated:
                // Switching tabs sets the new status, restyles the tabs and restarts from page 0.
                // The cleared rows are replaced once getData's response builds a new adapter.
                status = 3;
                selectStatus(status);
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                }
                getData();
                break;
            case R.id.rl_not_rated:
                status = 2;
                selectStatus(status);
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                }
                getData();
                break;
        }
    }

    /**
     * The chosen tab gets white text and a visible underline, and the other gets sky_gry text and
     * an INVISIBLE underline, which keeps its layout space so the tabs do not shift. Values other
     * than 2 and 3 change nothing.
     */
    public void selectStatus(int status) {
        switch (status) {
            case 2:
                tvNotReted.setTextColor(getResources().getColor(R.color.white));
                viewNotRated.setVisibility(View.VISIBLE);
                tvRated.setTextColor(getResources().getColor(R.color.sky_gry));
                viewRated.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvNotReted.setTextColor(getResources().getColor(R.color.sky_gry));
                viewNotRated.setVisibility(View.INVISIBLE);
                tvRated.setTextColor(getResources().getColor(R.color.white));
                viewRated.setVisibility(View.VISIBLE);

                break;
        }
    }

}
