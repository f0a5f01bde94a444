/*
 * Lets the user pick one class by drilling down through three grids: faculties loaded from the
 * server, then the grades under the tapped faculty, then the classes under the tapped grade. Each
 * grid click first clears the selection flags at its own level and every level below through
 * setSelect, then marks the tapped item and rebuilds the adapter for the next level down. The
 * flags live on the bean tree rooted at mClassList, so a reset walks the whole tree and not just
 * the visible grid. The top bar's right button returns the picked ClassResult as a result, and the
 * three headers fold or unfold their grids.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能: 选择班级
 */
public class SelectClassActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.iv_1)
    ImageView ivCollegeArrow;
    @BindView(R.id.iv_2)
    ImageView ivGradeArrow;
    @BindView(R.id.iv_3)
    ImageView ivClassArrow;
    @BindView(R.id.ngv_class_select_college)
    NoScrollGridView ngvClassSelectCollege;
    @BindView(R.id.ngv_class_select_grade)
    NoScrollGridView ngvClassSelectGrade;
    @BindView(R.id.ngv_class_select_class)
    NoScrollGridView ngvClassSelectClass;
    /**
     * Expansion state of the three grids, all starting expanded; onViewClicked flips one and hands
     * it to the matching display method.
     */
    private boolean isCollege = true;
    private boolean isGrade = true;
    private boolean isClass = true;
    /**
     * Ids of the chosen faculty and grade; mClass is only ever set to null in this class, so
     * setOnRightClickListener's last prompt is reached whenever faculty and grade are both set but
     * no class was picked.
     */
    private String faculty, grade, mClass;
    private String type;
    /**
     * Root of the three-level tree (faculty → grade → class) from the server; setSelect walks it
     * to clear flags.
     */
    private List<SelectClassResult> mClassList;
    private ClassSelectAdapter classAdapter;
    private GradeAdapter mGradeAdapter;
    private List<GradeResult> children;
    private ClassAdapter mClassAdapter;
    private List<ClassResult> classResult;
    /**
     * The picked class, handed back to the caller; cleared by any click at a higher level so a
     * stale class can't be returned after the faculty or grade changes.
     */
    private ClassResult classSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_select_new);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        topBar.setonTopBarClickListener(this);
        // Picking a faculty discards every earlier choice, so all three levels are cleared before
        // the new one is marked.
        ngvClassSelectCollege.setOnItemClickListener((parent, view, position, id) -> {
            faculty = null;
            grade = null;
            mClass = null;
            classSelect = null;
            setSelect(1);
            setSelect(2);
            setSelect(3);
            SelectClassResult item = classAdapter.getItem(position);
            // setSelect(1) has just cleared every faculty flag, so this toggle leaves the tapped
            // faculty selected rather than turning it off.
            item.setSelect(!item.isSelect());
            faculty = item.getId();
            classAdapter.notifyDataSetChanged();
            children = item.getChildren();
            mGradeAdapter = new GradeAdapter(SelectClassActivity.this, children);
            ngvClassSelectGrade.setAdapter(mGradeAdapter);
            // Only when a class list is showing is it replaced by an empty one, so classes from
            // the previously chosen grade don't stay on screen under the new faculty.
            if (CommonUtil.isNotEmpty(classResult)) {
                classResult = new ArrayList<>();
                mClassAdapter = new ClassAdapter(SelectClassActivity.this, classResult);
                ngvClassSelectClass.setAdapter(mClassAdapter);
            }
        });

        // Picking a grade keeps the faculty but clears grade and class flags tree-wide before
        // marking the tapped grade and showing its classes.
        ngvClassSelectGrade.setOnItemClickListener((parent, view, position, id) -> {
            grade = null;
            mClass = null;
            classSelect = null;
            setSelect(2);
            setSelect(3);
            GradeResult item = mGradeAdapter.getItem(position);
            item.setSelect(!item.isSelect());
            grade = item.getId();
            mGradeAdapter.notifyDataSetChanged();
            classResult = item.getChildren();
            mClassAdapter = new ClassAdapter(SelectClassActivity.this, classResult);
            ngvClassSelectClass.setAdapter(mClassAdapter);
        });
        // Class clicks only clear class flags, so exactly one class carries the mark; the item is
        // stored in classSelect for the right button.
        ngvClassSelectClass.setOnItemClickListener((parent, view, position, id) -> {
            classSelect = null;
            mClass = null;
            setSelect(3);
            ClassResult item = mClassAdapter.getItem(position);
            classSelect = item;
            item.setSelect(!item.isSelect());
            mClassAdapter.notifyDataSetChanged();
        });
        getData();
    }

    /**
     * Loads the faculty tree for the stored user id; the faculty grid has no adapter until a
     * successful, non-empty reply arrives.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(SelectClassActivity.this));
        PantoInternetUtils.getRequest(SelectClassActivity.this, "http://203.0.113.10:8201/api/v1/Moral/SelectClass", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<SelectClassResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<SelectClassResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mClassList = result.data;
                        classAdapter = new ClassSelectAdapter(SelectClassActivity.this, mClassList);
                        ngvClassSelectCollege.setAdapter(classAdapter);
                    }
                } else {
                    // A code of -1 shows the message and also stores 0 through saveTokenAging; any
                    // other failure only shows the message.
                    if (-1 == result.code) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(SelectClassActivity.this, 0);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    /**
     * Clears flags at one level across the whole tree: 1 clears faculties, 2 grades, 3 classes, so
     * callers wanting several levels cleared make one call per level, e.g. a faculty click calls
     * 1, 2 and 3. It still walks all levels whatever i is, and does nothing before the tree has
     * loaded.
     */
    public void setSelect(int i) {
        if (CommonUtil.isNotEmpty(mClassList)) {
            for (SelectClassResult selectClassResult : mClassList) {
                if (i == 1) {
                    selectClassResult.setSelect(false);
                }
                List<GradeResult> children = selectClassResult.getChildren();
                for (GradeResult value : children) {
                    if (i == 2) {
                        value.setSelect(false);
                    }
                    List<ClassResult> classes = value.getChildren();
                    for (ClassResult c : classes) {
                        if (i == 3) {
                            c.setSelect(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts at once when the top bar calls it and returns null instead of a listener.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // With a class picked, it is returned under "classID" with RESULT_OK; otherwise the first
        // missing level, checked top-down, is prompted for and the screen stays open.
        if (CommonUtil.isNotEmpty(classSelect)) {
            Intent intent = new Intent();
            intent.putExtra("classID", classSelect);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (CommonUtil.isNullOrEmpty(faculty))
                showShortSnack("请选择院系/专业");
            else if (CommonUtil.isNullOrEmpty(grade))
                showShortSnack("请选择年级");
            else if (CommonUtil.isNullOrEmpty(mClass))
                showShortSnack("请选择班级");
        }
        return null;
    }

    @OnClick({R.id.ll_class_select_college, R.id.ll_class_select_grade, R.id.ll_class_select_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_class_select_college:
                isCollege = !isCollege;
                displayDep(isCollege);
                break;
            case R.id.ll_class_select_grade:
                isGrade = !isGrade;
                displayGrade(isGrade);
                break;
            case R.id.ll_class_select_class:
                isClass = !isClass;
                displayClass(isClass);
                break;
            default:
                break;
        }
    }

    /**
     * Expanded shows the grid with a down arrow; collapsed removes it from layout (GONE) with a
     * right arrow. displayGrade and displayClass do the same for their grids.
     */
    public void displayDep(boolean expanded) {
        if (expanded) {
            ivCollegeArrow.setImageResource(R.mipmap.icon_contact_arrow_down);
            ngvClassSelectCollege.setVisibility(View.VISIBLE);
        } else {
            ivCollegeArrow.setImageResource(R.mipmap.icon_contact_arrow_right);
            ngvClassSelectCollege.setVisibility(View.GONE);
        }
    }

    public void displayGrade(boolean expanded) {
        if (expanded) {
            ivGradeArrow.setImageResource(R.mipmap.icon_contact_arrow_down);
            ngvClassSelectGrade.setVisibility(View.VISIBLE);
        } else {
            ivGradeArrow.setImageResource(R.mipmap.icon_contact_arrow_right);
            ngvClassSelectGrade.setVisibility(View.GONE);
        }
    }

    public void displayClass(boolean expanded) {
        if (expanded) {
            ivClassArrow.setImageResource(R.mipmap.icon_contact_arrow_down);
            ngvClassSelectClass.setVisibility(View.VISIBLE);
        } else {
            ivClassArrow.setImageResource(R.mipmap.icon_contact_arrow_right);
            ngvClassSelectClass.setVisibility(View.GONE);
        }
    }

}
