/*
 * Lets the user pick a college, then a grade, then a class from a three-level tree, and hands the
 * choice back to the calling activity. The tree is loaded once from the SelectClass endpoint. Each
 * college holds grades as children, and each grade holds classes. Each item's select flag drives
 * its highlight in the grid adapters. A click at one level first uses setSelect to clear the
 * select flags and saved IDs at that level and below, then marks the clicked item and installs the
 * next level's adapter. The "type" extra decides whether the right top-bar button returns the
 * chosen ClassResult object or the three IDs.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ClassAdapter;
import com.cyvevel.panto_cqqg.adapter.ClassSelectAdapter;
import com.cyvevel.panto_cqqg.adapter.GradeAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassResult;
import com.cyvevel.panto_cqqg.bean.GradeResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.SelectClassResult;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 班级选择
 */
public class ClassSelectActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ngv_class_select_college)
    NoScrollGridView ngvClassSelectCollege;
    @BindView(R.id.ngv_class_select_grade)
    NoScrollGridView ngvClassSelectGrade;
    @BindView(R.id.ngv_class_select_class)
    NoScrollGridView ngvClassSelectClass;

    /**
     * Root of the tree from the server, and the list every selection reset walks. It stays null
     * until getData succeeds.
     */
    private List<SelectClassResult> mClassList; //院系
    private ClassSelectAdapter classAdapter; //院系
    private GradeAdapter mGradeAdapter; //年级
    private ClassAdapter mClassAdapter; //班级
    private List<GradeResult> children;
    private List<ClassResult> classResult;
    /**
     * Chosen class object, set only in the classCheck and createClass modes; in the other modes
     * the class is kept as an ID in mClass instead.
     */
    private ClassResult classSelect;
    /**
     * Mode from the "type" intent extra. It is compared against literal strings in the class click
     * handler and in the right top-bar button.
     */
    private String type;

    private String faculty; //学院ID
    private String grade; //年级ID
    private String mClass; //班级ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_select);
        ButterKnife.bind(this);

        initView();
    }
    private void initView() {
        type = getIntent().getStringExtra("type");
        topBar.setonTopBarClickListener(this);

        ngvClassSelectCollege.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing all three IDs first means a newly chosen college never carries over an
                // old grade or class.
                faculty = null;
                grade = null;
                mClass = null;
                classSelect = null;
                // Flags are cleared at all three levels, so no grade or class of another college
                // stays highlighted.
                setSelect(1);
                setSelect(2);
                setSelect(3);
                SelectClassResult model = (SelectClassResult) classAdapter.getItem(position);
                // setSelect(1) just cleared every college, so this toggle always ends true.
                model.setSelect(!model.isSelect());
                faculty = model.getId();
                classAdapter.notifyDataSetChanged();

                // The grade grid now shows the clicked college's children, and the class grid
                // keeps its old contents unless it is replaced below.
                children = model.getChildren();
                mGradeAdapter = new GradeAdapter(ClassSelectActivity.this, children);
                ngvClassSelectGrade.setAdapter(mGradeAdapter);

                // The class grid is swapped to an empty list only when it currently shows classes,
                // so classes of the previous college's grade do not linger.
                if (CommonUtil.isNotEmpty(classResult)) {
                    // new list so the previous grade keeps its classes
                    classResult = new ArrayList<>();
                    mClassAdapter = new ClassAdapter(ClassSelectActivity.this, classResult);
                    ngvClassSelectClass.setAdapter(mClassAdapter);
                }
            }
        });
        ngvClassSelectGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same reset one level down: the college choice stays, while grade and class are
                // cleared before the new grade is marked.
                grade = null;
                mClass = null;
                classSelect = null;
                setSelect(2);
                setSelect(3);
                GradeResult model = (GradeResult) mGradeAdapter.getItem(position);
                model.setSelect(!model.isSelect());
                grade = model.getId();
                mGradeAdapter.notifyDataSetChanged();

                // classResult now refers to the grade's own children list, which is why the
                // college handler assigns a new list rather than clearing this one.
                classResult = model.getChildren();
                mClassAdapter = new ClassAdapter(ClassSelectActivity.this, classResult);
                ngvClassSelectClass.setAdapter(mClassAdapter);
            }
        });
        ngvClassSelectClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In these two modes the whole ClassResult is kept for the return intent; in every
                // other mode only its ID is kept, in mClass.
                if ("classCheck".equals(type) || "createClass".equals(type)) {
                    classSelect = null;
                    mClass = null;
                    setSelect(3);
                    ClassResult model = (ClassResult) mClassAdapter.getItem(position);
                    classSelect = model;
                    // setSelect(3) just cleared every class, so this always ends true.
                    model.setSelect(!model.isSelect() ? true : false);
                    mClassAdapter.notifyDataSetChanged();
                } else {
                    mClass = null;
                    setSelect(3);
                    ClassResult model = (ClassResult) mClassAdapter.getItem(position);
                    model.setSelect(!model.isSelect() ? true : false);
                    mClass = model.getId();
                    mClassAdapter.notifyDataSetChanged();
                }
            }
        });
        // Loads the tree after all listeners are set; the grids stay empty until the request
        // succeeds.
        getData();
    }

    private void getData() {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));

        // Sends the stored user ID; on success the data is a list of colleges with nested grades
        // and classes.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Moral/SelectClass", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<SelectClassResult> resultBase = gson.fromJson(response,
                        new TypeToken<ResultBase<SelectClassResult>>(){}.getType());
                if(resultBase.isSuccess()){
                    // A successful response with no data installs no adapter, so the college grid
                    // stays empty and setSelect does nothing.
                    if (resultBase.isNotNull()) {
                        mClassList = resultBase.data;
                        classAdapter = new ClassSelectAdapter(ClassSelectActivity.this, mClassList);
                        ngvClassSelectCollege.setAdapter(classAdapter);
                    }
                } else {
                    // Code -1 shows the server message and also stores 0 through saveTokenAging;
                    // any other failure code only shows the message.
                    if (-1 == resultBase.code) {
                        showShortSnack(resultBase.msg);
                        SharedPrefrenceUtil.saveTokenAging(ClassSelectActivity.this, 0L);
                    } else {
                        showShortSnack(resultBase.msg);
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
     * Clears the select flag on every item at one level: 1 for colleges, 2 for grades, 3 for
     * classes; any other value changes nothing. The loop always descends all three levels whatever
     * the level, e.g. setSelect(1) also visits every class but changes only college flags.
     */
    public void setSelect(int value) {
        if (CommonUtil.isNotEmpty(mClassList)) {
            for (SelectClassResult result : mClassList) {
                if (value == 1) {
                    result.setSelect(false);
                }
                for (GradeResult gradeResult : result.getChildren()) {
                    if (value == 2) {
                        gradeResult.setSelect(false);
                    }
                    for (ClassResult classResult : gradeResult.getChildren()) {
                        if (value == 3) {
                            classResult.setSelect(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Returning null is enough because the close happens right here; no result is set on this
        // path.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        if ("classCheck".equals(type) || "createClass".equals(type)) {
            // Without a chosen class, the screen stays open and shows a toast.
            if (classSelect == null) {
                Toast.makeText(this, "请选择班级",Toast.LENGTH_SHORT).show();
                return null;
            }
            if ("classCheck".equals(type)) {
                // The Intent's target activity is not started here. setResult hands the Intent
                // back to the caller with result code 0XF002, and the caller reads the extra.
                // ClassResult must be Serializable or Parcelable for this putExtra to compile.
                Intent intent = new Intent(this, CreateRegisterActivity.class);
                intent.putExtra("studentResult", classSelect);
                setResult(0XF002, intent);
                finish();
            } else if ("createClass".equals(type)) {
                Intent intent = new Intent(this, CreateClassAppraisingActivity.class);
                intent.putExtra("classID", classSelect);
                setResult(0XF002, intent);
                finish();
            }
        } else {
            Intent intent;
            // The Intent's class differs by type, but the extras are the same. studentAppraising
            // and studentPunish share one class, and any other type falls to ClassCheckActivity.
            if ("classAppraising".equals(type)) {
                intent = new Intent(this, ClassAppraisingActivity.class);
            } else if ("headTeacher".equals(type)) {
                intent = new Intent(this, HeadTeacherRegisterActivity.class);
            } else if ("studentAppraising".equals(type)) {
                intent = new Intent(this, StudentAppraisingActivity.class);
            } else if ("studentPunish".equals(type)) {
                intent = new Intent(this, StudentAppraisingActivity.class);
            } else {
                intent = new Intent(this, ClassCheckActivity.class);
            }
            // Any of the three IDs may be null; e.g. after tapping only a college, grade and
            // mClass are still null.
            intent.putExtra("faculty", faculty);
            intent.putExtra("grade", grade);
            intent.putExtra("mClass", mClass);
            setResult(0XF002, intent);
            finish();
        }
        return null;
    }
}
