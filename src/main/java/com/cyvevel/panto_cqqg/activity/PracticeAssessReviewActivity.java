/*
 * Shows one student's internship summary so a teacher can score it and mark it passed or failed,
 * and then steps on to the next student. The list screen's extras supply the summary ID and
 * filters. getData fetches the summary with them and setData fills in the screen. Each button sets
 * auditStatus and calls submitAudit, which posts the score, opinion and status for summaryBean's
 * ID. After a successful post, the screen loads summaryBean's next ID with the same filters, or
 * closes when there is none.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.SummaryBean;
import com.cyvevel.panto_cqqg.bean.UpSummaryBean;
import com.cyvevel.panto_cqqg.concrete.CashierInputFilter;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 教师评分
 */
public class PracticeAssessReviewActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.bt_by)
    Button btBy;
    @BindView(R.id.bt_fail)
    Button btFail;
    @BindView(R.id.tv_monthly_average)
    TextView tvMonthlyAverage;
    @BindView(R.id.tv_weekly_average)
    TextView tvWeeklyAverage;
    @BindView(R.id.tv_atten_num)
    TextView tvAttenNum;
    @BindView(R.id.et_employment_score)
    EditText etEmploymentScore;
    @BindView(R.id.et_employment_note)
    EditText etEmploymentNote;
    @BindView(R.id.tv_student_note)
    TextView tvStudentNote;
    @BindView(R.id.tv_teacher_note)
    TextView tvTeacherNote;

    /**
     * The summary currently requested. It is replaced by the next ID after each successful submit.
     */
    private String ID;
    private String status;
    private String type;
    private String classid;
    private String keyword;
    private String studentName;
    /**
     * Null until the first successful fetch, and submitAudit does nothing while it is null. It
     * holds both the ID being audited and the ID of the next one.
     */
    private SummaryBean summaryBean;
    /**
     * 1 for the pass button and 0 for the fail button. It is always set just before submitAudit
     * runs.
     */
    private int auditStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_assess_review);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //设置标题监听
        topBar.setonTopBarClickListener(this);
        ID = getIntent().getStringExtra("ID");
        status = getIntent().getStringExtra("Status");
        type = getIntent().getStringExtra("Type");
        classid = getIntent().getStringExtra("classid");
        studentName = getIntent().getStringExtra("studentName");
        keyword = getIntent().getStringExtra("keyword");
        topBar.setTitleText(studentName);
        etEmploymentScore.setFilters(new InputFilter[]{new CashierInputFilter()});
        // The data is fetched once here, not in onResume, so it is only reloaded by stepping to
        // the next student.
        getData();
    }

    @OnClick({R.id.bt_by, R.id.bt_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_by:
                auditStatus = 1;
                submitAudit();
                break;
            case R.id.bt_fail:
                auditStatus = 0;
                submitAudit();
                break;
        }
    }

    /**
     * Called for the top bar's left button. It finishes the screen as soon as it is called and
     * returns null instead of a listener.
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

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        // Each filter is added only when present, so a missing extra is left out of the query
        // rather than sent empty.
        if (CommonUtil.isNotEmpty(ID)) {
            map.put("ID", ID);
        }
        if (CommonUtil.isNotEmpty(status)) {
            map.put("Status", status);
        }
        if (CommonUtil.isNotEmpty(type)) {
            map.put("Type", type);
        }
        if (CommonUtil.isNotEmpty(classid)) {
            map.put("classid", classid);
        }
        if (CommonUtil.isNotEmpty(keyword)) {
            map.put("Keyword", keyword);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/SummaryDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<SummaryBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<SummaryBean>>() {
                }.getType());
                // A success without data leaves the previous student's fields on screen.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        summaryBean = result.data;
                        setData(summaryBean);
                    }
                } else {
                    // Code -1 shows the server message and also stores 0 as the token aging value.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(PracticeAssessReviewActivity.this, 0L);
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
     * Formats with two decimals and at least one integer digit. For example, 85.5 becomes "85.50"
     * and 0.5 becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    private void setData(SummaryBean summaryBean) {
        topBar.setTitleText(summaryBean.getStudentName());
        tvAttenNum.setText(summaryBean.getCheckIn() + "次");
        tvWeeklyAverage.setText(df.format(summaryBean.getWeekAVGScore()) + "分");
        tvMonthlyAverage.setText(df.format(summaryBean.getMonthAVGScore()) + "分");
        // Both note fields are set every time, even to null, so stepping to the next student never
        // leaves the last student's text behind.
        if (CommonUtil.isNullOrEmpty(summaryBean.getSummary())) {
            tvStudentNote.setText(null);
        } else {
            tvStudentNote.setText(summaryBean.getSummary());
        }

        if (CommonUtil.isNotEmpty(summaryBean.getComment())) {
            tvTeacherNote.setText(summaryBean.getComment());
        } else {
            tvTeacherNote.setText(null);
        }
        // The score field is prefilled with the loaded score in the same two-decimal form.
        etEmploymentScore.setText("" + df.format(summaryBean.getScore()));
        etEmploymentNote.setText(summaryBean.getOpinion());
    }

    private void submitAudit() {
        if (!CommonUtil.isNullOrEmpty(summaryBean)) {
            UpSummaryBean upSummaryBean = new UpSummaryBean();
            upSummaryBean.setUserID(SharedPrefrenceUtil.getUserID(this));
            // type must hold a decimal integer string here, because Integer.valueOf throws for
            // null or non-numeric text.
            upSummaryBean.setType(Integer.valueOf(type));
            // The audited ID comes from the loaded summary, not from the ID used in the request.
            upSummaryBean.setID(summaryBean.getID());

            String trim = etEmploymentScore.getText().toString().trim();
            // An empty score shows a prompt, and no request is sent.
            if (CommonUtil.isNullOrEmpty(trim)) {
                showShortSnack("请填写评分");
            } else {
                // The text is parsed as a float. For example, "85.50" becomes 85.5f.
                float teacherScore = Float.valueOf(trim);
                upSummaryBean.setScore(teacherScore);
                String reviews = etEmploymentNote.getText().toString().trim();
                upSummaryBean.setStatus(auditStatus);
                upSummaryBean.setOpinion(reviews);
                PantoInternetUtils.postResquest(this, "http://203.0.113.10:8201/api/v1/Internship/SummaryAudit", upSummaryBean, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase result = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                        }.getType());
                        if (result.isSuccess()) {
                            // The next ID is taken from the summary just submitted. If it is
                            // non-empty, getData loads that student with the same filters.
                            // Otherwise the screen closes, and the list screen reloads in its
                            // onResume.
                            ID = summaryBean.getNextID();
                            if (CommonUtil.isNotEmpty(ID)) {
                                getData();
                            } else {
                                showShortSnack("已是最后一位学生！");
                                finish();
                            }
                        } else {
                            // Every failure shows the server message, and code -1 also resets the
                            // stored token aging to 0.
                            showShortSnack(result.msg);
                            if (result.code == -1) {
                                SharedPrefrenceUtil.saveTokenAging(PracticeAssessReviewActivity.this, 0L);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        showShortSnack("网络连接失败，请检查网络设置！");
                    }
                });
            }

        }

    }
}
