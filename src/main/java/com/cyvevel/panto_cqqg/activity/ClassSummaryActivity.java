/*
 * Lets the user pick a class, a semester and a month, then opens a summary screen for that class
 * and month. onCreate reads the caller's "type" title and builds the three popup lists. It then
 * requests the teacher's classes (head teacher role only) and the school's semesters; the semester
 * reply preselects a semester and its default month. The current choices live in mClassItem,
 * mSemesteritem and mMonthitem. List clicks, the result from LeadSelectClassActivity (request
 * 0X0F02, result 0X0F03) and the semester reply all write these fields, and startDetail reads them
 * when the inquire button is pressed.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ClassScoreQueryAdapter;
import com.cyvevel.panto_cqqg.adapter.MonthAdapter;
import com.cyvevel.panto_cqqg.adapter.SemesterAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.SemesterBean;
import com.cyvevel.panto_cqqg.bean.SummaryStrartBean;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;
import java.util.List;

public class ClassSummaryActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.rl_class_summary)
    RelativeLayout rlClassSummary;
    @BindView(R.id.tv_class_summary_class_name)
    TextView tvClassSummaryClassName;
    @BindView(R.id.tv_class_summary_semester)
    TextView tvClassSummarySemester;
    @BindView(R.id.tv_class_summary_month)
    TextView tvClassSummaryMonth;
    @BindView(R.id.bt_class_summary_inquire)
    Button btClassSummaryInquire;
    private NoScrollListview mLvClass;
    private ListView mLvSemester;
    private NoScrollListview mLvMonth;
    PopupWindow mClassPop;
    View mClassView;
    PopupWindow mSemesterPop;
    View mSemesterView;
    PopupWindow mMonthPop;
    View mMonthView;
    private List<ClassBean> mClassList;//班级列表
    private List<SemesterBean> mSemester;//学期列表
    private List<String> months;
    private ClassScoreQueryAdapter mClassadapter;//班级列表适配器
    private SemesterAdapter mSemesterAdapter;//学期列表适配器
    private MonthAdapter mMonthAdapter;//月份列表适配器
    private ClassBean mClassItem;//当前选中的班级
    private SemesterBean mSemesteritem;//当前选中的学期
    private String mMonthitem;//当前选中的月份
    /**
     * Title text passed in by the caller; it is shown in the top bar, and startDetail compares it
     * with two exact titles to choose the detail screen.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_summary);
        ButterKnife.bind(this);
        // Read before initView, because initView puts it into the top bar title.
        type = getIntent().getStringExtra("type");
        // initPop must run before initView, which attaches click listeners to the popup lists
        // created here.
        initPop();
        initView();
    }

    /**
     * Inflates each popup layout, finds its list, and wraps the layout in a PopupWindow once;
     * onViewClicked reuses these same windows for every later display.
     */
    private void initPop() {
        mClassView = getLayoutInflater().inflate(R.layout.pop_class_summary_class, null);
        mSemesterView = getLayoutInflater().inflate(R.layout.pop_class_summary_semester, null);
        mMonthView = getLayoutInflater().inflate(R.layout.pop_class_summary_month, null);
        mLvClass = ButterKnife.findById(mClassView, R.id.lv_pop_class_summary_class);
        mLvSemester = ButterKnife.findById(mSemesterView, R.id.lv_pop_class_summary_semester);
        mLvMonth = ButterKnife.findById(mMonthView, R.id.lv_pop_class_summary_month);
        mClassPop = CurriculumPopupUtils.showCenterPop(this, mClassView);
        mSemesterPop = CurriculumPopupUtils.showCenterPop(this, mSemesterView);
        mMonthPop = CurriculumPopupUtils.showCenterPop(this, mMonthView);
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(type);
        // Only head teachers get the class list from the server; for the moral role, onViewClicked
        // picks the class through LeadSelectClassActivity instead.
        if (SharedPrefrenceUtil.getRole(this) == Constant.HEADTEACHER) {
            getClassNameData();
        }
        // Semesters are loaded for every role, and the reply fills in a default semester and month
        // so the user may only need to pick a class.
        getSemesterInfo();

        mLvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mClassItem = mClassadapter.getItem(position);
                tvClassSummaryClassName.setText(mClassItem.getClassName());
                mClassPop.dismiss();
            }
        });

        mLvSemester.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The month choice belongs to a semester, so the month list is rebuilt from the
                // new semester and the month resets to that semester's default, never carrying
                // over a month from the previous one.
                mMonthitem = null;
                mSemesteritem = (SemesterBean) mSemesterAdapter.getItem(position);
                months = mSemesteritem.getMonths();
                mMonthAdapter = new MonthAdapter(ClassSummaryActivity.this, months);
                mLvMonth.setAdapter(mMonthAdapter);
                tvClassSummarySemester.setText(mSemesteritem.getName());
                mMonthitem = mSemesteritem.getDefaultMonth();
                tvClassSummaryMonth.setText(mMonthitem);
                mSemesterPop.dismiss();
            }
        });

        mLvMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mMonthAdapter exists here because the month popup only has items after a
                // semester reply or a semester click has set its adapter.
                mMonthitem = mMonthAdapter.getItem(position);
                tvClassSummaryMonth.setText(mMonthitem);
                mMonthPop.dismiss();
            }
        });
    }


    @OnClick({R.id.tv_class_summary_class_name, R.id.tv_class_summary_semester,
            R.id.tv_class_summary_month, R.id.bt_class_summary_inquire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_class_summary_class_name:
                // Moral role users choose the class on a separate screen; the result comes back in
                // onActivityResult, and other roles use the class popup.
                if (SharedPrefrenceUtil.getRole(this) == Constant.MORAL) {
                    Intent intent = new Intent(this, LeadSelectClassActivity.class);
                    intent.putExtra("type", "class");
                    startActivityForResult(intent, 0X0F02);
                } else {
                    // Every popup is shown against the root layout, anchored bottom-centre with
                    // zero offset.
                    mClassPop.showAtLocation(rlClassSummary, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.tv_class_summary_semester:
                mSemesterPop.showAtLocation(rlClassSummary, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_class_summary_month:
                mMonthPop.showAtLocation(rlClassSummary, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.bt_class_summary_inquire:
                startDetail();
                break;
        }
    }

    /**
     * Checks the three choices in a fixed order (class, semester, month) and shows a message for
     * the first one missing; only when all three are set does it open the detail screen.
     */
    private void startDetail() {
        if (mClassItem == null) {
            showShortSnack("请选择班级");
        } else if (mSemesteritem == null) {
            showShortSnack("请选择学期");
        } else if (mMonthitem == null) {
            showShortSnack("请选择月份");
        } else {
            // The semester object itself is not passed on; the detail screen receives the class
            // id, class name and month string.
            SummaryStrartBean strartBean = new SummaryStrartBean();
            strartBean.setClassId(mClassItem.getClassID());
            strartBean.setClassName(mClassItem.getClassName());
            strartBean.setCurrentMonth(mMonthitem);
            Intent intent = null;
            // The title string decides the target: "学生情况汇总" opens StudentStatusActivity and
            // "班级情况汇总" opens ClassStatusActivity.
            if ("学生情况汇总".equals(type)) {
                intent = new Intent(this, StudentStatusActivity.class);
            } else if ("班级情况汇总".equals(type)) {
                intent = new Intent(this, ClassStatusActivity.class);
            }
            intent.putExtra("obj", strartBean);
            startActivity(intent);
        }
    }

    public void getClassNameData() {
        HashMap<String, String> param = new HashMap<>();
        // The server returns the classes for this user id, and they fill the class popup.
        param.put("UserID", SharedPrefrenceUtil.getUserID(this));

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Common/TeacherClass", param, new PantoOkCallBack() {

            @Override
            public void onSuccess(String response) {
                ResultBase<ClassBean> result = (ResultBase<ClassBean>) new Gson().fromJson(response, new TypeToken<ResultBase<ClassBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    // A successful reply with no data leaves the class popup as it was.
                    if (result.isNotNull()) {
                        mClassList = result.data;
                        mClassadapter = new ClassScoreQueryAdapter(ClassSummaryActivity.this, mClassList);
                        mLvClass.setAdapter(mClassadapter);
                    }
                } else if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(ClassSummaryActivity.this, 0);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    public void getSemesterInfo() {
        HashMap<String, String> param = new HashMap<>();
        param.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Common/SelectSemester", param, new PantoOkCallBack() {

            @Override
            public void onSuccess(String response) {
                ResultBase<SemesterBean> result = (ResultBase<SemesterBean>) new Gson().fromJson(response, new TypeToken<ResultBase<SemesterBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mSemester = result.data;
                        // Each semester whose isCurrent equals 1 overwrites the choice, so if two
                        // are flagged, the later one in the list wins.
                        for (SemesterBean semesterBean : mSemester) {

                            if (1 == semesterBean.getIsCurrent()) {
                                mSemesteritem = semesterBean;
                            }
                        }
                        // If none is flagged as current, the first semester in the reply becomes
                        // the default.
                        if (mSemesteritem == null) {
                            mSemesteritem = mSemester.get(0);
                        }
                        tvClassSummarySemester.setText(mSemesteritem.getName());
                        months = mSemesteritem.getMonths();
                        mMonthitem = mSemesteritem.getDefaultMonth();
                        tvClassSummaryMonth.setText(mSemesteritem.getDefaultMonth());
                        // The month popup is filled from the preselected semester at the same time
                        // as the semester popup, so both lists are ready before the user opens
                        // either.
                        mMonthAdapter = new MonthAdapter(ClassSummaryActivity.this, months);
                        mLvMonth.setAdapter(mMonthAdapter);
                        mSemesterAdapter = new SemesterAdapter(ClassSummaryActivity.this, mSemester);
                        mLvSemester.setAdapter(mSemesterAdapter);
                    }
                } else if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(ClassSummaryActivity.this, 0);
                } else {
                    showShortSnack(result.msg);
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
        // Only a class picked on LeadSelectClassActivity is handled: request 0X0F02 sent from
        // onViewClicked, and result 0X0F03 carrying a serializable "class" extra.
        if (requestCode == 0X0F02 && resultCode == 0X0F03) {
            mClassItem = (ClassBean) data.getSerializableExtra("class");
            tvClassSummaryClassName.setText(mClassItem.getClassName());
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The top bar calls this for its left button; the activity closes right away and returns
        // no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button has no action on this screen.
        return null;
    }
}
