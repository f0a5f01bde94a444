/*
 * Shows one class's monthly statistics as a paged pull-to-refresh list with a live text filter on
 * class name. The class name, class ID and month come from a SummaryStrartBean in the "obj" extra
 * and are sent with every ClassStatistics request, at twenty rows per page. Pulling down reloads
 * page 0, and pulling up asks for the next page. StudentStatusDate then either replaces the
 * backing list mClassCheckItem or appends to it and to the filtered list mSearch. pageIndex is
 * moved before each request and stepped back when a page errors or comes back with null data.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ClassStatusListAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassStatusResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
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

public class ClassStatusActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.plv_student_status_list)
    PullToRefreshListView plvStudentStatusList;

    private String className; //班级名称
    private String classId; //班级id
    private String currentMonth; //月份
    /**
     * Zero-based page number sent as PageIndex; it is raised before a pull-up request, not after
     * the response.
     */
    private int pageIndex = 0; //页数
    private ClassStatusListAdapter adapter;

    /**
     * All rows loaded across pages. The unfiltered adapter wraps this same list object, so appends
     * show after notifyDataSetChanged.
     */
    private List<ClassStatusResult> mClassCheckItem;
    /**
     * Rows of the latest response only.
     */
    private List<ClassStatusResult> statusResult; //数据
    /**
     * Rows of the loaded data whose class name contains the trimmed search text; the same list is
     * cleared and refilled on each text change.
     */
    private List<ClassStatusResult> mSearch; //搜索数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_status);
        ButterKnife.bind(this);

        init();
    }
    private void init() {
        // Expects a SummaryStrartBean under "obj"; its three fields are read straight away.
        SummaryStrartBean strartBean = (SummaryStrartBean) getIntent().getSerializableExtra("obj");
        className = strartBean.getClassName();
        classId = strartBean.getClassId();
        currentMonth = strartBean.getCurrentMonth();

        initView();
    }
    private void initView() {
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(className);

        // BOTH enables the pull-down and pull-up gestures handled by the listener below.
        plvStudentStatusList.setMode(PullToRefreshBase.Mode.BOTH);
        plvStudentStatusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) { //下拉
                pageIndex = 0;//重置页面
                // A page-0 response takes the first-page branch and installs a new adapter.
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { //上拉
                pageIndex += 1;//页面+1
                getData();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebuilds mSearch from the full list with a case-sensitive
                // contains on the trimmed text; e.g. typing " 3 " keeps rows whose class name
                // contains "3".
                if (!TextUtils.isEmpty(s.toString().trim())) {//输入不为空
                    if (mSearch == null) { //搜索集合为null
                        mSearch = new ArrayList<>();
                    }
                    mSearch.clear();
                    if (mClassCheckItem != null) {
                        for (ClassStatusResult classStatusResult : mClassCheckItem) { //循环原数据
                            if (classStatusResult.getClassName().contains(s.toString().trim())) { //存在
                                mSearch.add(classStatusResult); //新集合添加数据
                            }
                        }
                    }
                    // A new adapter is installed each time so the list shows exactly the filtered
                    // rows.
                    adapter = new ClassStatusListAdapter(ClassStatusActivity.this, mSearch);
                    plvStudentStatusList.setAdapter(adapter);
                } else { //输入为空
                    // Empty or blank text puts the full loaded list back on screen.
                    adapter = new ClassStatusListAdapter(ClassStatusActivity.this, mClassCheckItem);
                    plvStudentStatusList.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getData();
    }

    /**获取数据*/
    public void getData() {
        HashMap<String, String> map = new HashMap<>();

        map.put("schoolId", SharedPrefrenceUtil.getSchoolID(this));
        map.put("classId", classId);
        map.put("currentMonth", currentMonth);
        // PageIndex is sent as text; e.g. it is "2" after two pull-ups from a fresh load. PageSize
        // is always 20.
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", "20");

        // StudentStatusDate handles the success and error paths for every page, whichever gesture
        // started the request.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/moral/ClassStatistics", map, new StudentStatusDate());
    }

    class StudentStatusDate implements PantoOkCallBack {
        @Override
        public void onSuccess(String response) {
            Gson gson = new Gson();
            ResultBase<ClassStatusResult> resultBase = gson.fromJson(response,
                    new TypeToken<ResultBase<ClassStatusResult>>(){}.getType());
            if (resultBase.isSuccess()) {
                if (resultBase.isNotNull()) { //data数据不为null
                    statusResult = resultBase.data;
                    // Page 0, or a null or empty accumulated list, means first page, and the response
                    // list becomes the backing list. If that first page is empty, later pages also land
                    // here, so "no more data" is not shown.
                    if (pageIndex == 0 || CommonUtil.isNullOrEmpty(mClassCheckItem)) { //若集合为空
                        mClassCheckItem = statusResult; //赋值给集合
                        adapter = new ClassStatusListAdapter(ClassStatusActivity.this, mClassCheckItem);
                        plvStudentStatusList.setAdapter(adapter);
                    } else {
                        // An empty later page only shows the no-more-data message and leaves both
                        // lists unchanged.
                        if (statusResult.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            // The current adapter wraps this same list object, or the filtered
                            // list when search text is entered.
                            mClassCheckItem.addAll(statusResult); //加载更多
                            // While a filter is active, new rows that match it are also added to
                            // mSearch, so the filtered view grows with each page too.
                            String key = etSearch.getText().toString().trim();
                            if (!TextUtils.isEmpty(key) && mSearch != null) {
                                for (ClassStatusResult classStatusResult : statusResult) {
                                    if (classStatusResult.getClassName().contains(key)) {
                                        mSearch.add(classStatusResult);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged(); //刷新界面
                        }
                    }
                } else if (pageIndex > 0) {
                    pageIndex -= 1;
                }
            } else {
                // Code -1 shows the server message and also stores 0 through saveTokenAging; other
                // failure codes only show the message.
                if (resultBase.code == -1) {
                    showShortSnack(resultBase.msg);
                    SharedPrefrenceUtil.saveTokenAging(ClassStatusActivity.this, 0L);
                } else {
                    showShortSnack(resultBase.msg);
                }
            }
            // Ends the refresh animation after every success response, including responses where
            // the server reports failure.
            plvStudentStatusList.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            plvStudentStatusList.onRefreshComplete();
            // The page number is never stepped below 0, so a failed pull-down keeps page 0.
            if (pageIndex > 0) {
                pageIndex -= 1;
            }
            showShortSnack("网络连接失败");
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
}
