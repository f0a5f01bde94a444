/*
 * Shows one report fetched by the ReportID extra: its number, title, summary, photos, reviews and
 * teacher score. onCreate reads the extras. initView then sets the title by report type, shows or
 * hides the review and score views by user type, and wires photo taps to a full-screen preview.
 * Finally it calls getData. That parses the response and passes the data to setData, which fills
 * the views and replaces imgs, the list the preview reads.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.PhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ReportDetailsBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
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

public class WeeklyDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_reportNo)
    TextView tvReportNo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.nsgv_photo)
    NoScrollGridView nsgvPhoto;
    @BindView(R.id.tv_teacher_score)
    TextView tvTeacherScore;
    @BindView(R.id.tv_teacher_reviews)
    TextView tvTeacherReviews;
    @BindView(R.id.tv_Employment_reviews)
    TextView tvEmploymentReviews;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_employment)
    TextView tvEmployment;

    private String reportID;
    private int reportType;
    private int userType;
    private ReportDetailsBean reportDetails;
    /**
     * Starts empty; setData replaces it with the report's image list, which the photo preview
     * reads on each tap.
     */
    private ArrayList<String> imgs=new ArrayList<String>() ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_details);
        ButterKnife.bind(this);
        reportID = getIntent().getStringExtra("ReportID");
        reportType = getIntent().getIntExtra("ReportType", -1);
        userType = getIntent().getIntExtra("UserType", -1);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        if (reportType == 1) {
            topBar.setTitleText("周报详情");
        } else if (reportType == 2) {
            topBar.setTitleText("月报详情");
        }
        // Type 1 sees the teacher and enterprise reviews and the score; type 2 has them hidden.
        // Other values keep the layout's own visibility.
        if (userType == 1) {
            tvTeacher.setVisibility(View.VISIBLE);
            tvTeacherScore.setVisibility(View.VISIBLE);
            tvTeacherReviews.setVisibility(View.VISIBLE);
            tvEmployment.setVisibility(View.VISIBLE);
            tvEmploymentReviews.setVisibility(View.VISIBLE);
        } else if (userType == 2) {
            tvTeacher.setVisibility(View.GONE);
            tvTeacherScore.setVisibility(View.GONE);
            tvTeacherReviews.setVisibility(View.GONE);
            tvEmployment.setVisibility(View.GONE);
            tvEmploymentReviews.setVisibility(View.GONE);
        }

        nsgvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the preview at the tapped index over imgs, with deleting turned off.
                PhotoPreview.builder()
                        .setPhotos(imgs)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(WeeklyDetailsActivity.this);
            }
        });

        getData();
    }


    public void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ReportID", reportID);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/GetReportDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<ReportDetailsBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ReportDetailsBean>>() {
                }.getType());
                // Success without data leaves the screen unchanged; code -1 also stores 0 as the
                // saved token aging value.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        reportDetails = result.data;
                        setData(reportDetails);
                    }
                } else if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(WeeklyDetailsActivity.this, 0L);

                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    private void setData(ReportDetailsBean reportDetails) {
        // The number gets a week suffix for type 1 and a month suffix for type 2; for example
        // number 3 with type 1 becomes 第3周.
        if (1==reportType){
            if (CommonUtil.isNotEmpty(reportDetails.getReportNo())) tvReportNo.setText("第" + reportDetails.getReportNo() + "周");
        }else if (2==reportType){
            if (CommonUtil.isNotEmpty(reportDetails.getReportNo())) tvReportNo.setText("第" + reportDetails.getReportNo() + "月");
        }
        // An empty field leaves the layout's existing text in place.
        if (CommonUtil.isNotEmpty(reportDetails.getTitle())) tvTitle.setText(reportDetails.getTitle());
        if (CommonUtil.isNotEmpty(reportDetails.getSummary())) tvSummary.setText(reportDetails.getSummary());
        if (CommonUtil.isNotEmpty(reportDetails.getTeacherOpinion()))
            tvTeacherReviews.setText(reportDetails.getTeacherOpinion());
        if (CommonUtil.isNotEmpty(reportDetails.getEmploymentOpinion()))
            tvEmploymentReviews.setText(reportDetails.getEmploymentOpinion());
        // Replacing imgs keeps the tap preview in step with the photos the adapter shows.
        imgs= (ArrayList<String>) reportDetails.getImgs();
        PhotoAdapter adapter = new PhotoAdapter(this, reportDetails.getImgs());
        nsgvPhoto.setAdapter(adapter);
        // Formats with two decimals and at least one integer digit, so 87.5 shows as 87.50 and 0.5
        // as 0.50.
        if (CommonUtil.isNotEmpty(Float.valueOf(reportDetails.getScore()))){

            DecimalFormat fnum  = new DecimalFormat("##0.00");
            String score=fnum.format(reportDetails.getScore());
            tvTeacherScore.setText("老师评分："+score+"分");

        }else {
            tvTeacherScore.setText("老师评分：0.00分");
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Finishes the activity when the top bar calls this and returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
