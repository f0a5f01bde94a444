/*
 * Shows paged per-student statistics for one class and month, with pull-to-refresh and a local
 * name filter. init takes the class name, id and month from a SummaryStrartBean extra, and
 * initView sets up the top bar, two-way pulling and the search watcher before the first getData.
 * getData requests page pageIndex in pages of 20, and StudentStatusDate either starts the list or
 * appends the page to mClassCheckItem. When a filter is active, it also appends the page's matches
 * to mSearch. pageIndex is stepped back when a later request fails or returns no data, so the next
 * pull-up asks for the same page again.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.StudentStatusListAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.StudentStatusResult;
import com.cyvevel.panto_cqqg.bean.SummaryStrartBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentStatusActivity extends BaseActivity implements IPantoTopBarClickListener {


    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.plv_student_status_list)
    PullToRefreshListView plvStudentStatusList;
    private StudentStatusListAdapter adapter;
    private String className;
    private String classId;
    private String currentMonth;
    /**
     * Created on the first non-empty search and then cleared and refilled; it holds the filtered
     * subset shown while the search box has text.
     */
    private List<StudentStatusResult> mSearch;
    /**
     * All rows loaded so far. On the first page it becomes the response list itself, so later
     * pages are appended to that list object.
     */
    private List<StudentStatusResult> mClassCheckItem = new ArrayList<>();
    /**
     * Zero-based page sent as PageIndex; pull-down resets it and pull-up advances it.
     */
    private int pageIndex = 0;
    private List<StudentStatusResult> statusResult;
    @BindView(R.id.ll_mora)
    LinearLayout llMora;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_status);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The Intent must carry a SummaryStrartBean under "obj", because the next lines
        // dereference it.
        SummaryStrartBean obj= (SummaryStrartBean) getIntent().getSerializableExtra("obj");
        className = obj.getClassName();
        classId = obj.getClassId();
        currentMonth = obj.getCurrentMonth();

        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(className);
        llMora.setVisibility(View.VISIBLE);
        etSearch.setHint(new String("搜索学生"));
        plvStudentStatusList.setMode(PullToRefreshBase.Mode.BOTH);

        plvStudentStatusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing the list makes the next success take the first-page branch and build a
                // fresh adapter, instead of appending.
                pageIndex = 0;
                mClassCheckItem.clear();
                if (adapter != null) adapter.notifyDataSetChanged();

                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request; the callback steps it back if the request fails or
                // returns no data.
                pageIndex = pageIndex + 1;
                getData();

            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the adapter on each keystroke, using a case-sensitive substring match
                // on the trimmed text against rows loaded so far.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (mSearch == null) {
                        mSearch = new ArrayList<>();
                    }
                    mSearch.clear();
                    for (StudentStatusResult bean : mClassCheckItem
                          ) {
                        if (bean.getName().contains(s.toString().trim())) {
                            mSearch.add(bean);
                        }
                    }
                    adapter = new StudentStatusListAdapter(StudentStatusActivity.this, mSearch);
                    plvStudentStatusList.setAdapter(adapter);

                } else {
                    adapter = new StudentStatusListAdapter(StudentStatusActivity.this, mClassCheckItem);
                    plvStudentStatusList.setAdapter(adapter);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", SharedPrefrenceUtil.getSchoolID(this));
        map.put("classId",classId);
        map.put("currentMonth", currentMonth);
        map.put("PageIndex", "" + pageIndex);
        map.put("PageSize", "20");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/moral/StudentStatistics"
                , map, new StudentStatusDate()
        );
    }

    class StudentStatusDate implements PantoOkCallBack {
        @Override
        public void onSuccess(String response) {
            ResultBase<StudentStatusResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<StudentStatusResult>>() {
            }.getType());
            if (result.isSuccess()) {
                if (result.isNotNull()) {
                    statusResult = result.data;
                    // An empty accumulated list means this is the first page or follows a
                    // pull-down, so the page replaces the list and gets a new adapter.
                    if (CommonUtil.isNullOrEmpty(mClassCheckItem)) {
                        mClassCheckItem = statusResult;
                        adapter = new StudentStatusListAdapter(StudentStatusActivity.this, mClassCheckItem);
                        plvStudentStatusList.setAdapter(adapter);
                    } else {
                        if (statusResult.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            mClassCheckItem.addAll(statusResult);
                            String key = etSearch.getText().toString().trim();
                            // Keeps an active filter in step with the list: new rows that match
                            // are added to mSearch before notifying whichever adapter is shown.
                            if (!TextUtils.isEmpty(key) && mSearch != null) {
                                for (StudentStatusResult bean : statusResult) {
                                    if (bean.getName().contains(key)) {
                                        mSearch.add(bean);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (pageIndex > 0) {
                    pageIndex--;
                }
            } else {
                // Code -1 also resets the stored token aging to 0, in addition to showing the
                // server message.
                if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(StudentStatusActivity.this, 0);
                } else {
                    showShortSnack(result.msg);
                }

            }


            // Stops the refresh indicator after every success outcome, including server errors.
            plvStudentStatusList.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            // The indicator is stopped and the page is stepped back, so a failed pull-up can be
            // retried; page 0 is left as is.
            plvStudentStatusList.onRefreshComplete();
            if (pageIndex > 0) {
                pageIndex--;
            }
            showShortSnack("网络连接失败");
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    /**
     * The right top-bar button has no action on this screen.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
