/*
 * Loads a teacher's make-up score options from the server, lets the user pick a class, semester
 * and exam type from bottom pop-up lists, and opens ApplicationClassMakeup with those picks.
 * onCreate binds the views, wires every clickable view to onClick and calls init, whose request
 * callback fills mResult, the shared StaticCache semester list and the default selections. The
 * pickers read mResult, so they do nothing until a response has been parsed, and each one only
 * updates the selection fields and labels. The query button forwards the four selection fields as
 * intent extras.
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
import butterknife.Unbinder;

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

public class HeadMasterMakeupScore extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.icon_back_arrow_left)
    LinearLayout icon_back_arrow_left;
    @BindView(R.id.headmaster_class)
    RelativeLayout headmaster_class;
    @BindView(R.id.headmaster_class_choose)
    TextView headmaster_class_choose;
    @BindView(R.id.headmaster_semester)
    RelativeLayout headmaster_semester;
    @BindView(R.id.semester)
    TextView semester;
    @BindView(R.id.headmaster_test)
    RelativeLayout headmaster_test;
    @BindView(R.id.test)
    TextView test;
    @BindView(R.id.headmaster_score_query)
    LinearLayout headmaster_score_query;
    /**
     * Reused by all three pickers: each tap replaces it with a new pop-up, and the item listener
     * dismisses whichever one was created last.
     */
    private PopupWindow mPopupWindow;
    private ListView mListview;
    /**
     * Current selections sent by the query button; each stays null until init or a picker assigns
     * it.
     */
    private String mClassID;
    private String mSemesterID;
    private String mExam;
    private String mDefaultClass;
    /**
     * Null until the first response is parsed; onClick checks it and its data before opening any
     * list.
     */
    private ResultObjBase<ApplicationClassScoreQuery> mResult;
    private Unbinder mBind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_master_makeup_score);
        mBind = ButterKnife.bind(this);
        icon_back_arrow_left.setOnClickListener(this);
        headmaster_class.setOnClickListener(this);
        headmaster_semester.setOnClickListener(this);
        headmaster_test.setOnClickListener(this);
        headmaster_score_query.setOnClickListener(this);
        init();
    }

    /**
     * Sends the user ID and a fixed IsMarkUp value of "1" as request parameters; all handling of
     * the result happens in the callback, after init has returned.
     */
    public void init() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("IsMarkUp", "1");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/TeacherQuery", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds data as
                // ApplicationClassScoreQuery instead of a plain map.
                mResult = gson.fromJson(json,
                        new TypeToken<ResultObjBase<ApplicationClassScoreQuery>>(

                        ) {
                        }.getType());
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        // Clearing first makes StaticCache.Semester mirror this response in the
                        // same order, which the semester picker relies on when it maps a tapped
                        // position back to mResult.
                        StaticCache.Semester.clear();
                        StaticCache.Semester.addAll(mResult.data.Semester);
                        // Defaults to the first class; with an empty class list the label is
                        // blanked and mClassID stays unset, and the query button then refuses to
                        // start.
                        if (mResult.data.Class.size()>0){
                        mClassID = mResult.data.Class.get(0).getClassID();
                        mDefaultClass = mResult.data.Class.get(0).getClassName();
                        headmaster_class_choose.setText(mDefaultClass);
                        if (mResult.data.ExamType.size() > 0) {
                            mExam = mResult.data.ExamType.get(0);
                        }}else {
                            headmaster_class_choose.setText("");
                        }
                        // The loop does not stop at a match, so if two semesters have IsCurrent ==
                        // 1 the later one supplies the name and ID.
                        for (ApplicationSemester s : mResult.data.Semester) {
                            if (s.getIsCurrent() == 1) {
                                StaticCache.currentSemester = s.getName();
                                mSemesterID = s.getID();
                            }
                        }
                        // When no semester is marked current, this shows whatever
                        // StaticCache.currentSemester already held, and mSemesterID keeps its
                        // earlier value.
                        semester.setText(StaticCache.currentSemester);
                        if (mResult.data.ExamType.size() > 0) {
                            test.setText(mResult.data.ExamType.get(0));
                        } else {
                            test.setText("");
                        }
                    }
                } else {
                    // On a failed response with code -1, 0 is stored as the token aging value;
                    // other failure codes are ignored silently.
                    if (mResult.code == -1) {
                        SharedPrefrenceUtil.saveTokenAging(getApplicationContext(), 0L);
                    }
                }
            }

            @Override
            public void onError(String json) {
                // Any request failure only shows a short toast; the fields keep their earlier
                // values, so the pickers stay inactive if nothing was loaded before.
                Toast.makeText(HeadMasterMakeupScore.this, "亲，您的网络出现问题", Toast
                        .LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;
            case R.id.headmaster_class:
                // Taps before the first successful response are ignored, which prevents a null
                // dereference of mResult.data below.
                if (mResult == null || mResult.data == null) {
                    break;
                }
                View contentView = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Being focusable and touchable outside lets a tap outside the list dismiss the
                // pop-up without changing any selection.
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_headmaster_score_query,
                        null), Gravity
                        .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // All three pickers inflate the same layout and reuse its list, so only the
                // adapter and the item listener differ between them.
                mListview = contentView.findViewById(R.id.lv_semester);
                ClassScoreQueryAdapter adapter = new ClassScoreQueryAdapter(this, mResult.data
                        .Class);
                mListview.setAdapter(adapter);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes mResult.data.Class, the same list the adapter was
                        // built from, so the picked row and the stored ID match.
                        mClassID = mResult.data.Class.get(position).getClassID();
                        mDefaultClass = mResult.data.Class.get(position).getClassName();
                        if (mDefaultClass != null) {
                            headmaster_class_choose.setText(mDefaultClass);
                        }
                        mPopupWindow.dismiss();
                    }
                });
                break;
            case R.id.headmaster_semester:
                if (mResult == null || mResult.data == null) {
                    break;
                }
                View contentView2 = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                mPopupWindow = new PopupWindow(contentView2, ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_headmaster_score_query,
                        null), Gravity
                        .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mListview = contentView2.findViewById(R.id.lv_semester);
                // The adapter shows StaticCache.Semester, but the listener below reads
                // mResult.data.Semester; the positions agree because init copied one list into the
                // other in order.
                ApplicationSemesterAdapter adapterSemester = new ApplicationSemesterAdapter(this,
                        StaticCache.Semester);
                mListview.setAdapter(adapterSemester);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String mChooseSemester = mResult.data.Semester.get(position).getName();
                        mSemesterID = mResult.data.Semester.get(position).getID();
                        semester.setText(mChooseSemester);
                        mPopupWindow.dismiss();
                    }
                });
                break;
            case R.id.headmaster_test:
                if (mResult == null || mResult.data == null) {
                    break;
                }
                View contentView3 = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                mPopupWindow = new PopupWindow(contentView3, ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_headmaster_score_query,
                        null), Gravity
                        .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mListview = contentView3.findViewById(R.id.lv_semester);
                ExamTypeAdapter adapterExamType = new ExamTypeAdapter(this, mResult.data
                        .ExamType);
                mListview.setAdapter(adapterExamType);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Exam types are plain strings, so the same value serves as both the
                        // stored selection and the label text.
                        mExam = mResult.data.ExamType.get(position);
                        test.setText(mExam);
                        mPopupWindow.dismiss();
                    }
                });

                break;
            case R.id.headmaster_score_query:
                // Requires at least one class, yet mSemesterID or mExam may still be null if no
                // semester was current or no exam type came back.
                if (mResult != null && mResult.data != null && mResult.data.Class.size() > 0) {
                    Intent intent = new Intent(this, ApplicationClassMakeup.class);
                    // Extra keys are the field names themselves, so the receiving activity must
                    // read these exact strings.
                    intent.putExtra("mClassID", mClassID);
                    intent.putExtra("mSemesterID", mSemesterID);
                    intent.putExtra("mExam", mExam);
                    intent.putExtra("mDefaultClass", mDefaultClass);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; calling unbind a second time throws IllegalStateException.
        mBind.unbind();
    }
}
