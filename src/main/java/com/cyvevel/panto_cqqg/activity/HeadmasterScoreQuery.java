/*
 * Lets a teacher pick a class, a semester and an exam type, then opens the score detail screen for
 * that choice. onCreate binds the views with ButterKnife, registers this activity as the click
 * listener and fetches the choices for the stored user ID. The response is kept in mResult and
 * sets the default class, exam type and current semester. Each picker opens a bottom popup list
 * over mResult data and writes the chosen ID or name back into the fields. The query button passes
 * those four fields to HeadMasterDetial.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

public class HeadmasterScoreQuery extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.icon_back_arrow_left)
    LinearLayout icon_back_arrow_left;
    @BindView(R.id.headmaster_class)
    RelativeLayout headmaster_class;
    @BindView(R.id.headmaster_semester)
    RelativeLayout headmaster_semester;
    @BindView(R.id.headmaster_test)
    RelativeLayout headmaster_test;
    @BindView(R.id.headmaster_score_query)
    LinearLayout headmaster_score_query;
    @BindView(R.id.test)
    TextView test;
    @BindView(R.id.semester)
    TextView semester;
    @BindView(R.id.headmaster_class_choose)
    TextView headmaster_class_choose;
    private PopupWindow popupWindow;
    private ListView mListview;
    private ApplicationSemesterAdapter mAdapterSemester;
    private ClassScoreQueryAdapter mAdapterQuery;
    private ExamTypeAdapter mAdapterExamType;
    /**
     * Last parsed response. It stays null until the first reply arrives, and every picker and the
     * query button check it before use.
     */
    private ResultObjBase<ApplicationClassScoreQuery> mResult;
    //班级id
    private String mClassID;
    //学期id
    private String mSemesterID;
    /**
     * Selected exam type name, sent unchanged to the detail screen. It is null if the response
     * listed no exam types and nothing was picked.
     */
    private String mExam;
    /**
     * Display name of the selected class. It is shown in the class row and passed on together with
     * the ID.
     */
    private String mDefaultClass;
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headmaster_score_query);

        // Binding must happen after setContentView and before the listener calls below, because it
        // fills the annotated view fields.
        mBind = ButterKnife.bind(this);

        icon_back_arrow_left.setOnClickListener(this);
        headmaster_class.setOnClickListener(this);
        headmaster_semester.setOnClickListener(this);
        headmaster_test.setOnClickListener(this);
        headmaster_score_query.setOnClickListener(this);
        init();
    }

    public void init() {
        Map<String, String> map = new HashMap<>();

        map.put("userID", SharedPrefrenceUtil.getUserID(this));

        PantoInternetUtils.getRequest(
                this,
                "http://203.0.113.10:8201/api/v1/score/TeacherQuery",
                map,
                new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson can
                        // build the nested data type.
                        mResult = new Gson().fromJson(response, new TypeToken<ResultObjBase<ApplicationClassScoreQuery>>() {
                        }.getType());

                        if (mResult.isSuccess()) {
                            if (mResult.isNotNull()) {
                                // The shared static semester list is replaced rather than appended
                                // to, so repeated loads never duplicate entries. The semester
                                // picker reads this list.
                                StaticCache.Semester.clear();
                                StaticCache.Semester.addAll(mResult.data.Semester);

                                //获取班级ID及默认班级

                                if(mResult.data.Class.size()>0){
                                    // The first class in the response becomes the default
                                    // selection.
                                    mClassID = mResult.data.Class.get(0).getClassID();
                                    mDefaultClass = mResult.data.Class.get(0).getClassName();
                                    headmaster_class_choose.setText(mDefaultClass);
                                }else {
                                    headmaster_class_choose.setText("");
                                }


                                if (mResult.data.ExamType.size() > 0) {
                                    mExam = mResult.data.ExamType.get(0);
                                }
                                //遍历获取当前学期的ID
                                for (ApplicationSemester semester : mResult.data.Semester) {
                                    // If several semesters are flagged current, the last one wins.
                                    // If none is, mSemesterID stays null and the semester row
                                    // shows whatever StaticCache.currentSemester already held.
                                    if (semester.getIsCurrent() == 1) {
                                        StaticCache.currentSemester = semester.getName();
                                        mSemesterID = semester.getID();
                                    }
                                }
                                //显示当前学期
                                semester.setText(StaticCache.currentSemester);


                                //显示考试类型
                                test.setText(mExam);
                            }
                        } else if (mResult.code == -1) {
                            // A code of -1 resets the stored token aging to 0 and shows nothing
                            // else.
                            SharedPrefrenceUtil.saveTokenAging(getApplicationContext(), 0L);
                        }
                    }

                    @Override
                    public void onError(String response) {
                        Toast.makeText(HeadmasterScoreQuery.this, "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;

            case R.id.headmaster_class:
                // Taps before the first usable response are ignored, because there is no list to
                // show yet.
                if (mResult == null || mResult.data == null) {
                    break;
                }
                View view = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                // Full-width popup whose height fits its list. Being focusable and
                // outside-touchable lets a tap outside close it.
                popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(getLayoutInflater().
                        inflate(R.layout.activity_headmaster_score_query, null), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                //获取listview
                mListview = view.findViewById(R.id.lv_semester);
                //创建ClassScoreQueryAdapter
                mAdapterQuery = new ClassScoreQueryAdapter(this, mResult.data.Class );
                //设置adapter
                mListview.setAdapter(mAdapterQuery);
                //点击班级的Item
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        // The row position indexes mResult.data.Class directly, which is the same
                        // list the adapter was built on.
                        mClassID =mResult.data.Class.get(position).getClassID();
                        mDefaultClass = mResult.data.Class.get(position).getClassName();
                        // A null class name keeps the previous label, but mClassID is still
                        // updated.
                        if(mDefaultClass!=null){
                            headmaster_class_choose.setText(mDefaultClass);
                        }


                        // popupWindow always refers to the popup opened last, which is the one
                        // holding this list.
                        popupWindow.dismiss();
                    }
                });


                break;


            case R.id.headmaster_semester:
                if (mResult == null || mResult.data == null) {
                    break;
                }
                View view1 = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                popupWindow = new PopupWindow(view1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(getLayoutInflater().
                        inflate(R.layout.activity_headmaster_score_query, null), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                //获取listview
                mListview = view1.findViewById(R.id.lv_semester);
                //创建ApplicationSemesterAdapter
                mAdapterSemester = new ApplicationSemesterAdapter(this, StaticCache.Semester);
                //设置adapter
                mListview.setAdapter(mAdapterSemester);
                //点击Item
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //获取当前的选项内容
                        String chooseSemester = mResult.data.Semester.get(position).getName();
                        mSemesterID = mResult.data.Semester.get(position).getID();

                        //显示选中的学期
                        semester.setText(chooseSemester);
                        //移除pop
                        popupWindow.dismiss();
                    }
                });


                break;
            case R.id.headmaster_test:
                if (mResult == null || mResult.data == null) {
                    break;
                }
                View view2 = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                popupWindow = new PopupWindow(view2, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(getLayoutInflater().
                        inflate(R.layout.activity_headmaster_score_query, null), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                //获取listview
                mListview = view2.findViewById(R.id.lv_semester);
                //创建ExamTypeAdapter
                mAdapterExamType = new ExamTypeAdapter(this, mResult.data.ExamType);
                //设置adapter
                mListview.setAdapter(mAdapterExamType);
                //点击Item
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        // Exam types are plain strings, so the text of the picked row is both
                        // stored and shown.
                        mExam = mResult.data.ExamType.get(position);
                        //显示选中的考试类型
                        test.setText(mExam);

                        //移除pop
                        popupWindow.dismiss();
                    }
                });

                break;

            case R.id.headmaster_score_query:

                //跳转查看详情
                if (mResult != null && mResult.data != null && mResult.data.Class.size() > 0) {
                    Intent intent = new Intent(this, HeadMasterDetial.class);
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
        // Dismissing a popup that is still on screen keeps it from outliving the activity's
        // window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Releases the ButterKnife view bindings made in onCreate.
        mBind.unbind();
    }
}
