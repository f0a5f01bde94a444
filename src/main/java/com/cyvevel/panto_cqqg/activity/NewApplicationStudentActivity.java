/*
 * Shows a student's scores for one semester: the header photo, name and class, plus a course list
 * whose rows open SigleSubjectActivity. onCreate starts two requests: the score list without a
 * semester choice, and the list of semesters that have scores. When the semester list arrives, the
 * top bar gets a more icon and an options picker is built from the semester names. The right
 * top-bar button shows that picker, and a pick calls getData again with the chosen SemesterID.
 * Each successful score load replaces mScores and the adapter.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.NewScoreListAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MyNewScores;
import com.cyvevel.panto_cqqg.bean.MyScoreListBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.SelectSemesterBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewApplicationStudentActivity extends BaseActivity implements IPantoTopBarClickListener, OnOptionsSelectListener {


    @BindView(R.id.top_bar)
    NewTopBarView mTopBar;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.classes)
    TextView mClasses;
    @BindView(R.id.listview)
    NoScrollListview mListview;
    @BindView(R.id.teacher_comment)
    TextView mTeacherComment;
    private List<SelectSemesterBean> semester;
    /**
     * Parallel to semester: the name at index i belongs to semester.get(i), which lets
     * onOptionsSelect map a picked index back to an id.
     */
    private ArrayList<String> nameList;
    private MyNewScores mScores;
    private NewScoreListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_application_student);
        ButterKnife.bind(this);
        mTopBar.setonTopBarClickListener(this);
        // Passing null asks for scores without naming a semester; SemesterID is added only when
        // isNotEmpty accepts the argument.
        getData(null);
        getClassList();

    }

    private void getData(String semester) {
        Map<String, String> map = new HashMap<>();
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));
        if (CommonUtil.isNotEmpty(semester)) {
            map.put("SemesterID", semester);
        }

        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/Score/GetMyScore", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MyNewScores> resultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<MyNewScores>>() {
                }.getType());
                if (resultObjBase.isSuccess()) {
                    if (resultObjBase.isNotNull()) {
                        mScores = resultObjBase.data;
                        // setData runs before the adapter is built; it also installs the row click
                        // listener that reads mScores.
                        setData(mScores);

                        // Every successful load builds a new adapter over the new score list
                        // rather than refreshing the old one.
                        mAdapter = new NewScoreListAdapter(NewApplicationStudentActivity.this, mScores.getMyScoreList());

                        mListview.setAdapter(mAdapter);

                    }
                } else {
                    // Other failure codes are ignored without a message.
                    if (-1 == resultObjBase.code) {//token过期
                        SharedPrefrenceUtil.saveTokenAging(NewApplicationStudentActivity.this, 0);
                    }
                }


            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");

            }
        });


    }

    public void getClassList() {
        Map<String, String> map = new HashMap<>();
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/Score/GetScoreSemesterList", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<SelectSemesterBean> result = new Gson().
                        fromJson(response, new TypeToken<ResultBase<SelectSemesterBean>>() {
                        }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        // The more icon appears only once semesters are known; before that, the
                        // picker and nameList do not exist.
                        mTopBar.setRightDrawable(R.mipmap.icon_more);
                        semester = result.data;

                        initOptionsPicker(semester);


                    }
                } else {
                    if (-1 == result.code) {//token过期
                        SharedPrefrenceUtil.saveTokenAging(NewApplicationStudentActivity.this, 0);
                    } else {
                        // Failures other than token expiry show the server's message.
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {

            }
        });

    }

    private void setData(MyNewScores scores) {
        Glide.with(this).load(scores.getImageurl()).error(R.mipmap.icon_final_default).into(mHead);
        mName.setText(scores.getStudentName());
        mClasses.setText("班级：" + scores.getCalssName());
        // Set here instead of in onCreate, so rows respond to taps only after scores have loaded.
        mListview.setOnItemClickListener(listen);
    }

    private AdapterView.OnItemClickListener listen =new AdapterView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(NewApplicationStudentActivity.this,SigleSubjectActivity.class);
            // The semester id comes from the loaded score data, so it matches the semester whose
            // rows are shown.
            intent.putExtra("semesterID",mScores.getSemesterID());
            intent.putExtra("CourseID",mScores.getMyScoreList().get(position).getCourseID());
            intent.putExtra("course",mScores.getMyScoreList().get(position).getCourseName());
            // The total score is sent as a String by concatenating it with an empty string; for
            // example, 92 becomes "92".
            intent.putExtra("TotalScore",mScores.getMyScoreList().get(position).getTotalScore()+"");
            startActivity(intent);
        }
    };


    private OptionsPickerView<String> pvNoLinkOptions;

    public void initOptionsPicker(List<SelectSemesterBean> data) {
        nameList = new ArrayList<>();
        for (SelectSemesterBean selectSemesterBean : data) {
            nameList.add(selectSemesterBean.getXqName());
        }

        // The activity itself is the select listener, so picks arrive in onOptionsSelect; the
        // names are attached later, in setOnRightClickListener.
        pvNoLinkOptions = new OptionsPickerBuilder(this, this).
                isDialog(false).setContentTextSize(18).setSubCalSize(14).setCancelColor(
                getResources().getColor(R.color.two_title_color)).setSubmitColor(
                getResources().getColor(R.color.colorPrimary)).build();

    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {

        // The activity closes inside this callback itself, and null is returned as the listener.
        finish();

        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The name list is set again on every open, before the picker is shown.
        pvNoLinkOptions.setPicker(nameList);
        pvNoLinkOptions.show();
        return null;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // For example, picking the second name gives options1 = 1, so semester.get(1) supplies the
        // id and its scores are reloaded.
        SelectSemesterBean selectSemesterBean = semester.get(options1);
        getData(selectSemesterBean.getSemesterID());
    }
}
