/*
 * Loads the logged-in teacher's class, semester and exam-type options for a makeup-exam score
 * query. It lets the user change each one through a bottom popup list, then opens the detail
 * screen with the chosen values. onCreate binds the views and calls init, whose request callback
 * stores the parsed response in mResult, refills the shared semester cache and sets default values
 * for mClassID, mDefaultClass, mSemesterID and mExam. onClick reads that same state, and until a
 * successful response arrives it ignores every click except back. Each popup's item handler
 * overwrites one selection, updates its label and dismisses the popup.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ApplicationSemesterAdapter;
import com.cyvevel.panto_cqqg.adapter.ClassScoreQueryAdapter;
import com.cyvevel.panto_cqqg.adapter.ExamTypeAdapter;
import com.cyvevel.panto_cqqg.bean.ApplicationClassScoreQuery;
import com.cyvevel.panto_cqqg.bean.ApplicationSemester;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

public class TeacherMakeupScoreActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.icon_back_arrow_left)
    LinearLayout mIconBackArrowLeft;
    @BindView(R.id.semester)
    TextView mTvSemester;
    @BindView(R.id.teacher_class_choose)
    TextView mTeacherClassChoose;
    @BindView(R.id.teacher_class)
    RelativeLayout mTeacherClass;
    @BindView(R.id.teacher_semester)
    RelativeLayout mTeacherSemester;
    @BindView(R.id.test)
    TextView mTest;
    @BindView(R.id.teacher_test)
    RelativeLayout mTeacherTest;
    @BindView(R.id.teacher_score_query)
    LinearLayout mTeacherScoreQuery;


    /**
     * Shared by all three popups; it points at the list of whichever popup was opened last.
     */
    private ListView mListview;
    /**
     * Holds the most recently opened popup so that its item handler can dismiss it.
     */
    private PopupWindow popupWindow;
    private ApplicationSemesterAdapter mAdapterSemester;
    private ClassScoreQueryAdapter mAdapterQuery;
    private ExamTypeAdapter mAdapterExamType;
    /**
     * Parsed server response; it stays null until the first response arrives, and the guard at the
     * top of onClick depends on that.
     */
    private ResultObjBase<ApplicationClassScoreQuery> mResult;
    /**
     * The selection fields below start with the defaults from the response, are overwritten by
     * popup picks and are passed as extras to the detail screen.
     */
    private String mSemesterID;
    private String mClassID;
    private String mExam;
    private String mDefaultClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_makeup_score);
        // Must run before init and the listener setup, because both use the bound fields and would
        // hit null views otherwise.
        ButterKnife.bind(this);
        // The request is asynchronous, so init returns before any selection field or label is
        // filled.
        init();
        mIconBackArrowLeft.setOnClickListener(this);
        mTeacherClass.setOnClickListener(this);
        mTeacherSemester.setOnClickListener(this);
        mTeacherTest.setOnClickListener(this);
        mTeacherScoreQuery.setOnClickListener(this);

    }

    public void init() {
        Map<String, String> map = new HashMap<String, String>();
        //登录用户ID
        map.put("userID", SharedPrefrenceUtil.getUserID(TeacherMakeupScoreActivity.this));
        //是否为补考试卷查分
        map.put("IsMarkUp", "1");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/TeacherQuery", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic argument, so Gson can build
                // ApplicationClassScoreQuery for data instead of a plain map.
                mResult = gson.fromJson(response, new TypeToken<ResultObjBase<ApplicationClassScoreQuery>>() {
                }.getType());
                //获取数据成功
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        // Clearing first keeps repeated loads from duplicating semesters; this
                        // static list also backs the semester popup's adapter.
                        StaticCache.Semester.clear();
                        StaticCache.Semester.addAll(mResult.data.Semester);
                        // With an empty class list, mClassID and mDefaultClass stay null and the
                        // label is blank, so the query button does nothing.
                        if(mResult.data.Class.size() > 0){
                            mClassID = mResult.data.Class.get(0).getClassID();
                            mDefaultClass = mResult.data.Class.get(0).getClassName();
                            //默认班级为筛回来的第一个班级
                            mTeacherClassChoose.setText(mDefaultClass);
                        }
                        else {
                            mTeacherClassChoose.setText("");
                        }

                        //默认类型为ExamType的第一个
                        if (mResult.data.ExamType.size() > 0) {
                            // With no exam types, mExam stays null and is passed to the detail
                            // screen as null.
                            mExam = mResult.data.ExamType.get(0);
                        }
                        // The loop does not stop at the first match, so if two semesters have
                        // isCurrent 1 the later one wins. If none does, mSemesterID stays null and
                        // the label shows whatever StaticCache.currentSemester held before.
                        for (ApplicationSemester semester : mResult.data.Semester) {
                            if (semester.getIsCurrent() == 1) {
                                //默认学期为里面的isCurrent的学期
                                StaticCache.currentSemester = semester.getName();
                                mSemesterID = semester.getID();
                            }
                        }
                        mTvSemester.setText(StaticCache.currentSemester);

                        //第一项
                        if (mResult.data.ExamType.size() > 0) {
                            mTest.setText(mResult.data.ExamType.get(0));
                        } else {
                            mTest.setText("");
                        }
                    }

                }
                //token超时了
                else if (mResult.code == -1) {
                    SharedPrefrenceUtil.saveTokenAging(getApplicationContext(), 0L);
                }



            }

            @Override
            public void onError(String response) {
                // mResult keeps its earlier value, so after a failed first load every button
                // except back stays inactive.
                Toast.makeText(TeacherMakeupScoreActivity.this, "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back always works; any other control needs a parsed response, because each branch below
        // reads mResult.data.
        if (v.getId() != R.id.icon_back_arrow_left && (mResult == null || mResult.data == null)) {
            return;
        }
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;
            case R.id.teacher_score_query:
                // Only the class list is checked; a null semester ID or exam type is passed on
                // unchanged.
                if (mResult.data.Class.size() > 0) {
                    Intent intent = new Intent(this, TeacherMakeupScoreDetailActivity.class);
                    intent.putExtra("mClassID",mClassID);
                    intent.putExtra("mSemesterID",mSemesterID);
                    intent.putExtra("mExam",mExam);
                    intent.putExtra("mDefaultClass",mDefaultClass);
                    startActivity(intent);
                }
                break;
            case R.id.teacher_class:
                //一个activity布局做为下拉框显示数据
                final View view = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                //显示popupWindow
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Outside touch plus focus let a tap outside the popup or the back key close it.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // All three popups reuse the same layout and list id, each with its own adapter.
                mListview = view.findViewById(R.id.lv_semester);
                mAdapterQuery = new ClassScoreQueryAdapter(this, mResult.data.Class);
                mListview.setAdapter(mAdapterQuery);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position indexes mResult.data.Class, the same list the adapter shows, so
                        // the picked row and the stored ID match.
                        mClassID = mResult.data.Class.get(position).getClassID();
                        if (mResult.data.Class.size() > 0) {
                            mDefaultClass = mResult.data.Class.get(position).getClassName();
                            mTeacherClassChoose.setText(mDefaultClass);
                        }
                        popupWindow.dismiss();
                    }
                });

                break;
            case R.id.teacher_semester:
                //一个activity布局做为下拉框显示数据
                final View semester_view = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                //显示popupWindow
                popupWindow = new PopupWindow(semester_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mListview = semester_view.findViewById(R.id.lv_semester);
                // init fills this cache from mResult.data.Semester in the same order, so the
                // position in the handler below indexes both lists alike.
                mAdapterSemester = new ApplicationSemesterAdapter(this, StaticCache.Semester);
                mListview.setAdapter(mAdapterSemester);
                //选择学期后，展示上面
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String chooseSemester = mResult.data.Semester.get(position).getName();
                        // Only the ID and the label change; StaticCache.currentSemester keeps the
                        // semester marked current.
                        mSemesterID = mResult.data.Semester.get(position).getID();
                        mTvSemester.setText(chooseSemester);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.teacher_test:
                //一个activity布局做为下拉框显示数据
                final View test_view = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                //显示popupWindow
                popupWindow = new PopupWindow(test_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mListview = test_view.findViewById(R.id.lv_semester);
                // Exam types are plain strings, and the same text is both shown and sent as the
                // selection.
                mAdapterExamType = new ExamTypeAdapter(this, mResult.data.ExamType);
                mListview.setAdapter(mAdapterExamType);
                //选择考试类型后，展示上面
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mExam = mResult.data.ExamType.get(position);
                        mTest.setText(mExam);
                        popupWindow.dismiss();
                    }
                });
                break;
        }
    }
}
