/*
 * Shows one student's internship summary with its photos, lets the teacher enter a score and a
 * review, and submits a pass or fail verdict. initView reads the intent extras, sets up the score
 * input and the photo preview, and then calls getData, which fetches the detail and hands it to
 * setData. A click on bt_by or bt_fail sets auditStatus and calls submitAudit. On success,
 * submitAudit replaces studentID with the summary's next ID and calls getData again, so the screen
 * steps through the students until no next ID remains and then closes.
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
import com.cyvevel.panto_cqqg.bean.SummaryBean;
import com.cyvevel.panto_cqqg.bean.UpSummaryBean;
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

/**
 * 实习总结各学生详情
 */
public class PracticeDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {
    /**
     * Photo URLs of the current summary. setData replaces this list, and the grid's click handler
     * reads it, so the preview opens the same list the grid shows.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.nsgv_photo)
    NoScrollGridView nsgvPhoto;
    @BindView(R.id.ev_teacher_score)
    EditText evTeacherScore;
    @BindView(R.id.ev_teacher_reviews)
    EditText evTeacherReviews;
    @BindView(R.id.tv_reportNo)
    TextView tvReportNo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The last summary fetched by getData. It stays null until the first successful fetch, and
     * submitAudit sends nothing while it is null.
     */
    private SummaryBean summaryBean;
    /**
     * The ID sent with the detail request. It starts from the intent extra and is overwritten with
     * the next student's ID after each successful audit.
     */
    private String studentID;
    private String status;
    private String type;
    private String classid;
    private String studentName;
    private String keyword;
    private int reportType;
    /**
     * 1 for pass and 0 for fail. onViewClicked sets it just before submitAudit reads it.
     */
    private int auditStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_details);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the activity as soon as this method is called; the returned listener is null.
        finish();
        return null;
    }

    private void initView() {
        studentID = getIntent().getStringExtra("studentID");
        status = getIntent().getStringExtra("Status");
        type = getIntent().getStringExtra("Type");
        classid = getIntent().getStringExtra("classid");
        studentName = getIntent().getStringExtra("studentName");
        // -1 when the intent has no "ReportType" extra.
        reportType = getIntent().getIntExtra("ReportType", -1);
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(studentName);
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
                // 最多保留两位小数
                String temp = edt.toString();
                int posDot = temp.indexOf(".");
                // If there is no dot, or the dot is the first character, the text is left
                // unchanged.
                if (posDot <= 0) {
                    return;
                }
                // Example: "12.345" has posDot 2 and 6 - 2 - 1 = 3 digits after the dot, so
                // delete(5, 6) removes the third decimal and leaves "12.34".
                if (temp.length() - posDot - 1 > 2) {
                    edt.delete(posDot + 3, posDot + 4);
                }
            }
        });
        nsgvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the preview at the tapped position over the same imgs list the grid shows,
                // without a delete button.
                PhotoPreview.builder()
                        .setPhotos(imgs)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(PracticeDetailsActivity.this);
            }
        });
        // The fetch starts only after the listeners are attached, so the data arrives into fully
        // set-up views.
        getData();
    }

    /**
     * bt_by sends status 1 and bt_fail sends status 0 through submitAudit.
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
        }
    }

    /**
     * Does nothing until getData has stored summaryBean, whose ID is read before the score is
     * checked. An empty score stops the submit with a prompt.
     */
    private void submitAudit() {
        if (summaryBean == null) {
            return;
        }
        UpSummaryBean upSummaryBean = new UpSummaryBean();
        upSummaryBean.setUserID(SharedPrefrenceUtil.getUserID(PracticeDetailsActivity.this));
        upSummaryBean.setID(summaryBean.getID());
        String trim = evTeacherScore.getText().toString().trim();
        if (CommonUtil.isNullOrEmpty(trim)) {
            showShortSnack("请填写评分");
        } else {
            // The trimmed, non-empty text is parsed as a float; for example, "85.5" gives 85.5f.
            float v = Float.valueOf(trim);
            upSummaryBean.setScore(v);
            upSummaryBean.setStatus(auditStatus);
            String trim1 = evTeacherReviews.getText().toString().trim();
            upSummaryBean.setOpinion(trim1);
            // type comes in as the string extra "Type" and is sent as an integer.
            upSummaryBean.setType(Integer.valueOf(type));
            PantoInternetUtils.postResquest(this, "http://203.0.113.10:8201/api/v1/Internship/SummaryAudit", upSummaryBean, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    Gson gson = new Gson();
                    ResultObjBase result = gson.fromJson(response, new TypeToken<ResultObjBase>() {
                    }.getType());
                    if (result.isSuccess()) {
                        // 审核后直接取下一位学生的id
                        studentID = summaryBean.getNextID();
                        if (CommonUtil.isNotEmpty(studentID)) {
                            getData();
                        } else {
                            showShortSnack("已是最后一位学生!");
                            finish();
                        }
                    } else {
                        showShortSnack(result.msg);
                        // A code of -1 also stores 0 as the token aging value, the same way
                        // getData does.
                        if (result.code == -1) {
                            SharedPrefrenceUtil.saveTokenAging(PracticeDetailsActivity.this, 0L);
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

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        // Each parameter is added only when it is non-empty, so missing extras are left out of the
        // query rather than sent blank.
        if (CommonUtil.isNotEmpty(studentID)) {
            map.put("ID", studentID);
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
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/SummaryDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase<SummaryBean> result = gson.fromJson(response, new TypeToken<ResultObjBase<SummaryBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    // If the response carries no data, summaryBean and the screen keep their
                    // previous values.
                    if (result.isNotNull()) {
                        summaryBean = result.data;
                        setData(summaryBean);
                    }
                } else {
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(PracticeDetailsActivity.this, 0L);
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
     * Always shows two decimals; for example, 7.5f is shown as "7.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");//格式化小数

    private void setData(SummaryBean summaryBean) {
        topBar.setTitleText(summaryBean.getStudentName());
        if (CommonUtil.isNullOrEmpty(summaryBean.getSummary())) {
            tvSummary.setText(null);
        } else {
            tvSummary.setText(summaryBean.getSummary());
        }
        // The cast succeeds only if getImgs returns an ArrayList. This same list backs both the
        // adapter and the preview.
        imgs = (ArrayList<String>) summaryBean.getImgs();
        PhotoAdapter mMyPhotoAdapter = new PhotoAdapter(PracticeDetailsActivity.this,
                imgs);
        nsgvPhoto.setAdapter(mMyPhotoAdapter);
        // Only a positive score is prefilled. A score of 0.0 leaves the field empty for the
        // teacher to fill in.
        if (summaryBean.getScore() > 0.00f) {
            evTeacherScore.setText(df.format(summaryBean.getScore()) + "");
        } else {
            evTeacherScore.setText(null);
        }
        if (CommonUtil.isNullOrEmpty(summaryBean.getComment())){
            evTeacherReviews.setText(null);
        }else {
            evTeacherReviews.setText(summaryBean.getComment());
        }
    }
}
