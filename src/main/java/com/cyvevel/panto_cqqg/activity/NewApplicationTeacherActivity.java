/*
 * Shows a teacher's class score summary, grouped into four grade levels, and lists the students of
 * one level at a time. onCreate reads the query conditions from the "semester" extra, and getData
 * sends them to the score subsection endpoint. On a successful reply with data, setData fills the
 * header figures, splits the level list into four lists and shows the excellent level's students
 * in the ListView. Tapping a level card switches the list to that level's students. For type "2",
 * the top bar's right button opens SemesterSelectionActivity, and its result updates the semester
 * and class IDs and repeats getData. The ID fields are shared by the request, the adapters and the
 * selection screen, and setData overwrites the semester and class IDs with the values the server
 * returns.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.NewScoreQuerySubjectAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassScorePropListBean;
import com.cyvevel.panto_cqqg.bean.ResultInquiryContentBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能： 老师 分数查询界面
 */

public class NewApplicationTeacherActivity extends BaseActivity implements IPantoTopBarClickListener {


    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.highest_score)
    TextView mHighestScore;
    @BindView(R.id.minimum_score)
    TextView mMinimumScore;
    @BindView(R.id.average_score)
    TextView mAverageScore;
    @BindView(R.id.progress_excellent)
    RoundProgressBar mProgressExcellent;
    @BindView(R.id.progress_good)
    RoundProgressBar mProgressGood;
    @BindView(R.id.topbar)
    NewTopBarView mTopbar;
    @BindView(R.id.progress_qualified)
    RoundProgressBar mProgressQualified;
    @BindView(R.id.progress_no_qualified)
    RoundProgressBar mProgressNoQualified;
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.cardview_excellent)
    CardView mCardviewExcellent;
    @BindView(R.id.cardview_good)
    CardView mCardviewGood;
    @BindView(R.id.cardview_qualified)
    CardView mCardviewQualified;
    @BindView(R.id.cardview_no_qualified)
    CardView mCardviewNoQualified;
    /**
     * Label inside the list header view that names the level being listed; setData and the card
     * clicks set it.
     */
    private TextView mTabName;
    /**
     * Query conditions. type decides which ID keys getData sends ("1" or "2"), and any ID that is
     * null is left out of the request.
     */
    private String mSemesterID, mClassID, mCourseID,type;
    /**
     * Average score from the last reply, passed to every adapter that is built.
     */
    private String mAvgScore;

    /**
     * Placeholder that the ListView shows in place of its rows when the adapter holds no items.
     */
    private View noData;
    /**
     * Per-level slices of the reply's score proportion list, rebuilt on each setData; the cards
     * and progress rings read only the first entry of each.
     */
    private List<ClassScorePropListBean>  mExcellent;
    private List<ClassScorePropListBean> mGood;
    private List<ClassScorePropListBean> mQualified;
    private List<ClassScorePropListBean> mNoQualified;
    /**
     * Adapter built by setData for the default excellent level; card taps use mSubjectAdapter
     * instead.
     */
    private NewScoreQuerySubjectAdapter mAdapter;
    private NewScoreQuerySubjectAdapter mSubjectAdapter;
    private ResultInquiryContentBean mContentBean;
    /**
     * Request code used to launch the selection screen and to match its result in
     * onActivityResult.
     */
    private int RESULT_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_application_teacher);
        ButterKnife.bind(this);

        // The intent must carry a ScoreInquireConditionBean under "semester" with a non-null type,
        // because this method and getData call equals on type.
        ScoreInquireConditionBean semester = (ScoreInquireConditionBean) getIntent().getSerializableExtra("semester");
        type = semester.getType();
        mCourseID = semester.getCourseID();
        mSemesterID = semester.getSemesterID();
        mClassID = semester.getClassID();

        mTopbar.setonTopBarClickListener(this);
        // Inflated with no parent and added as a header before any adapter is set; it holds
        // mTabName.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_new_score_query_head, null);
        mTabName = view.findViewById(R.id.tab_name);
        mList.addHeaderView(view);
        //进入不同的界面，显示不同的控件
        if(type.equals("2")){
            // Only type "2" shows the right button, so only that mode can open the semester
            // selection.
            mTopbar.setRightVisibility(true);
        }
        // Starts the request; the reply is applied later from the callback through setData.
        getData();

        // The empty view is added to the list's parent so it has a place in the layout;
        // setEmptyView then swaps visibility between it and the list depending on the adapter's
        // item count.
        noData = View.inflate(this, R.layout.activity_new_teacher_nodata, null);
        ((ViewGroup) mList.getParent()).addView(noData);
        mList.setEmptyView(noData);

    }

    private void getData() {
        // Builds the query. UserID and type are always sent, and SemesterID is sent when set. For
        // type "1" the class ID goes as TeachingClassID; for type "2" it goes as ClassID, with
        // CourseID added. For example, type "2" with class "C1" and no course sends UserID, type,
        // ClassID=C1 and SemesterID if present.
        Map<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("type", type);
        if (mSemesterID != null) {
            map.put("SemesterID", mSemesterID);
        }
        if (type.equals("1")) {
            //班级ID
            if (mClassID != null) {
                map.put("TeachingClassID", mClassID);
            }

        } else if (type.equals("2")) {
            //班级ID
            if (mClassID != null) {
                map.put("ClassID", mClassID);
            }
            //科目ID
            if (mCourseID != null) {
                map.put("CourseID", mCourseID);
            }
        }
        // The GET reply is parsed as ResultObjBase wrapping a ResultInquiryContentBean.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Score/GetSubsectionList", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<ResultInquiryContentBean> resultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<ResultInquiryContentBean>>() {
                }.getType());
                // Only a successful reply with non-null data changes the screen; a failed reply
                // changes nothing on screen.
                if (resultObjBase.isSuccess()) {
                    if (resultObjBase.isNotNull()) {
                        mContentBean = resultObjBase.data;
                        setData(mContentBean);
                    }
                } else {
                    if (-1 == resultObjBase.code) {
                        // A failure code of -1 sets the stored token aging value to 0; other
                        // failure codes are ignored.
                        SharedPrefrenceUtil.saveTokenAging(NewApplicationTeacherActivity.this,0L);
                    }
                }
            }

            @Override
            public void onError(String response) {
                // On a network error only a message is shown, and any data already on screen
                // stays.
                NewApplicationTeacherActivity.this.showShortSnack("网络连接失败，请检查网络设置！");
            }


        });
    }


    private void setData(ResultInquiryContentBean contentBean) {
        // Replacing the IDs with the server's values means the selection screen and later adapters
        // get the IDs this reply used, even when the request sent no SemesterID. mClassID takes
        // the teaching class ID in both modes.
        mSemesterID = contentBean.getSemesterID();
        mClassID = contentBean.getTeachingClassID();
        mAvgScore = contentBean.getAvgScore();
        // Title is the class name followed by the head count, e.g. class "Class 1" with 30
        // students gives "Class 1(30人)".
        mName.setText(contentBean.getClassName() + "(" + contentBean.getTotalCount() + "人)");
        mHighestScore.setText(contentBean.getMaxScore());
        mMinimumScore.setText(contentBean.getMinScore());
        mAverageScore.setText(contentBean.getAvgScore());

        // Four passes over the same list, each keeping entries whose level name matches one fixed
        // name exactly. Entries with any other name land in no list, and two entries with the same
        // name both land in that level's list.
        List<ClassScorePropListBean> classScorePropList = contentBean.getClassScorePropList();
        //优秀
        mExcellent = new ArrayList<ClassScorePropListBean>();
        for (ClassScorePropListBean classScorePropListBean : classScorePropList) {
            if (classScorePropListBean.getLevelName().equals("优秀")) {
                mExcellent.add(classScorePropListBean);
            }
        }

        //良好
        mGood = new ArrayList<ClassScorePropListBean>();
        for (ClassScorePropListBean classScorePropListBean : classScorePropList) {
            if (classScorePropListBean.getLevelName().equals("良好")) {
                mGood.add(classScorePropListBean);
            }
        }
        //合格
        mQualified = new ArrayList<ClassScorePropListBean>();
        for (ClassScorePropListBean classScorePropListBean : classScorePropList) {
            if (classScorePropListBean.getLevelName().equals("合格")) {
                mQualified.add(classScorePropListBean);
            }
        }

        //不合格
        mNoQualified = new ArrayList<ClassScorePropListBean>();
        for (ClassScorePropListBean classScorePropListBean : classScorePropList) {
            if (classScorePropListBean.getLevelName().equals("不合格")) {
                mNoQualified.add(classScorePropListBean);
            }
        }

        // Each ring shows its level's count and its proportion times 100, cut to an int; e.g.
        // 0.456 becomes 45. Each of the four level lists must hold at least one entry here, since
        // get(0) is read without a check.
        mProgressExcellent.setnumber(mExcellent.get(0).getCount() + "");
        mProgressExcellent.setProgress((int) (mExcellent.get(0).getProportionality() * 100));
        mProgressGood.setnumber(mGood.get(0).getCount() + "");
        mProgressGood.setProgress((int) (mGood.get(0).getProportionality() *100));
        mProgressQualified.setnumber(mQualified.get(0).getCount() + "");
        mProgressQualified.setProgress((int) (mQualified.get(0).getProportionality() * 100));
        mProgressNoQualified.setnumber(mNoQualified.get(0).getCount() + "");
        mProgressNoQualified.setProgress((int) (mNoQualified.get(0).getProportionality() * 100));

        // Every load shows the excellent level first, whichever card was selected before.
        mTabName.setText("优秀");
        // Built after the ID fields were overwritten above, so the adapter gets the server's
        // semester and class IDs.
        mAdapter = new NewScoreQuerySubjectAdapter(this, mExcellent.get(0).getStudentScoreList(),type,mCourseID,mSemesterID,mClassID,mAvgScore);
        mList.setAdapter(mAdapter);

    }



    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen as soon as the top bar asks for its left listener; no listener object
        // is returned.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Passes the current type and IDs to the selection screen; its answer comes back through
        // onActivityResult with RESULT_REQUEST.
        Intent intent = new Intent(this, SemesterSelectionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("SemesterID", mSemesterID);
        intent.putExtra("ClassID", mClassID);
        startActivityForResult(intent, RESULT_REQUEST);
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to result code 1 for this request. The result intent must carry a
        // ScoreInquireConditionBean under "result". CourseID is not taken from it, so a type "2"
        // query keeps the course it started with.
        if (resultCode == 1) {
            if (requestCode == RESULT_REQUEST) {
                ScoreInquireConditionBean result = (ScoreInquireConditionBean) data.getSerializableExtra("result");
                mSemesterID = result.getSemesterID();
                mClassID = result.getClassID();
                getData();
            }
        }
    }

    @OnClick({R.id.cardview_excellent, R.id.cardview_good, R.id.cardview_qualified, R.id.cardview_no_qualified})
    public void onViewClicked(View view) {
        // Each card lists the students of its level's first entry. When that level list is null or
        // empty, the label is cleared and the last card adapter, if any, is only refreshed,
        // without changing which adapter the list holds.
        switch (view.getId()) {
            case R.id.cardview_excellent:
                //优秀
                if (CommonUtil.isNullOrEmpty(mExcellent)) {
                    mTabName.setText("");
                    if (mSubjectAdapter != null) {
                        mSubjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    mTabName.setText("优秀");
                    // A new adapter on every tap; mSubjectAdapter tracks the one the list now
                    // shows.
                    mSubjectAdapter = new NewScoreQuerySubjectAdapter(this, mExcellent.get(0).getStudentScoreList(),type,mCourseID,mSemesterID,mClassID,mAvgScore);
                    mList.setAdapter(mSubjectAdapter);
                }
                break;
            case R.id.cardview_good:
                //良好
                if (CommonUtil.isNullOrEmpty(mGood)) {
                    mTabName.setText("");
                    if (mSubjectAdapter != null) {
                        mSubjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    mTabName.setText("良好");
                    mSubjectAdapter = new NewScoreQuerySubjectAdapter(this, mGood.get(0).getStudentScoreList(),type,mCourseID,mSemesterID,mClassID,mAvgScore);
                    mList.setAdapter(mSubjectAdapter);
                }
                break;
            case R.id.cardview_qualified:
                //合格
                if (CommonUtil.isNullOrEmpty(mQualified)) {
                    mTabName.setText("");
                    if (mSubjectAdapter != null) {
                        mSubjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    mTabName.setText("合格");
                    mSubjectAdapter = new NewScoreQuerySubjectAdapter(this, mQualified.get(0).getStudentScoreList(),type,mCourseID,mSemesterID,mClassID,mAvgScore);
                    mList.setAdapter(mSubjectAdapter);
                }
                break;
            case R.id.cardview_no_qualified:
                //不合格
                if (CommonUtil.isNullOrEmpty(mNoQualified)) {
                    mTabName.setText("");
                    if (mSubjectAdapter != null) {
                        mSubjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    mTabName.setText("不合格");
                    mSubjectAdapter = new NewScoreQuerySubjectAdapter(this, mNoQualified.get(0).getStudentScoreList(),type,mCourseID,mSemesterID,mClassID,mAvgScore);
                    mList.setAdapter(mSubjectAdapter);
                }
                break;
        }
    }


}
