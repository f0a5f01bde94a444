/*
 * Shows one student's score details: a header filled from the StudentScoreListBean passed in the
 * intent under "scoreQuery", and two horizontal bar charts, one for stage scores and one for
 * subject scores. onCreate binds views and loads fonts, then initView reads ids from the bean,
 * styles both charts and fills the header, and then getData sends a GET request built from those
 * ids. A successful response with data is stored in the data field and sets flag. Once flag is
 * set, the stage and subject tab rows call select to switch which chart is visible. After select
 * runs, exactly one of the two charts or the no-record image is shown.
 */
package com.cyvevel.panto_cqqg.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.ScoreAnalysisResult;
import com.cyvevel.panto_cqqg.bean.StageScoreListBean;
import com.cyvevel.panto_cqqg.bean.StudentScoreListBean;
import com.cyvevel.panto_cqqg.bean.SubjectScoreListBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.utils.XAxisValueFormatter;
import com.cyvevel.panto_cqqg.utils.YAxisValueFormatter;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.view_stage)
    View viewStage;
    @BindView(R.id.rl_stage)
    RelativeLayout rlStage;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.view_subject)
    View viewSubject;
    @BindView(R.id.rl_subject)
    RelativeLayout rlSubject;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.hbc_chart)
    HorizontalBarChart mChart;
    @BindView(R.id.hbc_chart2)
    HorizontalBarChart mChart2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.rl_total_score)
    RelativeLayout rlTotalScore;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R.id.rl_class_num)
    RelativeLayout rlClassNum;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.rl_average)
    RelativeLayout rlAverage;
    @BindView(R.id.iv_no_record)
    ImageView ivNoRecord;

    private Typeface mTfRegular;
    private Typeface mTfLight;

    private StudentScoreListBean studentDetail;
    private String studentID;
    private String semesterID;
    private String type;
    private String teacherClassID;
    private String courseID;
    private ScoreAnalysisResult data;
    private XAxisValueFormatter mAxisFormatter;
    private IAxisValueFormatter xAxisFormatter;
    private List<String> mActivities;
    private List<String> mXAxis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_details);
        ButterKnife.bind(this);
        mTfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        initView();
        getData();
    }

    /**
     * Expects the "scoreQuery" extra to be present and copies its ids into fields that getData
     * reads to build the request. The header is filled from the bean alone, so it appears even if
     * the request later fails.
     */
    private void initView(){
        topBar.setonTopBarClickListener(ScoreDetailsActivity.this);
        studentDetail = (StudentScoreListBean) getIntent().getSerializableExtra("scoreQuery");
        type = studentDetail.getType();
        semesterID = studentDetail.getSemesterID();
        studentID = studentDetail.getStudentID();
        courseID = studentDetail.getCourseID();
        teacherClassID = studentDetail.getTeachingClassID();
        initChart(mChart);
        initChart(mChart2);
        setStudentData();

    }

    /**
     * With false, the stage tab is highlighted and data.getStageScoreList() is drawn; with true,
     * the subject tab is highlighted and the subject list is drawn. It reads the data field, so it
     * is reached only after a response has set it: from onSuccess, or from a tab tap once flag is
     * true.
     */
    private void select(boolean flag){

        if (!flag){
            tvStage.setTextColor(getResources().getColor(R.color.colorPrimary));
            viewStage.setBackgroundResource(R.color.colorPrimary);
            tvSubject.setTextColor(getResources().getColor(R.color.two_title_color));
            viewSubject.setBackgroundResource(R.color.white);
            setStageData(data.getStageScoreList());
        } else {
            tvStage.setTextColor(getResources().getColor(R.color.two_title_color));
            viewStage.setBackgroundResource(R.color.white);
            tvSubject.setTextColor(getResources().getColor(R.color.colorPrimary));
            viewSubject.setBackgroundResource(R.color.colorPrimary);
            setSubjectData(data.getSubjectScoreList());
        }

    }

    /**
     * Set once a response brings data; until then tab taps do nothing.
     */
    private boolean flag;
    /**
     * rl_stage passes false to select and rl_subject passes true.
     */
    @OnClick({R.id.rl_stage, R.id.rl_subject})
    public void onClick(View view) {
        if (flag){
            switch (view.getId()) {
                case R.id.rl_stage:
                    select(false);
                    break;
                case R.id.rl_subject:
                    select(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the query by type. Type "1" needs TeachingClassID and type "2" needs CourseID, and a
     * missing value cancels the request, as does a null studentID. SemesterID is added only when
     * present. Any other type value sends the request with an empty parameter map.
     */
    public void getData(){
        HashMap<String, String> map = new HashMap<>();
        if (studentID == null) return;
        if (type.equals("1")){
            map.put("StudentID", studentID);
            if (semesterID != null)
                map.put("SemesterID", semesterID);
            if (teacherClassID == null)
                return;
            map.put("TeachingClassID", teacherClassID);
        } else if (type.equals("2")){
            map.put("StudentID", studentID);
            if (semesterID != null)
                map.put("SemesterID", semesterID);
            if (courseID == null)
                return;
            map.put("CourseID", courseID);
        }
        // onError is empty, so a failed request leaves flag false and the charts without data.
        PantoInternetUtils.getRequest(ScoreDetailsActivity.this, "http://203.0.113.10:8201/api/v1/Score/GetRkDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The anonymous TypeToken keeps the generic argument ScoreAnalysisResult, which a
                // plain class literal would lose, so result.data is typed.
                ResultObjBase<ScoreAnalysisResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ScoreAnalysisResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    // A success without data leaves flag false, so the tabs stay inert and nothing
                    // is drawn.
                    if (result.isNotNull()) {
                        flag = true;
                        data = result.data;
                        select(false);
                    }
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(ScoreDetailsActivity.this, 0L);

                } else {
                    String msg = result.msg;
                    showShortSnack(msg);
                }
            }

            @Override
            public void onError(String response) {

            }
        });

    }

    /**
     * Appends the 分 unit to the total and the average, so a total of 87 shows as "87分".
     */
    private void setStudentData() {
        if (!CommonUtil.isNullOrEmpty(studentDetail)) {
            tvName.setText(studentDetail.getName());
            tvTotalScore.setText(studentDetail.getTotalScore()+"分");
            tvClassNum.setText(studentDetail.getStudentNo());
            tvAverage.setText(studentDetail.getAvgScore()+"分");
        }
    }

    /**
     * Stage items carry the label in getYaxis and the bar value in getXaxis, the reverse of
     * subject items. Entries are reversed: x index i takes element size-1-i, so with three stages
     * x=0 is the last stage and x=2 is the first. mActivities is rebuilt on every call, in the
     * same order as the entries.
     */
    private void setStageData(List<StageScoreListBean> stageScoreList){
        if (CommonUtil.isNullOrEmpty(stageScoreList)) {
            mChart.setVisibility(View.GONE);
            mChart2.setVisibility(View.GONE);
            ivNoRecord.setVisibility(View.VISIBLE);
        } else {
            mChart.setVisibility(View.VISIBLE);
            mChart2.setVisibility(View.GONE);
            ivNoRecord.setVisibility(View.GONE);
            ArrayList<BarEntry> yVals = new ArrayList<>();
            mActivities = new ArrayList<>();
            for (int i = 0; i < stageScoreList.size(); i++) {
                mActivities.add(stageScoreList.get(stageScoreList.size() - i -1).getYaxis());
                BarEntry entity = new BarEntry(i, stageScoreList.get(stageScoreList.size() - i -1).getXaxis());
                yVals.add(entity);
            }
            xAxisFormatter = new YAxisValueFormatter(mActivities);
            XAxis xAxis = mChart.getXAxis();
            // The formatter reads the mActivities field each time labels are drawn, so it uses the
            // list from the latest call. The float x is cast to a list index. Labels of 5 or more
            // characters become their first 3 plus "..", so "Midterm" becomes "Mid..", while a
            // 4-character label is kept whole.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String mActivity = mActivities.get((int) value);
                    if (mActivity.length() >= 5){
                        mActivity = mActivity.substring(0,3)+"..";
                        return mActivity;
                    }
                    return mActivities.get((int) value);
                }
            });
            BarDataSet cj = new BarDataSet(yVals,  "");
            cj.setDrawIcons(false);
            cj.setColor(getResources().getColor(R.color.colorPrimary));

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(cj);
            // This local data shadows the field of the same name, so the server result stored in
            // the field is left untouched.
            BarData data = new BarData(dataSets);
            data.setValueTextSize(8F);
            data.setValueTypeface(mTfLight);
            // Bar width is measured in x units, so 0.4 fills 40% of each one-unit slot and leaves
            // a gap between bars.
            data.setBarWidth(0.4F);
            mChart.setData(data);
            // notifyDataSetChanged makes the chart recompute its ranges for the new entries before
            // invalidate redraws it.
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    /**
     * Mirrors setStageData on mChart2, taking the label from getXaxis and the value from getYaxis,
     * with the same reversed order and the same 5-character label cut, kept in mXAxis.
     */
    private void setSubjectData(List<SubjectScoreListBean> SubjectScoreList){
        if (CommonUtil.isNullOrEmpty(SubjectScoreList)) {
            mChart.setVisibility(View.GONE);
            mChart2.setVisibility(View.GONE);
            ivNoRecord.setVisibility(View.VISIBLE);
        } else {
            mChart.setVisibility(View.GONE);
            ivNoRecord.setVisibility(View.GONE);
            mChart2.setVisibility(View.VISIBLE);
            ArrayList<BarEntry> yVals = new ArrayList<>();
            mXAxis = new ArrayList<>();
            for (int i = 0; i < SubjectScoreList.size(); i++) {
                mXAxis.add(SubjectScoreList.get(SubjectScoreList.size() - i -1).getXaxis());
                BarEntry entity = new BarEntry(i, SubjectScoreList.get(SubjectScoreList.size() - i - 1).getYaxis());
                yVals.add(entity);
            }
            XAxis xAxis = mChart2.getXAxis();
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String mAxis = mXAxis.get((int) value);
                    if (mAxis.length() >= 5){
                        mAxis = mAxis.substring(0,3)+"..";
                        return mAxis;
                    }
                    return mXAxis.get((int) value);
                }
            });
            BarDataSet cj = new BarDataSet(yVals, "" );
            cj.setDrawIcons(false);
            cj.setColor(getResources().getColor(R.color.colorPrimary));

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(cj);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(8F);
            data.setValueTypeface(mTfLight);
            data.setBarWidth(0.4F);
            mChart2.setData(data);
            mChart2.notifyDataSetChanged();
            mChart2.invalidate();
        }

    }

    /**
     * Applies shared styling to either chart and is called once per chart in initView, before any
     * data arrives. With touch disabled the charts cannot be scrolled, zoomed or tapped.
     */
    public void initChart(HorizontalBarChart mChart){
        mChart.setTouchEnabled(false);

        // draw shadows for each bar that show the maximum value
        mChart.setDrawBarShadow(false);


        mChart.setDrawValueAboveBar(true);

        mChart.setPinchZoom(false);
        // 去除右下角的描述
        mChart.getDescription().setEnabled(false);


        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);



        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole indexes, which the label formatters cast to list
        // positions. Up to 12 labels are requested.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);


        YAxis yl = mChart.getAxisLeft();
        yl.setTypeface(mTfLight);
        yl.setDrawAxisLine(false);
        yl.setDrawGridLines(false);
        // The left value axis is hidden and the right one shows the scale. Both start at 0, so
        // bars grow from zero.
        yl.setEnabled(false);
        yl.setAxisMinimum(0f);

        YAxis yr = mChart.getAxisRight();
        yr.setTypeface(mTfLight);
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);
        yr.setTextSize(0.4F);
        // Drops the fraction of each axis value and adds the unit, so 87.5 is labelled "87 分".
        yr.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + " 分";
            }
        });

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        // The single data set has an empty label and the legend is disabled, so the settings above
        // take effect only if it is enabled again.
        l.setEnabled(false);
    }



    /**
     * Finishes the activity as soon as it is asked for the left listener and hands back null.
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
