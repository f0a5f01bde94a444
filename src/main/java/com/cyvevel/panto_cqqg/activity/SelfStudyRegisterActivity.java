/*
 * Runs a roll call for a self-study class. It loads the class's students and the allowed
 * attendance statuses from the server, shows the students in a grid, and posts a status either for
 * one student at once or for a selected batch. onCreate reads the intent, fills the header,
 * attaches the search watcher and starts the fetch; the fetch callback links each student to a
 * status ID and sets the grid adapter. Three lists hold shared StudentsResult objects: students
 * (everything loaded), studentsSelect (uncommitted students in batch mode) and searchStudents (the
 * filtered view). Which list the grid shows depends on isAll and the search text, and item clicks
 * resolve their position against that same list.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.SelfStudyRegisterAdapter;
import com.cyvevel.panto_cqqg.adapter.StudentStatusAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.AttendanceSelfStudyClassResult;
import com.cyvevel.panto_cqqg.bean.CurriculumUpStatusBean;
import com.cyvevel.panto_cqqg.bean.DisciplineResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.StatusResult;
import com.cyvevel.panto_cqqg.bean.StatusUp;
import com.cyvevel.panto_cqqg.bean.StudentsResult;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cqqg.utils.DensityUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自习点名
 */
public class SelfStudyRegisterActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_discipline_lesson)
    TextView tvDisciplineLesson;
    @BindView(R.id.tv_discipline_course_name)
    TextView tvDisciplineCourseName;
    @BindView(R.id.gv_discipline_student)
    GridView gvDisciplineStudent;
    @BindView(R.id.tv_discipline_select_all)
    TextView tvDisciplineSelectAll;
    @BindView(R.id.tv_discipline_cancel)
    TextView tvDisciplineCancel;
    @BindView(R.id.tv_discipline_commit)
    TextView tvDisciplineCommit;
    @BindView(R.id.ll_discipline_select)
    LinearLayout llDisciplineSelect;
    @BindView(R.id.rl_discipline)
    RelativeLayout rlDiscipline;
    @BindView(R.id.et_discipline_search)
    EditText mSearch;
    @BindView(R.id.fl_student)
    FrameLayout flStudent;

    /**
     * True while batch mode is on. It decides whether a grid tap opens the batch status picker or
     * the single-student submit popup, and which list the watcher filters.
     */
    private boolean isAll; // 展示全部学生 单个学生
    /**
     * Tracks the select-all toggle, whose label switches between 全选 and 取消全选.
     */
    private boolean isSelect; // 是否选择全部学生 是 否
    /**
     * Rebuilt each time batch mode opens, from the students whose isCommit is 0. It holds
     * references to the same objects as students, so a select flag set through either list shows
     * in both.
     */
    private ArrayList<StudentsResult> studentsSelect; // 被选择的学生集合
    private List<StudentsResult> students;
    /**
     * Rebuilt by the watcher on every text change: it is cleared in place and then refilled with
     * the students whose names contain the trimmed search text.
     */
    private List<StudentsResult> searchStudents; //查询学生
    /**
     * Status list shared by both popups. Exactly one entry has isDefault set to 1, and that entry
     * is the highlighted status in the popup grid.
     */
    private List<StatusResult> status;
    private String mDate;
    /**
     * Read from the intent, with -1 when missing. It is sent with every request, and the value 3
     * switches to the record's ID and Name fields instead of ClassID and ClassName.
     */
    private int type;
    /**
     * Path appended to the API base URL for loading students and statuses; mUpType is the path for
     * posting statuses.
     */
    private String mType;// 状态提否接口和学生状态接口
    private String mUpType;// 状态提否接口和学生状态接口
    private SelfStudyRegisterAdapter studentAdapter;
    /**
     * Inflated once in onCreate and reused by every status popup. The batch popup and the
     * single-submit popup differ only in whether mSelect is visible.
     */
    private View mStatusView; //状态popupWindows视图
    private NoScrollGridView mGvStatus; //装态gridView
    private RelativeLayout mRlCancel; //取消状态pop
    private RelativeLayout mCertain; //确定取消状态pop
    private LinearLayout mSelect;
    private PopupWindow mStatusPop;
    private EditText mEtEditText; //输入备注
    private String classID;
    /**
     * Number of selected students, shown in the title bar's right text by setRightNum.
     */
    public int mStudentNum; //选择学生个数

    /**
     * Arrives under the "classID" extra. It supplies the class id, the title, and the expected and
     * actual counts shown in the header.
     */
    private AttendanceSelfStudyClassResult mClassResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slide-in animation for opening; the back button pairs finish with the matching
        // slide-out.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discipline);

        // Inflated without a parent so that its children can be looked up here and reused by every
        // popup.
        mStatusView = getLayoutInflater().inflate(
                R.layout.discipline_popupwindow_status, null);

        ButterKnife.bind(this);
        mGvStatus = ButterKnife.findById(mStatusView,
                R.id.gv_discipline_status);
        mRlCancel = ButterKnife.findById(mStatusView,
                R.id.rl_disciplin_cancel);
        mCertain = ButterKnife.findById(mStatusView,
                R.id.rl_disciplin_certain);
        mSelect = ButterKnife.findById(mStatusView,
                R.id.ll_discipline_select);
        mEtEditText = ButterKnife.findById(mStatusView,
                R.id.et_edit_text);
        // Order matters: initIntent sets classID and type, which initView and getNetData read, and
        // the watcher is attached before any data arrives.
        initIntent();
        initView();
        initSearch();
        getNetData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        mDate = intent.getStringExtra("date");
        mClassResult = (AttendanceSelfStudyClassResult) getIntent().
                getSerializableExtra("classID");
        // Type 3 identifies the class by the record's own ID; every other type uses ClassID.
        // initView makes the same split when choosing the title.
        if (3 == type) {
            classID = mClassResult.getID();
        } else {
            classID = mClassResult.getClassID();
        }
        mType = "Attendance/Situation";
        mUpType = "Attendance/SetSituation";
    }

    /**
     * 搜索
     */
    private void initSearch() {
        mSearch.addTextChangedListener(watcher);
    }

    private void initView() {
        initTitle();
        if (3 == type) {
            tvTitleBarTitle.setText(mClassResult.getName());
        } else {
            tvTitleBarTitle.setText(mClassResult.getClassName());
        }
        // The header shows the expected count (应到) and the actual count (实到) from the class
        // record. After each successful submit, the actual count is replaced by a locally computed
        // value.
        tvDisciplineLesson.setText("应到" + mClassResult.getShouldCount() + "人");

        tvDisciplineCourseName.setText("实到" + mClassResult.getActualCount() + "人");
    }

    private void initTitle() {
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so the bounds
        // are set to its minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(drawable, null, null, null);
        tvTitleBarTitle.setTextColor(Color.WHITE);
        tvTitleBarBack.setTextSize(40);
        // 加粗
        tvTitleBarTitle.getPaint().setFakeBoldText(true);
        tvTitleBarRight.setTextColor(Color.WHITE);
    }

    /**
     * 获取网络数据
     */
    public void getNetData() {
        // Query parameters: the stored user ID, classID and type as a string. date is added only
        // when the intent carried one.
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("classID", classID);
        map.put("type", type + "");
        if (mDate != null) {
            map.put("date", mDate);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/" + mType, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic type, so Gson parses data as a DisciplineResult
                // rather than as a plain map.
                ResultObjBase<DisciplineResult> resultObjBase = gson.fromJson(result, new TypeToken<ResultObjBase<DisciplineResult>>() {
                }.getType());
                // When data is present, status and students are replaced. initData then copies
                // status IDs onto the students before the adapter is built, so every later submit
                // can read getStatusID.
                if (resultObjBase.isSuccess()) {
                    if (resultObjBase.isNotNull()) {
                        DisciplineResult disciplineResult = resultObjBase.data;
                        status = disciplineResult.Status;
                        students = disciplineResult.Students;
                        initData();
                        tvTitleBarRight.setText("批量");
                        studentAdapter = new SelfStudyRegisterAdapter(SelfStudyRegisterActivity.this, students);
                        gvDisciplineStudent.setAdapter(studentAdapter);
                    }
                } else {
                    // A code of -1 shows the message and also resets the saved token aging to 0.
                    // Other failure codes only show the server message.
                    if (resultObjBase.code == -1) {
                        showShortSnack(resultObjBase.msg);
                        SharedPrefrenceUtil.saveTokenAging(SelfStudyRegisterActivity.this, 0L);
                    } else {
                        showShortSnack(resultObjBase.msg);
                    }
                }
            }

            @Override
            public void onError(String result) {
                showShortSnack("网络连接失败");
            }
        });
    }

    /**
     * For each student, finds the status whose name equals the student's status name and copies
     * that status's ID. For example, a student marked 迟到 and a status entry {ID "2", Name "迟到"}
     * give the student StatusID "2". If several names match, the last one wins; with no match, the
     * student keeps its previous ID. Every student needs a non-null status name.
     */
    private void initData() {
        for (int i = 0; i < students.size(); i++) {
            for (StatusResult statu : status) {
                if (students.get(i).getStatusName().equals(statu.getName())) {
                    students.get(i).setStatusID(statu.getID());
                }
            }
        }

    }

    /**
     * Handles cancel, select-all, commit, back and the title-bar batch button.
     */
    @OnClick({R.id.tv_discipline_cancel, R.id.tv_discipline_commit, R.id.tv_title_bar_right, R.id.tv_title_bar_back, R.id.tv_discipline_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_discipline_cancel:
                // Leaves batch mode: removes the padding reserved for the selection bar, clears
                // every select flag and resets the counter.
                flStudent.setPadding(0, 0, 0, 0);
                mStudentNum = 0;
                for (StudentsResult student : students) {
                    student.setSelect(false);
                }
                // Clearing the text fires the watcher while isAll is still true. The adapter built
                // just below, on the full list, replaces the one the watcher sets.
                mSearch.setText("");
                studentAdapter = new SelfStudyRegisterAdapter(this, students);
                studentAdapter.setIsShow(false);
                gvDisciplineStudent.setAdapter(studentAdapter);
                isAll = false;
                llDisciplineSelect.setVisibility(View.GONE);
                tvDisciplineSelectAll.setText("全选");
                isSelect = false;
                studentsSelect.clear();
                setRightNum();
                break;
            case R.id.tv_discipline_select_all:
                // Toggles the selection. With search text, only batch students whose names contain
                // it are changed. mStudentNum is recounted from zero, so selecting with 5 batch
                // students and a search that matches 2 shows 批量(2), and deselecting leaves 0.
                String trim = mSearch.getText().toString().trim();
                mStudentNum = 0;
                if (isSelect) {
                    if (TextUtils.isEmpty(trim)) {
                        for (StudentsResult studentsResult : studentsSelect) {
                            studentsResult.setSelect(false);
                        }
                        tvDisciplineSelectAll.setText("全选");
                        isSelect = false;
                    } else {
                        for (StudentsResult studentsResult : studentsSelect) {
                            if (studentsResult.getStudentName().contains(trim)) {
                                studentsResult.setSelect(false);
                            }
                        }
                        tvDisciplineSelectAll.setText("全选");
                        isSelect = false;
                    }
                } else {
                    if (TextUtils.isEmpty(trim)) {
                        for (StudentsResult studentsResult : studentsSelect) {
                            mStudentNum++;
                            studentsResult.setSelect(true);
                        }
                        tvDisciplineSelectAll.setText("取消全选");
                        isSelect = true;
                    } else {
                        for (StudentsResult studentsResult : studentsSelect) {
                            if (studentsResult.getStudentName().contains(trim)) {
                                mStudentNum++;
                                studentsResult.setSelect(true);
                            }
                        }
                        tvDisciplineSelectAll.setText("取消全选");
                        isSelect = true;
                    }
                }
                // The adapter holds the same objects, so notifying it is enough to redraw the
                // changed flags.
                studentAdapter.notifyDataSetChanged();
                setRightNum();
                break;
            case R.id.tv_discipline_commit://完成
                upAllStatus();
                break;
            // Closes the screen and plays the slide-out that matches the slide-in from onCreate.
            case R.id.tv_title_bar_back:
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.tv_title_bar_right:
                // Enters batch mode. The selection bar is shown, and 40dp of bottom padding keeps
                // the grid from sitting under it.
                llDisciplineSelect.setVisibility(View.VISIBLE);
                flStudent.setPadding(0, 0, 0, DensityUtil.dip2px(this, 40));
                if (studentsSelect == null) {
                    studentsSelect = new ArrayList<>();
                }
                studentsSelect.clear();
                // Only uncommitted students (isCommit 0) can take part in a batch.
                for (StudentsResult student : students) {
                    if (student.getIsCommit() == 0) {
                        studentsSelect.add(student);
                    }
                }
                // With search text, the current search results are narrowed to uncommitted
                // students and shown. Otherwise the whole batch list is shown.
                if (mSearch.getText().toString().trim() != null && !TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                    List<StudentsResult> temp = new ArrayList<>();
                    for (StudentsResult searchStudent : searchStudents) {
                        if (searchStudent.getIsCommit() == 0) {
                            temp.add(searchStudent);
                        }
                    }
                    searchStudents = temp;
                    studentAdapter = new SelfStudyRegisterAdapter(this, searchStudents);
                } else {
                    studentAdapter = new SelfStudyRegisterAdapter(this, studentsSelect);
                }
                studentAdapter.setIsShow(true);
                gvDisciplineStudent.setAdapter(studentAdapter);
                isAll = true;
                mStudentNum = 0;
                // Entering batch mode preselects every uncommitted student, or only those matching
                // the search, and counts them. For example, 30 students with 10 already committed
                // and no search select 20 and show 批量(20).
                if (TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                    for (StudentsResult studentsResult : studentsSelect) {
                        mStudentNum++;
                        studentsResult.setSelect(true);
                    }
                    tvDisciplineSelectAll.setText("取消全选");
                    isSelect = true;
                } else {
                    for (StudentsResult studentsResult : studentsSelect) {
                        if (studentsResult.getStudentName().contains(mSearch.getText().toString().trim())) {
                            mStudentNum++;
                            studentsResult.setSelect(true);
                        }
                    }
                    tvDisciplineSelectAll.setText("取消全选");
                    isSelect = true;
                }
                setRightNum();
                break;
        }
    }

    /**
     * 批量提交状态
     */
    private void upAllStatus() {
        // Builds one StatusUp for each selected batch student, carrying its current status ID and
        // remark. When nothing is selected, it only prompts and sends no request.
        CurriculumUpStatusBean bean = new CurriculumUpStatusBean();
        bean.setClassID(classID);
        bean.setType(type);
        bean.setDate(mDate);
        bean.setUserID(SharedPrefrenceUtil.getUserID(this));

        ArrayList<StatusUp> statusUps = new ArrayList<>();
        for (StudentsResult studentsResult : studentsSelect) {
            if (studentsResult.isSelect()) {
                StatusUp statusUp = new StatusUp();
                statusUp.setStudentID(studentsResult.getStudentID());
                statusUp.setStatusID(studentsResult.getStatusID());
                statusUp.setRemark(studentsResult.getRemark());
                statusUps.add(statusUp);
            }
        }
        if (statusUps.size() == 0) {
            showShortSnack("请选择学生");
        } else {
            bean.setStatus(statusUps);
            PantoInternetUtils.postResquest(this, "http://203.0.113.1:8201/api/v1/" + mUpType, bean, new PantoOkCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    ResultObjBase resultObjBase = gson.fromJson(result, new TypeToken<ResultObjBase>() {
                    }.getType());
                    if (!resultObjBase.isSuccess()) {
                        showShortSnack(resultObjBase.msg);
                        return;
                    }

                    // 更新提交状态
                    for (StudentsResult studentsResult : studentsSelect) {
                        for (StatusUp statusUp : statusUps) {
                            if (studentsResult.getStudentID().equals(statusUp.getStudentID())) {
                                studentsResult.setIsCommit(1);
                            }
                        }
                        studentsResult.setSelect(false);
                    }
                    // Recomputes the actual count: committed students whose status is 正常, 迟到 or
                    // 早退. For example, 3 committed 正常, 1 committed 迟到 and 2 committed with another
                    // status give 4. Uncommitted students are never counted.
                    int temp = 0;

                    for (int i = 0; i < students.size(); i++) {
                        if (students.get(i).getIsCommit() == 1) {
                            if (students.get(i).getStatusName().equals("正常") ||
                                    students.get(i).getStatusName().equals("迟到") ||
                                    students.get(i).getStatusName().equals("早退")) {
                                temp += 1;
                            }
                        }
                    }
                    // Returns to normal mode showing the full list, with isAll false.
                    studentAdapter = new SelfStudyRegisterAdapter(SelfStudyRegisterActivity.this, students);
                    studentAdapter.setIsShow(false);
                    gvDisciplineStudent.setAdapter(studentAdapter);
                    isAll = false;
                    // The watcher is called directly so that any remaining search text filters the
                    // full list again. It has to run after isAll is set to false.
                    watcher.onTextChanged(mSearch.getText(), 0, 0, 0);
                    flStudent.setPadding(0, 0, 0, 0);
                    mStudentNum = 0;
                    llDisciplineSelect.setVisibility(View.GONE);
                    tvDisciplineSelectAll.setText("全选");
                    isSelect = false;
                    studentsSelect.clear();
                    setRightNum();
                    showShortSnack("提交成功");
                    tvDisciplineCourseName.setText("实到" + temp + "人");

                }

                @Override
                public void onError(String result) {
                    showShortSnack("网络连接失败");
                }
            });
        }

    }

    /**
     * 单个提交状态
     *
     * @param position
     */
    @OnItemClick(R.id.gv_discipline_student)
    public void onItemClick(int position) {
        if (isAll) {
            if (mSearch.getText().toString().trim() != null && !TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                StudentsResult studentsResult = searchStudents.get(position);
                showStatusPop(studentsResult);
            } else {
                StudentsResult studentsResult = studentsSelect.get(position);
                showStatusPop(studentsResult);
            }

        } else {
            if (mSearch.getText().toString().trim() != null && !TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                StudentsResult studentsResult = searchStudents.get(position);
                showUpStatus(studentsResult);
            } else {
                StudentsResult studentsResult = students.get(position);
                showUpStatus(studentsResult);
            }
        }
    }

    /**
     * Opens the popup that posts one student's status at once. The popup's selection section is
     * made visible here, while the batch popup hides it.
     */
    private void showUpStatus(StudentsResult student) {
        // mStatusPop is overwritten on each open, so the dismiss calls in the listeners act on the
        // most recently shown popup.
        mStatusPop = CurriculumPopupUtils.showCenterPop(this, mStatusView);
        mEtEditText.setText(student.getRemark());
        upStatus(student);
        mSelect.setVisibility(View.VISIBLE);
        mStatusPop.showAtLocation(rlDiscipline, Gravity.CENTER, 0, 0);
    }

    /**
     * 跟新提交状态
     */
    private void upStatus(StudentsResult student) {
        // Highlights the student's current status. The listeners below are set again on every
        // open, so they capture the student that was just tapped.
        for (StatusResult statu : status) {
            if (student.getStatusName().equals(statu.getName())) {
                statu.setIsDefault(1);
            } else {
                statu.setIsDefault(0);
            }
        }

        final StudentStatusAdapter statusAdapter = new StudentStatusAdapter(
                SelfStudyRegisterActivity.this, status);
        mGvStatus.setAdapter(statusAdapter);
        mGvStatus
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view,
                            int position, long id) {
                        // A tap only moves the highlight and saves the remark. The student's
                        // status changes only when confirm is pressed.
                        for (int i = 0; i < status.size(); i++) {
                            if (i == position) {
                                status.get(i).setIsDefault(1);
                            } else {
                                status.get(i).setIsDefault(0);
                            }
                        }
                        student.setRemark(mEtEditText.getText().toString().trim());
                        statusAdapter.notifyDataSetChanged();
                    }
                });
        mCertain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Copies the highlighted status onto the student before posting. If no entry is
                // highlighted, the student keeps its old status.
                for (StatusResult statu : status) {
                    if (statu.getIsDefault() == 1) {
                        student.setStatusID(statu.getID());
                        student.setStatusName(statu.getName());
                    }
                }

                CurriculumUpStatusBean bean = new CurriculumUpStatusBean();
                bean.setClassID(classID);
                bean.setType(type);
                bean.setDate(mDate);
                bean.setUserID(SharedPrefrenceUtil.getUserID(SelfStudyRegisterActivity.this));

                // Posts a single-entry status list, with the remark taken from the edit text at
                // the moment of confirming.
                ArrayList<StatusUp> statusUps = new ArrayList<>();
                StatusUp statusUp = new StatusUp();
                statusUp.setStatusID(student.getStatusID());
                statusUp.setStudentID(student.getStudentID());
                statusUp.setRemark(mEtEditText.getText().toString().trim());
                statusUps.add(statusUp);
                bean.setStatus(statusUps);
                PantoInternetUtils.postResquest(SelfStudyRegisterActivity.this, "http://203.0.113.1:8201/api/v1/" + mUpType, bean, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        ResultObjBase resultObjBase = gson.fromJson(result, new TypeToken<ResultObjBase>() {
                        }.getType());
                        // On success the student is marked committed and the grid is refreshed.
                        // The actual count is recomputed the same way as after a batch submit:
                        // committed students whose status is 正常, 迟到 or 早退.
                        if (resultObjBase.isSuccess()) {
                            student.setIsCommit(1);
                            student.setRemark(mEtEditText.getText().toString().trim());
                            studentAdapter.notifyDataSetChanged();
                            mStatusPop.dismiss();
                            showShortSnack("提交成功");
                            int temp = 0;

                            for (int i = 0; i < students.size(); i++) {
                                if (students.get(i).getIsCommit() == 1) {
                                    if (students.get(i).getStatusName().equals("正常") ||
                                            students.get(i).getStatusName().equals("迟到") ||
                                            students.get(i).getStatusName().equals("早退")) {
                                        temp += 1;
                                    }
                                }
                            }
                            tvDisciplineCourseName.setText("实到" + temp + "人");
                        } else {
                            showShortSnack(resultObjBase.msg);
                        }
                    }

                    @Override
                    public void onError(String result) {
                        // On a network failure the popup only closes. The status copied onto the
                        // student at confirm time stays, and isCommit is left unchanged.
                        mStatusPop.dismiss();
                    }
                });
            }
        });
        mRlCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mStatusPop.dismiss();
            }
        });
    }

    /**
     * Opens the batch-mode popup, which picks a status for one student without posting anything.
     */
    private void showStatusPop(StudentsResult student) {
        mStatusPop = CurriculumPopupUtils.showCenterPop(this, mStatusView);
        fillingStatusData(student);
        mSelect.setVisibility(View.GONE);
        mStatusPop.showAtLocation(rlDiscipline, Gravity.CENTER, 0, 0);
    }

    /**
     * popupWindows数据填充
     */
    private void fillingStatusData(StudentsResult student) {
        for (StatusResult statu : status) {
            if (student.getStatusName().equals(statu.getName())) {
                statu.setIsDefault(1);
            } else {
                statu.setIsDefault(0);
            }
        }

        final StudentStatusAdapter statusAdapter = new StudentStatusAdapter(
                SelfStudyRegisterActivity.this, status);
        mGvStatus.setAdapter(statusAdapter);
        mEtEditText.setText(student.getRemark());
        mGvStatus
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view,
                            int position, long id) {
                        // A tap applies the chosen status to the student at once and marks the
                        // student selected. It also stores the remark, refreshes both grids and
                        // closes the popup.
                        for (int i = 0; i < status.size(); i++) {
                            if (i == position) {
                                status.get(i).setIsDefault(1);
                            } else {
                                status.get(i).setIsDefault(0);
                            }
                        }
                        StatusResult statusResult = status.get(position);
                        student.setStatusID(statusResult.getID());
                        student.setStatusName(statusResult.getName());
                        student.setSelect(true);
                        student.setRemark(mEtEditText.getText().toString().trim());
                        statusAdapter.notifyDataSetChanged();
                        studentAdapter.notifyDataSetChanged();
                        mStatusPop.dismiss();
                    }
                });
        // Saves the remark on every dismiss, so an edited remark is kept even when the popup
        // closes without a status being picked.
        mStatusPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                student.setRemark(mEtEditText.getText().toString().trim());
            }
        });
    }

    /**
     * 动态更新右上角人数
     */

    public void setRightNum() {
        // 0 shows 批量 and a positive count shows 批量(n); a negative value leaves the text as it is.
        if (mStudentNum == 0) {
            tvTitleBarRight.setText("批量");
        } else if (mStudentNum > 0) {
            tvTitleBarRight.setText("批量" + "(" + mStudentNum + ")");
        }
    }

    /**
     * Only onTextChanged does any work. Each change rebuilds searchStudents and sets a fresh
     * adapter, using the batch list or the full list depending on isAll.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String search = s.toString().trim();
            // Created lazily and cleared in place before every refill.
            if (searchStudents == null) {
                searchStudents = new ArrayList<>();
            }
            searchStudents.clear();
            if (isAll) {
                // Empty text in batch mode shows the whole batch list again. Students deselected
                // by an earlier filter stay deselected.
                if (search == null || TextUtils.isEmpty(search)) {
                    studentAdapter = new SelfStudyRegisterAdapter(SelfStudyRegisterActivity.this, studentsSelect);
                    studentAdapter.setIsShow(true);
                } else {
                    if (studentsSelect != null && studentsSelect.size() > 0) {
                        // Batch students that fall outside the filter are deselected, and the
                        // count is taken over the whole batch list. For example, 20 selected
                        // students and a search matching 3 of them leave 批量(3).
                        for (StudentsResult student : studentsSelect) {
                            if (student.getStudentName().contains(search)) {
                                searchStudents.add(student);
                            } else {
                                student.setSelect(false);
                            }
                        }
                        mStudentNum = 0;
                        for (StudentsResult student : studentsSelect) {
                            if (student.isSelect()) {
                                mStudentNum++;
                            }
                        }
                        setRightNum();
                    }
                    studentAdapter = new SelfStudyRegisterAdapter(SelfStudyRegisterActivity.this, searchStudents);
                    studentAdapter.setIsShow(true);
                }
                gvDisciplineStudent.setAdapter(studentAdapter);
            } else {
                // Outside batch mode, filtering is a plain substring match on the student name and
                // changes no selection flags.
                if (search == null || TextUtils.isEmpty(search)) {
                    studentAdapter = new SelfStudyRegisterAdapter(SelfStudyRegisterActivity.this, students);
                } else {
                    if (students != null && students.size() > 0) {
                        if (students != null && students.size() > 0) {
                            for (StudentsResult student : students) {
                                if (student.getStudentName().contains(search)) {
                                    searchStudents.add(student);
                                }
                            }
                        }
                    }
                    studentAdapter = new SelfStudyRegisterAdapter(SelfStudyRegisterActivity.this, searchStudents);
                }
                gvDisciplineStudent.setAdapter(studentAdapter);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
