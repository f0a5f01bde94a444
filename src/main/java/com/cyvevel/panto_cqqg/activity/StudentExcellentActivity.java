/*
 * Lists student evaluation statistics for a school in a pull-to-refresh list, filtered by class,
 * month and a search keyword, and fetches them 20 rows per page from a remote API. Every filter
 * change, search edit and pull-down resets the page to 0, empties the shown list and calls
 * getData, while a pull-up asks for the next page. StudentExcellentData then either starts a new
 * list and adapter or appends to the existing one. A generation counter, bumped on each page-0
 * request, lets replies to superseded requests be ignored. For MORAL users the class comes from a
 * separate selection screen; for other roles it comes from a popup that getClassNameData fills.
 * The month popup is filled from the months returned with the last data reply.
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
import com.cyvevel.panto_cqqg.adapter.ClassScoreQueryAdapter;
import com.cyvevel.panto_cqqg.adapter.MonthAdapter;
import com.cyvevel.panto_cqqg.adapter.StudentExcellentAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.StudentExcellentInfo;
import com.cyvevel.panto_cqqg.bean.StudentExcellentResult;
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

public class StudentExcellentActivity extends BaseActivity implements IPantoTopBarClickListener {


    private NoScrollListview mLvMonth;
    private NoScrollListview mLvClass;


    /**
     * Created once in initPop and reused; each click only shows it again.
     */
    private PopupWindow mClassPop;

    private List<ClassBean> mClassList;
    private View mClassView;
    private ClassScoreQueryAdapter mClassadapter;
    /**
     * Null means no class filter is sent. It is set by a popup pick or by the result of the class
     * selection screen.
     */
    private String classId;
    private String currentMonth;

    private PopupWindow mMonthPop;
    private View mMonthView;
    /**
     * The rows shown in the list, and the adapter's backing list. It is the list object from the
     * first page's reply; later pages are appended to it, and filter changes clear it in place.
     */
    private List<StudentExcellentInfo> mClassCheckItem; //可以修改的list
    private List<StudentExcellentInfo> statusResult; //可以修改的list
    private StudentExcellentAdapter adapter;

    private MonthAdapter mMonthAdapter;


    /**
     * Zero-based page number sent as PageIndex. Every new query resets it to 0, a pull-up raises
     * it, and a failed request lowers it again.
     */
    private int pageIndex = 0;//分页
    /**
     * Identifies the current query; only replies tagged with the same value are applied.
     */
    private int requestGeneration = 0;

    private String keyword;
    /**
     * Month choices for the month popup, replaced on each successful reply that carries data.
     */
    List<String> month;
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.tv_student_excellent_month)
    TextView tvStudentExcellentMonth;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.plv_student_status_list)
    PullToRefreshListView plvStudentStatusList;
    @BindView(R.id.rl_student_excellent)
    RelativeLayout rlStudentExcellent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_excellent);
        ButterKnife.bind(this);
        initPop();
        initView();
    }

    /**
     * 初始化 popupwindow
     */
    private void initPop() {
        mClassView = getLayoutInflater().inflate(R.layout.pop_class_summary_class, null);
        mMonthView = getLayoutInflater().inflate(R.layout.pop_class_summary_month, null);
        mLvClass = ButterKnife.findById(mClassView, R.id.lv_pop_class_summary_class);

        mLvMonth = ButterKnife.findById(mMonthView, R.id.lv_pop_class_summary_month);
        // Both popups are built up front so that initView can attach the item listeners before
        // either popup is shown.
        mClassPop = CurriculumPopupUtils.showCenterPop(this, mClassView);
        mMonthPop = CurriculumPopupUtils.showCenterPop(this, mMonthView);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        topBar.setonTopBarClickListener(this);
        String currentDate = CommonUtil.getYearAndMonth();
        tvStudentExcellentMonth.setText(currentDate);
       // The class list is fetched only for non-MORAL roles, whose class choice comes from
       // mClassPop. MORAL users pick a class from LeadSelectClassActivity instead.
       if (Constant.MORAL != SharedPrefrenceUtil.getRole(this)) {
           getClassNameData();

       }

        plvStudentStatusList.setMode(PullToRefreshBase.Mode.BOTH);
        plvStudentStatusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                // Clearing the list in place before the request makes onSuccess take its
                // empty-list branch and rebuild the adapter with page 0. adapter is non-null here
                // because it is created together with mClassCheckItem.
                if (mClassCheckItem != null) {
                    mClassCheckItem.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // There is no last-page check here; an empty reply only shows a snack. If the
                // request fails, onError undoes this increment.
                pageIndex = pageIndex+1;
                getData();

            }

        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, so each keystroke starts a new page-0 query, and
                // older replies are dropped by the generation check. Text made only of whitespace
                // is not empty here but trims to "", which is then sent as the keyword.
                if (!TextUtils.isEmpty(s)) {
                    keyword=s.toString().trim();
                    pageIndex = 0;
                    if (mClassCheckItem != null) {
                        mClassCheckItem.clear();
                        adapter.notifyDataSetChanged();
                    }
                    getData();

                } else {
                    keyword=null;
                    pageIndex = 0;
                    if (mClassCheckItem != null) {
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
                // classId takes whatever the chosen item holds. That includes the appended "全部"
                // entry, which has only its name set.
                ClassBean b = mClassadapter.getItem(position);
                classId = b.getClassID();
                pageIndex = 0;
                topBar.setTitleText(b.getClassName());
                if(CommonUtil.isNotEmpty(mClassCheckItem)){
                    mClassCheckItem.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();

            }
        });


    mLvMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mMonthPop.dismiss();
            currentMonth = mMonthAdapter.getItem(position);
            tvStudentExcellentMonth.setText(currentMonth);
            pageIndex = 0;
            if(CommonUtil.isNotEmpty(mClassCheckItem)){
                mClassCheckItem.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
        }
    });
        getData();

    }
    public void getData() {

        // Only the filters that are set are sent. For example, classId "5" with no month and no
        // keyword at page 2 sends schoolId, PageIndex "2", PageSize "20" and classId.
        HashMap<String, String> map = new HashMap<String, String>();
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
        // Only a new query (page 0) gets a new generation. Page requests for the same query share
        // it, so a load-more reply is still applied. For example, typing "a" sends generation 1
        // and typing "ab" sends generation 2, so a late reply for generation 1 is ignored.
        if (pageIndex == 0) {
            requestGeneration++;
        }


        PantoInternetUtils.getRequest(StudentExcellentActivity.this, "http://203.0.113.10:8201/api/v1/moral/StudentAppraisingStatistics", map, new StudentExcellentData(requestGeneration));
    }
    class StudentExcellentData implements PantoOkCallBack {

        /**
         * Value of requestGeneration at the moment the request was sent.
         */
        private final int generation;

        StudentExcellentData(int generation) {
            this.generation = generation;
        }

        @Override
        public void onSuccess(String response) {
            if (generation != requestGeneration) {
                return;
            }
            Gson gson = new Gson();
            ResultObjBase<StudentExcellentResult> classCheckStatusResultBase = gson.fromJson(response, new TypeToken<ResultObjBase<StudentExcellentResult>>() {
            }.getType());

            if (classCheckStatusResultBase.isSuccess()) {
                if (classCheckStatusResultBase.isNotNull()) {
                    month = classCheckStatusResultBase.data.getMonth();
                    statusResult = classCheckStatusResultBase.data.getData();
                    // A null or empty list means a new query, so the reply's list becomes the
                    // shown list with a new adapter. Otherwise the page is appended, and an empty
                    // page only tells the user there is no more data.
                    if (CommonUtil.isNullOrEmpty(mClassCheckItem)) {
                        mClassCheckItem = statusResult;
                        adapter = new StudentExcellentAdapter(StudentExcellentActivity.this, mClassCheckItem);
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
                // Either way the server's msg is shown as a snack.
                if(classCheckStatusResultBase.code==-1){
                    showShortSnack(classCheckStatusResultBase.msg);
                    SharedPrefrenceUtil.saveTokenAging(StudentExcellentActivity.this, 0);	//code为-1时（比如token超时），删除token时效
                }else{
                    showShortSnack(classCheckStatusResultBase.msg);
                }
            }
            // Reached after every reply that passed the generation check, success or not, so the
            // pull indicator stops.
            plvStudentStatusList.onRefreshComplete();
        }


        @Override
        public void onError(String response) {
            // Undoes the pull-up increment so the next pull-up asks for the same page again; page
            // 0 stays at 0. The generation is not checked here.
            if (pageIndex > 0) pageIndex--;
            showShortSnack("网络连接失败");
            plvStudentStatusList.onRefreshComplete();
        }
    }
    public void getClassNameData() {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(StudentExcellentActivity.this, "http://203.0.113.10:8201/api/v1/Common/TeacherClass", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<ClassBean> classSummaryResultBase = gson.fromJson(response, new TypeToken<ResultBase<ClassBean>>() {
                }.getType());

                if (classSummaryResultBase.isSuccess()) {
                    if (classSummaryResultBase.isNotNull()) {
                        // The "全部" entry is added at the end of the returned class list before
                        // that list backs the popup adapter.
                        mClassList = classSummaryResultBase.data;
                        ClassBean classItem = new ClassBean();
                        classItem.setClassName("全部");
                        mClassList.add(classItem);
                        mClassadapter = new ClassScoreQueryAdapter(StudentExcellentActivity.this, mClassList);
                        mLvClass.setAdapter(mClassadapter);

                    }

                } else {
                    if (classSummaryResultBase.code == -1) {
                        showShortSnack(classSummaryResultBase.msg);
                        SharedPrefrenceUtil.saveTokenAging(StudentExcellentActivity.this, 0);    //code为-1时（比如token超时），删除token时效
                    } else {
                        showShortSnack(classSummaryResultBase.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");


            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3845 is the request code used when setOnRightClickListener starts
        // LeadSelectClassActivity. 3843 is matched as that screen's result code, sent with a
        // serializable ClassBean under "class".
        if(requestCode == 3845&&resultCode==3843){
            ClassBean classBean = (ClassBean) data.getSerializableExtra("class");
            classId = classBean.getClassID();
            topBar.setTitleText(classBean.getClassName());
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
        // Finishes the activity as soon as it is invoked and returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // MORAL users choose a class on a separate screen whose result arrives in
        // onActivityResult. Other roles use the class popup that getClassNameData fills.
        if(Constant.MORAL== SharedPrefrenceUtil.getRole(this)){
            Intent intent2 = new Intent(StudentExcellentActivity.this, LeadSelectClassActivity.class);
            intent2.putExtra("type", "student");
            startActivityForResult(intent2, 3845);
        }else {
        mClassPop.showAtLocation(rlStudentExcellent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        return null;
    }

    @OnClick(R.id.rl_month)
    public void onViewClicked() {
        // Rebuilds the month adapter on each open so it shows the months from the latest
        // successful reply.
        mMonthAdapter = new MonthAdapter(this, month);
        mLvMonth.setAdapter(mMonthAdapter);
        mMonthPop.showAtLocation(rlStudentExcellent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
