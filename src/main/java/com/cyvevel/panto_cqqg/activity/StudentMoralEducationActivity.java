/*
 * Shows a student's conduct record in three sections: conduct check items with a running score,
 * commendations, and punishments. onCreate binds the views, routes the back arrow and the three
 * "more" links to onClick, then calls init() to send one GET request keyed by the stored user ID,
 * and setClick() to attach row-click listeners. The response fills three list fields that both the
 * adapters and the row listeners read, so tapping a row opens the detail screen for whatever
 * record the last response placed at that index. The same response also decides, per section,
 * whether the "more" link and the empty-data hint are visible.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.AssessmentSituationAdapter;
import com.cyvevel.panto_cqqg.adapter.MoralEducationAdapter;
import com.cyvevel.panto_cqqg.adapter.PunishsAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.AppraisingsSituation;
import com.cyvevel.panto_cqqg.bean.MoralEducationCheck;
import com.cyvevel.panto_cqqg.bean.MyMoralEducation;
import com.cyvevel.panto_cqqg.bean.PunishsSituation;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学生操行分界面
 */
public class StudentMoralEducationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.icon_back_arrow_left)
    LinearLayout mIconBackArrowLeft;
    @BindView(R.id.tv_moral_check)
    TextView mTvMoralCheck;
    @BindView(R.id.tv_moral_check_more)
    TextView mTvMoralCheckMore;
    @BindView(R.id.lv_moral_rducation_query)
    NoScrollListview mLvMoralRducationQuery;
    @BindView(R.id.tv_assessment_more)
    TextView mTvAssessmentMore;
    @BindView(R.id.lv_situation_assessment)
    NoScrollListview mLvSituationAssessment;
    @BindView(R.id.tv_punishment_more)
    TextView mTvPunishmentMore;
    @BindView(R.id.lv_situation_punishment)
    NoScrollListview mLvSituationPunishment;

    /**
     * Lists from the latest response that had data; they stay null until then. The row-click
     * listeners in setClick() index into them directly by the tapped position, with no header
     * offset.
     */
    private List<MoralEducationCheck> mListMoral;
    private List<AppraisingsSituation> mListAppraisings;
    private List<PunishsSituation> mListPunishs;
    /**
     * All three adapters are created together on the first response with data; later responses
     * take the notify branch in init() instead.
     */
    private MoralEducationAdapter mMoralEducationAdapter;
    private AssessmentSituationAdapter mAssessmentSituationAdapter;
    private PunishsAdapter mPunishsAdapter;
    @BindView(R.id.tv_student_moral_1)
    TextView tvStudentMoral1; //操行分--无数据时提示
    @BindView(R.id.tv_student_moral_2)
    TextView tvStudentMoral2; //评优情况--无数据时提示
    @BindView(R.id.tv_student_moral_3)
    TextView tvStudentMoral3; //处罚情况--无数据时提示


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_moral_education);
        // Binding must come before the setOnClickListener calls below, because the view fields are
        // null until ButterKnife.bind fills them.
        ButterKnife.bind(this);
        mIconBackArrowLeft.setOnClickListener(this);
        mTvMoralCheckMore.setOnClickListener(this);
        mTvAssessmentMore.setOnClickListener(this);
        mTvPunishmentMore.setOnClickListener(this);
        // init() only starts an asynchronous request, so setClick() runs before any data exists;
        // its listeners read the list fields only when a row is tapped, and rows exist only after
        // the adapters have been set with data.
        init();
        setClick();
    }

    private void setClick() {
        mLvMoralRducationQuery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StudentMoralEducationActivity.this, HeadTeacherRegisterDetailsActivity.class);
                // The check-item detail screen receives the record's sign ID under "id" plus the
                // type "student"; the commendation and punishment detail screens below receive
                // only the ID.
                intent.putExtra("id", mListMoral.get(position).getSignID());
                intent.putExtra("type","student");
                startActivity(intent);
            }
        });
        mLvSituationAssessment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StudentMoralEducationActivity.this, StudentAppraisingDetailsActivity.class);
                intent.putExtra("id", mListAppraisings.get(position).getSignID());
                startActivity(intent);
            }
        });
        mLvSituationPunishment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StudentMoralEducationActivity.this, StudentPunishDetailsActivity.class);
                intent.putExtra("id", mListPunishs.get(position).getSignID());
                startActivity(intent);
            }
        });

    }

    private void init() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // A GET carrying only the user ID; the callback parses the body as
        // ResultObjBase<MyMoralEducation> and updates all three sections from that single
        // response.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/moral/MyMoral", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MyMoralEducation> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MyMoralEducation>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        // The total appears in brackets: for example, a score of 86 reads
                        // "(累计得分：86)".
                        mTvMoralCheck.setText("(累计得分：" + result.data.getScore() + ")");
                        mListMoral = new ArrayList<MoralEducationCheck>();
                        mListAppraisings = new ArrayList<AppraisingsSituation>();
                        mListPunishs = new ArrayList<PunishsSituation>();
                        mListMoral = result.data.getCheckItems();
                        mListAppraisings = result.data.getAppraisings();
                        mListPunishs = result.data.getPunishs();

                        // If any one of the three adapters is missing, all three are rebuilt and
                        // reattached; otherwise each adapter is only told that its data changed.
                        if (mMoralEducationAdapter == null || mAssessmentSituationAdapter == null || mPunishsAdapter == null) {
                            mMoralEducationAdapter = new MoralEducationAdapter(StudentMoralEducationActivity.this, mListMoral);
                            mLvMoralRducationQuery.setAdapter(mMoralEducationAdapter);

                            mAssessmentSituationAdapter = new AssessmentSituationAdapter(StudentMoralEducationActivity.this, mListAppraisings);
                            mLvSituationAssessment.setAdapter(mAssessmentSituationAdapter);

                            mPunishsAdapter = new PunishsAdapter(StudentMoralEducationActivity.this, mListPunishs);
                            mLvSituationPunishment.setAdapter(mPunishsAdapter);
                        } else {
                            mMoralEducationAdapter.notifyDataSetChanged();
                            mAssessmentSituationAdapter.notifyDataSetChanged();
                            mPunishsAdapter.notifyDataSetChanged();
                        }

                        // The three sections follow the same rule. If a section's list is
                        // non-empty, its "more" link is shown only when the server's count for
                        // that section exceeds 5: a count of 7 shows it, and a count of 5 makes it
                        // INVISIBLE, which keeps its layout space. The empty hint is then removed
                        // with GONE. Otherwise the hint is shown and the link keeps its previous
                        // state. The threshold reads the count field, not the list's size.
                        if (CommonUtil.isNotEmpty(result.data.getCheckItems())) {
                            if (result.data.getCheckItemCount() > 5) {
                                mTvMoralCheckMore.setVisibility(View.VISIBLE);
                            } else if (result.data.getCheckItemCount() <= 5) {
                                mTvMoralCheckMore.setVisibility(View.INVISIBLE);
                            }
                            tvStudentMoral1.setVisibility(View.GONE);
                        } else { //无数据时--显示提示
                            tvStudentMoral1.setVisibility(View.VISIBLE);
                        }
                        if (CommonUtil.isNotEmpty(result.data.getAppraisings())) {
                            if (result.data.getAppraisingCount() > 5) {
                                mTvAssessmentMore.setVisibility(View.VISIBLE);
                            } else if (result.data.getAppraisingCount() <= 5) {
                                mTvAssessmentMore.setVisibility(View.INVISIBLE);
                            }
                            tvStudentMoral2.setVisibility(View.GONE);
                        } else { //无数据时--显示提示
                            tvStudentMoral2.setVisibility(View.VISIBLE);
                        }
                        if (CommonUtil.isNotEmpty(result.data.getPunishs())) {
                            if (result.data.getPunishCount() > 5) {
                                mTvPunishmentMore.setVisibility(View.VISIBLE);
                            } else if (result.data.getPunishCount() <= 5) {
                                mTvPunishmentMore.setVisibility(View.INVISIBLE);
                            }
                            tvStudentMoral3.setVisibility(View.GONE);
                        } else { //无数据时--显示提示
                            tvStudentMoral3.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (result.code == -1) { //-1 token失效
                        // Code -1 resets the stored token aging to 0. Any other failure code
                        // changes nothing on screen and shows no message.
                        SharedPrefrenceUtil.saveTokenAging(StudentMoralEducationActivity.this, 0L);
                    }

                }

            }

            // A network failure leaves every section as it was and shows no message.
            @Override
            public void onError(String response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. Each "more" link opens the full list screen for its section
        // without passing any extras.
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;
            case R.id.tv_moral_check_more: //操行分--更多
                Intent intent = new Intent(this, MoralEducationRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_assessment_more: //评优情况--更多
                Intent intent1 = new Intent(this, StudentAssessmentSituationActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_punishment_more: //处罚情况--更多
                Intent intent2 = new Intent(this, StudentPunishsSituationActivity.class);
                startActivity(intent2);
                break;
        }

    }

}
