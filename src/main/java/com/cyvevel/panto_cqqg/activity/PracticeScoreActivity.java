/*
 * Shows a paged list of students' placement scores that can be filtered by a search keyword and by
 * a class picked in SelectClassActivity. A new search, the clear icon, a class choice and
 * pull-down all reset pageIndex to 0, empty the current list and reload, while pull-up asks for
 * the next page. getData sends the active filters with a page size of 20 and either builds the
 * adapter from a first page or appends later pages to mStudentList.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;
import java.util.List;

/**
 * Description:顶岗实习成绩
 */

public class PracticeScoreActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.ets_search)
    EtSearchView etsSearch;
    @BindView(R.id.plv_student_score)
    PullToRefreshListView plvStudentScore;

    /**
     * Request code for SelectClassActivity, checked again in onActivityResult.
     */
    private static final int START_SELECT_CLASS = 2;// 启动选择班级

    /**
     * Optional filter, sent only when non-empty, so null means no class filter.
     */
    private String classID ;
    /**
     * Page number sent as pageindex, starting at 0; pull-up raises it, each reset sets it back to
     * 0, and a failed load lowers it again.
     */
    private int pageIndex ;

    private String keyword;
    private PracticeScoreAdapter adapter;
    /**
     * List shared with the adapter; when it is null or empty, the next successful page replaces it
     * along with a new adapter, otherwise pages are appended to it.
     */
    private List<TeacherPracticeBean> mStudentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_score);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // 配置自己的Toolbar数据
        topBar.setonTopBarClickListener(this);
        etsSearch.setSearchText("请输入学生姓名");
        etsSearch.setTextGone(true);
        etsSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String data) {

            }

            @Override
            public void setOnInputSearchClick(String data) {
                // Each new search starts from page 0 with the list emptied, so results are not
                // mixed with those of the previous query.
                keyword = data.toString().trim();
                pageIndex = 0 ;
                if (CommonUtil.isNotEmpty(mStudentList)){
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void setOnIvClick(String data) {
                // Clearing the keyword drops it from the next request, which reloads the
                // unfiltered list from page 0.
                keyword = null;
                pageIndex = 0 ;
                if (CommonUtil.isNotEmpty(mStudentList)){
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void setEditTextSearchClick(String data) {

            }
        });

        // 设置一个空的view
        View emptyView = View.inflate(this, R.layout.empty_view, null);
        plvStudentScore.setEmptyView(emptyView);
        // BOTH enables pull-down to reload and pull-up to fetch the next page.
        plvStudentScore.setMode(PullToRefreshBase.Mode.BOTH);
        plvStudentScore.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)){
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                ++pageIndex;
                getData();
            }
        });

        getData();
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        Intent intent = new Intent(PracticeScoreActivity.this, SelectClassActivity.class);
        // The chosen class comes back through onActivityResult under START_SELECT_CLASS.
        startActivityForResult(intent, START_SELECT_CLASS);
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_SELECT_CLASS && resultCode == RESULT_OK) {
            if (CommonUtil.isNotEmpty(data)) {
                // The extra named classID carries a whole ClassResult, whose id becomes the class
                // filter.
                ClassResult classBean = (ClassResult) data.getSerializableExtra("classID");
                classID = classBean.getId();
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)){
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }
        }
    }

    /**
     * 数据
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        map.put("pageindex", "" + pageIndex);
        // Page size is fixed at 20.
        map.put("pagesize", "20");
        if (CommonUtil.isNotEmpty(classID)){
            map.put("classid", classID);
        }
        if (CommonUtil.isNotEmpty(keyword)){
            map.put("keyword", keyword);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/Scores", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<TeacherPracticeBean> result = gson.fromJson(response, new TypeToken<ResultBase<TeacherPracticeBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        List<TeacherPracticeBean> students = result.data;
                        // A null or empty list means this is the first page after a reset, so the
                        // received list itself becomes mStudentList with a new adapter on it;
                        // otherwise the page is appended, for example a page of 5 after one of 20
                        // makes the list 25 long.
                        if (CommonUtil.isNullOrEmpty(mStudentList)) {
                            mStudentList = students;
                            adapter = new PracticeScoreAdapter(PracticeScoreActivity.this, mStudentList,-1);
                            plvStudentScore.setAdapter(adapter);
                        } else {
                            // An empty later page leaves the list as it is and only shows a
                            // no-more-data message.
                            if (students.size() == 0 )
                                showShortSnack("没有更多数据了");
                            else {
                                mStudentList.addAll(students);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Code -1 also resets the stored token-aging value to 0.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(PracticeScoreActivity.this,0);
                    } else {
                        showShortSnack(result.msg);
                    }
                }

                // The refresh indicator is stopped after every parsed reply, success or not.
                plvStudentScore.onRefreshComplete();

            }

            @Override
            public void onError(String response) {
                // Undoes the pull-up increment so a retry asks for the same page; for example, a
                // failed request for page 3 sets pageIndex back to 2, and the next pull-up asks
                // for 3 again.
                if (pageIndex > 0) pageIndex--;
                plvStudentScore.onRefreshComplete();
            }
        });
    }
}
