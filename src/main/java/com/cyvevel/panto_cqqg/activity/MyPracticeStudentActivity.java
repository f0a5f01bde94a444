/*
 * Lists the teacher's internship students in pages of 20. Pull-down reloads, pull-up loads the
 * next page, a search box filters by name, and a class filter is picked on a separate screen.
 * Every trigger adjusts the shared state pageindex, keyword and mClassId, empties the current list
 * when starting over, and calls getData, whose reply PracticeStudentList handles. That handler
 * either builds a fresh adapter around the returned list or appends to the existing one, so a
 * reset must clear mStudentList for the next reply to replace it. Tapping a row opens the details
 * screen with that student's ID.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MyPracticeStudentAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.StudentInfoBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;
import java.util.List;

public class MyPracticeStudentActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Request code that links the class picker, started from the top bar's right button, to
     * onActivityResult.
     */
    private static final int START_SELECT_CLASS = 0x001;
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.ets_search)
    EtSearchView etsSearch;
    @BindView(R.id.lv_my_student)
    PullToRefreshListView lvMyStudent;
    private MyPracticeStudentAdapter adapter;

    /**
     * Also backs the adapter once the first page arrives; clearing or appending to it changes what
     * the list shows.
     */
    private List<StudentInfoBean> mStudentList;
    /**
     * Zero-based page number; it starts at 0 through the int default and is sent as a string.
     */
    private int pageindex;
    /**
     * Search and class filters; null or empty means the parameter is left out of the request.
     */
    private String keyword;
    private String mClassId;
    /**
     * Empty layout inflated once and attached only after a response, so it is not shown while the
     * first page is loading.
     */
    private View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_practice_student);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        etsSearch.setSearchText("请输入学生姓名");
        etsSearch.setTextGone(true);

        empty = View.inflate(MyPracticeStudentActivity.this, R.layout.empty_view, null);

        lvMyStudent.setMode(PullToRefreshBase.Mode.BOTH);
        lvMyStudent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads from page 0. The list is emptied so that the next reply replaces it
                // instead of being appended.
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Next page; if the request fails, onError steps the index back so the same page
                // is asked for again.
                pageindex = pageindex + 1;
                getData();
            }
        });

        etsSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String tvSearch) {

            }

            // 搜索框有内容并点击搜索按钮
            @Override
            public void setOnInputSearchClick(String etSearch) {
                // A new keyword restarts paging at page 0 with an empty list.
                keyword = etSearch.toString().trim();
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            // 关闭搜索框并恢复学生列表显示
            @Override
            public void setOnIvClick(String etSearch) {
                // Dropping the keyword keeps any class filter, so the list returns to the class
                // selection alone.
                keyword = null;
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void setEditTextSearchClick(String tvSearch) {

            }
        });

        lvMyStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter positions lag list positions by one because the pull-to-refresh list
                // places its header row first, so list position 1 is student 0.
                StudentInfoBean item = adapter.getItem(position - 1);
                Intent intent = new Intent(MyPracticeStudentActivity.this, MyPracticeStudentDetailsActivity.class);
                intent.putExtra("id", item.getID());
                startActivity(intent);
            }
        });

        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed pick with an intent is used. The chosen class ID stays as a filter for
        // all later pages and searches.
        if (requestCode == START_SELECT_CLASS && resultCode == RESULT_OK) {
            // 选择班级
            if (CommonUtil.isNotEmpty(data)) {
                ClassResult classBean = (ClassResult) data.getSerializableExtra("classID");
                mClassId = classBean.getId();
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }
        }
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        map.put("pageindex", "" + pageindex);
        // Page size is fixed at 20 for every request.
        map.put("pagesize", "20");
        if (CommonUtil.isNotEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (CommonUtil.isNotEmpty(mClassId)) {
            map.put("classid", mClassId);
        }
        PantoInternetUtils.getRequest(MyPracticeStudentActivity.this, "http://203.0.113.10:8201/api/v1/Internship/TeacherInterStudent"
                , map, new PracticeStudentList());
    }

    /**
     * Callback shared by every list request; it parses the reply with Gson into a ResultBase
     * holding a StudentInfoBean list.
     */
    class PracticeStudentList implements PantoOkCallBack {

        @Override
        public void onSuccess(String response) {
            lvMyStudent.setEmptyView(empty);
            ResultBase<StudentInfoBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<StudentInfoBean>>() {
            }.getType());
            if (result.isSuccess()) {
                if (result.isNotNull()) {
                    List<StudentInfoBean> students = result.data;
                    // A null or empty list means this is the first page or a reset, so the reply
                    // list itself becomes the backing list and a new adapter is set; otherwise the
                    // page is appended.
                    if (CommonUtil.isNullOrEmpty(mStudentList)) {
                        mStudentList = students;
                        adapter = new MyPracticeStudentAdapter(MyPracticeStudentActivity.this, mStudentList);
                        lvMyStudent.setAdapter(adapter);
                    } else {
                        // An empty later page means paging has run out. pageindex is not rolled
                        // back here, so another pull-up asks for the page after it.
                        if (students.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            mStudentList.addAll(students);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // adapter is null until the first page succeeds.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Code -1 shows the message and stores a token aging of 0 without refreshing the
                // adapter.
                if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(MyPracticeStudentActivity.this, 0L);
                } else {
                    showShortSnack(result.msg);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // Ends the pull spinner for every parsed reply, whichever branch ran.
            lvMyStudent.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            // Undoes the increment from a failed pull-up; page 0 stays at 0.
            if (pageindex > 0) {
                pageindex--;
            }
            lvMyStudent.setEmptyView(empty);
            lvMyStudent.onRefreshComplete();
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Opens the class picker; its result comes back through onActivityResult with
        // START_SELECT_CLASS.
        Intent intent = new Intent(this, SelectClassActivity.class);
        startActivityForResult(intent, START_SELECT_CLASS);
        return null;
    }
}
