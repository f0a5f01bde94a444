/*
 * Shows a paged, searchable list of class appraisal statistics for the current school, filtered by
 * class, month and keyword. Every filter change resets pageIndex to 0, empties the shown list and
 * calls getData: a new search text, a class picked from the popup or returned from
 * LeadSelectClassActivity, or a month picked from the month popup. Pulling up asks for the next
 * page of 20 rows and appends it. Each first-page request increments requestSeq, and each
 * StudentExcellentData callback keeps the value it saw when created, so replies to superseded
 * queries are dropped. The month popup lists the months from the latest successful statistics
 * reply, and the class popup is filled once at start for roles other than MORAL.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.cyvevel.panto_cqqg.adapter.ClassExcellentAdapter;
import com.cyvevel.panto_cqqg.adapter.ClassScoreQueryAdapter;
import com.cyvevel.panto_cqqg.adapter.MonthAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassBean;
import com.cyvevel.panto_cqqg.bean.ClassExcellentInfo;
import com.cyvevel.panto_cqqg.bean.ClassExcellentResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;
import java.util.List;

public class ClassExcellentActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Null until a class is chosen, and getData leaves the classId parameter out while it is null.
     */
    private String classId;
    /**
     * Null until a month is picked from the popup, so the first requests carry no month even
     * though the label shows CommonUtil.getYearAndMonth().
     */
    private String currentMonth;
    private List<ClassExcellentInfo> statusResult;
    /**
     * Backing list of adapter; it is the very list object of the first page received, and later
     * pages are appended to it.
     */
    private List<ClassExcellentInfo> mClassCheckItem;
    private List<ClassBean> mClassList;
    private PopupWindow mClassPop;
    private View mClassView;
    private NoScrollListview mLvClass;
    private ClassScoreQueryAdapter mClassadapter;
    private View mMonthView;
    private PopupWindow mMonthPop;
    private NoScrollListview mLvMonth;
    private MonthAdapter mMonthAdapter;
    /**
     * Zero-based page sent as PageIndex; the page size is fixed at 20 in getData.
     */
    private int pageIndex = 0;
    /**
     * Bumped only for page-0 requests, so a new query invalidates callbacks of every older query
     * while its own later pages keep the same number.
     */
    private int requestSeq = 0;
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_Search)
    EditText etSearch;
    private String keyword;
    @BindView(R.id.tv_student_excellent_month)
    TextView tvStudentExcellentMonth;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.plv_student_status_list)
    PullToRefreshListView plvStudentStatusList;
    @BindView(R.id.rl_student_excellent)
    RelativeLayout rlStudentExcellent;
    private ClassExcellentAdapter adapter;
    /**
     * Months from the last successful reply, used to fill the month popup; null until such a reply
     * arrives.
     */
    List<String> month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_excellent);
        ButterKnife.bind(this);
        // Must run before initView, which attaches item listeners to mLvClass and mLvMonth.
        initPop();
        initView();
    }

    private void initPop() {
        mClassView = getLayoutInflater().inflate(R.layout.pop_class_summary_class, null);
        mMonthView = getLayoutInflater().inflate(R.layout.pop_class_summary_month, null);
        mLvClass = ButterKnife.findById(mClassView, R.id.lv_pop_class_summary_class);
        mLvMonth = ButterKnife.findById(mMonthView, R.id.lv_pop_class_summary_month);
        mClassPop = CurriculumPopupUtils.showCenterPop(this, mClassView);
        mMonthPop = CurriculumPopupUtils.showCenterPop(this, mMonthView);
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText("班级评优推荐");
        etSearch.setHint(new String("搜索班级"));
        String yearAndMonth = CommonUtil.getYearAndMonth();
        tvStudentExcellentMonth.setText(yearAndMonth);
        // MORAL users choose a class on a separate screen (see setOnRightClickListener), so only
        // other roles need the class list for the popup.
        if (Constant.MORAL != SharedPrefrenceUtil.getRole(this)) {
            getClassNameData();
        }
        // BOTH enables pull-down to reload from page 0 and pull-up to load the next page.
        plvStudentStatusList.setMode(PullToRefreshBase.Mode.BOTH);
        plvStudentStatusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mClassCheckItem)) {
                    mClassCheckItem.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; StudentExcellentData.onError decrements it again
                // so a failed page can be asked for again.
                pageIndex++;
                getData();
            }
        });
        //设置获取的搜索内容
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //获取搜索框的内容
                if (!TextUtils.isEmpty(s)) {
                    keyword = s.toString().trim();
                    pageIndex = 0;
                    if (CommonUtil.isNotEmpty(mClassCheckItem)) {
                        mClassCheckItem.clear();
                        adapter.notifyDataSetChanged();
                    }
                    getData();
                } else {
                    keyword = null;
                    pageIndex = 0;
                    if (CommonUtil.isNotEmpty(mClassCheckItem)) {
                        mClassCheckItem.clear();
                        adapter.notifyDataSetChanged();
                    }
                    getData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mLvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mClassPop.dismiss();
                ClassBean item = mClassadapter.getItem(position);
                // "全部" is the entry getClassNameData appends to the list, and choosing it restores
                // the default title.
                if (item.getClassName().equals("全部")) {
                    topBar.setTitleText("班级评优推荐");
                } else {
                    topBar.setTitleText(item.getClassName());
                }
                classId = item.getClassID();
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mClassCheckItem)) {
                    mClassCheckItem.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }
        });
        //月份
        mLvMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mMonthPop.dismiss();
                currentMonth = mMonthAdapter.getItem(position);
                tvStudentExcellentMonth.setText(currentMonth);
                pageIndex = 0;
                if (CommonUtil.isNotEmpty(mClassCheckItem)) {
                    mClassCheckItem.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }
        });
        getData();
    }


    /**
     * Builds the query from the current state and sends it. For example, after two pull-ups with a
     * class chosen, pageIndex is 2 and the map holds schoolId, PageIndex "2", PageSize "20" and
     * classId; requestSeq is unchanged, so the reply still counts.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", SharedPrefrenceUtil.getSchoolID(this));
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", "20");
        if (classId != null) {
            map.put("classId", classId);
        }
        if (currentMonth != null) {
            map.put("currentMonth", currentMonth);
        }
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        // Only a fresh first page starts a new sequence; appended pages belong to the query they
        // continue.
        if (pageIndex == 0) {
            requestSeq++;
        }
        // The callback is constructed after the increment, so its seq field captures the new
        // value.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/moral/ClassAppraisingStatistics", map,
                new StudentExcellentData());
    }

    //班级名称
    public void getClassNameData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Common/TeacherClass", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<ClassBean> result = gson.fromJson(response, new TypeToken<ResultBase<ClassBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mClassList = result.data;
                        // The extra entry goes at the end of the server's list.
                        ClassBean classBean = new ClassBean();
                        classBean.setClassName("全部");
                        mClassList.add(classBean);
                        mClassadapter = new ClassScoreQueryAdapter(ClassExcellentActivity.this, mClassList);
                        mLvClass.setAdapter(mClassadapter);
                    }
                } else {
                    // Code -1 shows the server message and also stores 0 as the token aging value;
                    // other failures only show the message.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(ClassExcellentActivity.this, 0L);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    /**
     * 获取数据
     */
    class StudentExcellentData implements PantoOkCallBack {

        /**
         * Field initializer runs at construction, inside getData after any increment.
         */
        private final int seq = requestSeq;

        @Override
        public void onSuccess(String response) {
            // A newer first-page query has started, so this reply is ignored; the newer request's
            // callback completes the refresh.
            if (seq != requestSeq) {
                return;
            }
            Gson gson = new Gson();
            ResultObjBase<ClassExcellentResult> results = gson.fromJson(response, new TypeToken<ResultObjBase<ClassExcellentResult>>() {
            }.getType());
            if (results.isSuccess()) {
                if (results.isNotNull()) {
                    month = results.data.getMonth();
                    statusResult = results.data.getData();
                    // An empty or null shown list means a reset happened, so this page becomes the
                    // list itself and a new adapter is set. A page that is empty while items are
                    // already shown only produces the no-more-data message.
                    if (CommonUtil.isNullOrEmpty(mClassCheckItem)) {
                        mClassCheckItem = statusResult;
                        adapter = new ClassExcellentAdapter(ClassExcellentActivity.this, mClassCheckItem);
                        plvStudentStatusList.setAdapter(adapter);
                    } else {
                        if (statusResult.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            mClassCheckItem.addAll(statusResult);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                if (results.code == -1) {
                    showShortSnack(results.msg);
                    SharedPrefrenceUtil.saveTokenAging(ClassExcellentActivity.this, 0L);
                } else {
                    showShortSnack(results.msg);

                }
            }
            // Reached on success and on server error, so the pull indicator stops in both cases.
            plvStudentStatusList.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            if (seq != requestSeq) {
                return;
            }
            // Undoes the pull-up increment; a failed page 0 stays at 0.
            if (pageIndex > 0) pageIndex--;
            showShortSnack("网络连接失败");
            plvStudentStatusList.onRefreshComplete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3846 is the request code used when setOnRightClickListener starts
        // LeadSelectClassActivity, and the result must carry code 3843 and a serializable "class"
        // extra.
        if (requestCode == 3846 && resultCode == 3843) {
            //班级切换
            ClassBean aClasses = ((ClassBean) data.getSerializableExtra("class"));
            classId = aClasses.getClassID();
            topBar.setTitleText(aClasses.getClassName());
            pageIndex = 0;
            if (CommonUtil.isNotEmpty(mClassCheckItem)) {
                mClassCheckItem.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // MORAL users pick a class on LeadSelectClassActivity with type "classExcellent", and the
        // result comes back in onActivityResult. Other users get the popup filled by
        // getClassNameData.
        if (Constant.MORAL == SharedPrefrenceUtil.getRole(ClassExcellentActivity.this)) {
            Intent intent = new Intent(this, LeadSelectClassActivity.class);
            intent.putExtra("type", "classExcellent");
            startActivityForResult(intent, 3846);
        } else {
            mClassPop.showAtLocation(rlStudentExcellent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        return null;
    }

    @OnClick(R.id.rl_month)
    public void onViewClicked() {
        // The adapter is rebuilt on each opening so it shows the month list from the latest reply.
        mMonthAdapter = new MonthAdapter(this, month);
        mLvMonth.setAdapter(mMonthAdapter);
        mMonthPop.showAtLocation(rlStudentExcellent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
