/*
 * Shows one course's score breakdown for a semester. onCreate reads the semester, course and
 * total-score extras, puts the course name in the title bar and the total in a text view, and then
 * calls getData. getData sends a GET request with the stored user ID as StudentID plus the
 * semester and course IDs. A successful, non-null response is parsed into a SignleScoreDetailBean,
 * and its return list feeds a SigleSubjectAdapter on the ListView. A code of -1 resets the stored
 * token aging to 0L, other failure codes are ignored, and a network error shows a snackbar.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.SigleSubjectAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.ReturnListBean;
import com.cyvevel.panto_cqqg.bean.SignleScoreDetailBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SigleSubjectActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView mTopBar;
    @BindView(R.id.listview)
    ListView mListview;
    /**
     * These are filled from Intent extras whose keys differ in case ("semesterID", "CourseID",
     * "TotalScore", "course"), and each key must match the sender exactly.
     */
    private String mSemesterID;
    private String mCourseID;
    private String mTotalScore;
    private String mCourse;
    @BindView(R.id.total)
    TextView mTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sigle_subject_new);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mSemesterID = intent.getStringExtra("semesterID");
        mCourseID = intent.getStringExtra("CourseID");
        mTotalScore = intent.getStringExtra("TotalScore");
        mCourse = intent.getStringExtra("course");

        mTopBar.setonTopBarClickListener(this);
        // The title and the total score come straight from the extras, not from the server
        // response.
        mTopBar.setTitleText(mCourse);
        mTotal.setText(mTotalScore);
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // StudentID comes from the value stored in preferences, not from the Intent, while the
        // semester and course IDs come from the extras.
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));
        map.put("SemesterID", mSemesterID);
        map.put("CourseID", mCourseID);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Score/GetMySingleScore", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<SignleScoreDetailBean> resultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<SignleScoreDetailBean>>() {
                }.getType());
                if (resultObjBase.isSuccess()) {
                    if (resultObjBase.isNotNull()) {
                        SignleScoreDetailBean scoreDetailBean = resultObjBase.data;
                        // The list is taken before setData, and a new adapter built from it
                        // replaces any previous one on each successful response.
                        List<ReturnListBean> returnList = scoreDetailBean.getReturnList();
                        setData(scoreDetailBean);
                        SigleSubjectAdapter adapter = new SigleSubjectAdapter(SigleSubjectActivity.this, returnList);
                        mListview.setAdapter(adapter);
                    }
                } else {
                    // Only code -1 is handled; any other failure code leaves the screen unchanged
                    // and shows no message.
                    if (-1 == resultObjBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(SigleSubjectActivity.this, 0L);
                    }

                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    private void setData(SignleScoreDetailBean scoreDetailBean) {
    }

    /**
     * finish() closes this screen, and the null return means no listener object is handed back to
     * the top bar.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
