/*
 * Lets the user pick a semester and a class as a score-query condition and hands the choice back
 * to the caller. The intent extra "type" decides both the layout and the flow. For "1", an
 * expandable list is found by id. For "2", two collapsible grids are bound with ButterKnife.
 * onCreate reads the type, initView wires listeners, and getData fetches the options from the
 * server. The parsed response goes to teacherDataInput or dataInput, which mark the preselected
 * entries. A tap on the top bar's right button collects the selected semester and class into a
 * ScoreInquireConditionBean, returns it as extra "result" with RESULT_SELECT, and finishes.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ClassNameAdapter;
import com.cyvevel.panto_cqqg.adapter.SemesterContentAdapter;
import com.cyvevel.panto_cqqg.adapter.TeacherSemesterListAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassListBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cqqg.bean.SelectConditionBean;
import com.cyvevel.panto_cqqg.bean.SemesterListBean;
import com.cyvevel.panto_cqqg.bean.TeacherSelectConditionBean;
import com.cyvevel.panto_cqqg.bean.TeacherSemesterBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.util.HashMap;
import java.util.List;

public class SemesterSelectionActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_semester_title)
    TextView tvSemesterTitle;
    @BindView(R.id.ngv_semester_content)
    NoScrollGridView ngvSemesterContent;
    @BindView(R.id.tv_class_title)
    TextView tvClassTitle;
    @BindView(R.id.ngv_class_content)
    NoScrollGridView ngvClassContent;
    /**
     * Assigned only in the type "1" branch of onCreate; it stays null for type "2".
     */
    ExpandableListView elvTeacherScore;

    /**
     * The two toggle flags start out opposite. The first tap on the semester title sets
     * semesterFlag true and shows its grid, while the first tap on the class title sets
     * classNameFlag false and hides its grid.
     */
    private boolean semesterFlag = false;
    private boolean classNameFlag = true;
    private SemesterContentAdapter adapter;
    private ClassNameAdapter classNameAdapter;
    private List<SemesterListBean> semesterList;
    /**
     * Result code given to setResult when a condition is returned. Its value 1 equals
     * Activity.RESULT_FIRST_USER, so callers can tell it apart from RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_SELECT = 1;
    private List<ClassListBean> classList;
    private String type;
    /**
     * semesterID and classID carry the caller's previous choice from the intent. When they are
     * null, the defaults returned by the server decide the preselection instead.
     */
    private String semesterID;
    private String classID;

    NewTopBarView teacherTopBar;

    private TeacherSemesterListAdapter teacherAdapter;
    /**
     * Kept from the type "1" response so the right-button handler can scan the semesters and
     * classes later.
     */
    private TeacherSelectConditionBean conditionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The caller must supply "type"; it is dereferenced with equals right away, and every
        // later branch compares against "1" or "2".
        type = getIntent().getStringExtra("type");

        // Only the type "2" layout goes through ButterKnife.bind. That means topBar, the two grids
        // and the title click handling are wired only there, and type "1" looks up its two views
        // by id instead.
        if (type.equals("1")){
            //教职工
            setContentView(R.layout.activity_semester_selection_teacher);
            teacherTopBar = findViewById(R.id.teacher_top_bar);
            elvTeacherScore = findViewById(R.id.elv_teacher_score);
        }else if (type.equals("2")){
            //班主任
            setContentView(R.layout.activity_semester_selection_head_teacher);
            ButterKnife.bind(this);
        }

        // initView runs before getData, so listeners and preselection ids are in place before the
        // asynchronous response can fill the adapters.
        initView();
        getData();
    }

    private void initView() {

        semesterID = getIntent().getStringExtra("SemesterID");
        classID = getIntent().getStringExtra("ClassID");

        if (type.equals("1")){//教职工
            teacherTopBar.setonTopBarClickListener(this);
        }else if (type.equals("2")){//班主任
            topBar.setonTopBarClickListener(this);
            topBar.setRightText("确定");

            // Keeps the semester grid to a single selection. The tapped item is marked selected,
            // every other bean in semesterList is cleared, and the grid redraws. For example,
            // tapping position 2 leaves only that bean with isSelect() true.
            ngvSemesterContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SemesterListBean semesterItem = adapter.getItem(position);
                    for (SemesterListBean semesterListBean : semesterList) {
                        if (semesterListBean.equals(semesterItem)){
                            semesterListBean.setSelect(true);
                        }else {
                            semesterListBean.setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            // The class grid gets the same single-selection rule as the semester grid, applied to
            // classList.
            ngvClassContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ClassListBean classitem = classNameAdapter.getItem(position);
                    for (ClassListBean classListBean : classList) {
                        if (classListBean.equals(classitem)){
                            classListBean.setSelect(true);
                        }else {
                            classListBean.setSelect(false);
                        }
                    }
                    classNameAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    public void getData() {

        // The request sends the stored user id together with the screen type, so the server
        // returns options for the matching role.
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("type", type);//type 1-教师 2-班主任

        PantoInternetUtils.getRequest(SemesterSelectionActivity.this,
                "http://203.0.113.10:8201/api/v1/score/GetSearchContent", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The same response text is parsed into a different generic wrapper per type. Gson
                // needs a TypeToken subclass to keep the nested type argument.
                if (type.equals("1")){
                    ResultObjBase<TeacherSelectConditionBean> result = new Gson().fromJson(response,
                            new TypeToken<ResultObjBase<TeacherSelectConditionBean>>() {
                            }.getType());

                    if (result.isSuccess()) {
                        // A successful result with no data leaves the screen unfilled.
                        if (result.isNotNull()) {
                            conditionBean = result.data;
                            teacherDataInput(conditionBean);
                        }
                    } else {
                        // Error code -1 also stores 0L through saveTokenAging before showing the
                        // server message. Any other code only shows the message.
                        if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging(SemesterSelectionActivity.this, 0L);
                            showShortSnack(result.msg);
                        } else {
                            showShortSnack(result.msg);
                        }
                    }
                }else if (type.equals("2")){
                    ResultObjBase<SelectConditionBean> result = new Gson().fromJson(response,
                            new TypeToken<ResultObjBase<SelectConditionBean>>() {
                            }.getType());

                    if (result.isSuccess()) {
                        if (result.isNotNull()) {
                            dataInput(result.data);
                        }
                    } else {
                        if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging(SemesterSelectionActivity.this, 0L);
                            showShortSnack(result.msg);
                        } else {
                            showShortSnack(result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    private void teacherDataInput(TeacherSelectConditionBean data) {

        // Semesters become the groups of the expandable list.
        List<TeacherSemesterBean> semesterList = data.getSemesterList();

        // The adapter's third argument is the class to preselect: the caller's classID when given,
        // otherwise the server's default zuheID.
        if (classID == null){
            teacherAdapter = new TeacherSemesterListAdapter(this, semesterList, data.getZuheID());
        }else {
            teacherAdapter = new TeacherSemesterListAdapter(this, semesterList, classID);
        }

        elvTeacherScore.setAdapter(teacherAdapter);

        // Every group whose semesterID matches the target is expanded, using the server default
        // when no semesterID was passed in. For example, with groups [S1, S2, S3] and target S2,
        // only group 1 opens. If nothing matches, all groups stay collapsed.
        if (semesterID == null){
            for (int i = 0; i < teacherAdapter.getGroupCount(); i++) {
                if (teacherAdapter.getGroup(i).getSemesterID().equals(data.getSemesterID())){
                    elvTeacherScore.expandGroup(i);
                }
            }
        }else {
            for (int i = 0; i < teacherAdapter.getGroupCount(); i++) {
                if (teacherAdapter.getGroup(i).getSemesterID().equals(semesterID)){
                    elvTeacherScore.expandGroup(i);
                }
            }
        }
    }

    /**
     * Called for the top bar's left button. It closes the screen directly and returns null instead
     * of providing a listener.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    /**
     * Returns null on every path. The work is done here: the screen finishes only when a complete
     * selection exists, and otherwise it stays open unchanged.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        if (type.equals("1")){//教职工点了确定
            // data not loaded yet
            if (conditionBean == null) {
                return null;
            }
            // Scans every class of every semester. bean is overwritten on each selected class, so
            // the last selected class in iteration order wins. For example, with semesters [A, B]
            // and class c2 of B selected, the bean gets B's semesterID and xqName, c2's
            // teachingClassName, and c2's zuheID as the class id.
            ScoreInquireConditionBean bean = null;
            List<TeacherSemesterBean> semesterList = conditionBean.getSemesterList();
            for (int i = 0; i < semesterList.size(); i++) {
                List<ClassListBean> classList = semesterList.get(i).getClassList();
                if (classList == null) {
                    continue;
                }
                for (int i1 = 0; i1 < classList.size(); i1++) {
                    ClassListBean classListBean = classList.get(i1);
                    if (classListBean.isSelect()){
                        bean = new ScoreInquireConditionBean();
                        bean.setSemesterID(semesterList.get(i).getSemesterID());
                        bean.setXqName(semesterList.get(i).getXqName());
                        bean.setClassName(classListBean.getTeachingClassName());
                        bean.setClassID(classListBean.getZuheID());
                    }
                }
            }
            if (bean != null){
                Intent intent = new Intent();
                intent.putExtra("result", bean);
                setResult(RESULT_SELECT, intent);
                finish();
            }
        }else if (type.equals("2")){//班主任
            // data not loaded yet
            if (semesterList == null || classList == null) {
                return null;
            }
            // Both loops keep the last selected entry. A result is returned only when a semester
            // and a class are both selected.
            SemesterListBean semesterItem = null;
            ClassListBean classitem = null;
            for (SemesterListBean semesterListBean : semesterList) {
                if (semesterListBean.isSelect()){
                    semesterItem = semesterListBean;
                }
            }

            for (ClassListBean classListBean : classList) {
                if (classListBean.isSelect()){
                    classitem =  classListBean;
                }
            }

            if (!CommonUtil.isNullOrEmpty(semesterItem) && !CommonUtil.isNullOrEmpty(classitem)){
                ScoreInquireConditionBean bean = new ScoreInquireConditionBean();
                bean.setXqName(semesterItem.getXqName());
                bean.setSemesterID(semesterItem.getSemesterID());
                bean.setClassName(classitem.getTeachingClassName());
                bean.setClassID(classitem.getZuheID());

                Intent intent = new Intent();
                intent.putExtra("result", bean);
                setResult(RESULT_SELECT, intent);
                finish();
            }
        }
        return null;
    }

    private void dataInput (SelectConditionBean data){
        //学期列表
        semesterList = data.getSemesterList();
        if (semesterID == null){
            for (SemesterListBean semesterListBean : semesterList) {
                if (data.getSemesterID().equals(semesterListBean.getSemesterID())){
                    semesterListBean.setSelect(true);
                }else {
                    semesterListBean.setSelect(false);
                }
            }
        }else {
            for (SemesterListBean semesterListBean : semesterList) {
                if (semesterID.equals(semesterListBean.getSemesterID())){
                    semesterListBean.setSelect(true);
                }else {
                    semesterListBean.setSelect(false);
                }
            }
        }

        // A new adapter is built on each response rather than updating an existing one, so the
        // grid always reflects the latest list and flags.
        adapter = new SemesterContentAdapter(this, semesterList);
        ngvSemesterContent.setAdapter(adapter);
        //班级列表
        classList = data.getClassList();
        // Classes follow the same rule, matching zuheID against the caller's classID or the
        // server's default zuheID.
        if (classID == null){
            for (ClassListBean listBean : classList) {
                if (data.getZuheID().equals(listBean.getZuheID())){
                    listBean.setSelect(true);
                }else {
                    listBean.setSelect(false);
                }
            }
        }else {
            for (ClassListBean listBean : classList) {
                if (classID.equals(listBean.getZuheID())){
                    listBean.setSelect(true);
                }else {
                    listBean.setSelect(false);
                }
            }
        }

        classNameAdapter = new ClassNameAdapter(this, classList);
        ngvClassContent.setAdapter(classNameAdapter);

    }

    @OnClick({R.id.tv_semester_title, R.id.tv_class_title})
    public void onClick(View view) {
        // Each title tap flips its own flag and then applies the new state. Because the flags
        // start opposite, the two sections react oppositely to their first tap.
        switch (view.getId()) {
            case R.id.tv_semester_title:
                if (semesterFlag) {
                    semesterFlag = false;
                } else {
                    semesterFlag = true;
                }
                goneSemesterList(semesterFlag);
                break;
            case R.id.tv_class_title:
                if (classNameFlag) {
                    classNameFlag = false;
                } else {
                    classNameFlag = true;
                }
                goneClassNameList(classNameFlag);
                break;
            default:
                break;
        }
    }


    /**
     * true shows the semester grid with the icon_arrow_zk arrow. false hides it with GONE, which
     * frees its space, and shows icon_arrow_ss.
     */
    private void goneSemesterList(boolean flag) {
        if (flag) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_zk);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvSemesterTitle.setCompoundDrawables(null, null, drawable, null);
            ngvSemesterContent.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_ss);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvSemesterTitle.setCompoundDrawables(null, null, drawable, null);
            ngvSemesterContent.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors goneSemesterList for the class title and class grid.
     */
    private void goneClassNameList(boolean flag) {
        if (flag) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_zk);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvClassTitle.setCompoundDrawables(null, null, drawable, null);
            ngvClassContent.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_ss);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvClassTitle.setCompoundDrawables(null, null, drawable, null);
            ngvClassContent.setVisibility(View.GONE);
        }
    }
}
