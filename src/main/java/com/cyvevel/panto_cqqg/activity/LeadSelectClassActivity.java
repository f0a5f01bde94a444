/*
 * Drives a three-level drill-down across three grids, using a tree fetched from the server:
 * top-level SelectClassResult items, their GradeResult children, and those grades' ClassResult
 * children. Tapping a top-level item fills the grade grid. Tapping a grade fills the class grid.
 * Tapping a class packs its name and id into a ClassBean and finishes with result code 3843.
 * Before each tap is applied, setSelect clears the flags of that level across the whole tree. The
 * "type" extra chooses which activity class the returned intent names.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ClassAdapter;
import com.cyvevel.panto_cqqg.adapter.ClassSelectAdapter;
import com.cyvevel.panto_cqqg.adapter.GradeAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassBean;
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

public class LeadSelectClassActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ngv_class_select_college)
    NoScrollGridView ngvClassSelectCollege;
    @BindView(R.id.ngv_class_select_grade)
    NoScrollGridView ngvClassSelectGrade;
    @BindView(R.id.ngv_class_select_class)
    NoScrollGridView ngvClassSelectClass;
    /**
     * Each grid's adapter is rebuilt whenever the list it shows is replaced, so each adapter and
     * its list change together.
     */
    private ClassSelectAdapter classAdapter;
    private List<SelectClassResult> mClassList;
    private GradeAdapter mGradeAdapter;
    private List<GradeResult> children;
    private ClassAdapter mClassAdapter;
    private List<ClassResult> classResult;
    /**
     * Comes from the "type" extra; only "class", "student" and "classExcellent" are matched in the
     * class tap handler.
     */
    private String type;
    /**
     * Holds the class last tapped and is reset to null at the start of every tap handler.
     */
    private ClassResult classSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_select_class);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        topBar.setRightVisibility(true);
        type = getIntent().getStringExtra("type");
        ngvClassSelectCollege.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classSelect=null;
                // All top-level flags are cleared first, so the toggle below always ends with the
                // tapped item as the only selected one.
                setSelect(1);
                SelectClassResult selectClassResult = classAdapter.getItem(position);
                selectClassResult.setSelect(!selectClassResult.isSelect());
                classAdapter.notifyDataSetChanged();
                //当点第一层的item的时候显示gradeAdapter,并将之前的Adapter数据清空。
                children = selectClassResult.getChildren();
                // The grade grid is rebuilt from the tapped item's children.
                mGradeAdapter = new GradeAdapter(LeadSelectClassActivity.this, children);
                ngvClassSelectGrade.setAdapter(mGradeAdapter);
                // The class grid is emptied only when it already holds classes, so classes from a
                // previous grade do not stay under a new top-level item.
                if (CommonUtil.isNotEmpty(classResult)) {
                    classResult = new ArrayList<>();
                    mClassAdapter = new ClassAdapter(LeadSelectClassActivity.this, classResult);
                    ngvClassSelectClass.setAdapter(mClassAdapter);
                }
            }
        });
        ngvClassSelectGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classSelect=null;
                // Works like the top level, one step down: setSelect(2) clears grade flags under
                // every top-level item, then the tapped grade is selected and its classes are
                // shown.
                setSelect(2);
                GradeResult gradeResult = mGradeAdapter.getItem(position);
                gradeResult.setSelect(!gradeResult.isSelect());
                mGradeAdapter.notifyDataSetChanged();//当点击Grade的时候显示classAdapter
                classResult = gradeResult.getChildren();
                mClassAdapter = new ClassAdapter(LeadSelectClassActivity.this, classResult);
                ngvClassSelectClass.setAdapter(mClassAdapter);
            }
        });
        ngvClassSelectClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classSelect=null;
                setSelect(3);
                ClassResult classResult = mClassAdapter.getItem(position);
                // The tapped class's name and id are copied into a ClassBean, which is returned to
                // the caller.
                classSelect=classResult;
                classResult.setSelect(!classResult.isSelect());
                mClassAdapter.notifyDataSetChanged();//跳转数据传递班级名和班级ID
                ClassBean classBean = new ClassBean();
                classBean.setClassName(classSelect.getName());
                classBean.setClassID(classSelect.getId());
                Intent intent = null;
                // type only chooses the component named in the intent. The intent is never started
                // here; it just carries the "class" extra back through setResult with code 3843.
                if ("class".equals(type)) {
                    intent = new Intent(LeadSelectClassActivity.this, ClassSummaryActivity.class);
                } else if ("student".equals(type)) {
                    intent = new Intent(LeadSelectClassActivity.this, StudentExcellentActivity.class);
                } else if ("classExcellent".equals(type)) {
                    intent = new Intent(LeadSelectClassActivity.this, ClassExcellentActivity.class);
                }
                intent.putExtra("class", classBean);
                setResult(3843, intent);
                finish();
            }
        });
        // Data is fetched once, at creation, so the top-level grid stays empty until the response
        // arrives.
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(LeadSelectClassActivity.this));
        PantoInternetUtils.getRequest(LeadSelectClassActivity.this, "http://203.0.113.10:8201/api/v1/Moral/SelectClass", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                ResultBase<SelectClassResult> resultBase = gson.fromJson(msg, new TypeToken<ResultBase<SelectClassResult>>() {
                }.getType());
                if (resultBase.isSuccess()) {
                    if (resultBase.isNotNull()) {
                        // Only the top-level list is stored; lower levels are reached through
                        // getChildren when items are tapped.
                        mClassList = resultBase.data;
                        classAdapter = new ClassSelectAdapter(LeadSelectClassActivity.this, mClassList);
                        ngvClassSelectCollege.setAdapter(classAdapter);
                    }
                } else {
                    // Code -1 shows the server message and zeroes the stored token aging value;
                    // any other failure only shows the message.
                    if (-1 == resultBase.code) {
                        showShortSnack(resultBase.msg);
                        SharedPrefrenceUtil.saveTokenAging(LeadSelectClassActivity.this,0L);
                    } else {
                        showShortSnack(resultBase.msg);
                    }

                }
            }

            @Override
            public void onError(String msg) {
                showShortSnack("网络连接失败");
            }
        });
    }

    /**
     * Walks every top-level item, grade and class, but clears the flag only at the given level (1
     * top, 2 grade, 3 class). For example, level 2 clears every grade under every top-level item
     * and leaves top-level and class flags as they were. It needs getChildren to return non-null
     * lists at each level.
     */
    public void setSelect(int level) {
        if (CommonUtil.isNotEmpty(mClassList)) {
            for (SelectClassResult selectClassResult : mClassList) {
                if (level==1) {
                    selectClassResult.setSelect(false);
                }
                for (GradeResult gradeResult : selectClassResult.getChildren()) {
                    if (level==2) {
                        gradeResult.setSelect(false);
                    }
                    for (ClassResult classResult : gradeResult.getChildren()) {
                        if (level==3) {
                            classResult.setSelect(false);
                        }
                    }
                }
            }
        }

    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Finishes the activity as soon as it is called and returns null instead of a listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right side is made visible in initView, but no listener is supplied for it.
        return null;
    }
}
