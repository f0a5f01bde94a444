/*
 * Shows one student's submitted report so a teacher can score it, write an opinion and record a
 * pass or fail audit. onCreate binds the views and calls initView, which reads the launch extras,
 * wires the score field and the photo grid, then loads the report through getData; setData fills
 * the screen and getData keeps the loaded report in summaryBean. The pass and fail buttons set
 * auditStatus and call submitAudit, which posts the score, opinion and status for summaryBean's
 * ID. On success submitAudit replaces studentID with the report's next ID and reloads, so one
 * screen steps through the students until no next ID remains.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.PhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.StudentSummaryBean;
import com.cyvevel.panto_cqqg.bean.StudentUpSummaryBean;
import com.cyvevel.panto_cqqg.concrete.CashierInputFilter;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import me.iwf.photopicker.PhotoPreview;

public class ReportReviewDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView    topBar;
    @BindView(R.id.tv_title)
    TextView         tvTitle;
    @BindView(R.id.tv_reportNo)
    TextView         tvReportNo;
    @BindView(R.id.tv_summary)
    TextView         tvSummary;
    @BindView(R.id.nsgv_photo)
    NoScrollGridView nsgvPhoto;
    @BindView(R.id.ev_teacher_score)
    EditText         evTeacherScore;
    @BindView(R.id.ev_teacher_reviews)
    EditText         evTeacherReviews;
    /**
     * Image URLs for the grid and the full-screen preview; setData swaps in a new list object, so
     * the click listener reads whichever list was loaded last.
     */
    private ArrayList<String> imgs = new ArrayList<>();

    private String studentID;
    private String studentName;
    private int    reportType;
    private int    week;
    private int    status;

    /**
     * Shows a loaded score with exactly two decimals, e.g. 8.5 becomes "8.50" and 12 becomes
     * "12.00".
     */
    DecimalFormat           df = new DecimalFormat("#0.00");
    /**
     * Report from the latest getData success; submitAudit checks it before building a request and
     * reads its ID and next ID.
     */
    private StudentSummaryBean summaryBean;
    /**
     * 1 from the pass button and 0 from the fail button, set just before submitAudit copies it
     * into the request.
     */
    private int                auditStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_review_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        studentID = getIntent().getStringExtra("studentID");
        studentName = getIntent().getStringExtra("studentName");
        // Missing extras fall back to -1; getData sends Week only when it is positive.
        reportType = getIntent().getIntExtra("ReportType", -1);
        week = getIntent().getIntExtra("Week", -1);
        status = getIntent().getIntExtra("Status", -1);

        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(studentName);
        // CashierInputFilter limits what can be typed, and the watcher below also caps the digits
        // after the dot.
        evTeacherScore.setFilters(new InputFilter[]{new CashierInputFilter()});
        evTeacherScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Keep at most two digits after the decimal point
                String temp = edt.toString();
                int posDot = temp.indexOf(".");
                // Returns when there is no dot or the text starts with one.
                if (posDot <= 0) return;
                // Example: "12.345" has its dot at 2 and three digits after it, so the character
                // at 5 is deleted, leaving "12.34".
                if (temp.length() - posDot - 1 > 2) {
                    edt.delete(posDot + 3, posDot + 4);
                }
            }
        });
        nsgvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the preview on the tapped photo, with deleting turned off because this
                // screen only reviews.
                PhotoPreview.builder()
                        .setPhotos(imgs)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(ReportReviewDetailsActivity.this);
            }
        });
        // First load; submitAudit calls getData again for each following student.
        getData();
    }

    /**
     * UserID is always sent; ID, ReportType and Status go only when CommonUtil.isNotEmpty accepts
     * them, and Week only when positive. A successful reply with data is stored in summaryBean and
     * shown; any failure shows the server message.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        if (CommonUtil.isNotEmpty(studentID)) {
            map.put("ID", studentID);
        }
        if (CommonUtil.isNotEmpty(Integer.valueOf(reportType))) {
            map.put("ReportType", reportType + "");

        }
        if (week > 0) {
            map.put("Week", week + "");
        }
        if (CommonUtil.isNotEmpty(Integer.valueOf(status))) {
            map.put("Status", status + "");

        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/ReportAuditDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String result) {
                ResultObjBase<StudentSummaryBean> studentSummary = new Gson().fromJson(result,
                        new TypeToken<ResultObjBase<StudentSummaryBean>>() {
                        }.getType());
                if (studentSummary.isSuccess()) {
                    if (studentSummary.isNotNull()) {
                        summaryBean = studentSummary.data;
                        setData(summaryBean);
                    }
                } else {
                    // Code -1 also saves a token age of 0 after showing the message.
                    if (studentSummary.code == -1) {
                        showShortSnack(studentSummary.msg);
                        SharedPrefrenceUtil.saveTokenAging(ReportReviewDetailsActivity.this, 0L);
                    } else {
                        showShortSnack(studentSummary.msg);
                    }
                }
            }

            @Override
            public void onError(String error) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    private void setData(StudentSummaryBean summaryBean) {
        topBar.setTitleText(summaryBean.getStudentName());
        tvReportNo.setText(summaryBean.getTitle());
        tvSummary.setText(summaryBean.getSummary());
        // The cast succeeds only if getImgs returns an ArrayList at run time; a fresh adapter is
        // then set on the grid.
        imgs = (ArrayList<String>) summaryBean.getImgs();
        PhotoAdapter adapter = new PhotoAdapter(this, imgs);
        nsgvPhoto.setAdapter(adapter);

        // A score of zero or less empties the field so the teacher enters one; a positive score is
        // shown through df.
        if (summaryBean.getScore() > 0) {
            evTeacherScore.setText(df.format(summaryBean.getScore()) + "");
        } else {
            evTeacherScore.setText(null);
        }
        evTeacherReviews.setText(summaryBean.getTeacherOpinion());
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The top bar calls this for its left button; the screen closes here and hands back no
        // listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    /**
     * Both buttons share this handler and differ only in the auditStatus value submitted.
     */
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
            default:
                break;
        }
    }

    private void submitAudit() {
        // Nothing is sent until a report has been loaded into summaryBean.
        if (!CommonUtil.isNullOrEmpty(summaryBean)) {
            StudentUpSummaryBean upSummaryBean = new StudentUpSummaryBean();
            upSummaryBean.setUserID(SharedPrefrenceUtil.getUserID(this));
            upSummaryBean.setReportID(summaryBean.getID());

            String trim = evTeacherScore.getText().toString().trim();
            // An empty score field shows a prompt and returns before any request.
            if (CommonUtil.isNullOrEmpty(trim)) {
                showShortSnack("请填写评分");
                return;
            } else {
                // The filter and watcher shape the parsed text, so "12.34" is sent as 12.34f.
                float teacherScore = Float.valueOf(trim);
                upSummaryBean.setScore(teacherScore);
                String reviews = evTeacherReviews.getText().toString().trim();
                upSummaryBean.setOpinion(reviews);
                upSummaryBean.setStatus(auditStatus);

                PantoInternetUtils.postResquest(this, "http://203.0.113.10:8201/api/v1/Internship/ReportAudit", upSummaryBean,
                        new PantoOkCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                ResultObjBase base = new Gson().fromJson(result,
                                        new TypeToken<ResultObjBase>() {
                                        }.getType());
                                if (base.isSuccess()) {
                                    // Move on to the next student's report, if any
                                    studentID = summaryBean.getNextID();
                                    if (CommonUtil.isNotEmpty(studentID)) {
                                        getData();
                                    } else {
                                        showShortSnack("已是最后一位学生!");
                                        ReportReviewDetailsActivity.this.finish();
                                    }

                                } else {
                                    showShortSnack(base.msg);
                                    // Code -1 resets the saved token age to 0, as getData does.
                                    if (base.code == -1) {
                                        SharedPrefrenceUtil.saveTokenAging(ReportReviewDetailsActivity.this, 0L);
                                    }
                                }
                            }

                            @Override
                            public void onError(String error) {
                                showShortSnack("网络连接失败，请检查网络设置！");
                            }
                        });

            }

        }
    }

}
