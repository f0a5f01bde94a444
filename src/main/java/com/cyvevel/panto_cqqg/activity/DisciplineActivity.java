/*
 * Shows one course's students in a grid. It loads each student's current status and the list of
 * possible statuses from the server, then lets the teacher post status changes either one student
 * at a time or as a batch. onCreate inflates the shared popup view, reads the intent to choose a
 * pair of read and write endpoints, fills the header, wires the search box and then fetches data.
 * In normal mode a tap posts one student's status and remark at once. In batch mode (isAll true)
 * only uncommitted students are listed, taps change a status locally and mark the student
 * selected, and the commit button posts every selected student together.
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
import com.cyvevel.panto_cqqg.adapter.DisciplineStudentAdapter;
import com.cyvevel.panto_cqqg.adapter.StudentStatusAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.CourseResult;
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
 * 课堂纪律页面
 */

public class DisciplineActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;          //顶部返回按钮
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;         //顶部标题
    /**
     * Title bar right button: tapping it enters batch mode, and setRightNum writes the selected
     * count onto it.
     */
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    /**
     * Commit button inside the batch bar; it sends all selected students through upAllStatus.
     */
    @BindView(R.id.tv_discipline_commit)
    TextView tvDisciplineCommit;
    @BindView(R.id.tv_discipline_lesson)
    TextView tvDisciplineLesson;      //课程所占节次
    @BindView(R.id.tv_discipline_course_name)
    TextView tvDisciplineCourseName;  //课程名字
    /**
     * Search box; whether its trimmed text is empty decides which list the grid shows and which
     * list onItemClick indexes into.
     */
    @BindView(R.id.et_discipline_search)
    EditText mSearch;
    /**
     * Leaves batch mode and drops every selection.
     */
    @BindView(R.id.tv_discipline_cancel)
    TextView tvDisciplineCancel;
    /**
     * Select-all toggle; its label flips between the two texts in step with isSelect.
     */
    @BindView(R.id.tv_discipline_select_all)
    TextView tvDisciplineSelectAll;
    @BindView(R.id.gv_discipline_student)
    GridView gvDisciplineStudent;
    /**
     * Gets a 40dp bottom padding while the batch bar is visible, and loses it when the bar is
     * hidden.
     */
    @BindView(R.id.fl_student)
    FrameLayout flStudent;
    /**
     * Batch action bar, GONE in normal mode and VISIBLE in batch mode.
     */
    @BindView(R.id.ll_discipline_select)
    LinearLayout llDisciplineSelect;
    /**
     * Root layout used as the anchor when the status popup is shown centered.
     */
    @BindView(R.id.rl_discipline)
    RelativeLayout rlDiscipline;
    //状态选择的popupwindow
    private PopupWindow mStatusPop;
    /**
     * Inflated once in onCreate and reused for every popup, so its grid adapter and click
     * listeners are replaced each time a popup opens.
     */
    private View mStatusView;
    /**
     * Grid of status choices inside the popup.
     */
    private NoScrollGridView mGvStatus;
    /**
     * Shown for single-student popups and hidden for batch popups.
     */
    private LinearLayout mSelect;
    /**
     * Popup heading, set in initIntent from the Type extra.
     */
    private TextView mTvPopName;
    //选中学生的数量
    public int mStudentNum;
    //弹窗按钮的布局
    private RelativeLayout mCertain;
    /**
     * Popup cancel area; it only dismisses the popup.
     */
    private RelativeLayout mRlCancel;
    //弹出对话框的输入框
    private EditText mEtEditText;
    //课程的实体类
    private CourseResult course;
    //学生列表 状态集合
    private List<StudentsResult> students;
    /**
     * Students whose name contains the search text. It is created lazily by the watcher and
     * cleared and refilled on each text change. Entering batch mode while searching replaces it
     * with a list holding only its uncommitted entries.
     */
    private List<StudentsResult> searchStudents;
    /**
     * Status options from the server. Both popups use the isDefault flag on these shared objects
     * to mark the chosen option, with at most one set to 1 at a time.
     */
    private List<StatusResult> status;
    //主页设置状态的适配器
    private DisciplineStudentAdapter studentAdapter;
    /**
     * True while batch mode is active. It selects which popup a tap opens and which list the
     * search filters.
     */
    private boolean isAll;
    //接口
    private String mType;
    /**
     * Write endpoint path, paired with mType by initIntent.
     */
    private String mUpType;
    //是否全选
    private boolean isSelect;
    /**
     * Uncommitted students collected on entering batch mode. It stays null until the first batch
     * entry, and it is cleared on cancel and after a successful commit.
     */
    private ArrayList<StudentsResult> studentsSelect;

    /**
     * Order matters here. The popup children must be looked up before initIntent writes the popup
     * title. initIntent must run before initView and getNetData, which read course and the
     * endpoint paths.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the slide-in animation for this activity's entrance.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discipline);
        mStatusView = getLayoutInflater().inflate(R.layout.discipline_popupwindow_status, null);
        ButterKnife.bind(this);
        mGvStatus = ButterKnife.findById(mStatusView, R.id.gv_discipline_status);
        mRlCancel = ButterKnife.findById(mStatusView, R.id.rl_disciplin_cancel);
        mCertain = ButterKnife.findById(mStatusView, R.id.rl_disciplin_certain);
        mSelect = ButterKnife.findById(mStatusView, R.id.ll_discipline_select);
        mEtEditText = ButterKnife.findById(mStatusView, R.id.et_edit_text);
        mTvPopName = ButterKnife.findById(mStatusView, R.id.tv_discipline_pop_name);
        initIntent();
        initView();
        initSearch();
        getNetData();
    }


    /**
     * Reads the course from the "courseID" extra and picks the endpoint pair from "Type". Any
     * other or missing Type falls back to the discipline pair but leaves the popup title as
     * inflated. Later code dereferences course, so the extra must be present.
     */
    private void initIntent() {
        Intent intent = getIntent();
        //获取课程的实体类
        course = (CourseResult) intent.getSerializableExtra("courseID");
        String type = intent.getStringExtra("Type");
        if ("discipline".equals(type)) {
            mType = "classschedule/discipline";
            mUpType = "classschedule/setdiscipline";
            mTvPopName.setText("课堂纪律");
        } else if ("attendance".equals(type)) {
            mType = "classschedule/Attendance";
            mUpType = "classschedule/SetAttendance";
            mTvPopName.setText("学生考勤");
        } else if ("score".equals(type)) {
            mType = "classschedule/Seatwork";
            mUpType = "classschedule/SetSeatwork";
            mTvPopName.setText("作业评分");
        } else {
            mType = "classschedule/discipline";
            mUpType = "classschedule/setdiscipline";
        }


    }

    //学生的搜索
    private void initSearch() {
        mSearch.addTextChangedListener(watcher);
    }

    private void initView() {
        initTitle();
        // With getLessons() 3 and getLessonsCnt() 2, the text covers lessons 3 to 4 (3 + 2 - 1). A
        // count of 1 or less shows only the first lesson.
        if (course.getLessonsCnt() > 1) {
            tvDisciplineLesson.setText("第" + course.getLessons() + "-" + (course.getLessons() + course.getLessonsCnt() - 1) + "节");
        } else {
            tvDisciplineLesson.setText("第" + course.getLessons() + "节");
        }
        tvDisciplineCourseName.setText(course.getCourse());
    }

    //初始化标题
    private void initTitle() {
        // Bounds must be set because setCompoundDrawables draws the drawable at its own bounds.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(drawable, null, null, null);
        tvTitleBarTitle.setTextColor(Color.WHITE);
        tvTitleBarBack.setTextSize(40);
        tvTitleBarTitle.setText(course.getClassName());
        tvTitleBarTitle.getPaint().setFakeBoldText(true);
        tvTitleBarRight.setTextColor(Color.WHITE);
    }

    /**
     * GETs the read endpoint with userID and courseID. On success with data, it stores the status
     * options and students, maps status names to IDs, and shows the grid in normal mode. On
     * failure it shows the server message, and code -1 also stores a token aging of 0.
     */
    public void getNetData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("courseID", course.getCourseID());
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/" + mType, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // A TypeToken is needed so Gson keeps the generic DisciplineResult type when
                // parsing the wrapper.
                ResultObjBase<DisciplineResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<DisciplineResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        DisciplineResult data = result.data;
                        status = data.Status;
                        students = data.Students;
                        //重新赋值id
                        initData();
                        tvTitleBarRight.setText("批量");
                        studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, students);
                        gvDisciplineStudent.setAdapter(studentAdapter);
                    }
                } else {
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(DisciplineActivity.this, 0L);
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

    //根据状态名设置学生的状态id
    private void initData() {
        //状态
        for (int i = 0; i < students.size(); i++) {
            for (StatusResult statusResult : status) {
                if (students.get(i).getStatusName().equals(statusResult.getName())) {
                    students.get(i).setStatusID(statusResult.getID());
                }
            }
        }
    }

    @OnClick({R.id.tv_title_bar_back, R.id.tv_title_bar_right, R.id.tv_discipline_commit, R.id.tv_discipline_cancel, R.id.tv_discipline_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_back:
                finish();
                // Called after finish so the slide-out animation replaces the default exit
                // transition.
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.tv_discipline_cancel:
                flStudent.setPadding(0, 0, 0, 0);
                mStudentNum = 0;
                for (StudentsResult student : students) {
                    student.setSelect(false);
                }
                // Clearing the text fires the watcher while isAll is still true, so it briefly
                // installs an adapter over studentsSelect. The adapter built next over students
                // replaces it.
                mSearch.setText("");
                //重置数据
                studentAdapter = new DisciplineStudentAdapter(this, students);
                studentAdapter.setIsShow(false);
                gvDisciplineStudent.setAdapter(studentAdapter);
                isAll = false;
                llDisciplineSelect.setVisibility(View.GONE);
                tvDisciplineSelectAll.setText("全选");
                isSelect = false;
                studentsSelect.clear();
                setRightNum();
                break;
            // Entering batch mode collects every student with isCommit 0, so students already
            // committed never appear in a batch.
            case R.id.tv_title_bar_right:
                llDisciplineSelect.setVisibility(View.VISIBLE);
                flStudent.setPadding(0, 0, 0, DensityUtil.dip2px(this, 40));
                if (studentsSelect == null) {
                    studentsSelect = new ArrayList<>();
                }
                studentsSelect.clear();
                for (StudentsResult student : students) {
                    if (student.getIsCommit() == 0) {
                        studentsSelect.add(student);
                    }
                }
                // While a search is active, searchStudents is narrowed to uncommitted entries, so
                // the grid and the positions onItemClick receives both refer to this filtered
                // list.
                if (mSearch.getText().toString().trim() != null && !TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                    List<StudentsResult> temp = new ArrayList<>();
                    for (StudentsResult searchStudent : searchStudents) {
                        if (searchStudent.getIsCommit() == 0) {
                            temp.add(searchStudent);
                        }
                    }
                    searchStudents = temp;
                    studentAdapter = new DisciplineStudentAdapter(this, searchStudents);
                } else {
                    studentAdapter = new DisciplineStudentAdapter(this, studentsSelect);
                }
                studentAdapter.setIsShow(true);
                gvDisciplineStudent.setAdapter(studentAdapter);
                isAll = true;
                mStudentNum = 0;
                // Pre-selects the visible uncommitted students. For example, with 5 uncommitted
                // students and no search, all 5 are selected and the count becomes 5. With a
                // search, only those whose name contains the text are selected and counted.
                if (TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                    for (StudentsResult studentsResult : studentsSelect) {
                        mStudentNum += 1;
                        studentsResult.setSelect(true);

                    }
                    tvDisciplineSelectAll.setText("取消全选");
                    isSelect = true;
                } else {
                    for (StudentsResult studentsResult : studentsSelect) {
                        if (studentsResult.getStudentName().contains(mSearch.getText().toString().trim())) {
                            mStudentNum += 1;
                            studentsResult.setSelect(true);
                        }
                    }
                    tvDisciplineSelectAll.setText("取消全选");
                    isSelect = true;
                }
                setRightNum();
                break;
            case R.id.tv_discipline_commit:
                upAllStatus();
                break;
            case R.id.tv_discipline_select_all:
                // The count is rebuilt from zero on each toggle, so deselecting leaves it at 0.
                // Selecting counts only the students that the current search shows.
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
                        // With a search active, only matching students are cleared. The watcher
                        // has already deselected non-matching ones, so none stay selected.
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
                            mStudentNum += 1;
                            studentsResult.setSelect(true);

                        }
                        tvDisciplineSelectAll.setText("取消全选");
                        isSelect = true;
                    } else {
                        for (StudentsResult studentsResult : studentsSelect) {
                            if (studentsResult.getStudentName().contains(trim)) {
                                mStudentNum += 1;
                                studentsResult.setSelect(true);
                            }
                        }
                        tvDisciplineSelectAll.setText("取消全选");
                        isSelect = true;
                    }
                }
                // The adapter's list objects were changed in place, so a refresh is enough and no
                // new adapter is needed.
                studentAdapter.notifyDataSetChanged();
                setRightNum();
                break;
        }
    }

    /**
     * Builds one StatusUp per selected student in studentsSelect, holding only the student ID and
     * current status ID, with no remark. An empty selection shows a prompt and sends nothing. On
     * success, every sent student is marked committed and batch mode is left. A failed result
     * keeps batch mode and the selection as they were.
     */
    private void upAllStatus() {
        final CurriculumUpStatusBean bean = new CurriculumUpStatusBean();
        bean.setCourseID(course.getCourseID());
        bean.setUserID(SharedPrefrenceUtil.getUserID(this));
        final ArrayList<StatusUp> statusUps = new ArrayList<>();
        for (StudentsResult studentsResult : studentsSelect) {
            if (studentsResult.isSelect()) {
                StatusUp statusUp = new StatusUp();
                statusUp.setStudentID(studentsResult.getStudentID());
                statusUp.setStatusID(studentsResult.getStatusID());
                statusUps.add(statusUp);
            }
        }

        if (statusUps.size() == 0) {
            showShortSnack("请选择学生");
        } else {
            bean.setStatus(statusUps);
            PantoInternetUtils.postResquest(this, "http://203.0.113.10:8201/api/v1/" + mUpType, bean, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    if (!checkUpResult(response)) {
                        return;
                    }
                    // Students are matched to sent entries by equal studentID. Every student in
                    // studentsSelect is deselected whether or not it was sent.
                    for (StudentsResult studentsResult : studentsSelect) {
                        for (StatusUp statusUp : statusUps) {
                            if (studentsResult.getStudentID().equals(statusUp.getStudentID())) {
                                studentsResult.setIsCommit(1);
                            }
                        }
                        studentsResult.setSelect(false);
                    }
                    // Cleared before isAll is reset, so the watcher runs once in batch mode before
                    // the adapter over students replaces its result.
                    mSearch.setText("");
                    studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, students);
                    studentAdapter.setIsShow(false);
                    gvDisciplineStudent.setAdapter(studentAdapter);

                    isAll = false;
                    llDisciplineSelect.setVisibility(View.GONE);
                    tvDisciplineSelectAll.setText("全选");
                    isSelect = false;
                    // Emptied so the next batch entry collects uncommitted students afresh, now
                    // leaving out those just committed.
                    studentsSelect.clear();
                    flStudent.setPadding(0, 0, 0, 0);
                    mStudentNum = 0;
                    setRightNum();
                    showShortSnack("提交成功");
                }

                @Override
                public void onError(String response) {
                    showShortSnack("网络连接失败");
                }
            });
        }
    }

    /**
     * The position is resolved against the list the current adapter was built from. In batch mode
     * that is studentsSelect or, while searching, searchStudents. In normal mode it is students
     * or, while searching, searchStudents. Batch taps only change local state; normal taps post
     * right away.
     */
    @OnItemClick(R.id.gv_discipline_student)
    public void onItemClick(int position) {

        if (isAll) {
            if (mSearch.getText().toString().trim() == null || TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                StudentsResult studentsResult = studentsSelect.get(position);
                showStatusPop(studentsResult);
            } else {
                StudentsResult studentsResult = searchStudents.get(position);
                showStatusPop(studentsResult);
            }
        } else {
            if (mSearch.getText().toString().trim() == null || TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                StudentsResult studentsResult = students.get(position);
                showUpStatus(studentsResult);
            } else {
                StudentsResult studentsResult = searchStudents.get(position);
                showUpStatus(studentsResult);
            }
        }
    }

    /**
     * Builds a new popup around the shared view, fills the remark box with the student's saved
     * remark, and shows the status bar area for a single-student edit.
     */
    private void showUpStatus(final StudentsResult students) {
        mStatusPop = CurriculumPopupUtils.showCenterPop(this, mStatusView);
        mEtEditText.setText(students.getRemark());
        upStatus(students);
        mSelect.setVisibility(View.VISIBLE);
        //展示
        mStatusPop.showAtLocation(rlDiscipline, Gravity.CENTER, 0, 0);
    }

    /**
     * Flags the status whose name matches the student's current one. Grid taps move the flag and
     * copy the remark text onto the student. Confirm copies the flagged status into the student,
     * then posts that one student with the remark. The student's status fields change before the
     * request is sent.
     */
    private void upStatus(final StudentsResult students) {
        for (StatusResult statusResult : status) {
            if (students.getStatusName().equals(statusResult.getName())) {
                statusResult.setIsDefault(1);
            } else {
                statusResult.setIsDefault(0);
            }
        }
        final StudentStatusAdapter statusAdapter = new StudentStatusAdapter(DisciplineActivity.this, status);
        mGvStatus.setAdapter(statusAdapter);
        mGvStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < status.size(); i++) {
                    if (i == position) {
                        status.get(i).setIsDefault(1);
                    } else {
                        status.get(i).setIsDefault(0);
                    }
                }
                students.setRemark(mEtEditText.getText().toString().trim());
                statusAdapter.notifyDataSetChanged();
            }
        });
        mCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (StatusResult statusResult : status) {
                    // If no status is flagged, for example when the student's name matched none
                    // and nothing was tapped, the student keeps its previous status ID.
                    if (statusResult.getIsDefault() == 1) {
                        students.setStatusID(statusResult.getID());
                        students.setStatusName(statusResult.getName());
                    }
                }
                CurriculumUpStatusBean bean = new CurriculumUpStatusBean();
                bean.setCourseID(course.getCourseID());
                bean.setUserID(SharedPrefrenceUtil.getUserID(DisciplineActivity.this));
                ArrayList<StatusUp> statusUps = new ArrayList<>();
                StatusUp statusUp = new StatusUp();
                statusUp.setStatusID(students.getStatusID());
                statusUp.setStudentID(students.getStudentID());
                // The remark is read from the box at confirm time, so edits made after the last
                // status tap are still sent.
                statusUp.setRemark(mEtEditText.getText().toString().trim());
                statusUps.add(statusUp);
                bean.setStatus(statusUps);
                PantoInternetUtils.postResquest(DisciplineActivity.this, "http://203.0.113.10:8201/api/v1/" + mUpType, bean, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // On a failed result, the popup closes and the student is not marked
                        // committed.
                        if (!checkUpResult(response)) {
                            mStatusPop.dismiss();
                            return;
                        }
                        students.setIsCommit(1);
                        students.setRemark(mEtEditText.getText().toString().trim());
                        // Refreshes the main grid so the committed state shows.
                        studentAdapter.notifyDataSetChanged();
                        mStatusPop.dismiss();
                        showShortSnack("提交成功");
                    }

                    // A network error only closes the popup and shows no message.
                    @Override
                    public void onError(String response) {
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
     * Rebuilds the grid adapter on every text change, using substring matching on the student
     * name.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String search = s.toString().trim();
            // The same list object is cleared and refilled each time, so an adapter built earlier
            // over searchStudents sees its contents change.
            if (searchStudents == null) {
                searchStudents = new ArrayList<>();
            }
            searchStudents.clear();
            // In batch mode, students hidden by the search are deselected so they are not
            // committed unseen, and the count is recomputed. For example, if 4 are selected and
            // the search matches 2, the other 2 are deselected and the count becomes 2. Clearing
            // the search shows all 4 again with only 2 selected.
            if (isAll) {
                if (search != null && !TextUtils.isEmpty(search)) {
                    if (studentsSelect != null && studentsSelect.size() > 0) {
                        for (StudentsResult stus : studentsSelect) {
                            if (stus.getStudentName().contains(search)) {
                                searchStudents.add(stus);
                            } else {
                                stus.setSelect(false);
                            }
                        }
                        mStudentNum = 0;
                        for (StudentsResult stus : studentsSelect) {
                            if (stus.isSelect()) {
                                mStudentNum += 1;
                            }
                        }
                        setRightNum();
                    }
                    studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, searchStudents);
                    studentAdapter.setIsShow(true);
                } else {
                    studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, studentsSelect);
                    studentAdapter.setIsShow(true);
                }
                gvDisciplineStudent.setAdapter(studentAdapter);
            } else {
                // In normal mode, filtering covers all students, both committed and uncommitted.
                if (search != null && !TextUtils.isEmpty(search)) {
                    if (students != null && students.size() > 0) {
                        if (students != null && students.size() > 0) {
                            for (StudentsResult stus : students) {
                                if (stus.getStudentName().contains(search)) {
                                    searchStudents.add(stus);
                                }
                            }
                        }
                    }
                    studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, searchStudents);
                } else {
                    studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, students);
                }
                gvDisciplineStudent.setAdapter(studentAdapter);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    //展示弹出对话框
    private void showStatusPop(final StudentsResult students) {
        mStatusPop = CurriculumPopupUtils.showCenterPop(this, mStatusView);
        fillingStatusData(students);
        mSelect.setVisibility(View.GONE);
        //展示
        mStatusPop.showAtLocation(rlDiscipline, Gravity.CENTER, 0, 0);
    }

    /**
     * Flags the student's current status and prefills the remark. A tap sets the student's status
     * and remark, marks the student selected, refreshes both grids and closes the popup. Nothing
     * is sent until the commit button.
     */
    private void fillingStatusData(final StudentsResult students) {
        for (StatusResult statusResult : status) {
            if (students.getStatusName().equals(statusResult.getName())) {
                statusResult.setIsDefault(1);
            } else {
                statusResult.setIsDefault(0);
            }
        }
        final StudentStatusAdapter statusAdapter = new StudentStatusAdapter(DisciplineActivity.this, status);
        mGvStatus.setAdapter(statusAdapter);
        mEtEditText.setText(students.getRemark());
        mGvStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < status.size(); i++) {
                    if (i == position) {
                        status.get(i).setIsDefault(1);
                    } else {
                        status.get(i).setIsDefault(0);
                    }
                }
                StatusResult statusResult = status.get(position);
                students.setStatusID(statusResult.getID());
                students.setStatusName(statusResult.getName());
                students.setSelect(true);
                students.setRemark(mEtEditText.getText().toString().trim());
                statusAdapter.notifyDataSetChanged();
                studentAdapter.notifyDataSetChanged();
                mStatusPop.dismiss();
            }
        });
    }

    /**
     * Parses the reply generically. It returns true on success. Otherwise it shows the server
     * message, stores a token aging of 0 when code is -1, and returns false.
     */
    private boolean checkUpResult(String response) {
        ResultObjBase<Object> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<Object>>() {
        }.getType());
        if (result.isSuccess()) {
            return true;
        }
        if (result.code == -1) {
            SharedPrefrenceUtil.saveTokenAging(this, 0L);
        }
        showShortSnack(result.msg);
        return false;
    }

    /**
     * A count of 0 shows the plain label, and a positive count appends it in parentheses, e.g. 3
     * gives "批量(3)". A negative count leaves the text unchanged.
     */
    public void setRightNum() {
        if (mStudentNum == 0) {
            tvTitleBarRight.setText("批量");
        } else if (mStudentNum > 0) {
            tvTitleBarRight.setText("批量" + "(" + mStudentNum + ")");
        }
    }
}
