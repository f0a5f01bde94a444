/*
 * Lets a teacher pick a class, a semester and an exam type, then opens TeacherClassScoreDetail
 * with those choices. init fetches the options once into mResult, copies the semesters into
 * StaticCache.Semester and preselects the first class, the first exam type and the semester marked
 * current. Each picker row opens a new bottom PopupWindow that lists the matching options; tapping
 * one stores the choice, updates its label and closes the popup. The pickers do nothing until
 * mResult holds data, and the query button also needs at least one class.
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

/**
 * 教师-成绩查询
 */
public class TeacherScoreQueryActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.icon_back_arrow_left)
    LinearLayout icon_back_arrow_left;
    @BindView(R.id.teacher_class)
    RelativeLayout teacher_class;
    @BindView(R.id.teacher_class_choose)
    TextView teacher_class_choose;
    @BindView(R.id.teacher_semester)
    RelativeLayout teacher_semester;
    @BindView(R.id.semester)
    TextView semester;
    @BindView(R.id.teacher_test)
    RelativeLayout teacher_test;
    @BindView(R.id.test)
    TextView test;
    @BindView(R.id.teacher_score_query)
    LinearLayout teacher_score_query;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    Unbinder mBind;

    /**
     * Replaced on each picker tap; the item listeners dismiss whichever popup was shown last.
     */
    private PopupWindow popupWindow;
    private ListView mListview;
    private ClassScoreQueryAdapter mAdapterQuery;
    private ApplicationSemesterAdapter mAdapterSemester;
    private ExamTypeAdapter mAdapterExamType;

    /**
     * Null until init's request succeeds; the pickers and the query button check it before reading
     * options.
     */
    private ResultObjBase<ApplicationClassScoreQuery> mResult;

    /**
     * Current selections passed to the detail screen; each stays null if its option list is empty,
     * and the semester also stays null when no semester is marked current.
     */
    private String mClassID;
    private String mSemesterID;
    private String mExam;
    /**
     * Name of the chosen class, passed along with its id.
     */
    private String mDefaultClass ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_score_query);
        // Views are bound before init so its callback can write the default choices into the text
        // views; clicks are wired by hand rather than through ButterKnife.
        mBind = ButterKnife.bind(this);
        init();
        icon_back_arrow_left.setOnClickListener(this);
        teacher_class.setOnClickListener(this);
        teacher_semester.setOnClickListener(this);
        teacher_test.setOnClickListener(this);
        teacher_score_query.setOnClickListener(this);
    }

    /**
     * Requests the teacher's class, semester and exam-type options for the saved user id and fills
     * in the default selections when the reply arrives.
     */
    public void init() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/TeacherQuery", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String strData) {
                mResult = new Gson().fromJson(strData, new TypeToken<ResultObjBase<ApplicationClassScoreQuery>>() {
                }.getType());
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        //学期选择
                        StaticCache.Semester.clear();
                        // The cache is cleared first so repeated loads do not duplicate semesters;
                        // the semester picker lists this cache.
                        StaticCache.Semester.addAll(mResult.data.Semester);

                        if(mResult.data.Class.size()>0){
                            //班级选择默认不为空的时候第一个班级
                            mClassID = mResult.data.Class.get(0).getClassID();
                            //保存默认值
                             mDefaultClass = mResult.data.Class.get(0).getClassName();
                            teacher_class_choose.setText(mResult.data.Class.get(0).getClassName());

                        }else {
                            teacher_class_choose.setText("");
                        }

                        //考试类型选择
                        if (mResult.data.ExamType.size() > 0) {
                            mExam = mResult.data.ExamType.get(0);
                        }

                        //选择当前学期
                        for (ApplicationSemester semester : mResult.data.Semester) {
                            // If several semesters are marked current the last one wins; if none
                            // is, StaticCache.currentSemester keeps its earlier value and
                            // mSemesterID stays null.
                            if (semester.getIsCurrent() == 1) {
                                StaticCache.currentSemester = semester.getName();
                                mSemesterID = semester.getID();
                            }
                        }
                        semester.setText(StaticCache.currentSemester);
                        if (mResult.data.ExamType.size() > 0) {
                            test.setText(mResult.data.ExamType.get(0));
                        } else {
                            test.setText("");
                        }
                    }
                }else {
                    // Code -1 stores 0 through saveTokenAging without showing a message; other
                    // failure codes are not acted on.
                    if (mResult.code == -1) {
                        SharedPrefrenceUtil.saveTokenAging(getApplicationContext(), 0);
                    }
                }
            }

            @Override
            public void onError(String strData) {
                // Only a toast is shown; mResult stays null, so the pickers and the query button
                // remain inert, since init is only run from onCreate.
                Toast.makeText(TeacherScoreQueryActivity.this, "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;
            case R.id.teacher_score_query:
                // Requires loaded data with at least one class, which guarantees mClassID is set;
                // the semester and exam values are passed even if null.
                if(mResult != null && mResult.data != null && mResult.data.Class.size()>0){
                    Intent intent = new Intent(TeacherScoreQueryActivity.this, TeacherClassScoreDetail.class);
                    intent.putExtra("mClassID", mClassID);
                    intent.putExtra("mSemesterID", mSemesterID);
                    intent.putExtra("mExam", mExam);
                    intent.putExtra("mDefaultClass", mDefaultClass);
                    startActivity(intent);
                }
                break;
            case R.id.teacher_class:
                // Without loaded options no popup is shown.
                if (mResult == null || mResult.data == null) {
                    break;
                }
                View view = LayoutInflater.from(TeacherScoreQueryActivity.this).inflate(R.layout.activity_headmaster_semerter, null);
                // Each tap builds a new full-width popup from the shared list layout and shows it
                // at bottom-centre.
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);//如果外面没有加，popupwindow同样显示的，下面的就不可点击了。
                popupWindow.setFocusable(true);//获取焦点，如果不设置，上面的popupwindow如果有长按或者一些其他操作是没有相应的。
                popupWindow.showAtLocation(TeacherScoreQueryActivity.this.getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                //这里面虽然也调用了findviewby，但是上面view被填充了因此父布局不一样,所以才能找到弹出框上相应的控件
                mListview = view.findViewById(R.id.lv_semester);
                //加载适配器
                mAdapterQuery = new ClassScoreQueryAdapter(this, mResult.data.Class);
                // The adapter lists mResult.data.Class directly, so a tapped position indexes
                // straight into that list.
                mListview.setAdapter(mAdapterQuery);
                //点击监听
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String chooseClass = mResult.data.Class.get(position).getClassName();
                        mClassID = mResult.data.Class.get(position).getClassID();
                        //保存默认值
                        mDefaultClass = mResult.data.Class.get(position).getClassName();


                        if(mResult.data.Class.size()>0){
                            teacher_class_choose.setText(chooseClass);
                        }else {
                            teacher_class_choose.setText("");
                        }

                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.teacher_semester:
                if (mResult == null || mResult.data == null) {
                    break;
                }
                View view1 = LayoutInflater.from(TeacherScoreQueryActivity.this).inflate(R.layout.activity_headmaster_semerter, null);
                popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);//如果外面没有加，popupwindow同样显示的，下面的就不可点击了。
                popupWindow.setFocusable(true);//获取焦点，如果不设置，上面的popupwindow如果有长按或者一些其他操作是没有相应的。
                popupWindow.showAtLocation(TeacherScoreQueryActivity.this.getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                //这里面虽然也调用了findviewby，但是上面view被填充了因此父布局不一样,所以才能找到弹出框上相应的控件
                mListview = view1.findViewById(R.id.lv_semester);
                //加载适配器
                mAdapterSemester = new ApplicationSemesterAdapter(this, StaticCache.Semester);
                // The adapter shows StaticCache.Semester while the click reads
                // mResult.data.Semester; init fills the cache from that same list, so a position
                // names the same semester in both.
                mListview.setAdapter(mAdapterSemester);
                //点击监听
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String chooseSemester = mResult.data.Semester.get(position).getName();
                        mSemesterID = mResult.data.Semester.get(position).getID();
                        semester.setText(chooseSemester);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.teacher_test:
                if (mResult == null || mResult.data == null) {
                    break;
                }
                View view2 = LayoutInflater.from(TeacherScoreQueryActivity.this).inflate(R.layout.activity_headmaster_semerter, null);
                popupWindow = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);//如果外面没有加，popupwindow同样显示的，下面的就不可点击了。
                popupWindow.setFocusable(true);//获取焦点，如果不设置，上面的popupwindow如果有长按或者一些其他操作是没有相应的。
                popupWindow.showAtLocation(TeacherScoreQueryActivity.this.getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                //这里面虽然也调用了findviewby，但是上面view被填充了因此父布局不一样,所以才能找到弹出框上相应的控件
                mListview = view2.findViewById(R.id.lv_semester);
                //加载适配器
                mAdapterExamType = new ExamTypeAdapter(this, mResult.data.ExamType);
                // Exam types are plain strings, so the chosen entry is both the value sent and the
                // label shown.
                mListview.setAdapter(mAdapterExamType);
                //点击监听
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mExam = mResult.data.ExamType.get(position);
                        test.setText(mExam);
                        popupWindow.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references when the screen is destroyed.
        mBind.unbind();
    }

}
